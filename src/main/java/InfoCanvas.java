/*
 * Draws and drives a 360-pixel-wide portrait screen with three states: an intro image, a
 * personal-info form (name, age, gender) and an exit prompt, plus a keypad image drawn below y
 * 360. Touches and key presses edit fieldValues, move focusIndex and flip the gender choice; NEXT
 * checks that age and gender are set and then shows midlet.salaryCanvas. Handlers share press
 * flags and a state counter with the midlet. Each touch sets one flag and zeroes state, and each
 * portrait paint with a flag set raises state, so the matching key highlight stays drawn until
 * state passes 3.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class InfoCanvas extends Canvas  {
	/**
	 * Shared with the other screens: supplies images, the name form, the display, the landscape
	 * flag, the key-press flags and the state counter.
	 */
	private RelianceTaxCalc_N360_640 midlet;

	/**Screen states: intro, personalinfo, exit**/
	String screenState="intro";
	private String fieldNames[] = { "NAME", "AGE", "GENDER"	};
	private String gender[] = {	"Male", "Female" };
	/**
	 * Index 0 is name, 1 is age, 2 is gender, matching focusIndex; paint copies the name from
	 * midlet.nameForm and fills gender only after genderTouched is set, so digits typed here only
	 * land in age.
	 */
	String fieldValues[] = { "", "", ""	};

	private String editBuffer = "";
	/**
	 * Per-field digit limit: only age accepts digits, at most two; with a limit of 0 every digit
	 * press on name or gender is ignored.
	 */
	private int maxLengths[] = { 0, 2, 0 };
	/**
	 * Counts digits typed per field and is compared against maxLengths before each append; clear
	 * lowers it but never below 0.
	 */
	private int lengths[] = new int[fieldNames.length];
	private int screenWidth;
	private int screenHeight;
	/**
	 * Wraps both ways over 0..2; the white input box is drawn at y 180 + 45 * focusIndex, and
	 * index 2 draws the gender selection image instead.
	 */
	int focusIndex = 0; /**focused field**/
	/**
	 * Only ever 0 or 1, as both left and right flip it; indexes gender and moves the selection
	 * image 97 pixels.
	 */
	private int genderIndex = 0; /**for selection male/Female**/
	private int pageNumber = 1;
	private int frameCount;
	/**
	 * Toggled by NEXT while age is empty; while set, UP and DOWN cannot move focus and DOWN clears
	 * it instead.
	 */
	private boolean ageError = false;
	private boolean genderError = false;
	/**
	 * Stays false until the first left/right press on the gender row, so fieldValues[2] remains
	 * empty and NEXT reports a missing gender until then.
	 */
	private boolean genderTouched = false;
	
	
	/**
	 * Width and height start at 360 and are replaced by the real canvas size on every paint; both
	 * font image sets are loaded here so that later drawText calls have their images.
	 */
	InfoCanvas(RelianceTaxCalc_N360_640 midlet) {
		this.midlet = midlet;
		screenWidth = 360;
		screenHeight = 360;
		FontRenderer.loadFontImages();
		BitmapFontRenderer.loadImages();/**to draw text**/
	}
	
	public void hideNotify() {
	}

	public void showNotify() {
	}

	public void paint(Graphics graphics) {
		// Read on every paint so a rotation is picked up on the next repaint.
		screenWidth = getWidth();
		screenHeight = getHeight();
		/**For landscape mode**/
		if (screenWidth < screenHeight) {
			midlet.landscape = false;
		} else if (screenWidth > screenHeight) {
			midlet.landscape = true;
		}
		if(!midlet.landscape){
			frameCount++;
			graphics.setColor(0, 255, 255);
			// Fills the whole canvas first; every image after it is drawn on top in call order.
			graphics.fillRect(0, 0, screenWidth, screenHeight);
			
			if (screenState.equals("intro")) {
				graphics.drawImage(midlet.introImage, 0, 0,Graphics.TOP | Graphics.LEFT);
			}else if(screenState.equals("personalinfo")){
				graphics.drawImage(midlet.bgImage, 0, 0,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.barImages[1], 58, 123,Graphics.TOP | Graphics.LEFT);	
				graphics.drawImage(midlet.barImages[1],48,113,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.barImages[0],38,103,Graphics.TOP | Graphics.LEFT);
				// The info bar image is drawn at the same anchor as the bar just before it, so it
				// sits on top of it.
				graphics.drawImage(midlet.barInfoImages[0],38,103,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.greyBarImages[3],7,170,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.greyBarImages[2],30,160,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.greyBarImages[1],320,170,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.greyBarImages[0],298,160,Graphics.TOP | Graphics.LEFT);
				graphics.drawImage(midlet.blankImage,screenWidth / 2,140, Graphics.HCENTER | Graphics.TOP);	
				// Same anchor as blankImage, so piImage is layered over the blank panel.
				graphics.drawImage(midlet.piImage, screenWidth / 2,140, Graphics.HCENTER | Graphics.TOP);	
				graphics.drawImage(midlet.pageNumbersImage,250,300,Graphics.TOP | Graphics.LEFT);
			
			/*Paint background and selection*/
				if (focusIndex != 2) {
					graphics.setColor(255, 255, 255);
					// Box y for focus 0 is 180 and for focus 1 is 225, just above the text drawn
					// at 185 and 231.
					graphics.fillRoundRect(67, 180 + 45 * focusIndex, 215,	20, 8, 8);
					graphics.setColor(0, 152, 208);
					graphics.drawRoundRect(67, 180 + 45 * focusIndex, 215, 20,8, 8);		
				}else if (focusIndex == 2) {
						// genderIndex 0 places the image at x 77 and 1 at x 174, both at y 277.
						graphics.drawImage(midlet.selectionImage, 77 + 97 * genderIndex, 277, Graphics.TOP | Graphics.LEFT);
				}	
				
			// Any exception thrown while drawing the field text is swallowed, so the messages,
			// soft-key bar and keypad below still paint.
			try{	
				for (int field = 0; field < fieldValues.length; field++) {
					// Only the age value is drawn in this loop; name is drawn in the next loop,
					// and gender is shown only through the selection image.
					if(field == 1){	
					if (field == focusIndex) {
								BitmapFontRenderer.drawText(graphics, "" + fieldValues[field],
										72,186+ field * 45,	BitmapFontRenderer.spriteGrey);
							} else {
								BitmapFontRenderer.drawText(graphics, "" + fieldValues[field],
										72,	186 + field * 45,BitmapFontRenderer.spriteWhite);
							}
					}
					if(field==2 && genderTouched){ /** When a gender is chosen**/
				// Written during paint, so the stored gender follows genderIndex as of the last
				// repaint.
				fieldValues[field] = gender[genderIndex];
					}
				}
				
				for (int field = 0; field < fieldValues.length; field++) {
					if(field==0){/**for name**/
						// The name is copied from the name form on every paint, so a clear press
						// on the name row is undone by the next repaint.
						fieldValues[0]=midlet.nameForm.name;
					if (field == focusIndex) {
						BitmapFontRenderer.drawText(graphics, "" + midlet.nameForm.name,
							72,	185+ field * 45,	BitmapFontRenderer.spriteGrey);
					}else {
							BitmapFontRenderer.drawText(graphics, "" + midlet.nameForm.name,
							72,185+ field * 45,	BitmapFontRenderer.spriteWhite);
							}
					}
				}
			}catch(Exception e){/**drawing errors are ignored**/}
				if(ageError == true){
				BitmapFontRenderer.drawText(graphics, "Please enter Age", 10,
						330, BitmapFontRenderer.spriteWhite);
				}
				// Drawn at the same spot as the age message; since NEXT checks age first, the two
				// are not normally raised together.
				if(genderError == true){
			BitmapFontRenderer.drawText(graphics, "Please select gender", 10,
					330, BitmapFontRenderer.spriteWhite);
	            }
				
				graphics.setColor(0, 102, 203);
				// The blue soft-key bar starts at y 345; its height runs past the screen bottom
				// and is cut by the canvas edge.
				graphics.fillRect(0, 345, screenWidth, 360);
				BitmapFontRenderer.drawText(graphics, "NEXT", screenWidth-35, 348,
						BitmapFontRenderer.spriteWhite);
				BitmapFontRenderer.drawText(graphics, "EXIT", 4, 348,
						BitmapFontRenderer.spriteWhite);
				
			/**paging **/
	              BitmapFontRenderer.drawText(graphics," / 1", screenWidth-70, 320,
	            		  BitmapFontRenderer.spritePeacock);
	              // The page number is drawn 4 pixels left of the " / 1" text, which begins with a
	              // space, so the two read as "1 / 1".
	              BitmapFontRenderer.drawText(graphics,pageNumber+""+"", screenWidth-74, 320,
	            		  BitmapFontRenderer.spritePeacock);	
				
				
			}else if(screenState=="exit"){/** exit**/
				// Exit prompt: the right soft key (YES) calls exitApp and the left one (NO) leaves
				// this screen.
				graphics.drawImage(midlet.bgImage, screenWidth / 2, 0,
						Graphics.HCENTER | Graphics.TOP);
				BitmapFontRenderer.drawText(graphics,"Do you want to exit ?", screenWidth/2-60,
						180,BitmapFontRenderer.spriteWhite);
	          graphics.setColor(0, 102, 203);
				graphics.fillRect(0, 345, screenWidth, 360);
				BitmapFontRenderer.drawText(graphics, "YES", screenWidth-35, 348,
						BitmapFontRenderer.spriteWhite);
				BitmapFontRenderer.drawText(graphics, "NO", 4, 348,
						BitmapFontRenderer.spriteWhite);
			}
			/**Drawing keypad Image**/		   
	        graphics.setClip(0, 0, 360, 640);
			
			// The clip is widened to 640 pixels tall so the keypad, anchored by its bottom edge at
			// y 640, can be drawn below the 360-pixel screen area.
			graphics.drawImage(midlet.keypadImage, screenWidth/2, 640,Graphics.HCENTER | Graphics.BOTTOM);	
			// Only the first flag found in this chain is highlighted; each paint that finds a flag
			// set raises state by one.
			if(midlet.selectKeyPressed){/**select button**/
				 midlet.state++;graphics.drawImage(midlet.selButtonSelImage, 100, 363,
				Graphics.TOP | Graphics.LEFT);
			}else if (midlet.leftSoftKeyPressed) {/**exit button**/
				 midlet.state++; graphics.drawImage(midlet.softKeyButtonSelImage, 3, 363,
				Graphics.TOP | Graphics.LEFT);
			}
			else if (midlet.rightSoftKeyPressed) {/**next button**/
				 midlet.state++;graphics.drawImage(midlet.softKeyButtonSelImage, 283, 363,
				Graphics.TOP | Graphics.LEFT);
			}
		
			    /**keypad keys, row by row**/
				/**1st row*/
				else if(midlet.upKeyPressed) {    midlet.state++;
				  graphics.drawImage(midlet.noButtonSelImage,3,416,
					Graphics.TOP | Graphics.LEFT);
				}else if(midlet.downKeyPressed) {    midlet.state++;
				  graphics.drawImage(midlet.noButtonSelImage,93,416,
					Graphics.TOP | Graphics.LEFT);
				}else if(midlet.leftKeyPressed) {    midlet.state++;
				  graphics.drawImage(midlet.noButtonSelImage,183,416,
					Graphics.TOP | Graphics.LEFT);
				}else if(midlet.rightKeyPressed){     midlet.state++;
				 graphics.drawImage(midlet.noButtonSelImage,273,416,
				Graphics.TOP | Graphics.LEFT);
				}
				/**2nd row**/
				else if(midlet.key1Pressed){      midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,3,472,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key2Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,93,472,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key3Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,183,472,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key4Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,273,472,
				Graphics.TOP | Graphics.LEFT);
				}
				/**3rd row**/
				else if(midlet.key5Pressed){      midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,3,528,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key6Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,93,528,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key7Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,183,528,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key8Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,273,528,
				Graphics.TOP | Graphics.LEFT);
				}
				/**4th row**/
				else if(midlet.blankKeyPressed){      midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,3,584,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key9Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,93,584,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.key0Pressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,183,584,
				Graphics.TOP | Graphics.LEFT);
				}else if(midlet.clearKeyPressed) {    midlet.state++;
				graphics.drawImage(midlet.noButtonSelImage,273,584,
				Graphics.TOP | Graphics.LEFT);
				}
				// After a touch state is 0, and paints one to four raise it to 4, so the highlight
				// shows on four paints and the fourth clears every flag.
				if(midlet.state>3){
					midlet.selectKeyPressed=false;
					midlet.leftSoftKeyPressed=false;
					midlet.rightSoftKeyPressed=false;
					midlet.blankKeyPressed=false;
					midlet.clearKeyPressed=false;
					midlet.upKeyPressed=false;
					midlet.downKeyPressed=false;
					midlet.leftKeyPressed=false;
					midlet.rightKeyPressed=false;
					midlet.key1Pressed=false;
					midlet.key2Pressed=false;
					midlet.key3Pressed=false;
					midlet.key4Pressed=false;
					midlet.key5Pressed=false;
					midlet.key6Pressed=false;
					midlet.key7Pressed=false;
					midlet.key8Pressed=false;
					midlet.key9Pressed=false;
					midlet.key0Pressed=false;
				}
				} else{
					/**landscape...No support...Switch to portrait view...**/
		if(midlet.landscape){
		// The message is centred at x 320, assuming a 640-pixel-wide landscape canvas.
		graphics.setColor(255, 253, 240);
		graphics.fillRect(0, 0, 640, 360);
		graphics.setColor(0, 152, 208);
		graphics.drawString("Landscape view is not supported", 320, 140,
				Graphics.HCENTER | Graphics.TOP);
		graphics.drawString("Please switch back to Portrait view", 320, 180,
				Graphics.HCENTER | Graphics.TOP);
		}
			
		}
		
	}
	/**
	 * Works in two passes over the same hit areas: the first changes the form, the second sets the
	 * press flag that paint uses for highlighting.
	 */
	public void pointerPressed(int x, int y) {
     if(screenState.equals("intro")){
		// Any touch on the intro moves to the form and flags the select key, so its highlight
		// appears on the next paints.
		midlet.selectKeyPressed = true;midlet.state=0;
		screenState="personalinfo";
		return;
     }
		if(screenState.equals("personalinfo")|| screenState.equals("exit")){

		// Left soft key, labelled EXIT on the form and NO on the exit prompt.
		if (x > 3 && x < 78 && y > 363 && y < 404) {
			if (screenState.equals("personalinfo")) {
				screenState = "exit";
			}else if(screenState.equals("exit")){
				// Sets midlet.introCanvas back to the form state before showing it.
				midlet.introCanvas.screenState="personalinfo";	
				midlet.display.setCurrent(midlet.introCanvas);
			}
		} else if (x > 100 && x < 261 && y > 363 && y < 404) {
			// Select key; only the name row reacts, opening a new NameForm while the stored name
			// is empty and otherwise showing the existing one.
			midlet.selectKeyPressed = true;midlet.state=0;
			if (focusIndex == 0) {
				if(fieldValues[0] == ""){
				midlet.nameForm = new NameForm(midlet);
				midlet.display.setCurrent(midlet.nameForm);
				}else if(fieldValues[0] != null){
					midlet.display.setCurrent(midlet.nameForm);	
				}
		   
			} 
		} else if (x > 283 && x < 358 && y > 363 && y < 404) {
			if (screenState.equals("personalinfo")) {
				// NEXT checks age before gender; each press on a missing value flips its message
				// on or off, and only when both are filled does it show the salary screen.
				if(fieldValues[1] == ""){
					if(ageError == false){
						ageError = true;
						
					}else if(ageError == true){
						ageError = false;
					}
				}else if(fieldValues[2] == ""){
					if(genderError == false){
						genderError = true;
					}else if(genderError == true){
						genderError = false;
					}
				}else{
					midlet.salaryCanvas.screenName="detail";
					midlet.display.setCurrent(midlet.salaryCanvas);
				}
			} else if (screenState.equals("exit")) {
				exitApp();
			}
		} else if (x > 3 && x < 88 && y > 416 && y < 457) {
			/**1st row**/
			if(ageError == false){
				// While ageError is set this key does nothing; unlike DOWN it does not clear the
				// flag.
				focusIndex--;	
			if (focusIndex < 0) {
				focusIndex = fieldValues.length - 1;
			}
			}
			
		} else if (x > 93 && x < 178 && y > 416 && y < 457) {
			// Moving down from gender (2) wraps to name (0).
			if(ageError == false){
				focusIndex++;
				if (focusIndex > fieldValues.length - 1) {
				focusIndex = 0;	
				}	
			}else if(ageError == true){
				ageError = false;
			}	
		} else if (x > 183 && x < 268 && y > 416 && y < 457) {
			// Both of these keys flip the choice, which works because there are only two options.
			if (focusIndex == 2) {
				if(genderTouched == false){
					genderTouched=true;
				}
				if (genderIndex == 0) {
					genderIndex = 1;
				}else if(genderIndex == 1){
					genderIndex = 0;	
				}
			}
		} else if (x > 273 && x < 358 && y > 416 && y < 457) {
			if (focusIndex == 2) {
				if(genderTouched == false){
					genderTouched=true;
				}
				if (genderIndex == 0) {
					genderIndex = 1;
				}else if(genderIndex == 1){
					genderIndex = 0;	
				}
			}
		} else if (x > 3 && x < 88 && y > 472 && y < 513) {
			/**2nd row**/	
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				// Example: age "3" with length 1 becomes "31" with length 2; a third digit is
				// refused because maxLengths[1] is 2.
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "1";
				lengths[focusIndex]++;
			}
		} else if (x > 93 && x < 178 && y > 416 && y < 513) {
			
			// These column tests reuse y > 416, but the row-1 and earlier branches already claim
			// the smaller y values, so this branch only fires on the band left below them.
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "2";
				lengths[focusIndex]++;
			}
		} else if (x > 183 && x < 268 && y > 416 && y < 513) {
			
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "3";
			}
		} else if (x > 273 && x < 358 && y > 416 && y < 513) {
			
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "4";
			}
		} else if (x > 3 && x < 88 && y > 472 && y < 569) {
			/**3rd row**/
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "5";
			}
		} else if (x > 93 && x < 178 && y > 416 && y < 569) {
			
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "6";
			}
		} else if (x > 183 && x < 268 && y > 416 && y < 569) {
			
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "7";
			}
		} else if (x > 273 && x < 358 && y > 416 && y < 569) {
			
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "8";
			}
	
		} else if (x > 93 && x < 178 && y > 416 && y < 625) {
			/**4th row**/
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				lengths[focusIndex]++;
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "9";
			}
		} else if (x > 183 && x < 268 && y > 416 && y < 625) {
		
			if (lengths[focusIndex] < maxLengths[focusIndex]) {
				fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "0";
				lengths[focusIndex]++;
			}
		} else if (x > 3 && x < 88 && y > 472 && y < 625) {
			/**4th row, 1st key: no action**/	
			
		} else if (x > 273 && x < 358 && y > 416 && y < 625) {
			
				// Clear key: the count drops with a floor of 0.
				if (lengths[focusIndex] > 0) {
					lengths[focusIndex]--;
				}
				// Copies every character except the last, so "37" becomes "3" and an empty value
				// stays empty because the loop does not run.
				String edit = "";
				editBuffer = fieldValues[focusIndex];
				for (int i = 0; i < editBuffer.length() - 1; i++) {
					edit += editBuffer.charAt(i);
				}
				fieldValues[focusIndex] = edit;
		}
		
		// Second pass over the same areas, setting the flag that makes paint draw the pressed key;
		// state is zeroed to restart the highlight count.
		if (x > 3 && x < 78 && y > 363 && y < 404) {
			midlet.leftSoftKeyPressed = true;midlet.state=0;
		} else if (x > 100 && x < 261 && y > 363 && y < 404) {
			midlet.selectKeyPressed = true;midlet.state=0;
		}else if (x > 283 && x < 358 && y > 363 && y < 404) {
			midlet.rightSoftKeyPressed = true;midlet.state=0;
		} 
		/**1st row**/
		else if (x > 3 && x < 88 && y > 416 && y < 457) {
			midlet.upKeyPressed = true;midlet.state=0;
		} else if (x > 93 && x < 178 && y > 416 && y < 457) {
			midlet.downKeyPressed = true;midlet.state=0;
		} else if (x > 183 && x < 268 && y > 416 && y < 457) {
			midlet.leftKeyPressed = true;midlet.state=0;
		} else if (x > 273 && x < 358 && y > 416 && y < 457) {
			midlet.rightKeyPressed = true;midlet.state=0;
		}
		/**2nd row**/
		else if (x > 3 && x < 88 && y > 472 && y < 513) {
			midlet.key1Pressed = true;midlet.state=0;
		} else if (x > 93 && x < 178 && y > 416 && y < 513) {
			midlet.key2Pressed = true;midlet.state=0;
		} else if (x > 183 && x < 268 && y > 416 && y < 513) {
			midlet.key3Pressed = true;midlet.state=0;
		} else if (x > 273 && x < 358 && y > 416 && y < 513) {
			midlet.key4Pressed = true;midlet.state=0;
		}
		/**3rd row**/
		else if (x > 3 && x < 88 && y > 472 && y < 569) {
			midlet.key5Pressed = true;midlet.state=0;
		} else if (x > 93 && x < 178 && y > 416 && y < 569) {
			midlet.key6Pressed = true;midlet.state=0;
		} else if (x > 183 && x < 268 && y > 416 && y < 569) {
			midlet.key7Pressed = true;midlet.state=0;
		} else if (x > 273 && x < 358 && y > 416 && y < 569) {
			midlet.key8Pressed = true;midlet.state=0;
		}
		/**4th row**/
		else if (x > 93 && x < 178 && y > 416 && y < 625) {
			// Like the first pass, this row depends on earlier branches to claim the upper rows,
			// leaving only the lowest band for these keys.
			midlet.key9Pressed = true;midlet.state=0;
		} else if (x > 183 && x < 268 && y > 416 && y < 625) {
			midlet.key0Pressed = true;midlet.state=0;
		} else if (x > 3 && x < 88 && y > 472 && y < 625) {
			midlet.blankKeyPressed = true;midlet.state=0;
		} else if (x > 273 && x < 358 && y > 416 && y < 625) {
			midlet.clearKeyPressed = true;midlet.state=0;
		}
		}
	}
	/**
	 * Hardware keys take the same form actions as touches but set no press flags, so paint draws
	 * no key highlight for them.
	 */
	public void keyPressed(int keyCode) {
		// Any key leaves the intro, and that press is not used for anything else.
		if(screenState.equals("intro")){
			   screenState = "personalinfo";
			 return;
		 }
		
		if (screenState.equals("personalinfo")|| screenState.equals("exit")) {

			// Digit codes are tested before getGameAction, so keys that also map to game actions
			// only type digits on this screen.
			if (keyCode == Canvas.KEY_NUM0) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "0";
					lengths[focusIndex]++;
				}
			} else if (keyCode == Canvas.KEY_NUM1) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "1";
					lengths[focusIndex]++;
				}
			} else if (keyCode == Canvas.KEY_NUM2) {
				System.out.println("keyCode1"+keyCode);
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "2";
					lengths[focusIndex]++;
				}
			} else if (keyCode == Canvas.KEY_NUM3) {
				System.out.println("keyCode2"+keyCode);
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "3";
				}
			} else if (keyCode == Canvas.KEY_NUM4) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "4";
				}
			} else if (keyCode == Canvas.KEY_NUM5) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "5";
				}
			} else if (keyCode == Canvas.KEY_NUM6) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "6";
				}
			} else if (keyCode == Canvas.KEY_NUM7) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "7";
				}
			} else if (keyCode == Canvas.KEY_NUM8) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "8";
				}
			} else if (keyCode == Canvas.KEY_NUM9) {
				if (lengths[focusIndex] < maxLengths[focusIndex]) {
					lengths[focusIndex]++;
					fieldValues[focusIndex] = fieldValues[focusIndex] + "" + "9";
				}
			} else if (keyCode == Canvas.KEY_POUND) {
				// Same clear logic as the touch clear key; the early return skips the game-action
				// switch.
				if (lengths[focusIndex] > 0) {
					lengths[focusIndex]--;
				}
				String edit = "";
				editBuffer = fieldValues[focusIndex];
				for (int i = 0; i < editBuffer.length() - 1; i++) {
					edit += editBuffer.charAt(i);
					System.out.println(edit);	
				}
				fieldValues[focusIndex] = edit;
				return;
			} else {
		
		// Keys with no game action map to 0, which no case below matches, so they fall to default
		// and are checked as raw soft-key codes.
		switch (getGameAction(keyCode)) {
		
		case Canvas.UP:
			// Unlike the touch UP key, this clears a raised age message when pressed.
			if(ageError == false){
			focusIndex--;
			if (focusIndex < 0) {
				focusIndex = fieldValues.length - 1;
			}
			}else if(ageError == true){
				ageError = false;
			}
			break;
		case Canvas.DOWN:			
			if(ageError == false){
				focusIndex++;
				if (focusIndex > fieldValues.length - 1) {
				focusIndex = 0;	
				}	
			}else if(ageError == true){
				ageError = false;
			}
			break;
		case Canvas.LEFT:
			// LEFT and RIGHT both flip the gender and mark it chosen; the returns skip the break.
			if (focusIndex == 2) {
				if(genderTouched == false){
					genderTouched=true;
				}
				if (genderIndex == 0) {
					genderIndex = 1;
					return;
				}else if(genderIndex == 1){
					genderIndex = 0;	
					return;
				}
			}
		break;
		case Canvas.RIGHT:
			if (focusIndex == 2) {
				if(genderTouched == false){
					genderTouched=true;
				}
				if (genderIndex == 0) {
					genderIndex = 1;
					return;
				}else if(genderIndex == 1){
					genderIndex = 0;
					return;
				}
			}
			break;
		case Canvas.FIRE:
			// Only the name row reacts, reusing the existing name form once a name is stored.
			if(focusIndex == 0){
				if(fieldValues[0] == ""){
				midlet.nameForm = new NameForm(midlet);
				midlet.display.setCurrent(midlet.nameForm);
				return;
				}else if(fieldValues[0] != null){
					midlet.display.setCurrent(midlet.nameForm);	
					return;
				}
			}
		
			break;
		default:
		/**soft keys**/
		switch (keyCode) {
		// These raw codes act as the right soft key (NEXT / YES), with the same checks as the
		// touch NEXT key.
		case -22:
		case 22:
		case -7:
		if (screenState.equals("personalinfo")) {
			if(fieldValues[1] == ""){
				if(ageError == false){
					ageError = true;
					return;
				}else if(ageError == true){
					ageError = false;
					return;
				}
			}else if(fieldValues[2] == ""){
				if(genderError == false){
					genderError = true;
					return;
				}else if(genderError == true){
					genderError = false;
					return;
				}
			}else{
				midlet.salaryCanvas.screenName="detail";
				midlet.display.setCurrent(midlet.salaryCanvas);
				return;
			}
		
			
		} else if (screenState.equals("exit")) {
				exitApp();
			}
			break;
		
		// These raw codes act as the left soft key (EXIT / NO).
		case -21:
		case 21:
		case -6:
			if(screenState.equals("personalinfo")) {
				screenState = "exit";return;
			} else if(screenState.equals("exit")){
				midlet.introCanvas.screenState="personalinfo";	
				midlet.display.setCurrent(midlet.introCanvas);return;
			}
		break;
		}
			break;
		}
			}
		}
	
	}
	public void keyReleased(int keyCode) {
		getGameAction(keyCode);
	}
	
	/**
	 * Calls destroyApp before notifyDestroyed so the MIDlet's cleanup runs before the platform is
	 * told it has ended.
	 */
	private void exitApp() {
		midlet.destroyApp(false);
		midlet.notifyDestroyed();
	}
}
