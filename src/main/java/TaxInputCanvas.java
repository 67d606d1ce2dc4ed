/*
 * Draws and drives a two-page numeric entry form in portrait, with an on-screen keypad image below
 * it. Digits come from number keys in keyPressed or from taps on the keypad image in
 * pointerPressed. Both paths append to the selected row of insurance (page 1) or amount (page 2)
 * under per-row caps, and both move the selection, delete, go back or go forward the same way.
 * pointerPressed also raises one pressed flag on the MIDlet and zeroes its state counter; paint
 * then highlights that key and counts state up until it clears every flag. Each page change resets
 * frame, so paint replays a short entry animation; Back leaves page 1 for deductionsCanvas and
 * Next leaves page 2 for resultCanvas.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Row text is kept as strings with separate digit counters beside them, so the counters, not the
 * string lengths, decide when a row is full.
 */
public final class TaxInputCanvas extends Canvas {
    /**
     * Shared MIDlet that supplies the images, the Display, the sibling canvases, the orientation
     * flag and the keypad pressed flags that this canvas reads and resets.
     */
    RelianceTaxCalc_N360_640 midlet;
    /**
     * paint draws the form and keyPressed handles keys only while this equals "detail".
     */
    String mode = "detail";
    /**
     * Page-1 row text, one string per row. Row 1 is capped at two digits by limit, and the hint
     * prompt asks for a parent's age.
     */
    String insurance[] = {"","",""};
    /**
     * Page-2 row text, three rows indexed like insurance.
     */
    String amount[] = {"","",""};
    /**
     * Turned on or off by each press of Next on page 1 while row 1 is empty and row 2 is not;
     * while true, paint shows the age prompt on the bottom line.
     */
    private boolean showHint=false;
    /**
     * Scratch copy of the row being shortened by a delete.
     */
    private String current="";
    /**
     * Most digits each page-1 row accepts, indexed like insurance: rows 0 and 2 take ten, row 1
     * takes two.
     */
    private int[] limit = {10,2,10};
    /**
     * Caps for the three page-2 rows, ten digits each.
     */
    private int[] limit1={10,10,10};
    /**
     * Digits typed into each insurance row. Appends stop once it reaches limit, and deletes lower
     * it but never below zero; it must change together with the string or the cap drifts from the
     * text.
     */
    private int[] currentLength= new int[3];
    /**
     * Same counter for the amount rows, checked against limit1.
     */
    private int[] currentLength1= new int[3];
    /**
     * Canvas size, refreshed from getWidth and getHeight on every paint; the constructor's 360
     * only holds until the first paint.
     */
    private int w;
    private int h;
    /**
     * Highlighted row, 0 to 2 on both pages. Up and down wrap it using insurance.length, so page 2
     * relies on amount having the same length.
     */
    private int selected;
    /**
     * Page number drawn before " / 2"; every handler sets it together with page so the two agree.
     */
    private int page1=1;
    /**
     * Counts paints since the last page change. paint picks the animation stage from it, and only
     * from 4 on draws the row highlight.
     */
    int frame = 0;
    
    long insuranceDeductions;
    long taxableIncome;
    long deductionsTotal;
    long limitedAmount;
    long limitedDeduction;
    long lastDeduction;
    long ownPremium;
    long parentsPremium;
    
    /**
     * 1 for the insurance rows and 2 for the amount rows; paint and both input handlers branch on
     * it.
     */
    int page = 1;
           
