import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The program's font: measures, draws and wraps text.
 */
public final class Fonts {
    public static final int LEFT = 0;
    public static final int CENTER = 2;
    public static final Fonts DEFAULT = new Fonts(Font.getDefaultFont());

    public final Font font;

    public Fonts(Font font) {
        this.font = font;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    // align is LEFT or CENTER around x; y is the top of the text.
    public void drawString(GraphicsWrapper g, String text, int x, int y, int align) {
        g.graphics.setFont(font);
        int left = x * GraphicsWrapper.scale - (align == CENTER ? stringWidth(text) / 2 : 0);
        g.graphics.drawString(text, left, y * GraphicsWrapper.scale, Graphics.TOP | Graphics.LEFT);
    }

    // Splits text into lines no wider than width, breaking at spaces where it can.
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            // Spaces and line breaks between lines, and before the first, are left out.
            if (text.charAt(start) == ' ' || text.charAt(start) == '\n') {
                start++;
                continue;
            }
            int end = start + 1;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && font.substringWidth(text, start, end + 1 - start) <= width) {
                if (text.charAt(end) == ' ') lastSpace = end;
                end++;
            }
            // A line that overflows inside a word goes back to its last space.
            if (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != ' ' && lastSpace > start) end = lastSpace;
            lines.addElement(text.substring(start, end));
            start = end;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
