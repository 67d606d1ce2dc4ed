/*
 * Draws text from bitmap sprite sheets, one glyph at a time. loadImages must run first: it sets
 * the gap between glyphs and loads the coloured sheets that callers pass to drawText as its font
 * argument. For each character, drawText picks a sheet row and a glyph index, clips to that
 * glyph's cell and draws the whole sheet shifted so only that glyph shows. It then moves the pen
 * right by the glyph's width.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFontRenderer {
    /**
     * Extra pixels added after every glyph and space; it stays 0 until loadImages sets it to 1.
     */
    private static int spacing;
    public static Image spriteWhite;
    public static Image spritePeacock;
    public static Image spriteGrey;
    public static Image spriteRed;
    // Horizontal position of each glyph in the sprite sheet
    private static int[] glyphOffsets = new int[]{0, 8, 15, 23, 31, 38, 44, 52, 60, 62, 68, 76, 83, 91, 99, 107, 114, 122, 130, 137, 145, 153, 161, 173, 181, 189, 0, 6, 12, 17, 23, 29, 34, 40, 46, 48, 51, 57, 59, 69, 75, 81, 87, 93, 97, 103, 107, 113, 119, 129, 135, 141, 0, 6, 10, 16, 22, 28, 34, 40, 46, 52, 0, 2, 8, 16, 21, 31, 39, 41, 45, 49, 55, 61, 63, 67, 69, 73, 75, 77, 83, 89, 95, 101, 113, 116, 120, 123, 129, 115, 141, 145, 147, 137, 151, 158};
    // Pixel width of each glyph
    private static int[] glyphWidths = new int[]{8, 7, 8, 8, 7, 6, 8, 8, 2, 6, 8, 7, 8, 8, 8, 7, 8, 8, 7, 8, 8, 8, 12, 8, 8, 8, 6, 6, 5, 6, 6, 5, 6, 6, 2, 3, 6, 2, 10, 6, 6, 6, 6, 4, 6, 4, 6, 6, 10, 6, 6, 6, 6, 4, 6, 6, 6, 6, 6, 6, 6, 6, 2, 6, 8, 5, 10, 8, 2, 4, 4, 6, 6, 2, 4, 2, 4, 2, 2, 6, 6, 6, 6, 12, 3, 4, 3, 6, 8, 3, 4, 2, 4, 4, 7, 10};

    /**
     * If loading throws, the image that failed and all later ones stay null, and the exception is
     * only printed.
     */
    static void loadImages() {
        spacing = 1;
        try {
            Image.createImage("/text/txt_sprite_b.png");
            spriteWhite = Image.createImage("/text/txt_sprite_w.png");
            spritePeacock  = Image.createImage("/text/txt_sprite_peacock.png");
            spriteGrey  = Image.createImage("/text/txt_sprite_grey.png");
            spriteRed  = Image.createImage("/text/txt_sprite_r.png");
            System.out.println("loading font images...");
        } catch (Exception ex) {
            System.out.println("Exception while loading font images...");
        }
    }

    // The sprite sheet holds upper case, lower case, digits and symbols in rows
    // 11 pixels apart; the clip exposes a single glyph of the chosen row.
    static void drawText(Graphics g, String text, int x, int y, Image font) {
        // Each character maps to an index into glyphWidths and glyphOffsets; x accumulates across
        // the loop, so the text is laid out left to right.
        for (int i = 0; i < text.length(); i++) {
            char c;
            int index = 0;
            // 'A' to 'Z' give index 0 to 25 and lie on the sheet's top row, so no vertical shift
            // is needed.
            if ((c = text.charAt(i)) > 64 && c < 91) {
                index = c - 65;
                g.setClip(x, y, glyphWidths[index], 11);
                // Anchor 20 is TOP|LEFT, so subtracting the offset slides the chosen glyph under
                // the clip.
                g.drawImage(font, x - glyphOffsets[index], y, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 96 && c < 123) {
                // Example: 'b' (98) gives index 98+26-97=27, width 6 and offset 6, so the sheet is
                // drawn 6 px left and 11 px up to expose the second row.
                index = (c + 26) - 97;
                g.setClip(x, y, glyphWidths[index], 11);
                g.drawImage(font, x - glyphOffsets[index], y - 11, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 47 && c < 58) {
                // Digits take indexes 52 to 61 on the third row and use a clip 10 px high instead
                // of 11.
                index = (c + 52) - 48;
                g.setClip(x, y, glyphWidths[index], 10);
                g.drawImage(font, x - glyphOffsets[index], y - 22, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 32 && c < 48) {
                // The punctuation ranges continue the index sequence through 93 and all share the
                // fourth row at y-33.
                index = (c + 62) - 33;
                g.setClip(x, y, glyphWidths[index], 11);
                g.drawImage(font, x - glyphOffsets[index], y - 33, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 57 && c < 65) {
                index = (c + 77) - 58;
                g.setClip(x, y, glyphWidths[index], 11);
                g.drawImage(font, x - glyphOffsets[index], y - 33, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 90 && c < 97) {
                index = (c + 84) - 91;
                // For these brackets and the next range, the clip starts one pixel above y.
                g.setClip(x, y - 1, glyphWidths[index], 11);
                g.drawImage(font, x - glyphOffsets[index], y - 33, 20);
                x += glyphWidths[index] + spacing;
            } else if (c > 122 && c < 127) {
                index = (c + 90) - 123;
                g.setClip(x, y - 1, glyphWidths[index], 11);
                g.drawImage(font, x - glyphOffsets[index], y - 33, 20);
                x += glyphWidths[index] + spacing;
            } else if (c == ' ') {
                // A space draws nothing and moves 4 px; any other character is skipped without
                // moving.
                x += 4 + spacing;
            }
        }
        // Resets the clip to a fixed 360 by 860 area so later drawing isn't confined to the last
        // glyph.
        g.setClip(0, 0, 360, 860);
    }
}
