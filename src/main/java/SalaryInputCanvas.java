/*
 * Collects up to four numeric entries on each of three pages, drawn over a full-screen phone
 * mock-up with an on-screen keypad. When the user goes back from the first page or forward from
 * the last, it hands control to another canvas of the app. paint reads stage, frame and selected
 * to pick the images, the highlighted row and the text positions. pointerPressed and keyPressed
 * change those same fields and append or remove digits in the entry array of the current stage. A
 * touch also sets a pressed flag on app and zeroes app.state; paint then draws that key
 * highlighted and increments app.state, clearing every flag once it passes 3. Each entry string
 * and its length counter must change together, because the counters, not the strings, enforce the
 * 10-digit cap.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * All its own state is per instance, but it reads and writes fields of the owning app object
 * (images, pressed flags, state counter, display and the neighbouring canvases), so those fields
 * are the shared channel between this screen and the rest of the app.
 */
public final class SalaryInputCanvas extends Canvas {

	/**
	 * Owning app object: supplies every image drawn here, the display used to switch screens, the
	 * pressed-key flags with their state counter, and the two canvases this one navigates to.
	 */
	private RelianceTaxCalc_N360_640 app;
	/**
	 * paint and keyPressed act only while this equals "detail"; pointerPressed does not check it,
	 * and this class never assigns another value.
	 */
	String screen = "detail";

	/**
	 * Holds the entry being shortened during a backspace and is read only inside that step, so its
	 * value between presses has no effect.
	 */
	private String scratch = "";

	/**
	 * Digit cap per row, indexed by selected and shared by all three pages; every row allows 10
	 * digits.
	 */
	private int[] maxLengths  =       {10  ,  10  ,10 , 10};

	/**
	 * Row texts for page 1, one per selectable row and starting empty; the handlers here only
	 * append the digits 0 to 9 or drop the last character.
	 */
	String[] grossEntries = {"","","",""};
	/**
	 * Row texts for page 2, edited only while stage is 2.
	 */
	String[] hraEntries   = {"","","",""};
	/**
	 * Row texts for page 3, edited only while stage is 3.
	 */
	String[] basicEntries = {"","","",""};

	/**
	 * Each counter is bumped or lowered together with its string; the cap test reads the counter
	 * rather than the string length, so the two must be changed as a pair.
	 */
	private int[] grossLengths = new int[4]; // for keeping track of field length
	private int[] hraLengths   = new int[4]; // for keeping track of field length
	private int[] basicLengths = new int[4]; // for keeping track of field length

	/**
	 * Set to 360 by the constructor and refreshed from getWidth and getHeight at the start of
	 * every paint; the layout and the orientation test read these values.
	 */
	private int width;
	private int height;

	/**
	 * Index of the highlighted row, 0 to 3. Up and down wrap it using grossEntries.length on every
	 * page, and each page change resets it to 0.
	 */
	private int selected = 0;

    /**
     * Page number shown in the indicator; every page change sets it equal to the new stage, so it
     * runs from 1 to 3.
     */
    private int step = 1;

	/**
	 * Paint counter for the page's slide-in. A page change resets it to 0 and paint increments it
	 * before choosing images. Paints 1 to 3 therefore draw intermediate positions, and paint 4
	 * onward draws the settled page with the row highlight.
	 */
	private int frame = 0;

	/**
	 * Current page, 1 to 3. It selects which entry array the digit and backspace handlers edit and
	 * which images paint draws; back on page 1 and next on page 3 leave this canvas without
	 * changing it.
	 */
	int stage = 1;

	/**
	 * Visibility callbacks are left empty, so showing or hiding this canvas keeps stage, frame,
	 * selection and entries as they were.
	 */
	public final void showNotify() {

	}

	public final void hideNotify() {

	}

	// Constructor
	SalaryInputCanvas(RelianceTaxCalc_N360_640 app) {

		// Kept for every later paint, which reads images and flags through it, and for the
		// handlers, which switch screens through its display.
		this.app = app;

		// Initial size only; the first paint overwrites both values with the real canvas
		// dimensions.
		this.width = 360;
		this.height = 360;

		// Calls the static loaders of both renderers once at construction, before any paint draws
		// text through BitmapFontRenderer.drawText.
		FontRenderer.loadFontImages();
		BitmapFontRenderer.loadImages();
	}

