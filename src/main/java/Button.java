/*
 * Holds a button's place, look and action. The size comes from the icon when there is one, else
 * from the label's font width plus 8 and font height plus 4. contains() tests a point against that
 * box, and press() then hands id and param on.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A labelled or icon button; pressing it hands its id and parameter to its listener, or to the
 * MIDlet when it has none.
 */
public final class Button {
    public String label;
    public Image icon;
    public Fonts font = Fonts.DEFAULT;
    public ChatListener listener;
    public int id;
    public Object param;
    public int x, y;

    /**
     * This constructor sets no listener, so press() goes to the MIDlet.
     */
    public Button(String label, Fonts font, int id, Object param) {
        this.label = label;
        this.font = font;
        this.id = id;
        this.param = param;
    }

    public Button(String label, ChatListener listener, int id, Object param) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.param = param;
    }

    /**
     * An icon button has no label; it is drawn and sized from the image alone.
     */
    public Button(Image icon, ChatListener listener, int id, int x, int y) {
        this.icon = icon;
        this.listener = listener;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public int width() {
        return icon != null ? icon.getWidth() : font.stringWidth(label) + 8;
    }

    public int height() {
        return icon != null ? icon.getHeight() : font.font.getHeight() + 4;
    }

    public boolean contains(int px, int py) {
        // The box is half-open: a 40-pixel label gives a 48-wide button, so x + 48 is already
        // outside.
        return px >= x && px < x + width() && py >= y && py < y + height();
    }

    public void press() {
        (listener != null ? listener : App.midlet).onEvent(id, param);
    }

    public void paint(GraphicsWrapper g) {
        if (icon != null) {
            g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
            return;
        }
        Widgets.drawPanel(x, y, width(), height(), g);
        // The label is centred on the panel's middle, 2 pixels below its top.
        font.drawString(g, label, x + width() / 2, y + 2, Fonts.CENTER);
    }
}
