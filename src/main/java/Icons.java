/*
 * Builds each icon once, when the class loads: a 16 by 16 mutable image filled with the panel
 * colour, with its mark drawn centred in the text colour one pixel from the top.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The chat buttons' icons, drawn at start.
 */
public final class Icons {
    public static final Image SEND = icon('>');
    public static final Image DELETE = icon('x');
    public static final Image BACK = icon('<');

    private static Image icon(char mark) {
        Image image = Image.createImage(16, 16);
        Graphics g = image.getGraphics();
        g.setColor(Widgets.PANEL_COLOR);
        g.fillRect(0, 0, 16, 16);
        g.setColor(Widgets.TEXT_COLOR);
        g.drawChar(mark, 8, 1, Graphics.TOP | Graphics.HCENTER);
        return image;
    }
}