	/**
	 * Redraws the whole frame on each call. Portrait shows the current page, the page indicator,
	 * the soft key bar, the keypad and any pressed-key highlight; landscape shows only a notice.
	 * It also advances frame and app.state, so each repaint moves both the slide-in and the
	 * highlight timeout forward.
	 */
	public final void paint(Graphics g) {

		width = getWidth();
		height = getHeight();

		// A square canvas matches neither test, so app.landscape keeps whatever value it already
		// had.
		if(width < height){
			app.landscape = false;
		}
		else
			if(width > height){
				app.landscape = true;
			}

		if(app.landscape==false){

			// Clears to white first, because every later image is drawn on top and nothing else
			// erases the previous frame.
			g.setColor(0xffffff);

			g.fillRect(0,0,width,height);

		if(screen.equals("detail")) {

			// Counted before the branches below, so the first paint after a reset already sees
			// frame 1 and takes the frame < 2 branch.
			frame++;

			//      Draws the header image
			g.drawImage(app.bgImage,width/2,0,17);

			if(stage == 1){

				if(frame < 1){

				g.drawImage(app.barImages[1],58,123,20);
				g.drawImage(app.barImages[0],48,113,20);
				g.drawImage(app.barInfoImages[1],48,113,20);
				// The three grey bars sit at the same places in every frame of every page; only
				// the blue bars, the info image and the labels move.
				g.drawImage(app.greyBarImages[3],7,170,20);
				g.drawImage(app.greyBarImages[2],30,160,20);
				g.drawImage(app.greyBarImages[0],298,160,20);

				//		        	Draws the blank background
				g.drawImage(app.blankImage,width/2,140,17);

				//		            	Draws salary deductions text
				g.drawImage(app.sdImages[1],width/2,140,17);

				}else if(frame < 2){

					g.drawImage(app.barImages[1],58,123,20);
					g.drawImage(app.barImages[0],48,113,20);
					g.drawImage(app.barInfoImages[1],48,113,20);
					// Frame 1 adds whiteImage, anchored by its top right corner (24 is TOP|RIGHT)
					// at x 270, to the start layout.
					g.drawImage(app.whiteImage,270,108,24);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);
			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

			        //		            	Draws salary deductions text
			        g.drawImage(app.sdImages[1],width/2,140,17);

				}else if(frame < 3){

					// Frame 2: both bars use barImages[1] and the info image switches to
					// barInfoImages[2]. No label image is drawn in frames 2 and 3.
					g.drawImage(app.barImages[1],58,123,20);
					g.drawImage(app.barImages[1],48,113,20);
					g.drawImage(app.barInfoImages[2],48,113,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);

			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

				}else if(frame < 4){

					// Frame 3 draws both bars 5 px up and left of frame 2, halfway to the settled
					// offset of 10 px; the blank panel moves 5 px left and 5 px down.
					g.drawImage(app.barImages[1],53,118,20);
					g.drawImage(app.barImages[1],43,108,20);
					g.drawImage(app.barInfoImages[2],43,108,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);

			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2-5,145,17);

				}else{

					g.drawImage(app.barImages[1],48,113,20);
					g.drawImage(app.barImages[0],38,103,20);
					g.drawImage(app.barInfoImages[2],38,103,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);

			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

			        // The page 1 label image goes over the blank panel before the highlight box,
			        // so the box stays on top.
			        g.drawImage(app.deductionImages[0],width/2,140,17);

					g.setColor(0xFFFFFF);
					// Highlight box for the selected row, stepping 38 px per row from y 179; for
					// example, selected 2 gives y 255. It is drawn only once the slide-in has
					// settled.
					g.fillRoundRect(67, 179+38*selected, 215, 20, 8, 8);
					g.setColor(0x0098D0);
					g.drawRoundRect(67, 179+38*selected, 215, 20, 8, 8);
					}

				// Entries are drawn on every paint, animation frames included. An exception from
				// drawText skips the remaining rows, but the rest of the frame still draws.
				try{

					for(int a = 0; a<grossEntries.length; a++){

						if(a==selected){
						// The selected row uses the grey sprite so it reads on the white box; text
						// sits 5 px below the box top (184 against 179).
						BitmapFontRenderer.drawText(g, grossEntries[a]+"",70,  184 +38*a, BitmapFontRenderer.spriteGrey);
						}else{
						BitmapFontRenderer.drawText(g, grossEntries[a]+"",70, 184 +38*a, BitmapFontRenderer.spriteWhite);
						}
					}

				  }catch (Exception ex) {}

			}else if(stage == 2){

					// Page 2 repeats the same slide, starting from page 1's label image and ending
					// on deductionImages[1].
					if(frame < 1){
					g.drawImage(app.barImages[1],58,123,20);
					g.drawImage(app.barImages[0],48,113,20);
					g.drawImage(app.barInfoImages[2],48,113,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);
			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

	                //		        	deductions
	                g.drawImage(app.deductionImages[0],width/2,140,17);

					}else if(frame < 2){

						g.drawImage(app.barImages[1],58,123,20);
						g.drawImage(app.barImages[0],48,113,20);
						g.drawImage(app.barInfoImages[2],48,113,20);
						g.drawImage(app.whiteImage,270,108,24);
						g.drawImage(app.greyBarImages[3],7,170,20);
						g.drawImage(app.greyBarImages[2],30,160,20);
						g.drawImage(app.greyBarImages[0],298,160,20);
				        //		        	Draws the blank background
				        g.drawImage(app.blankImage,width/2,140,17);

		                //		        	deductions
		                g.drawImage(app.deductionImages[0],width/2,140,17);

					}else if(frame < 3){
						g.drawImage(app.barImages[1],58,123,20);
						g.drawImage(app.barImages[1],48,113,20);
						g.drawImage(app.barInfoImages[2],48,113,20);
						g.drawImage(app.greyBarImages[3],7,170,20);
						g.drawImage(app.greyBarImages[2],30,160,20);
						g.drawImage(app.greyBarImages[0],298,160,20);
				        //		        	Draws the blank background
				        g.drawImage(app.blankImage,width/2,140,17);

					}else if(frame < 4){

						g.drawImage(app.barImages[1],53,118,20);
						g.drawImage(app.barImages[1],43,108,20);
						g.drawImage(app.barInfoImages[2],43,108,20);
						g.drawImage(app.greyBarImages[3],7,170,20);
						g.drawImage(app.greyBarImages[2],30,160,20);
						g.drawImage(app.greyBarImages[0],298,160,20);

				        //		        	Draws the blank background
				        g.drawImage(app.blankImage,width/2-5,145,17);

					}else{

						g.drawImage(app.barImages[1],48,113,20);
						g.drawImage(app.barImages[0],38,103,20);
						g.drawImage(app.barInfoImages[2],38,103,20);
						g.drawImage(app.greyBarImages[3],7,170,20);
						g.drawImage(app.greyBarImages[2],30,160,20);
						g.drawImage(app.greyBarImages[0],298,160,20);

				        //		        	Draws the blank background
				        g.drawImage(app.blankImage,width/2,140,17);

				        //		        	deductions
				        g.drawImage(app.deductionImages[1],width/2,140,17);

				        // Page 2 rows are unevenly spaced, so the box top is chosen per row: 173
				        // for row 0, 218 for row 1 (173 + 45), 253 for row 2 and 291 for row 3
				        // (171 + 120).
				        if(selected == 0){
							g.setColor(0xFFFFFF);
							g.fillRoundRect(67, 179-6+40*selected, 215, 20, 8, 8);
							g.setColor(0x0098D0);
							g.drawRoundRect(67, 179-6+40*selected, 215, 20, 8, 8);
				        }else if(selected == 1){
							g.setColor(0xFFFFFF);
							g.fillRoundRect(67, 179-6+45*selected, 215, 20, 8, 8);
							g.setColor(0x0098D0);
							g.drawRoundRect(67, 179-6+45*selected, 215, 20, 8, 8);
				        }else if(selected == 2){
							g.setColor(0xFFFFFF);
							g.fillRoundRect(67, 179-6+40*selected, 215, 20, 8, 8);
							g.setColor(0x0098D0);
							g.drawRoundRect(67, 179-6+40*selected, 215, 20, 8, 8);
				        }else if(selected == 3){
							g.setColor(0xFFFFFF);
							g.fillRoundRect(67, 179-8+40*selected, 215, 20, 8, 8);
							g.setColor(0x0098D0);
							g.drawRoundRect(67, 179-8+40*selected, 215, 20, 8, 8);
				        }
					}

					try{

						// Three passes draw rows 0 and 2, then row 1, then row 3, each matching
						// its box: text tops at 179, 224, 259 and 296, which is 5 or 6 px below
						// the box.
						for(int a = 0; a<hraEntries.length; a++){

							if(a == 0 || a ==2){

								if(a == selected){
									BitmapFontRenderer.drawText(g, hraEntries[a]+"", 72, 181 +40*a-2, BitmapFontRenderer.spriteGrey);
								}else{
									BitmapFontRenderer.drawText(g, hraEntries[a]+"", 72, 181 +40*a-2, BitmapFontRenderer.spriteWhite);
								}
							}
						}

						for(int a = 0; a<hraEntries.length; a++){

							if(a == 1){

								if(a == selected){
									BitmapFontRenderer.drawText(g, hraEntries[a]+"", 72, 181 +45*a-2, BitmapFontRenderer.spriteGrey);
								}else{
									BitmapFontRenderer.drawText(g, hraEntries[a]+"", 72, 181 +45*a-2, BitmapFontRenderer.spriteWhite);
								}
							}
						}

						for(int a = 0; a<hraEntries.length; a++){

							if(a == 3){

									if(a == selected){
										BitmapFontRenderer.drawText(g, hraEntries[a]+"",72, 178 +40*a-2, BitmapFontRenderer.spriteGrey);
									}else{
										BitmapFontRenderer.drawText(g, hraEntries[a]+"",72, 178 +40*a-2, BitmapFontRenderer.spriteWhite);
									}
								}
							}

					  }catch (Exception ex) {}

			} else if(stage == 3){

				// Page 3 repeats the slide, starting from page 2's label image and ending on
				// deductionImages[2].
				if(frame < 1){
				g.drawImage(app.barImages[1],58,123,20);
				g.drawImage(app.barImages[0],48,113,20);
				g.drawImage(app.barInfoImages[2],48,113,20);
				g.drawImage(app.greyBarImages[3],7,170,20);
				g.drawImage(app.greyBarImages[2],30,160,20);
				g.drawImage(app.greyBarImages[0],298,160,20);
		        //		        	Draws the blank background
		        g.drawImage(app.blankImage,width/2,140,17);

                g.drawImage(app.deductionImages[1],width/2,140,17);

				}else if(frame < 2){

					g.drawImage(app.barImages[1],58,123,20);
					g.drawImage(app.barImages[0],48,113,20);
					g.drawImage(app.barInfoImages[2],48,113,20);
					g.drawImage(app.whiteImage,270,108,24);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);
			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

	                g.drawImage(app.deductionImages[1],width/2,140,17);

				}else if(frame < 3){

					g.drawImage(app.barImages[1],58,123,20);
					g.drawImage(app.barImages[1],48,113,20);
					g.drawImage(app.barInfoImages[2],48,113,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);

			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

				}else if(frame < 4){

					g.drawImage(app.barImages[1],53,118,20);
					g.drawImage(app.barImages[1],43,108,20);
					g.drawImage(app.barInfoImages[2],43,108,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);
			        //		        	Draws the blank background

			        g.drawImage(app.blankImage,width/2-5,145,17);

				}else{

					g.drawImage(app.barImages[1],48,113,20);
					g.drawImage(app.barImages[0],38,103,20);
					g.drawImage(app.barInfoImages[2],38,103,20);
					g.drawImage(app.greyBarImages[3],7,170,20);
					g.drawImage(app.greyBarImages[2],30,160,20);
					g.drawImage(app.greyBarImages[0],298,160,20);

			        //		        	Draws the blank background
			        g.drawImage(app.blankImage,width/2,140,17);

			        g.drawImage(app.deductionImages[2],width/2,140,17);

			        // Rows 0 to 2 use 173 + 38 * selected (173, 211, 249). Row 3 sits at 292, 5 px
			        // lower than that step would give, a gap the row 3 text also follows.
			        if(selected == 3){
						g.setColor(0xFFFFFF);
						g.fillRoundRect(67, 174+38*selected+4, 215, 20, 8, 8);
						g.setColor(0x0098D0);
						g.drawRoundRect(67, 174+38*selected+4, 215, 20, 8, 8);
			        }
			        else
			        if(selected != 3){

								g.setColor(0xFFFFFF);
								g.fillRoundRect(67, 174+38*selected-1, 215, 20, 8, 8);
								g.setColor(0x0098D0);
								g.drawRoundRect(67, 174+38*selected-1, 215, 20, 8, 8);
				            }
				        }

				try{

					// Rows 0 to 2 draw at 179 + 38 * a, 6 px below their boxes; row 3 is handled
					// in the next loop at 299.
					for(int a=0; a<basicEntries.length ; a++){
						if(a != 3){
							if(a==selected)
							{
								BitmapFontRenderer.drawText(g, basicEntries[a]+ "",72, 179 +38*a, BitmapFontRenderer.spriteGrey);
							}else{
								BitmapFontRenderer.drawText(g, basicEntries[a]+ "",72, 179 +38*a, BitmapFontRenderer.spriteWhite);
							}
						}
					}

					for(int a=0; a<basicEntries.length ; a++){
						if(a == 3){
							if(a==selected)
							{
								BitmapFontRenderer.drawText(g, basicEntries[a]+ "",72, 181 +38*a+4, BitmapFontRenderer.spriteGrey);
							}else{
								BitmapFontRenderer.drawText(g, basicEntries[a]+ "",72, 181 +38*a+4, BitmapFontRenderer.spriteWhite);
							}
						}
					}

			    }catch (Exception ex) {}
			}