    /**
     * Loads the glyph images of both font renderers before any paint calls
     * BitmapFontRenderer.drawText.
     */
    TaxInputCanvas(RelianceTaxCalc_N360_640 midlet) {
        this.midlet = midlet;
        w = 360;
        h = 360;
        FontRenderer.loadFontImages(); //initialise font

        BitmapFontRenderer.loadImages();
        
    }
    public final void showNotify() {
    }
    public final void hideNotify() {
        
    }
    /**
     * Works out orientation from the canvas size on each call: taller than wide is portrait, wider
     * than tall is landscape, and a square canvas keeps the previous setting. Portrait draws the
     * form, footer and keypad; landscape draws only a notice.
     */
    public final void paint(Graphics g) {
        w = getWidth();
        h = getHeight();
        if (w < h) {
            midlet.landscape = false;
        } else if (w > h) {
            midlet.landscape = true;
        }
        if (midlet.landscape == false) {
           
        // Clears the whole canvas to white before the background and bars are layered on.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, w, h);
       
        // Only "detail" mode draws the form and footer; in portrait the keypad further down is
        // drawn whatever the mode.
        if (mode.equals("detail")) {
            
        // Incremented before the stage tests, so the paint right after a reset to 0 sees 1. Values
        // 1, 2 and 3 pick the transition stages, and 4 or more the settled layout.
        frame++;
        // Anchor 17 is HCENTER|TOP, so the background is centred across the top edge; the 20 used
        // below is LEFT|TOP.
        g.drawImage(midlet.bgImage, w/2, 0, 17); 
        // Page 1: transition stages first, then the settled layout, which is the only stage with a
        // row highlight.
        if(page==1) {
        if (frame < 1)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[0], 48, 113, 20);

            
            g.drawImage(midlet.barInfoImages[2], 48, 113, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
           
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            
            g.drawImage(midlet.deductionImages[2], w/2, 140, 17);   
            }
        else if (frame < 2)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[0], 48, 113, 20);

            
            g.drawImage(midlet.barInfoImages[2], 48, 113, 20);
            // Anchor 24 is RIGHT|TOP, so this image ends at x 270.
            g.drawImage(midlet.whiteImage, 270, 108, 24);
            

            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
           
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            
            g.drawImage(midlet.deductionImages[2], w/2, 140, 17);   
            }
        else if (frame < 3)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[1], 48, 113, 20);

