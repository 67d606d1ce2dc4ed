/*
 * A two-page numeric entry screen for a portrait canvas. Page one collects three amounts of up to
 * ten digits each and derives a gross figure as the first plus the second minus the third. Page
 * two collects one more amount and shows the gross minus it as a read-only result row. Input
 * arrives either as key codes through keyPressed or as taps on a drawn keypad through
 * pointerPressed, and both edit the same per-row strings and digit counters, chosen by mode and
 * selectedRow. paint renders the current page, recomputes grossValue or income from those strings
 * on each portrait call, and plays a short intro sequence counted by frame. Key-highlight flags
 * and a state counter live on the midlet object: pointerPressed sets a flag and zeroes state, and
 * paint advances state and clears every flag once it passes 3.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * All drawing assumes a 360-pixel-wide portrait area, with the form in the top 360 pixels and a
 * keypad image below it reaching down to y 640.
 */
public final class SalaryInputCanvas2 extends Canvas
{
    /**
     * Owning object that supplies the images, the Display, the other canvases and the shared
     * key-highlight flags and state counter. It is dereferenced on every paint and input event
     * without a null check, so the constructor argument must not be null.
     */
    private RelianceTaxCalc_N360_640 midlet;
    /**
     * Only the value "detail" enables the form drawing in paint and all handling in keyPressed.
     * Any other value leaves just the keypad drawn and hardware keys ignored, while pointerPressed
     * does not test it at all.
     */
    String screenName = "detail";
    /**
     * Digit strings for the three page-one rows. Only the characters '0' to '9' are ever appended,
     * so each one is either empty or a decimal of at most ten digits that Long.parseLong accepts.
     */
    private String[] firstInputs;
    /**
     * Page-two strings. Index 0 is the editable amount; index 1 has a digit limit of 0, never
     * receives input, and its row is covered by the computed income.
     */
    private String[] secondInputs;
    /**
     * Scratch holder for the string being shortened by a delete. It is overwritten at each delete
     * and not read anywhere else in this class.
     */
    private String tempText;
    /**
     * Per-row digit limits for page one, ten each. The largest ten-digit value is 9999999999, so
     * even two such values added together stay far inside the range of a long.
     */
    private int[] firstMaxDigits;
    /**
     * Page-two limits: row 0 accepts ten digits, and row 1 accepts none, because a fill count of 0
     * is never less than a limit of 0.
     */
    private int[] secondMaxDigits;
    /**
     * Counts of digits typed into each page-one row, kept in step with the string length. Appends
     * increment the count; deletes decrement it but never below 0.
     */
    private int[] firstFillCounts;
    /**
     * Same counters for page two. Only index 0 can change, because selectedRow stays 0 while mode
     * is 2.
     */
    private int[] secondFillCounts;
    /**
     * Starts at 360, but paint replaces it from getWidth at the top of every call, so this default
     * matters only before the first paint.
     */
    private int width;
    /**
     * Starts at 360 like width and is likewise replaced from getHeight on every paint.
     */
    private int height;
    /**
     * Row that receives digits and deletes and is drawn grey inside the highlight box. It wraps
     * within 0..2 on page one and is pinned to 0 on page two. Both page changes reset it to 0, so
     * it never indexes past the shorter page-two arrays.
     */
    private int selectedRow;
    /**
     * Page number drawn beside " / 2". It is 1 in mode 1 and 2 in mode 2, and is always set
     * together with mode.
     */
    private int pageNo;
    /**
     * Paint counter that drives the intro animation. Values below 4 select transitional layouts,
     * and 4 or more selects the settled form with the row highlight. Each page change resets it to
     * 0, so the sequence replays.
     */
    int frame;
    /**
     * 1 selects the first page and 2 the second. Any other value draws only the background and
     * footer, and makes every input branch do nothing.
     */
    int mode;
    /**
     * Result shown in row 1 of page two, computed during a mode-2 paint rather than at key time.
     * It therefore reflects the inputs as of the last repaint.
     */
    long income;
    /**
     * First plus second minus third page-one amount, written only by mode-1 paints; mode 2 reads
     * whatever value was last stored. For example, 50000, 10000 and 2000 give 58000.
     */
    private long grossValue;
    /**
     * Flipped by NEXT on page one while the first field is empty. While it is set, the prompt is
     * drawn, and the next UP or DOWN only clears it instead of moving the selection.
     */
    private boolean showError;

    /**
     * Starts on page one with every field empty and every counter at 0, and stores the owner. It
     * loads the image sets of both static font renderers before any paint calls
     * BitmapFontRenderer.
     */
    SalaryInputCanvas2(RelianceTaxCalc_N360_640 midlet)
    {
        this.firstInputs = new String[] { "", "", "" };
        this.secondInputs = new String[] { "", "" };
        this.tempText = "";
        this.firstMaxDigits = new int[] { 10, 10, 10 };
        this.secondMaxDigits = new int[] { 10, 0 };
        this.firstFillCounts = new int[3];
        this.secondFillCounts = new int[2];
        this.selectedRow = 0;
        this.pageNo = 1;
        this.frame = 0;
        this.mode = 1;
        this.showError = false;
        this.midlet = midlet;
        this.width = 360;
        this.height = 360;
        FontRenderer.loadFontImages();
        BitmapFontRenderer.loadImages();
    }

