import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text by clipping to one glyph's box and drawing the whole font sheet shifted left, so only
 * that glyph shows through. Letters come from the top row of the sheet, while digits and
 * punctuation come from a row 8 pixels lower.
 */
public final class FontRenderer
{

    /**
     * These stay 0 until loadFontImages runs. With glyphHeight 0, every clip is empty and nothing
     * is drawn.
     */
    private static int spaceWidth, glyphHeight, letterSpacing;
    
    public static Image whiteFont;
    public static Image blackFont;
  
    /**
     * Array containing the width of each glyph icon in the font, listed in
     * A-Z, 0-9, then punctuation order
     */
    private final static int[] glyphWidths =
    {
        6, 6, 6, 6, 6, 6, 6, 6, 5, 3, 5, 5, 7, 5, 6, 6, 6, 6, 6, 5,
        6, 6, 7, 7, 7, 7, 5, 1, 5, 5, 5, 5, 5, 5, 5, 5, 1, 1,
        2, 6, 3, 4, 2, 2, 1,6, 1, 7, 4, 1, 4, 7, 6, 7, 5, 6, 6
    };
    /**
     * Array containing the x start of each glyph in the font image, listed
     * in A-Z, 0-9, then punctuation order.
     *
     */
    private final static int[] glyphOffsets =
    {
        0, 6, 12, 18, 24, 30, 36, 42, 48, 53, 56, 61, 66, 73, 78, 84, 90, 96, 102, 108,
        113, 119, 125, 132, 139, 146,
        0,5,6,11,16,21,26,31,36,41,46,47,48,50,56,59,63,65,67,68,74,76,83,87,88,92,99,105,112,117,123
};
     
 
  
  /**
   * Sets the font metrics and loads the font images
   */
  static void loadFontImages()
  {
    // The metrics are set before any image loads, so they hold even when loading fails.
    spaceWidth = 6;
    glyphHeight = 7;
    letterSpacing = 1;
    try
        {
            // If the black sheet fails to load, the white one is not attempted, and both fields
            // keep their earlier values.
            blackFont = Image.createImage("/text/black.png");
            whiteFont = Image.createImage("/text/white.png");
            Image.createImage("/text/red.png");
           
        }
        catch (Exception e)
        {
            System.out.println("Exception while loading font images...");
        }

}
  /**
   * Draws text at the specified coordinates using the character images
   * @param g is the graphics buiffer into which the letters are drawn
   * @param text is the string value to draw
   * @param x is the screen position for the left hand edge of the text
   * @param y is the screen position for the top edge of the text
   * @param f is the font image the glyphs are cut from
   */
  static void drawText(Graphics g, String text, int x, int y, int format, int mode, Image f)
  {

    // An empty string draws nothing and leaves the clip untouched. Otherwise each character ends
    // by resetting the clip to a fixed 360 by 860 rectangle, so later drawing is not confined to
    // the last glyph.
    try
    {
     
      // s is the advance for spaces and any character without a glyph: 6 plus 1 spacing, which is
      // 7 pixels.
      int s = spaceWidth;
      int t = glyphHeight;
      // glyphs exist only for upper case letters
      String str = text.toUpperCase();
      // draw the text to string
      for (int q = 0; q < str.length(); q++)
      {
        // get character
        char c = str.charAt(q);
       
        if ((c >= 'A') && (c <= 'Z'))
        {
        	
          // Letters use indexes 0 to 25 in both arrays. For 'C', z is 2, so the clip is 6 wide and
          // the sheet is drawn at x - 12, which puts sheet column 12 at x.
          int z = c - 'A';
            
            g.setClip(x, y, glyphWidths[z],t);
            // A failed letter draw is printed and skipped, and the rest of the string is still
            // drawn.
            try{
              g.drawImage(f, x - glyphOffsets[z], y,
                0);
            }catch(Exception e){
                System.out.println("65-90 "+e);
            }
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
        else if ((c > 47) && (c < 58)) // digits 0 to 9
        {
          // Digits follow the letters at indexes 26 to 35, but their offsets restart at 0 because
          // they sit on the second row. For '3', z is 29, giving width 5 and offset 11.
          int z = 26 + (c - '0');
            g.setClip(x, y, glyphWidths[z], t);
              try{
              // Shifting the sheet up 8 pixels brings the second row into the 7-pixel-high clip at
              // y.
              g.drawImage(f, x - glyphOffsets[z], y -8,
                0);
              }catch(Exception e){
                  System.out.println("12"+e);
              }
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
        //for other characters
        else if (c=='.')
        {
          // Punctuation uses indexes 36 to 56 and has no inner catch, unlike letters and digits.
          int z = 36;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == ',')
        {
          int z = 37;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c==';')
        {
          int z = 38;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
          else if (c == '&')
        {
          int z = 39;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == '-')
        {
          int z = 40;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
           else if (c == '/')
        {
          int z = 41;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == '(')
        {
          int z = 42;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == ')')
        {
          int z = 43;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
          else if (c == '!')
        {
          int z = 44;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
          else if (c == 0xae)
        {
          int z = 45;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
           else if (c == '\'')
        {
          int z = 46;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
          else if (c == '@')
        {
          int z = 47;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
           else if (c == '?')
        {
          int z = 48;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
            else if (c == ':')
        {
          int z = 49;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
             else if (c == '$')
        {
          int z = 50;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
        else if (c == '#')
        {
          int z = 51;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == '*')
        {
          int z = 52;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == '%')
        {
          int z = 53;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
         else if (c == '+')
        {
          int z = 54;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
           else if (c == '<')
        {
          int z = 55;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
          else if (c == '>')
        {
          int z = 56;
          g.setClip(x, y, glyphWidths[z], t);
          g.drawImage(f, x - glyphOffsets[z], y -8,
            0);
          // shift right by width and spacing
          x += (glyphWidths[z] + letterSpacing);
        }
        else
        {
          // for other extra characters
          x += s + letterSpacing;
        }
        // restore full screen clip window
        g.setClip(0, 0, 360, 860);
        
      }
      
     
    }
    catch (Exception e)
    {
      // A null text or a failed punctuation draw lands here. The rest of the string is not drawn,
      // and the clip may be left on the last glyph.
      System.out.println("1"+e);
    }
	
  }
  
}