			//            Draws pagination
	        g.drawImage(app.pageNumbersImage,250,300, 20);

			// Soft key bar and text
			g.setColor(0, 102, 203);
			// Soft key bar runs from y 345 down; its labels sit at y 348 on top of it.
			g.fillRect(0, 345, width, 360);

        	// The labels match the soft key actions: right advances and left goes back, in both
        	// the touch and the key handler.
        	BitmapFontRenderer.drawText(g,"NEXT", width-35, 348, BitmapFontRenderer.spriteWhite);
            BitmapFontRenderer.drawText(g,"BACK", 4, 348, BitmapFontRenderer.spriteWhite);
            // Page indicator: with width 360 the " / 3" text starts at x 290 and the step digit at
            // 286, just ahead of its leading space.
            BitmapFontRenderer.drawText(g," / 3", width-70, 320, BitmapFontRenderer.spritePeacock);
            BitmapFontRenderer.drawText(g,step+"", width-74, 320, BitmapFontRenderer.spritePeacock);
        }
		// Sets the clip to the whole 360x640 mock-up before the keypad, which is anchored by its
		// bottom centre (33 is HCENTER|BOTTOM) at y 640 and so rises from the bottom edge.
		g.setClip(0, 0, 360, 640);
		//		draws dial pad
		g.drawImage(app.keypadImage,width/2,640,33);

		//         Logic for hilighted button
		if(app.selectKeyPressed){
	        // At most one pressed key is highlighted per paint, tested in this order. Each
	        // highlighted paint bumps app.state, which the touch handler reset to 0.
	        app.state = app.state + 1;
		    //		 	hilighted  select button
			g.drawImage(app.selButtonSelImage,100,363,20);
		} else if(app.leftSoftKeyPressed){
	        app.state = app.state + 1;
	       //		 	hilighted  left softkey button
			g.drawImage(app.softKeyButtonSelImage,3,363,20);
		} else if(app.rightSoftKeyPressed){
	        app.state = app.state + 1;
           //		 	hilighted  right softkey button
			g.drawImage(app.softKeyButtonSelImage,283,363,20);
		} else if(app.upKeyPressed){
	        app.state = app.state + 1;
			// Highlight cells are 90 px apart across (x 3, 93, 183, 273) and 56 px apart down (y
			// 416, 472, 528, 584), matching the touch rectangles in pointerPressed.
			g.drawImage(app.noButtonSelImage,3,416,20);
		} else if(app.downKeyPressed){
	        app.state = app.state + 1;
			g.drawImage(app.noButtonSelImage,93,416,20);
		 } else if(app.leftKeyPressed){
	        app.state = app.state + 1;
			g.drawImage(app.noButtonSelImage,183,416,20);
	    } else if(app.rightKeyPressed){
	        app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,273,416,20);
	    } else if(app.key1Pressed){
	        app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,3,472,20);
	     } else if(app.key2Pressed){
	        app.state = app.state + 1;
	     	g.drawImage(app.noButtonSelImage,93,472,20);
	      } else if(app.key3Pressed){
	        app.state = app.state + 1;
	      	g.drawImage(app.noButtonSelImage,183,472,20);
	      } else if(app.key4Pressed){
		   app.state = app.state + 1;
	       	g.drawImage(app.noButtonSelImage,273,472,20);
	      } else if(app.key5Pressed){
		   app.state = app.state + 1;
	       	g.drawImage(app.noButtonSelImage,3,528,20);
	      }else if(app.key6Pressed){
		   app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,93,528,20);
	     } else if(app.key7Pressed){
	       app.state = app.state + 1;
	     	g.drawImage(app.noButtonSelImage,183,528,20);
	    } else if(app.key8Pressed){
	       app.state = app.state + 1;
	     	g.drawImage(app.noButtonSelImage,273,528,20);
	    } else if(app.blankKeyPressed){
	       app.state = app.state + 1;
	   		g.drawImage(app.noButtonSelImage,3,584,20);
	   } else if(app.key9Pressed){
	       app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,93,584,20);
	    } else if(app.key0Pressed){
	       app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,183,584,20);
	    } else if(app.clearKeyPressed){
	       app.state = app.state + 1;
	    	g.drawImage(app.noButtonSelImage,273,584,20);
	    }
        // Clears every pressed flag once app.state exceeds 3. Starting from 0 after a tap, the
        // increments above reach 4 on the fourth paint, so a highlight shows for four paints. With
        // no flag set, app.state is not incremented and this test changes nothing new.
        if(app.state > 3){

		    app.selectKeyPressed  = false;
		    app.leftSoftKeyPressed  = false;
		    app.rightSoftKeyPressed  = false;
		    app.blankKeyPressed  = false;
		    app.clearKeyPressed  = false;
		    app.upKeyPressed  = false;
		    app.downKeyPressed  = false;
		    app.leftKeyPressed  = false;
		    app.rightKeyPressed  = false;
		    app.key1Pressed  = false;
		    app.key2Pressed  = false;
		    app.key3Pressed  = false;
		    app.key4Pressed  = false;
		    app.key5Pressed  = false;
		    app.key6Pressed  = false;
		    app.key7Pressed  = false;
		    app.key8Pressed  = false;
		    app.key9Pressed  = false;
		    app.key0Pressed  = false;
	   }
	}else if(app.landscape==true){

		// Landscape draws only a centred notice at x 320 on a 640x360 cream background. No page,
		// keypad or highlight logic runs, so pressed flags stay set until a portrait paint clears
		// them.
		g.setColor(255, 253, 240);
  	  	g.fillRect(0, 0, 640, 360);

  	  	g.setColor(0x0098d0);
    	g.drawString("Landscape view is not supported", 320, 140, 17);
    	g.drawString("Please switch back to Portrait view", 320, 180, 17);
	}
}

	    /**
	     * Maps a tap to an action by testing rectangles in order, then runs a second chain over
	     * the same rectangles to mark the key for highlighting. Because both chains are else-if,
	     * the first match wins. Keys whose ranges start higher up (from y 416 or 472) lose the
	     * upper part to keys tested earlier, so each key acts only within its own 56 px row. Taps
	     * in the gaps between rectangles do nothing.
	     */
	    public final void pointerPressed(int x, int y) {
	    	if( x > 3 && x < 78 && y > 363 && y < 404){
	    		// Left soft key, back: page 1 leaves for app.salaryCanvas, reset to frame 0 with
	    		// screenName "detail" and mode 2. Pages 2 and 3 step back one page, restart its
	    		// slide-in and reselect row 0.
	    		if(stage == 1){
	            	app.salaryCanvas.frame = 0;
	            	app.salaryCanvas.screenName = "detail";
	            	app.salaryCanvas.mode = 2;
	    			app.display.setCurrent(app.salaryCanvas);
	    		}else if(stage == 2){
	    			frame = 0;
	    		    stage = 1;
	    		    step = 1;
	    		    selected = 0;
	    		}else if(stage == 3){
	    			frame = 0;
	    		    stage = 2;
	    		    step = 2;
	    		    selected = 0;
	    		}
	    	}else if( x > 100 && x < 261 && y > 363 && y < 404){
	    		// select key: only highlighted below
	    	}else if( x > 283 && x < 358 && y > 363 && y < 404){

	    		// Right soft key, next: pages 1 and 2 advance one page; page 3 switches to
	    		// app.insuranceCanvas in mode "detail" and leaves stage at 3.
	    		if(stage == 1){
	    			frame = 0;
	    		    stage = 2;
	    		    selected = 0;
	    		    step = 2;
	    		}else if(stage == 2){
	    			frame = 0;
	    		    stage = 3;
	    		    selected = 0;
	    		    step = 3;
	    		}else if(stage == 3){
	    			frame = 0;
	    		    app.insuranceCanvas.mode = "detail";
	    			app.display.setCurrent(app.insuranceCanvas);
	    		}
	    	}else if( x > 3 && x < 88 && y > 416 && y < 457){
	    		// Up wraps from row 0 to row 3, using grossEntries.length as the row count on
	    		// every page.
	    		selected--;
	    		if (selected < 0) {
	    		 	selected = grossEntries.length - 1;
	    		}
	    	}else if( x > 93 && x < 178 && y > 416 && y < 457){
	    		// Down wraps from row 3 back to row 0.
	    		selected++;
	    		if (selected > grossEntries.length - 1) {
	    			selected = 0;
	    		}
	    	}else if( x > 183 && x < 268 && y > 416 && y < 457){
	    		// no action for this key
	    	}else if( x > 273 && x < 358 && y > 416 && y < 457){
	    		// no action for this key
	    	}else if( x > 3 && x < 88 && y > 472 && y < 513){
	    		// Key 1: appends to the selected row of the current page only while its counter is
	    		// below 10, so an eleventh digit is ignored. The counter is bumped with the string
	    		// to keep the two equal.
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"1";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "1";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"1";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
		    	}
	    	}else if( x > 93 && x < 178 && y > 416 && y < 513){

	    		// Key 2: its rectangle begins at y 416, but the down key has already taken 416 to
	    		// 457, so it acts from 457 to 513.
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"2";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "2";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"2";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else if( x > 183 && x < 268 && y > 416 && y < 513){
	    		// Key 3 follows the same capped-append pattern. Each digit branch below repeats it
	    		// for its own character and effective row.
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"3";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "3";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"3";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}else if( x > 273 && x < 358 && y > 416 && y < 513){
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"4";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "4";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"4";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else if( x > 3 && x < 88 && y > 472 && y < 569){
	    		// Key 5: its range from 472 includes key 1's cell, which matched earlier, leaving
	    		// 513 to 569.
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"5";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "5";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"5";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else
	    	if( x > 93 && x < 178 && y > 416 && y < 569){
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"6";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "6";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"6";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else if( x > 183 && x < 268 && y > 416 && y < 569){
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"7";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "7";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"7";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else
	    	if( x > 273 && x < 358 && y > 416 && y < 569){
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"8";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "8";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"8";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else
	    	if( x > 93 && x < 178 && y > 416 && y < 625){
	    		// Key 9 and key 0 below act only in the bottom row, y 569 to 625, because
	    		// everything above was matched earlier.
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"9";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "9";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"9";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else
	    	if( x > 183 && x < 268 && y > 416 && y < 625){
	    		if(stage == 1){
		    		if(grossLengths[selected] < maxLengths[selected])
		    		{
		    			grossEntries[selected] = grossEntries[selected] +"0";
		    			grossLengths[selected] = grossLengths[selected] + 1;
		    		}
	    		}else if(stage == 2){
	    			if(hraLengths[selected] < maxLengths[selected])
		    		{
		    			hraEntries[selected] = hraEntries[selected] + "0";
		    			hraLengths[selected] = hraLengths[selected] + 1;
		    		}
	    		}else if(stage == 3){
	    			if(basicLengths[selected] < maxLengths[selected])
		    		{
	    		    basicEntries[selected] = basicEntries[selected] +"0";
					basicLengths[selected] = basicLengths[selected] + 1;
		    		}
	    		}
	    	}
	    	else

	    	if( x > 3 && x < 88 && y > 472 && y < 625){
	    		// no action for this key
	    	}
	    	else
	    	if( x > 273 && x < 358 && y > 416 && y < 625){
	    		// backspace key: remove the last character
	    		if(stage == 1){
	    			// The counter drops only when above 0, so backspace on an empty row leaves it
	    			// at 0.
	    			if(grossLengths[selected] > 0){
	    				grossLengths[selected] = grossLengths[selected] - 1;
	    			}
	    			// Rebuilds the string from all but its last character; for example, "1234"
	    			// gives "123". An empty entry stays empty because the loop runs zero times.
	    			// Each partial prefix is printed to standard output.
	    			String x1 = "";
	    			scratch = grossEntries[selected];
	    			for(int i = 0; i < scratch.length()-1; i++){
	    				x1 = x1 + scratch.charAt(i);
	    				System.out.println(x1);
	    			}
	    			grossEntries[selected] = x1;
	    		}else if(stage == 2){
	    			if(hraLengths[selected] > 0){
	    				hraLengths[selected] = hraLengths[selected] - 1;
	    			}
	    			String x1 = "";
	    			scratch = hraEntries[selected];
	    			for(int i = 0; i < scratch.length()-1; i++){
	    				x1 = x1 + scratch.charAt(i);
	    				System.out.println(x1);
	    			}
	    			hraEntries[selected] = x1;
	    		}else if(stage == 3){
	    			if(basicLengths[selected] > 0){
	    				basicLengths[selected] = basicLengths[selected] - 1;
	    			}
	    			String x1 = "";
	    			scratch = basicEntries[selected];
	    			for(int i = 0; i < scratch.length()-1; i++){
	    				x1 = x1 + scratch.charAt(i);
	    				System.out.println(x1);
	    			}
	    			basicEntries[selected] = x1;
	    		}
	    	}

	    	// marks the pressed button for highlighting in paint()
			if( x > 3 && x < 78 && y > 363 && y < 404){
				// Second pass: sets the flag paint uses for the highlight and zeroes app.state to
				// start its four-paint timeout. Keys with no action, such as left, right and
				// blank, still get highlighted.
				app.leftSoftKeyPressed  = true;
				app.state  = 0;
			} else if( x > 100 && x < 261 && y > 363 && y < 404){
				app.selectKeyPressed  = true;
				app.state  = 0;
			} else if( x > 283 && x < 358 && y > 363 && y < 404){
				app.rightSoftKeyPressed  = true;
				app.state  = 0;
			} else if( x > 3 && x < 88 && y > 416 && y < 457){
				app.upKeyPressed  = true;
				app.state  = 0;
			} else if( x > 93 && x < 178 && y > 416 && y < 457){
				app.downKeyPressed  = true;
				app.state  = 0;
			}else if( x > 183 && x < 268 && y > 416 && y < 457){
				app.leftKeyPressed  = true;
				app.state  = 0;
			}else if( x > 273 && x < 358 && y > 416 && y < 457){
				app.rightKeyPressed  = true;
				app.state  = 0;
			}else if( x > 3 && x < 88 && y > 472 && y < 513){
				app.key1Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 93 && x < 178 && y > 416 && y < 513){
				// These rectangles are tested in the same order as the action chain, so the
				// highlighted key is the one acted on.
				app.key2Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 183 && x < 268 && y > 416 && y < 513){
				app.key3Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 273 && x < 358 && y > 416 && y < 513){
				app.key4Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 3 && x < 88 && y > 472 && y < 569){
				app.key5Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 93 && x < 178 && y > 416 && y < 569){
				app.key6Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 183 && x < 268 && y > 416 && y < 569){
				app.key7Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 273 && x < 358 && y > 416 && y < 569){
				app.key8Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 93 && x < 178 && y > 416 && y < 625){
				app.key9Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 183 && x < 268 && y > 416 && y < 625){
				app.key0Pressed  = true;
				app.state  = 0;
			}
			else
			if( x > 3 && x < 88 && y > 472 && y < 625){
				// Blank is tested after key 9 and key 0 here but before them in the action chain.
				// Their x ranges do not overlap, so the order makes no difference.
				app.blankKeyPressed  = true;
				app.state  = 0;
			}
			else
			if( x > 273 && x < 358 && y > 416 && y < 625){
				app.clearKeyPressed  = true;
				app.state  = 0;
			}
	    }

	    /**
	     * Handles hardware keys while screen is "detail": number keys append a digit, '#' removes
	     * the last one, and other keys go through getGameAction for row movement or raw soft-key
	     * codes for paging. It edits the same arrays and counters as pointerPressed but sets no
	     * pressed flag, so key presses draw no keypad highlight.
	     */
	    public final void keyPressed(int keyCode) {
    		if(screen.equals("detail")) {
    			// Logs each raw key code to standard output.
    			System.out.println("keyCode" + keyCode);

	    	  // Number keys are matched by key code before any game-action mapping, so a number
	    	  // key that also maps to UP or DOWN still enters a digit.
	    	  if (keyCode == KEY_NUM0)
	    	  {
		    	if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"0";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    	}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "0";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    	}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"0";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}
	    	  } else if (keyCode == KEY_NUM1) {
		    		// Each digit branch repeats the same capped append for the current page; a
		    		// stage outside 1 to 3 changes nothing.
		    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"1";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "1";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"1";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}

		      } else if (keyCode == KEY_NUM2) {
		        	if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"2";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "2";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"2";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}

		      } else if (keyCode == KEY_NUM3) {
		    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"3";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "3";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"3";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}
		      } else if (keyCode == KEY_NUM4) {
		    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"4";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "4";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"4";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}
		      } else if (keyCode == KEY_NUM5) {
		    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"5";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "5";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"5";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}

		      } else if (keyCode == KEY_NUM6) {
			    		if(stage == 1){
				    		if(grossLengths[selected] < maxLengths[selected])
				    		{
				    			grossEntries[selected] = grossEntries[selected] +"6";
				    			grossLengths[selected] = grossLengths[selected] + 1;
				    		}
			    		}else if(stage == 2){
			    			if(hraLengths[selected] < maxLengths[selected])
				    		{
				    			hraEntries[selected] = hraEntries[selected] + "6";
				    			hraLengths[selected] = hraLengths[selected] + 1;
				    		}
			    		}else if(stage == 3){
			    			if(basicLengths[selected] < maxLengths[selected])
				    		{
			    		    basicEntries[selected] = basicEntries[selected] +"6";
							basicLengths[selected] = basicLengths[selected] + 1;
				    		}
			    		}

		      } else if (keyCode == KEY_NUM7) {
			    		if(stage == 1){
				    		if(grossLengths[selected] < maxLengths[selected])
				    		{
				    			grossEntries[selected] = grossEntries[selected] +"7";
				    			grossLengths[selected] = grossLengths[selected] + 1;
				    		}
			    		}else if(stage == 2){
			    			if(hraLengths[selected] < maxLengths[selected])
				    		{
				    			hraEntries[selected] = hraEntries[selected] + "7";
				    			hraLengths[selected] = hraLengths[selected] + 1;
				    		}
			    		}else if(stage == 3){
			    			if(basicLengths[selected] < maxLengths[selected])
				    		{
			    		    basicEntries[selected] = basicEntries[selected] +"7";
							basicLengths[selected] = basicLengths[selected] + 1;
				    		}
			    		}
		      } else if (keyCode == KEY_NUM8) {
		    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"8";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "8";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"8";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}
		      } else if (keyCode == KEY_NUM9) {
		     	    		if(stage == 1){
			    		if(grossLengths[selected] < maxLengths[selected])
			    		{
			    			grossEntries[selected] = grossEntries[selected] +"9";
			    			grossLengths[selected] = grossLengths[selected] + 1;
			    		}
		    		}else if(stage == 2){
		    			if(hraLengths[selected] < maxLengths[selected])
			    		{
			    			hraEntries[selected] = hraEntries[selected] + "9";
			    			hraLengths[selected] = hraLengths[selected] + 1;
			    		}
		    		}else if(stage == 3){
		    			if(basicLengths[selected] < maxLengths[selected])
			    		{
		    		    basicEntries[selected] = basicEntries[selected] +"9";
						basicLengths[selected] = basicLengths[selected] + 1;
			    		}
		    		}
		      }else if (keyCode == KEY_POUND) {

		    	// '#' removes the last character
		    		if(stage == 1){
		    			// '#' works like the touch backspace: the counter floors at 0, and an
		    			// empty entry stays empty.
		    			if(grossLengths[selected] > 0){
		    				grossLengths[selected] = grossLengths[selected] - 1;
		    			}
		    			String x = "";
		    			scratch = grossEntries[selected];
		    			for(int i = 0; i<scratch.length()-1; i++){
		    				x = x + scratch.charAt(i);
		    				System.out.println(x);
		    			}
		    			grossEntries[selected] = x;
		    			}else if(stage == 2){
		    				if(hraLengths[selected] > 0){
		    					hraLengths[selected] = hraLengths[selected] - 1;
		    				}
			    			String x = "";
			    			scratch = hraEntries[selected];
			    			for(int i = 0; i<scratch.length()-1; i++){
			    				x = x + scratch.charAt(i);
			    				System.out.println(x);
			    			}
			    			hraEntries[selected] = x;
		    			}else if(stage == 3){
		    				if(basicLengths[selected] > 0){
		    					basicLengths[selected] = basicLengths[selected] - 1;
		    				}
			    			String x = "";
			    			scratch = basicEntries[selected];
			    			for(int i = 0; i<scratch.length()-1; i++){
			    				x = x + scratch.charAt(i);
			    				System.out.println(x);
			    			}
			    			basicEntries[selected] = x;
		    			}

		      } else {
		        // Keys that are neither digits nor '#' are mapped to game actions; FIRE, LEFT and
		        // RIGHT are accepted but do nothing.
		        int gameAction = getGameAction(keyCode);

		        switch (gameAction)
		        {

		          case Canvas.DOWN:
		        	  // Down wraps from the last row to row 0, as on the touch keypad.
		        	  selected++;
		        	  if (selected > grossEntries.length - 1) {
		        		  selected = 0;
		        	  }
		        	  break;
		          case Canvas.FIRE:
		        	  break;
		          case Canvas.LEFT:
	              break;
		          case Canvas.RIGHT:
	              break;
		          case Canvas.UP:
		        	  // Up wraps from row 0 to the last row.
		        	  selected--;
			    		if (selected < 0) {
			    		 	selected = grossEntries.length - 1;
			    		}
		 	       break;
		          default:
		        	  // soft keys, matched by raw key code
		        	  if (keyCode == -6 || keyCode == -21 || keyCode == 21) {
		    	      // Keys with no matching game action land here and are told apart by raw
		    	      // code: -6, -21 and 21 act as back, and -7, -22 and 22 as next, using the
		    	      // same page logic as the touch soft keys.
		    	      if(stage == 1){
		    	     	// Leaving page 1 resets the salary canvas to frame 0 in mode 2 before
		    	     	// showing it.
		    	     	app.salaryCanvas.frame = 0;
		    	    	app.salaryCanvas.screenName = "detail";
		    	    	app.salaryCanvas.mode = 2;
		    	  		app.display.setCurrent(app.salaryCanvas);
		    	      }else if(stage == 2){
		  	    			frame = 0;
		  	    		    stage = 1;
		  	    		    step = 1;
		  	    		    selected = 0;
		 		  	    		}else if(stage == 3){
			 		    			frame = 0;
			 		    		    stage = 2;
			 		    		    step = 2;
			 		    		    selected = 0;
			 		  	    		}
		        	  } else if (keyCode == -7 || keyCode == -22 || keyCode == 22) {
		    		if(stage == 1){
 		    			frame = 0;
 		    		    stage = 2;
 		    		    step = 2;
 		    		    selected = 0;
 	 		    		}else if(stage == 2){
	 		    			frame = 0;
	 		    		    stage = 3;
	 		    		    step = 3;
	 		    		    selected = 0;
	 		 		  		}else if(stage == 3){
		  		    			// Next on page 3 hands over to the insurance canvas; frame resets
		  		    			// but stage stays 3.
		  		    			frame = 0;
		  		    		    app.insuranceCanvas.mode = "detail";
		  		    			app.display.setCurrent(app.insuranceCanvas);
		  		 		  		}
		        	  }
		        }
		      }

    		}
	    }

	    /**
	     * Releases need no handling, since only the highlight timeout in paint clears the pressed
	     * flags.
	     */
	    public final void keyReleased(int keyCode) {
	    }

}