            g.drawImage(midlet.barInfoImages[2], 48, 113, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
          
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            
            
            }
        else if (frame < 4)
            {
            // This stage moves both bars 5 px up and left of the previous stage, and the settled
            // stage moves them a further 5 px.
            g.drawImage(midlet.barImages[1], 53, 118, 20);
            g.drawImage(midlet.barImages[1], 43, 108, 20);

            g.drawImage(midlet.barInfoImages[2], 43, 108, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
          
            g.drawImage(midlet.blankImage,w/2-5,145, 17); 
            
            
            }
        else
            {
            // Settled artwork: barInfoImages[3] and lessDeductionImages[0] replace the stage
            // images, and page 2 starts its own animation from these same two.
            g.drawImage(midlet.barImages[1], 48, 113, 20);
            g.drawImage(midlet.barImages[0], 38, 103, 20);

            g.drawImage(midlet.barInfoImages[3], 38, 103, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            g.drawImage(midlet.lessDeductionImages[0], w/2, 140, 17);
             // The highlight box steps 35 px per row, and row 2 sits 10 px lower than the step
             // gives: row 1 lands at y 225, row 2 at 190+70+10 = 270. Boxes for rows 0 and 1 also
             // start 2 px further right.
             if (selected != 2) {
                g.setColor(255, 255, 255);
                g.fillRoundRect(65+2, 190 +selected*35, 215, 20, 8, 8);
                g.setColor(0, 152, 208);
                g.drawRoundRect(65+2, 190 +selected*35, 215, 20, 8, 8);
            }
            else if (selected == 2) {
                g.setColor(255, 255, 255);
                g.fillRoundRect(65, 190+selected*35+10, 215, 20, 8, 8);
                g.setColor(0, 152, 208);
                g.drawRoundRect(65, 190+selected*35+10, 215, 20, 8, 8);
            }
            }
           // Row text is drawn in every stage, not just the settled one. Any exception while
           // drawing is swallowed, so the footer and keypad are still painted.
           try {
                // First pass draws rows 0 and 1 at y 196+i*35. The selected row is grey so it
                // reads on its white box; the others are white.
                for (int i = 0; i < insurance.length; i++) {
                    if (i != 2) {  
                        if (i == selected) {
                            BitmapFontRenderer.drawText(g, "" + insurance[i], 72, 196+i*35, BitmapFontRenderer.spriteGrey);
                        }
                        else {
                            BitmapFontRenderer.drawText(g, "" + insurance[i], 72, 196+i*35, BitmapFontRenderer.spriteWhite);

                        }
                    }
                }


                
                // Second pass draws row 2 with the same extra 10 px as its box, at 196+70+10 =
                // 276.
                for (int i = 0; i < insurance.length; i++) {
                    if (i == 2) {                        
                        if (i == selected) {
                            BitmapFontRenderer.drawText(g, "" + insurance[i], 72, 196+i*35+10, BitmapFontRenderer.spriteGrey);
                        }
                        else {
                            BitmapFontRenderer.drawText(g, "" + insurance[i], 72, 196+i*35+10, BitmapFontRenderer.spriteWhite);
                        }
                    }
                }

            }
            catch (Exception e) {
            }
            System.out.println(showHint);
            // Prompt on the bottom line while Next is held back; see showHint.
            if(showHint)
            {  
               
               BitmapFontRenderer.drawText(g, "Enter Parents age", 10, 328, BitmapFontRenderer.spriteWhite);
 

            }
        }
        else if(page==2)
        {
             // Page 2 runs the same four transition stages and bar offsets, starting from the
             // page-1 settled artwork and ending on lessDeductionImages[1].
             if (frame < 1)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[0], 48, 113, 20);

            
            g.drawImage(midlet.barInfoImages[3], 48, 113, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
           
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            g.drawImage(midlet.lessDeductionImages[0], w/2, 140, 17);
            
            }
        else if (frame < 2)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[0], 48, 113, 20);

            
            g.drawImage(midlet.barInfoImages[3], 48, 113, 20);
            g.drawImage(midlet.whiteImage, 270, 108, 24);
            

            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
           
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            g.drawImage(midlet.lessDeductionImages[0], w/2, 140, 17);
            
            }
        else if (frame < 3)
            {
            g.drawImage(midlet.barImages[1], 58, 123, 20);
            g.drawImage(midlet.barImages[1], 48, 113, 20);

            g.drawImage(midlet.barInfoImages[3], 48, 113, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
          
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            
            }
        else if (frame < 4)
            {
            g.drawImage(midlet.barImages[1], 53, 118, 20);
            g.drawImage(midlet.barImages[1], 43, 108, 20);

            g.drawImage(midlet.barInfoImages[3], 43, 108, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
          
            g.drawImage(midlet.blankImage,w/2-5,145, 17); 
            
            }
        else
            {
            g.drawImage(midlet.barImages[1], 48, 113, 20);
            g.drawImage(midlet.barImages[0], 38, 103, 20);

            g.drawImage(midlet.barInfoImages[3], 38, 103, 20);
            g.drawImage(midlet.greyBarImages[3], 7, 170, 20);
            g.drawImage(midlet.greyBarImages[2], 30, 160, 20);
            g.drawImage(midlet.greyBarImages[0], 298, 160, 20);
            g.drawImage(midlet.blankImage,w/2,140, 17); 
            g.drawImage(midlet.lessDeductionImages[1], w/2, 140, 17);
            g.setColor(255, 255, 255);
            // Page-2 rows are 45 px apart with no special row: the row 2 box is at 189+90 = 279
            // and its text at 196+90 = 286.
            g.fillRoundRect(65+2, 189 +selected*45, 215, 20, 8, 8);
            g.setColor(0, 152, 208);
            g.drawRoundRect(65+2, 189 +selected*45, 215, 20, 8, 8);
            }
        // As on page 1, text draws in every stage and drawing failures are ignored.
        try {
                for (int i = 0; i < amount.length; i++) {
                    if (i == selected) {                        
                            BitmapFontRenderer.drawText(g, "" + amount[i], 72, 196+i*45, BitmapFontRenderer.spriteGrey);                    
                    }
                    else {
                            BitmapFontRenderer.drawText(g, "" + amount[i], 72, 196+i*45, BitmapFontRenderer.spriteWhite);
                    }
                }

            }
            catch (Exception e) {
            }
        }
        g.drawImage(midlet.pageNumbersImage, 250, 300, 20);

        // Blue footer band from y 345 behind the BACK and NEXT labels.
        g.setColor(0, 102, 203);
        g.fillRect(0, 345, w,360);
            // Labels for the two soft-key boxes that pointerPressed tests at x 3 to 78 and x 283
            // to 358.
            BitmapFontRenderer.drawText(g, "NEXT", w-35, 348, BitmapFontRenderer.spriteWhite);
            BitmapFontRenderer.drawText(g, "BACK", 4, 348, BitmapFontRenderer.spriteWhite);
    
            BitmapFontRenderer.drawText(g, " / 2", w-70, 320, BitmapFontRenderer.spritePeacock);
            // Drawn 4 px left of " / 2" so the digit sits in front of that string's leading space.
            BitmapFontRenderer.drawText(g, ""+page1, w-74, 320, BitmapFontRenderer.spritePeacock);

        }
        // Widens the clip to the full 360 by 640 area before drawing the keypad. Anchor 33 is
        // HCENTER|BOTTOM, so the keypad's bottom edge sits at y 640.
        g.setClip(0, 0, 360, 640);
        g.drawImage(midlet.keypadImage, w / 2, 640, 33);
         // Only the first raised flag in this order is drawn and counted. Each such paint adds one
         // to midlet.state, and pointerPressed sets it to 0, so a tap stays highlighted for four
         // paints: state 1, 2, 3, then 4, after which the check below clears every flag.
         if (midlet.selectKeyPressed) {
            midlet.state++;
             g.drawImage(midlet.selButtonSelImage, 100, 363, 20);
        } else if (midlet.leftSoftKeyPressed) {
            midlet.state++;
             g.drawImage(midlet.softKeyButtonSelImage,3,363, 20);
        } else if (midlet.rightSoftKeyPressed) {
            midlet.state++;
            g.drawImage(midlet.softKeyButtonSelImage, 283, 363, 20);
        } else if (midlet.upKeyPressed) {
            midlet.state++;
           g.drawImage(midlet.noButtonSelImage, 3, 416, 20);
        } else if (midlet.downKeyPressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 93, 416, 20);
        } else if (midlet.leftKeyPressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 183, 416, 20);
        } else if (midlet.rightKeyPressed) {
            midlet.state++;
             g.drawImage(midlet.noButtonSelImage, 273, 416, 20);
        } else if (midlet.key1Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 3, 472, 20);
        } else if (midlet.key2Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 93, 472, 20);
        } else if (midlet.key3Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 183, 472, 20);
        } else if (midlet.key4Pressed) {
            midlet.state++;
             g.drawImage(midlet.noButtonSelImage, 273, 472, 20);
        } else if (midlet.key5Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 3, 528, 20);
        } else if (midlet.key6Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 93, 528, 20);
        } else if (midlet.key7Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 183, 528, 20);
        } else if (midlet.key8Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 273, 528, 20);
        } else if (midlet.blankKeyPressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 3, 584, 20);
        } else if (midlet.key9Pressed) {
            midlet.state++;
           g.drawImage(midlet.noButtonSelImage, 93, 584, 20);
        } else if (midlet.key0Pressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 183, 584, 20);
        } else if (midlet.clearKeyPressed) {
            midlet.state++;
            g.drawImage(midlet.noButtonSelImage, 273, 584, 20);
        } 

        // Clearing runs after the drawing, so the fourth paint still shows the highlight and the
        // next one shows the plain keypad.
        if (midlet.state > 3) {
            midlet.selectKeyPressed = false;
            midlet.leftSoftKeyPressed = false;
            midlet.rightSoftKeyPressed = false;
            midlet.blankKeyPressed = false;
            midlet.clearKeyPressed = false;
            midlet.upKeyPressed = false;
            midlet.downKeyPressed = false;
            midlet.leftKeyPressed = false;
            midlet.rightKeyPressed = false;
            midlet.key1Pressed = false;
            midlet.key2Pressed = false;
            midlet.key3Pressed = false;
            midlet.key4Pressed = false;
            midlet.key5Pressed = false;
            midlet.key6Pressed = false;
            midlet.key7Pressed = false;
            midlet.key8Pressed = false;
            midlet.key9Pressed = false;
            midlet.key0Pressed = false;
            
            
            return;

        }
        
        } else if (midlet.landscape) {
            // No form or keypad is drawn in landscape, but neither input handler checks
            // orientation, so taps and keys still edit the rows.
            g.setColor(255, 253, 240);
            g.fillRect(0, 0, 640, 360);

            g.setColor(0, 152, 208);
            g.drawString("Landscape view is not supported", 320, 140, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Please switch back to Portrait view", 320, 180, Graphics.HCENTER | Graphics.TOP);
        }
    }
   /**
    * Handles a tap in two passes over the same keypad hit boxes. The first pass performs the key's
    * action on the form; the second raises the matching pressed flag and zeroes midlet.state.
    * Boxes are tested in order, so a box with a tall y range only catches taps below the rows
    * tested before it: the key-2 box spans y 417 to 512, but y under 457 already went to Down,
    * leaving it 457 to 512. Taps outside every box do nothing.
    */
   public final void pointerPressed(int x, int y) {
        
         
       // Back. Page 1 hides the hint, rewinds frame and hands the display to deductionsCanvas on
       // its "detail" screen at stage 3. Page 2 returns to page 1 with row 0 selected and the
       // animation restarted. Row text is kept either way.
       if ((x > 3 && x < 78) && (y > 363 && y < 404)) {//back softkey
           if(page==1)
            {
                if(showHint)
                showHint=false;  
                frame=0;
                midlet.deductionsCanvas.screen="detail";
                midlet.deductionsCanvas.stage=3;
                midlet.display.setCurrent(midlet.deductionsCanvas);
                
            }
        else if(page==2)
        {
            frame=0;
            page=1;
            page1=1;
            selected=0;
            
        }
           
        } else if ((x > 100 && x < 261) && (y > 363 && y < 404)) {//selection
            
                
        } else if ((x > 283 && x < 358) && (y > 363 && y < 404)) {
            // Next from page 1: the first values of the page are printed, then the row checks
            // decide whether to advance.
            if(page==1)
            {System.out.println("page=="+page);
            System.out.println("insurance[1]=="+insurance[1]);
            System.out.println("insurance[2]=="+insurance[2]);
          
           // Next is held back while row 1 is empty and row 2 is not, and each held-back press
           // flips the hint. Every empty value these strings take here is the "" literal itself
           // (the initial value, or a delete that copied nothing), so these reference tests work
           // as emptiness tests.
           if(insurance[1]==""&&insurance[2]!="")
            {
                if(!showHint)
                showHint=true;
                else if (showHint)
                    showHint=false;
                   
                
            }
 else
            {
                // Advancing clears the hint and resets frame, selection and the shown page number,
                // so page 2 opens on row 0 with its animation.
                if(showHint)
                showHint=false;
            frame=0;
            page=2;
            selected=0;
            page1=2;
            }
            }
        else if(page==2)
        {
           // From page 2, Next hands the display to resultCanvas on its "intro" screen; the
           // entered rows stay in this canvas.
           midlet.resultCanvas.screen="intro";
            midlet.display.setCurrent(midlet.resultCanvas);
        }
          //next softkey

        } else if ((x > 3 && x < 88) && (y > 416 && y < 457)) {
            // Up and down wrap around the three rows: up from row 0 goes to 2, and down from row 2
            // goes to 0.
            selected--;
            
            if (selected < 0) {
                selected = insurance.length-1;
            }

        } else if ((x > 93 && x < 178) && (y > 416 && y < 457)) {
            selected++;
           
            if (selected > insurance.length-1) {
                selected = 0;
            }
        } else if (((x > 183 && x < 268) && (y > 416 && y < 457))||((x > 273 && x < 358) && (y > 416 && y < 457))) {
        
        } else if ((x > 3 && x < 88) && (y > 472 && y < 513)) {
            if(page==1)
            {
                 // A digit is appended only while the row's counter is under its cap. With row 1
                 // on page 1 holding "65", a third digit is ignored because limit[1] is 2.
                 if(currentLength[selected] <limit[selected])
                {
               insurance[selected] += "1";
            currentLength[selected]++;
               
            }
            }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "1";
            currentLength1[selected]++;
            
                }
            }
        } else if ((x > 93 && x < 178) && (y > 416 && y < 513)) {
            if(page==1)
            {
                 if(currentLength[selected] <limit[selected])
            {
               insurance[selected] += "2";
            currentLength[selected]++;
                }
            
            }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "2";
            currentLength1[selected]++;
            
                }
            }
        } else if ((x > 183 && x < 268) && (y > 416 && y < 513)) {
           if(page==1)
           {
                if(currentLength[selected] <limit[selected])
                {
                insurance[selected] += "3";
            currentLength[selected]++;
                }
           }
           else if(page==2)
           {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "3";
            currentLength1[selected]++;
                }
           }
        }else if ((x > 273 && x < 358) && (y > 416 && y < 513)) {
           if(page==1)
            {
                if(currentLength[selected] <limit[selected])
                {
                insurance[selected] += "4";
            currentLength[selected]++;
                }
            
            }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "4";
            currentLength1[selected]++;
                }
            
            }
        }else if ((x > 3 && x < 88) && (y > 472 && y < 569)) {
           if(page==1)
           {
                if(currentLength[selected] <limit[selected])
                {
               insurance[selected] += "5";
            currentLength[selected]++;
                }
               
           }
           else if(page==2)
           {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "5";
            currentLength1[selected]++;
            
                }
           }
        } else if ((x > 93 && x < 178) && (y > 416 && y < 569)) {
            // Key 6 gets y 513 to 568 of column 2, below Down and key 2.
            if(page==1)
            {
                if(currentLength[selected] <limit[selected])
            {
               insurance[selected] += "6";
            currentLength[selected]++;
                }
               
            }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "6";
            currentLength1[selected]++;
                }
            
            }
        } else if ((x > 183 && x < 268) && (y > 416 && y < 569)){
            if(page==1)
            {
                if(currentLength[selected] <limit[selected])
                {
                insurance[selected] += "7";
            currentLength[selected]++;
                }
              
            }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "7";
            currentLength1[selected]++;
                }
            
            }
        } else if ((x > 273 && x < 358) && (y > 416 && y < 569)) {
            if(page==1)
            {
                if(currentLength[selected] <limit[selected])
                {
               insurance[selected] += "8";
            currentLength[selected]++;
                }
               
            }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "8";
            currentLength1[selected]++;
                }
            
            }
        } else if ((x > 93 && x < 178) && (y > 416 && y < 625)) {
            if(page==1)
            {
                if(currentLength[selected] <limit[selected])
                {
               insurance[selected] += "9";
            currentLength[selected]++;
                }
               
            }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "9";
            currentLength1[selected]++;
                }
            
            }
        } else if ((x > 183 && x < 268) && (y > 416 && y < 625)) {
            
            if(page==1)
            {
                if(currentLength[selected] <limit[selected])
                {
               insurance[selected] += "0";
            currentLength[selected]++;
                }
               
            }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "0";
            currentLength1[selected]++;
                }
            
            }
        } else if ((x > 3 && x < 88) && (y > 472 && y < 625)) {
            
            

        } else if ((x > 273 && x < 358) && (y > 416 && y < 625)) {
            // Clear key deletes one character. The counter drops by one unless it is already 0,
            // and the text is rebuilt from every character but the last: "420" becomes "42". On an
            // empty row the loop bound is -1, so nothing is copied and the row stays empty.
            if(page==1)
            {
            if(currentLength[selected]>0)
            currentLength[selected]--;
            String add="";
                current=insurance[selected];
                for(int i=0;i<current.length()-1;i++)
                {
                    char c=current.charAt(i);
                    add+=c;
                    System.out.println(add);


                }
                insurance[selected]=add;
            }
            else if(page==2)
            {
            if(currentLength1[selected]>0)
                 currentLength1[selected]--;
            String add="";
                current=amount[selected];
                for(int i=0;i<current.length()-1;i++)
                {
                    char c=current.charAt(i);
                    add+=c;
                    System.out.println(add);


                }
                amount[selected]=add;
            }
        } 
        // Second pass over the same boxes in the same order, now only to raise one pressed flag
        // for paint's highlight and restart midlet.state at 0. Each branch returns, so a tap
        // raises at most one flag.
        if ((x > 3 && x < 78) && (y > 363 && y < 404)){
            midlet.leftSoftKeyPressed = true;
            midlet.state = 0;
            return;

        }
        else if ((x > 100 && x < 261) && (y > 363 && y < 404)) {
            midlet.selectKeyPressed = true;
            midlet.state = 0;
            return;
        }
        else if ((x > 283 && x < 358) && (y > 363 && y < 404)) {
            midlet.rightSoftKeyPressed = true;
            midlet.state = 0;
            return;
        }
         if ((x > 3 && x < 88) && (y > 416 && y < 457)) {
            midlet.upKeyPressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 93 && x < 178) && (y > 416 && y < 457)) {
            midlet.downKeyPressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 183 && x < 268) && (y > 416 && y < 457)) {
            midlet.leftKeyPressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 273 && x < 358) && (y > 416 && y < 457)) {
            midlet.rightKeyPressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 3 && x < 88) && (y > 472 && y < 513)) {
            midlet.key1Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 93 && x < 178) && (y > 416 && y < 513)) {
            midlet.key2Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 183 && x < 268) && (y > 416 && y < 513)) {
            midlet.key3Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 273 && x < 358) && (y > 416 && y < 513)) {
            midlet.key4Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 3 && x < 88) && (y > 472 && y < 569)) {
            midlet.key5Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 93 && x < 178) && (y > 416 && y < 569)) {
            midlet.key6Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 183 && x < 268) && (y > 416 && y < 569)) {
            midlet.key7Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 273 && x < 358) && (y > 416 && y < 569)) {
            midlet.key8Pressed = true;
            midlet.state = 0;
            return;
        }else if ((x > 93 && x < 178) && (y > 416 && y < 625)) {
            midlet.key9Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 183 && x < 268) && (y > 416 && y < 625)) {
            midlet.key0Pressed = true;
            midlet.state = 0;
            return;
        } else if ((x > 3 && x < 88) && (y > 472 && y < 625)) {
            // The blank key has no form action in the first pass but still gets a highlight.
            midlet.blankKeyPressed = true;
            midlet.state = 0;
            return;

        }else if ((x > 273 && x < 358) && (y > 416 && y < 625)) {
            // The clear key's flag is raised here after its delete has already run in the first
            // pass.
            midlet.clearKeyPressed = true;
            midlet.state = 0;
            return;
        }
      
    }

   /**
    * Key path. Number keys and # act on the form like the keypad taps, with the same caps. Other
    * keys go through getGameAction for Up and Down, and raw soft-key codes handle Back and Next.
    * No pressed flag is raised here, so key presses do not light up the drawn keypad.
    */
   public final void keyPressed(int k) {
        if (mode.equals("detail")) {
            System.out.println("keyCode"+k);
            // Each digit appends under the same cap as the tap path, so typing and tapping share
            // one counter per row.
            if (k == KEY_NUM0) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                insurance[selected] += "0";
            currentLength[selected]++;
                    }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "0";
            currentLength1[selected]++;
                }
            
            }
                

            } else if (k == KEY_NUM1) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                 insurance[selected] += "1";
            currentLength[selected]++;
                    }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                amount[selected] += "1";
            currentLength1[selected]++;
            
                }
            }
               


            } else if (k == KEY_NUM2) {
               if(page==1)
               {
                 if(currentLength[selected] <limit[selected])
                 {
                  insurance[selected] += "2";
            currentLength[selected]++;
                 }
               
               }
            else if(page==2)
            {
               if(currentLength1[selected] <limit1[selected])
               {
                 amount[selected] += "2";
            currentLength1[selected]++;
               }
            
            }
                

            } else if (k == KEY_NUM3) {
                if(page==1)
                {
                       if(currentLength[selected] <limit[selected])
                       {
                   insurance[selected] += "3";
            currentLength[selected]++;
                       }
               
                }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                        {
                amount[selected] += "3";
            currentLength1[selected]++;
           
                        }
            }

                
            } else if (k == KEY_NUM4) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                    insurance[selected] += "4";
            currentLength[selected]++;
                    }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "4";
            currentLength1[selected]++;
                }
            
            }
            } else if (k == KEY_NUM5) {
                if(page==1)
                {
                         if(currentLength[selected] <limit[selected])
                         {
                 insurance[selected] += "5";
            currentLength[selected]++;
                         }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                    amount[selected] += "5";
            currentLength1[selected]++;
                }
            
            }
               
            } else if (k == KEY_NUM6) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                  insurance[selected] += "6";
            currentLength[selected]++;
                    }
            
               
                }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                 {
                 amount[selected] += "6";
            currentLength1[selected]++;
                 }
            
            }
                
            } else if (k == KEY_NUM7) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                insurance[selected] += "7";
            currentLength[selected]++;
                    }
               
                }
            else if(page==2)
            {
                 if(currentLength1[selected] <limit1[selected])
                 {
                    amount[selected] += "7";
            currentLength1[selected]++;
                 }
            
            }
               

            } else if (k == KEY_NUM8) {
                if(page==1)
                {
                    if(currentLength[selected] <limit[selected])
                    {
                insurance[selected] += "8";
            currentLength[selected]++;
                    }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "8";
            currentLength1[selected]++;
                }
            
            }
               

            } else if (k == KEY_NUM9) {
                if(page==1)
                {
                   if(currentLength[selected] <limit[selected])
                   {
                insurance[selected] += "9";
            currentLength[selected]++;
                   }
               
                }
            else if(page==2)
            {
                if(currentLength1[selected] <limit1[selected])
                {
                 amount[selected] += "9";
            currentLength1[selected]++;
                }
            
            }
                

            }else if(k==KEY_POUND){
                // # deletes the last character of the selected row the same way as the clear key.
                if(page==1)
                {
            if(currentLength[selected]>0)
            currentLength[selected]--;
            String add="";
                current=insurance[selected];
                for(int i=0;i<current.length()-1;i++)
                {
                    char c=current.charAt(i);
                    add+=c;
                    System.out.println(add);


                }
                insurance[selected]=add;
            }
                if(page==2)
                {
            if(currentLength1[selected]>0)
                     currentLength1[selected]--;
            String add="";
                current=amount[selected];
                for(int i=0;i<current.length()-1;i++)
                {
                    char c=current.charAt(i);
                    add+=c;
                    System.out.println(add);


                }
                amount[selected]=add;
                }
            
            
             
        } else {

            // Reached for every key that is not a digit or #.
            int b = getGameAction(k);
            switch (b) {

                case UP:
                  
                    // Same wrap as the tap path: up from row 0 selects row 2.
                    selected--;
                   
                    if (selected < 0) {
                        selected = insurance.length-1;
                    }
                   
                    return;
                case DOWN:
                   
                    selected++;
                  
                    if (selected > insurance.length-1) {
                        selected = 0;
                    }
                    
                    return;
                case LEFT:
                    return;
                case RIGHT:
                    return;
                case FIRE:
                    return;
                default:
                    // These raw codes act as Back, with the same page logic as the tap handler;
                    // this path leaves showHint unchanged.
                    if(k==-6||k==-21||k==21)
                    {
                        if(page==1)
                        {
                            frame=0;
                        midlet.deductionsCanvas.screen="detail";
                        midlet.deductionsCanvas.stage=3;
                        midlet.display.setCurrent(midlet.deductionsCanvas);
                        return;
                        }
                        else if(page==2)
                        {
                            frame=0;
                           page=1;
                            page1=1;
                            selected=0;
                            return;
                        }
                        break;
                    }
                    else if(k==-7||k==-22||k==22)
                    { //next softkey
                        // Next is held back under the same row 1 / row 2 test as the tap path: the
                        // hint flips and the page stays 1.
                        if(page==1&&insurance[1]==""&&insurance[2]!="")
                        {
                            showHint=!showHint;
                            return;
                        }
                        // Otherwise page 1 advances to page 2 on row 0, with frame reset so the
                        // entry animation plays.
                        if(page==1)
                        {frame=0;
                        page=2;
                        selected=0;
                            page1=2;
                            return;
                        }
                      else if(page==2)
                      {
                          // From page 2, Next hands the display to resultCanvas on its "intro"
                          // screen.
                          midlet.resultCanvas.screen="intro";
               midlet.display.setCurrent(midlet.resultCanvas);
                      }
                      
                        
                        break;
                    }
                    
            }
        }

    }

  
    }
   /**
    * Maps the released key to a game action, and every case ends without changing any field, so
    * key releases have no effect on the form.
    */
   public final void keyReleased(int keyCode) {

        int b = getGameAction(keyCode);
        switch (b) {

            case UP:
                return;
            case DOWN:
                return;
            case LEFT:
                return;
            case RIGHT:
                return;
            default:
                break;
        }

    }

   
   
   
}