    /**
     * Chooses portrait or landscape from the current size. In portrait it draws the current page,
     * recomputes grossValue or income, draws the keypad and the highlight for the last tapped key,
     * and ages that highlight. In landscape it only draws a notice. Each portrait call on the
     * detail screen also advances frame, so successive paints step through the intro.
     */
    public final void paint(Graphics graphics)
    {
        // Width and height are read again on every paint, so the orientation check follows the
        // current canvas size.
        this.width = this.getWidth();
        this.height = this.getHeight();
        // Taller than wide means portrait and wider than tall means landscape. A square canvas
        // leaves midlet.landscape as it was, so the previous orientation's drawing is kept.
        if(this.width < this.height)
        {
            this.midlet.landscape = false;
        }
        else
        {
            if(this.width > this.height)
            {
                this.midlet.landscape = true;
            }

        }
        if(!this.midlet.landscape)
        {
            // Clears the whole canvas to white before layering images, because each branch below
            // draws only parts of the screen.
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, this.width, this.height);
            // firstValues mirrors firstInputs, with empty fields replaced by "0" for parsing.
            // secondValues has one slot less than secondInputs, because only the editable page-two
            // amount is parsed.
            String[] firstValues = new String[this.firstInputs.length];
            String[] secondValues = new String[this.secondInputs.length - 1];
            if(this.screenName.equals("detail"))
            {
                // Incremented before the branches are tested, so the first paint after a reset to
                // 0 compares with 1. Values 1, 2 and 3 then select the three transitional layouts,
                // and the layout settles from the fourth paint on.
                ++this.frame;
                // Anchor 20 is Graphics.TOP | Graphics.LEFT, so the background's top-left corner
                // sits at the origin.
                graphics.drawImage(this.midlet.bgImage, 0, 0, 20);
                if(this.mode == 1)
                {
                    if(this.frame < 1)
                    {
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barImages[0], 38, 103, 20);
                        graphics.drawImage(this.midlet.barInfoImages[0], 38, 103, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[1], 320, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        // Anchor 17 is TOP | HCENTER, so on a 360-wide canvas these images are
                        // centred on x 180 with their top edge at y 140.
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.piImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.selectionImage, 77, 277, 20);
                    }
                    else if(this.frame < 2)
                    {
                        // Frame value 1 repeats the starting layout and adds whiteImage. Anchor 24
                        // (TOP | RIGHT) puts its right edge at x 270.
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barImages[0], 38, 103, 20);
                        graphics.drawImage(this.midlet.barInfoImages[0], 38, 103, 20);
                        graphics.drawImage(this.midlet.whiteImage, 270, 108, 24);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[1], 320, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.piImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.selectionImage, 77, 277, 20);
                    }
                    else if(this.frame < 3)
                    {
                        // Frame value 2 drops the front bar and the pictured image, and moves the
                        // info image, now index 1, onto the second bar.
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[1], 320, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                    }
                    else if(this.frame < 4)
                    {
                        // Frame value 3 shifts both bars 5 pixels up and left, and moves the blank
                        // image 5 pixels left and down, one step toward the final layout.
                        graphics.drawImage(this.midlet.barImages[1], 53, 118, 20);
                        graphics.drawImage(this.midlet.barImages[1], 43, 108, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 43, 108, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[1], 320, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2 - 5, 145, 17);
                    }
                    else
                    {
                        // From frame value 4 on the layout is settled. The bars sit at their final
                        // spot, sdImages[0] marks page one, greyBarImages[1] is no longer drawn,
                        // and a white rounded box with a blue outline marks the selected row.
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barImages[1], 28, 103, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 28, 103, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.sdImages[0], this.width / 2, 140, 17);
                        graphics.setColor(255, 255, 255);
                        // Row boxes are 38 pixels apart starting at y 179. For selectedRow 2 the
                        // box top is 179 + 76 = 255, and that row's text is drawn 5 pixels lower,
                        // at 260.
                        graphics.fillRoundRect(67, 179 + 38 * this.selectedRow, 215, 20, 8, 8);
                        graphics.setColor(0, 152, 208);
                        graphics.drawRoundRect(67, 179 + 38 * this.selectedRow, 215, 20, 8, 8);
                    }

                    // Any exception from drawing or parsing in this block is swallowed. The
                    // remaining rows are skipped for this paint, and grossValue keeps its previous
                    // value.
                    try
                    {
                        // Each row's text is drawn grey when selected and white otherwise, at x 72
                        // and y 184 + 38 * row.
                        for(int row = 0; row < this.firstInputs.length; ++row)
                        {
                            if(row == this.selectedRow)
                            {
                                BitmapFontRenderer.drawText(graphics, "" + this.firstInputs[row], 72, 184 + row * 38, BitmapFontRenderer.spriteGrey);
                            }
                            else
                            {
                                BitmapFontRenderer.drawText(graphics, "" + this.firstInputs[row], 72, 184 + row * 38, BitmapFontRenderer.spriteWhite);
                            }

                            // All three parse inputs are refilled on every pass of the row loop;
                            // only the copy left after the last pass feeds the sum. An empty field
                            // holds the literal "", either from the constructor or from a delete
                            // that removed the final digit, and becomes "0" so that parseLong does
                            // not throw.
                            firstValues[0] = this.firstInputs[0];
                            if(firstValues[0] == "")
                            {
                                firstValues[0] = "0";
                            }
                            firstValues[1] = this.firstInputs[1];
                            if(firstValues[1] == "")
                            {
                                firstValues[1] = "0";
                            }
                            firstValues[2] = this.firstInputs[2];
                            if(firstValues[2] == "")
                            {
                                firstValues[2] = "0";
                            }
                        }

                        // Worked example: fields "50000", "10000" and "" give 50000 + 10000 - 0 =
                        // 60000. If the third field exceeds the other two, the negative result is
                        // stored as is.
                        this.grossValue = (Long.parseLong(firstValues[0]) + Long.parseLong(firstValues[1])) - Long.parseLong(firstValues[2]);
                    }
                    catch(Exception e)
                    {

                    }

                    // While showError is set, the prompt is drawn in white at y 330 on every
                    // page-one paint, over whatever frame is showing.
                    if(this.showError)
                    {
                        BitmapFontRenderer.drawText(graphics, "Please enter Gross Salary", 10, 330,BitmapFontRenderer.spriteWhite);
                    }
                }
                else if(this.mode == 2)
                {
                    // Page two plays the same frame-driven sequence, starting with the page-one
                    // badge sdImages[0] still visible. greyBarImages[1] at x 320 is left out of
                    // every page-two frame.
                    if(this.frame < 1)
                    {
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[0], 48, 113, 20);
                        graphics.drawImage(this.midlet.barInfoImages[0], 48, 113, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.sdImages[0], this.width / 2, 140, 17);
                    }
                    else if(this.frame < 2)
                    {
                        // Frame value 1 again overlays whiteImage with its right edge at x 270.
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[0], 48, 113, 20);
                        graphics.drawImage(this.midlet.barInfoImages[0], 48, 113, 20);
                        graphics.drawImage(this.midlet.whiteImage, 270, 108, 24);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.sdImages[0], this.width / 2, 140, 17);
                    }
                    else if(this.frame < 3)
                    {
                        // Frame value 2 drops the badge, leaving only the bars and the blank image
                        // while the page changes.
                        graphics.drawImage(this.midlet.barImages[1], 58, 123, 20);
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                    }
                    else if(this.frame < 4)
                    {
                        // Frame value 3 uses the same 5-pixel offset step as on page one.
                        graphics.drawImage(this.midlet.barImages[1], 53, 118, 20);
                        graphics.drawImage(this.midlet.barImages[1], 43, 108, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 43, 108, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2 - 5, 145, 17);
                    }
                    else
                    {
                        // Settled page-two layout: sdImages[1] replaces the page-one badge. The
                        // highlight box is fixed at y 179, because only row 0 can be selected on
                        // this page.
                        graphics.drawImage(this.midlet.barImages[1], 48, 113, 20);
                        graphics.drawImage(this.midlet.barImages[0], 38, 103, 20);
                        graphics.drawImage(this.midlet.barInfoImages[1], 38, 103, 20);
                        graphics.drawImage(this.midlet.greyBarImages[3], 7, 170, 20);
                        graphics.drawImage(this.midlet.greyBarImages[2], 30, 160, 20);
                        graphics.drawImage(this.midlet.greyBarImages[0], 298, 160, 20);
                        graphics.drawImage(this.midlet.blankImage, this.width / 2, 140, 17);
                        graphics.drawImage(this.midlet.sdImages[1], this.width / 2, 140, 17);
                        graphics.setColor(255, 255, 255);
                        graphics.fillRoundRect(67, 179, 215, 20, 8, 8);
                        graphics.setColor(0, 152, 208);
                        graphics.drawRoundRect(67, 179, 215, 20, 8, 8);
                    }

                    // Exceptions are swallowed as on page one. When anything in the block throws,
                    // income keeps its last value.
                    try
                    {
                        // Loops over both page-two rows. Row 1's own string is always empty; it is
                        // drawn first and then covered by the result box painted over it.
                        for(int row = 0; row < this.secondInputs.length; ++row)
                        {
                            if(row == this.selectedRow)
                            {
                                // The editable row's text starts at x 70, two pixels left of the
                                // page-one rows.
                                BitmapFontRenderer.drawText(graphics, "" + this.secondInputs[row], 70, 184 + row * 38, BitmapFontRenderer.spriteGrey);
                            }
                            else
                            {
                                BitmapFontRenderer.drawText(graphics, "" + this.secondInputs[row], 70, 184 + row * 38, BitmapFontRenderer.spriteWhite);
                            }

                            // The editable amount is re-read on each pass, and an empty value
                            // counts as 0, as on page one.
                            secondValues[0] = this.secondInputs[0];
                            if(secondValues[0] == "")
                            {
                                secondValues[0] = "0";
                            }

                            // The page's result is the stored gross minus the amount. For example,
                            // a gross of 58000 and "8000" give 50000; with the field empty, income
                            // equals grossValue.
                            this.income = this.grossValue - Long.parseLong(secondValues[0]);
                            // Row 1 is the read-only result: a white rounded box at y 180 + 38 =
                            // 218, one pixel lower than the row-0 box, with income in red at x 75,
                            // y 223.
                            if(row == 1)
                            {
                                graphics.setColor(255, 255, 255);
                                graphics.fillRoundRect(67, 180 + row * 38, 215, 20, 8, 8);
                                graphics.setColor(0, 152, 208);
                                graphics.drawRoundRect(67, 180 + row * 38, 215, 20, 8, 8);
                                BitmapFontRenderer.drawText(graphics, "" + this.income, 75, 185 + row * 38, BitmapFontRenderer.spriteRed);
                            }
                        }
                    }
                    catch(Exception e)
                    {

                    }

                }

                // Footer shared by every mode: the page indicator image, a blue bar from y 345
                // down, and the BACK and NEXT labels over the two soft-key ends.
                graphics.drawImage(this.midlet.pageNumbersImage, 250, 300, 20);
                graphics.setColor(0, 102, 203);
                graphics.fillRect(0, 345, this.width, 360);
                BitmapFontRenderer.drawText(graphics, "NEXT", this.width - 35, 348,BitmapFontRenderer.spriteWhite);
                BitmapFontRenderer.drawText(graphics, "BACK", 4, 348,BitmapFontRenderer.spriteWhite);
                // The page number is drawn 4 pixels left of the " / 2" text. On a 360-wide canvas
                // the "1" or "2" lands at x 286 and the suffix at x 290.
                BitmapFontRenderer.drawText(graphics, " / 2", this.width - 70, 320,BitmapFontRenderer.spritePeacock);
                BitmapFontRenderer.drawText(graphics, "" + this.pageNo, this.width - 74, 320,BitmapFontRenderer.spritePeacock);
            }

            // The clip is set to 360 by 640 so the keypad image can be drawn below the 360-pixel
            // form. The touch rectangles in pointerPressed assume this same layout.
            graphics.setClip(0,0,360,640);
            // Anchor 33 is BOTTOM | HCENTER, so the keypad image's bottom edge sits at y 640,
            // centred on the canvas width.
            graphics.drawImage(this.midlet.keypadImage, this.width / 2, 640, 33);
            // highlight the pressed on-screen key for a few frames
            if(this.midlet.selectKeyPressed)
            {
                // Only the first set flag in this chain is drawn, and only it advances state by
                // one. The select and soft keys use their own highlight images, while the
                // navigation and digit keys share noButtonSelImage placed at their grid position.
                ++this.midlet.state;
                // The select highlight sits at x 100, matching the tap area from x 100 to 261 in
                // the top keypad row.
                graphics.drawImage(this.midlet.selButtonSelImage, 100, 363, 20);
            }
            else
            {
                if(this.midlet.leftSoftKeyPressed)
                {
                    ++this.midlet.state;
                    // The left soft-key highlight is at x 3, the left end of the top row; the
                    // right one is drawn at x 283.
                    graphics.drawImage(this.midlet.softKeyButtonSelImage, 3, 363, 20);
                }
                else
                {
                    if(this.midlet.rightSoftKeyPressed)
                    {
                        ++this.midlet.state;
                        graphics.drawImage(this.midlet.softKeyButtonSelImage, 283, 363, 20);
                    }
                    else
                    {
                        if(this.midlet.upKeyPressed)
                        {
                            ++this.midlet.state;
                            // The navigation row is at y 416, with columns at x 3, 93, 183 and 273
                            // for up, down, left and right, matching the 90-pixel column spacing
                            // of the tap regions.
                            graphics.drawImage(this.midlet.noButtonSelImage, 3, 416, 20);
                        }
                        else
                        {
                            if(this.midlet.downKeyPressed)
                            {
                                ++this.midlet.state;
                                graphics.drawImage(this.midlet.noButtonSelImage, 93, 416, 20);
                            }
                            else
                            {
                                if(this.midlet.leftKeyPressed)
                                {
                                    ++this.midlet.state;
                                    graphics.drawImage(this.midlet.noButtonSelImage, 183, 416, 20);
                                }
                                else
                                {
                                    if(this.midlet.rightKeyPressed)
                                    {
                                        ++this.midlet.state;
                                        graphics.drawImage(this.midlet.noButtonSelImage, 273, 416, 20);
                                    }
                                    else
                                    {
                                        if(this.midlet.key1Pressed)
                                        {
                                            ++this.midlet.state;
                                            // Digit rows follow at y 472, 528 and 584, 56 pixels
                                            // apart: 1 to 4 on the first row, 5 to 8 on the
                                            // second, then blank, 9, 0 and clear.
                                            graphics.drawImage(this.midlet.noButtonSelImage, 3, 472, 20);
                                        }
                                        else
                                        {
                                            if(this.midlet.key2Pressed)
                                            {
                                                ++this.midlet.state;
                                                graphics.drawImage(this.midlet.noButtonSelImage, 93, 472, 20);
                                            }
                                            else
                                            {
                                                if(this.midlet.key3Pressed)
                                                {
                                                    ++this.midlet.state;
                                                    graphics.drawImage(this.midlet.noButtonSelImage, 183, 472, 20);
                                                }
                                                else
                                                {
                                                    if(this.midlet.key4Pressed)
                                                    {
                                                        ++this.midlet.state;
                                                        graphics.drawImage(this.midlet.noButtonSelImage, 273, 472, 20);
                                                    }
                                                    else
                                                    {
                                                        if(this.midlet.key5Pressed)
                                                        {
                                                            ++this.midlet.state;
                                                            graphics.drawImage(this.midlet.noButtonSelImage, 3, 528, 20);
                                                        }
                                                        else
                                                        {
                                                            if(this.midlet.key6Pressed)
                                                            {
                                                                ++this.midlet.state;
                                                                graphics.drawImage(this.midlet.noButtonSelImage, 93, 528, 20);
                                                            }
                                                            else
                                                            {
                                                                if(this.midlet.key7Pressed)
                                                                {
                                                                    ++this.midlet.state;
                                                                    graphics.drawImage(this.midlet.noButtonSelImage, 183, 528, 20);
                                                                }
                                                                else
                                                                {
                                                                    if(this.midlet.key8Pressed)
                                                                    {
                                                                        ++this.midlet.state;
                                                                        graphics.drawImage(this.midlet.noButtonSelImage, 273, 528, 20);
                                                                    }
                                                                    else
                                                                    {
                                                                        if(this.midlet.blankKeyPressed)
                                                                        {
                                                                            ++this.midlet.state;
                                                                            // The blank key occupies the first column of the
                                                                            // last row, left of 9.
                                                                            graphics.drawImage(this.midlet.noButtonSelImage, 3, 584, 20);
                                                                        }
                                                                        else
                                                                        {
                                                                            if(this.midlet.key9Pressed)
                                                                            {
                                                                                ++this.midlet.state;
                                                                                graphics.drawImage(this.midlet.noButtonSelImage, 93, 584, 20);
                                                                            }
                                                                            else
                                                                            {
                                                                                if(this.midlet.key0Pressed)
                                                                                {
                                                                                    ++this.midlet.state;
                                                                                    graphics.drawImage(this.midlet.noButtonSelImage, 183, 584, 20);
                                                                                }
                                                                                else
                                                                                {
                                                                                    if(this.midlet.clearKeyPressed)
                                                                                    {
                                                                                        ++this.midlet.state;
                                                                                        // Clear is the last column of the last row, the same
                                                                                        // spot that pointerPressed treats as delete.
                                                                                        graphics.drawImage(this.midlet.noButtonSelImage, 273, 584, 20);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A highlight lasts while state counts up from the 0 set by pointerPressed. Each paint
            // that finds a flag raises state to 1, 2, 3, then 4, and once it exceeds 3 every flag
            // is cleared, so a tap stays lit for four paints. keyPressed sets no flag, so hardware
            // keys are never highlighted.
            if(this.midlet.state > 3)
            {
                this.midlet.selectKeyPressed = false;
                this.midlet.leftSoftKeyPressed = false;
                this.midlet.rightSoftKeyPressed = false;
                this.midlet.blankKeyPressed = false;
                this.midlet.clearKeyPressed = false;
                this.midlet.upKeyPressed = false;
                this.midlet.downKeyPressed = false;
                this.midlet.leftKeyPressed = false;
                this.midlet.rightKeyPressed = false;
                this.midlet.key1Pressed = false;
                this.midlet.key2Pressed = false;
                this.midlet.key3Pressed = false;
                this.midlet.key4Pressed = false;
                this.midlet.key5Pressed = false;
                this.midlet.key6Pressed = false;
                this.midlet.key7Pressed = false;
                this.midlet.key8Pressed = false;
                this.midlet.key9Pressed = false;
                this.midlet.key0Pressed = false;
            }
        }
        else
        {
            // This branch is reached only when landscape is true. It fills a 640 by 360 area with
            // a light colour and shows just a notice, leaving the form and its values untouched.
            if(this.midlet.landscape)
            {
                graphics.setColor(255, 253, 240);
                graphics.fillRect(0, 0, 640, 360);
                graphics.setColor(0, 152, 208);
                // Anchor 17 (TOP | HCENTER) centres each line on x 320, the middle of the assumed
                // 640-wide landscape canvas.
                graphics.drawString("Landscape view is not supported", 320, 140, 17);
                graphics.drawString("Please switch back to Portrait view", 320, 180, 17);
            }

        }
    }

    /**
     * Maps a tap to a keypad button by testing fixed rectangles in order. The first chain performs
     * that button's action, and a second chain with the same rectangles sets its highlight flag on
     * the midlet and zeroes state. Because the regions overlap and the first match wins, the order
     * of the branches decides which button a tap hits; both chains use the same order, so the
     * action and the highlight agree.
     */
    public final void pointerPressed(int x, int y)
    {
        // BACK area. On page one it resets frame and hands the display to introCanvas at its
        // "personalinfo" screen. On page two it returns to page one with row 0 selected, leaving
        // all typed values in place.
        if(x > 3 && x < 78 && y > 363 && y < 404)
        {
            if(this.mode == 1)
            {
                this.frame = 0;
                this.midlet.introCanvas.screenState = "personalinfo";
                this.midlet.display.setCurrent(this.midlet.introCanvas);
            }
            else if(this.mode == 2)
            {
                this.frame = 0;
                this.mode = 1;
                this.pageNo = 1;
                this.selectedRow = 0;
            }
        }
        else if(x > 100 && x < 261 && y > 363 && y < 404);
        else if(x > 283 && x < 358 && y > 363 && y < 404)
        {
            // NEXT area. Page one needs a non-empty first field: with it empty, each press flips
            // showError, so a second press hides the prompt again. Otherwise it advances to mode 2
            // with the intro replayed. On page two it sets deductionsCanvas to its "detail" screen
            // and makes it current.
            if(this.mode == 1)
            {
                // The check compares against the literal "", which is what an untouched field, or
                // one emptied by deletes, holds.
                if(this.firstInputs[0] == "")
                {
                    if(!this.showError)
                    {
                        this.showError = true;
                    }
                    else if(this.showError)
                    {
                        this.showError = false;
                    }
                }
                else
                {
                    this.frame = 0;
                    this.mode = 2;
                    this.selectedRow = 0;
                    this.pageNo = 2;
                }
            }
            else if(this.mode == 2)
            {
                this.midlet.deductionsCanvas.screen = "detail";
                this.midlet.display.setCurrent(this.midlet.deductionsCanvas);
            }
        }
        else if(x > 3 && x < 88 && y > 416 && y < 457)
        {
            // UP area on page one moves the selection up, wrapping from row 0 to row 2. If the
            // prompt is showing, the press only hides it.
            if(this.mode == 1)
            {
                if(!this.showError)
                {
                    --this.selectedRow;
                    if(this.selectedRow < 0)
                    {
                        this.selectedRow = this.firstInputs.length - 1;
                    }
                }
                else if(this.showError)
                {
                    this.showError = false;
                }
            }
            else if(this.mode == 2)
            {
                // On page two the wrap target is secondInputs.length - 2, which is 0, so the
                // selection stays on the editable row.
                --this.selectedRow;
                if(this.selectedRow < 0)
                {
                    this.selectedRow = this.secondInputs.length - 2;
                }
            }
        }
        else if(x > 93 && x < 178 && y > 416 && y < 457)
        {
            // DOWN area mirrors UP on page one, wrapping from row 2 to row 0, and likewise only
            // hides a showing prompt.
            if(this.mode == 1)
            {
                if(!this.showError)
                {
                    ++this.selectedRow;
                    if(this.selectedRow > this.firstInputs.length - 1)
                    {
                        this.selectedRow = 0;
                    }
                }
                else if(this.showError)
                {
                    this.showError = false;
                }
            }
            else if(this.mode == 2)
            {
                // On page two any step past 0 exceeds secondInputs.length - 2 and returns to 0.
                ++this.selectedRow;
                if(this.selectedRow > this.secondInputs.length - 2)
                {
                    this.selectedRow = 0;
                }
            }
        }
        else if(x > 183 && x < 268 && y > 416 && y < 457)
        {
        }
        else if(x > 273 && x < 358 && y > 416 && y < 457)
        {
        }
        else if(x > 3 && x < 88 && y > 472 && y < 513)
        {
            // Key 1 appends a digit to the selected row while its count is below the row limit.
            // Once ten digits are in, further presses change nothing.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "1";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "1";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 93 && x < 178 && y > 416 && y < 513)
        {
            // Key 2's rectangle starts at y 416, but taps from 416 to 457 in this column are taken
            // by the DOWN branch above, so it responds from 457 to 513.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "2";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "2";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 183 && x < 268 && y > 416 && y < 513)
        {
            // Key 3 likewise answers from y 457 to 513, the part not already matched by the LEFT
            // area.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "3";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "3";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 273 && x < 358 && y > 416 && y < 513)
        {
            // Key 4 answers from y 457 to 513, after the RIGHT area takes the upper part of its
            // column.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "4";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "4";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 3 && x < 88 && y > 472 && y < 569)
        {
            // Key 5's rectangle starts at 472, so the part up to 513 goes to key 1, and it answers
            // from 513 to 569.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "5";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "5";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 93 && x < 178 && y > 416 && y < 569)
        {
            // Key 6 starts at y 416 like key 2, so after the branches above it answers only from
            // 513 to 569 in the second column.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "6";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "6";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 183 && x < 268 && y > 416 && y < 569)
        {
            // Key 7 answers from 513 to 569 in the third column, below key 3.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "7";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "7";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 273 && x < 358 && y > 416 && y < 569)
        {
            // Key 8 answers from 513 to 569 in the fourth column, below key 4.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "8";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "8";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 93 && x < 178 && y > 416 && y < 625)
        {
            // Key 9 answers from 569 to 625 in the second column, below key 6.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "9";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "9";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 183 && x < 268 && y > 416 && y < 625)
        {
            // Key 0 answers from 569 to 625 in the third column, below key 7.
            if(this.mode == 1)
            {
                if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                {
                    this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "0";
                    ++this.firstFillCounts[this.selectedRow];
                }
            }
            else if(this.mode == 2)
            {
                if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                {
                    this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "0";
                    ++this.secondFillCounts[this.selectedRow];
                }
            }
        }
        else if(x > 3 && x < 88 && y > 472 && y < 625)
        {
        }
        else if(x > 273 && x < 358 && y > 416 && y < 625)
        {
            // delete the last digit of the selected field
            if(this.mode == 1)
            {
                // Delete on page one. The counter drops only when it is above 0, so deleting from
                // an empty field keeps it at 0 and the string empty.
                if(this.firstFillCounts[this.selectedRow] > 0)
                {
                    this.firstFillCounts[this.selectedRow] -= 1;
                }
                // Copies every character except the last into a new string, so "1234" becomes
                // "123". For an empty or one-character field the loop body never runs, and the
                // field becomes the literal "", which paint and NEXT then treat as empty.
                String trimmed = "";
                this.tempText = this.firstInputs[this.selectedRow];
                int charIndex = 0;
                for(charIndex = 0; charIndex < this.tempText.length() - 1; ++charIndex)
                {
                    trimmed = trimmed + this.tempText.charAt(charIndex);
                    // Each partial prefix is written to standard output, so deleting from "1234"
                    // prints "1", "12" and "123".
                    System.out.println(trimmed);
                }

                this.firstInputs[this.selectedRow] = trimmed;
            }
            else if(this.mode == 2)
            {
                // Same delete applied to the page-two amount, the only page-two row that can be
                // selected.
                if(this.secondFillCounts[this.selectedRow] > 0)
                {
                    this.secondFillCounts[this.selectedRow] -= 1;
                }
                String trimmed = "";
                this.tempText = this.secondInputs[this.selectedRow];
                int charIndex = 0;
                for(charIndex = 0; charIndex < this.tempText.length() - 1; ++charIndex)
                {
                    trimmed = trimmed + this.tempText.charAt(charIndex);
                    System.out.println(trimmed);
                }

                this.secondInputs[this.selectedRow] = trimmed;
            }
        }
        // Second pass over the same rectangles in the same order, only to record which button to
        // highlight. Setting state to 0 restarts the four-paint highlight countdown in paint.
        if(x > 3 && x < 78 && y > 363 && y < 404)
        {
            this.midlet.leftSoftKeyPressed = true;
            this.midlet.state = 0;
        }
        else
        {
            if(x > 100 && x < 261 && y > 363 && y < 404)
            {
                // The select area has no action in the first chain, but it is still highlighted.
                this.midlet.selectKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 283 && x < 358 && y > 363 && y < 404)
            {
                this.midlet.rightSoftKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 3 && x < 88 && y > 416 && y < 457)
            {
                this.midlet.upKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 93 && x < 178 && y > 416 && y < 457)
            {
                this.midlet.downKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 183 && x < 268 && y > 416 && y < 457)
            {
                this.midlet.leftKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 273 && x < 358 && y > 416 && y < 457)
            {
                this.midlet.rightKeyPressed = true;
                this.midlet.state = 0;
            }
            else if(x > 3 && x < 88 && y > 472 && y < 513)
            {
                this.midlet.key1Pressed = true;
                this.midlet.state = 0;
            }
            else
            {
                // The digit, blank and clear branches repeat the overlapping rectangles of the
                // action chain, so a tap highlights the same key whose digit it typed.
                if(x > 93 && x < 178 && y > 416 && y < 513)
                {
                    this.midlet.key2Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 183 && x < 268 && y > 416 && y < 513)
                {
                    this.midlet.key3Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 273 && x < 358 && y > 416 && y < 513)
                {
                    this.midlet.key4Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 3 && x < 88 && y > 472 && y < 569)
                {
                    this.midlet.key5Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 93 && x < 178 && y > 416 && y < 569)
                {
                    this.midlet.key6Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 183 && x < 268 && y > 416 && y < 569)
                {
                    this.midlet.key7Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 273 && x < 358 && y > 416 && y < 569)
                {
                    this.midlet.key8Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 93 && x < 178 && y > 416 && y < 625)
                {
                    this.midlet.key9Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 183 && x < 268 && y > 416 && y < 625)
                {
                    this.midlet.key0Pressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 3 && x < 88 && y > 472 && y < 625)
                {
                    // Blank has no action in the first chain; a tap here only lights the key.
                    this.midlet.blankKeyPressed = true;
                    this.midlet.state = 0;
                }
                else if(x > 273 && x < 358 && y > 416 && y < 625)
                {
                    // Clear lights the key in the last column of the bottom row; the delete itself
                    // happened in the first chain.
                    this.midlet.clearKeyPressed = true;
                    this.midlet.state = 0;
                }

            }
        }
    }

    /**
     * Handles hardware keys while screenName is "detail". Digits 0 to 9 append to the selected
     * row, '#' deletes, UP and DOWN move the selection, and the soft-key codes take the same BACK
     * and NEXT actions as the touch areas. LEFT, RIGHT and FIRE do nothing. This method sets no
     * highlight flag and does not request a repaint itself.
     */
    public final void keyPressed(int keyCode)
    {
        if(this.screenName.equals("detail"))
        {
            // Each digit branch follows the same rule: append to the selected row of the current
            // page while its count is below that row's limit, otherwise ignore the key. With ten
            // digits already entered, an eleventh press changes nothing.
            if(keyCode == KEY_NUM0)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "0";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "0";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM1)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "1";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "1";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM2)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "2";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "2";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM3)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "3";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "3";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM4)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "4";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "4";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM5)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "5";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "5";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM6)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "6";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "6";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM7)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "7";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "7";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM8)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "8";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "8";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_NUM9)
            {
                if(this.mode == 1)
                {
                    if(this.firstFillCounts[this.selectedRow] < this.firstMaxDigits[this.selectedRow])
                    {
                        this.firstInputs[this.selectedRow] = this.firstInputs[this.selectedRow] + "9";
                        ++this.firstFillCounts[this.selectedRow];
                    }
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] < this.secondMaxDigits[this.selectedRow])
                    {
                        this.secondInputs[this.selectedRow] = this.secondInputs[this.selectedRow] + "9";
                        ++this.secondFillCounts[this.selectedRow];
                    }
                }
            }
            else if(keyCode == KEY_POUND)
            {
                // '#' deletes the last digit of the selected field
                if(this.mode == 1)
                {
                    // Same delete as the tap clear key: decrement the counter if it is positive,
                    // then drop the final character.
                    if(this.firstFillCounts[this.selectedRow] > 0)
                    {
                        this.firstFillCounts[this.selectedRow] -= 1;
                    }
                    String trimmed = "";
                    this.tempText = this.firstInputs[this.selectedRow];
                    int charIndex = 0;
                    // For "90" the loop copies only '9'; for a one-digit value it copies nothing,
                    // leaving the literal "".
                    for(charIndex = 0; charIndex < this.tempText.length() - 1; ++charIndex)
                    {
                        trimmed = trimmed + this.tempText.charAt(charIndex);
                        System.out.println(trimmed);
                    }

                    this.firstInputs[this.selectedRow] = trimmed;
                }
                else if(this.mode == 2)
                {
                    if(this.secondFillCounts[this.selectedRow] > 0)
                    {
                        this.secondFillCounts[this.selectedRow] -= 1;
                    }
                    String trimmed = "";
                    this.tempText = this.secondInputs[this.selectedRow];
                    int charIndex = 0;
                    for(charIndex = 0; charIndex < this.tempText.length() - 1; ++charIndex)
                    {
                        trimmed = trimmed + this.tempText.charAt(charIndex);
                        System.out.println(trimmed);
                    }

                    this.secondInputs[this.selectedRow] = trimmed;
                }
            }
            else
            {
                // Keys that are not digits or '#' are mapped to game actions. Codes with no listed
                // game action reach the default case, where the raw soft-key codes are tested.
                switch(this.getGameAction(keyCode))
                {
                    case UP:
                        // UP wraps from row 0 to row 2 on page one unless the prompt is showing,
                        // in which case it only dismisses the prompt. On page two the wrap target
                        // is 0.
                        if(this.mode == 1)
                        {
                            if(!this.showError)
                            {
                                --this.selectedRow;
                                if(this.selectedRow < 0)
                                {
                                    this.selectedRow = this.firstInputs.length - 1;
                                }
                            }
                            else if(this.showError)
                            {
                                this.showError = false;
                            }
                        }
                        else if(this.mode == 2)
                        {
                            --this.selectedRow;
                            if(this.selectedRow < 0)
                            {
                                this.selectedRow = this.secondInputs.length - 2;
                            }
                        }
                        break;
                    case DOWN:
                        // DOWN wraps from row 2 to row 0 on page one, with the same prompt
                        // dismissal. On page two the selection stays at 0.
                        if(this.mode == 1)
                        {
                            if(!this.showError)
                            {
                                ++this.selectedRow;
                                if(this.selectedRow > this.firstInputs.length - 1)
                                {
                                    this.selectedRow = 0;
                                }
                            }
                            else if(this.showError)
                            {
                                this.showError = false;
                            }
                        }
                        else if(this.mode == 2)
                        {
                            ++this.selectedRow;
                            if(this.selectedRow > this.secondInputs.length - 2)
                            {
                                this.selectedRow = 0;
                            }
                        }
                        break;
                    // LEFT, RIGHT and FIRE are consumed without effect.
                    case LEFT:
                        break;
                    case RIGHT:
                        break;
                    case FIRE:
                        break;
                    default:
                        // Codes -6, -21 and 21 take the BACK action, and codes -7, -22 and 22 take
                        // the NEXT action, matching the touch areas. Any other unmapped code is
                        // ignored.
                        if(keyCode != -6 && keyCode != -21 && keyCode != 21)
                        {
                            if(keyCode == -7 || keyCode == -22 || keyCode == 22)
                            {
                                if(this.mode == 1)
                                {
                                    // Same empty check and showError toggle as the NEXT touch
                                    // area.
                                    if(this.firstInputs[0] == "")
                                    {
                                        if(!this.showError)
                                        {
                                            this.showError = true;
                                        }
                                        else if(this.showError)
                                        {
                                            this.showError = false;
                                        }
                                    }
                                    else
                                    {
                                        this.frame = 0;
                                        this.mode = 2;
                                        this.selectedRow = 0;
                                        this.pageNo = 2;
                                    }
                                }
                                else if(this.mode == 2)
                                {
                                    // NEXT on page two hands the display to deductionsCanvas at
                                    // its "detail" screen.
                                    this.midlet.deductionsCanvas.screen = "detail";
                                    this.midlet.display.setCurrent(this.midlet.deductionsCanvas);
                                }
                            }
                        }
                        else if(this.mode == 1)
                        {
                            // BACK on page one returns to introCanvas and resets frame so the
                            // intro replays on the next visit.
                            this.frame = 0;
                            this.midlet.introCanvas.screenState = "personalinfo";
                            this.midlet.display.setCurrent(this.midlet.introCanvas);
                        }
                        else if(this.mode == 2)
                        {
                            // BACK on page two returns to page one and keeps every typed value.
                            this.frame = 0;
                            this.mode = 1;
                            this.pageNo = 1;
                            this.selectedRow = 0;
                        }
                }
            }

        }
    }

    /**
     * Key releases are ignored; all handling happens on press.
     */
    public final void keyReleased(int keyCode)
    {
    }

    /**
     * Nothing runs when the canvas becomes visible, so mode, frame, the selection and the typed
     * values persist between visits.
     */
    public final void showNotify()
    {
    }

    /**
     * Hiding the canvas resets nothing, so coming back shows the same page and values.
     */
    public final void hideNotify()
    {
    }
}
