/**
 * Colours and the panel and soft-key drawing shared by the screens.
 */
public final class Widgets {
    public static final int PANEL_COLOR = 0x203050;
    public static final int HIGHLIGHT_COLOR = 0xe0a020;
    public static final int TEXT_COLOR = 0xffffff;

    public static void drawPanel(int x, int y, int width, int height, GraphicsWrapper g) {
        g.setColor(PANEL_COLOR);
        g.fillRoundRect(x, y, width, height, 8, 8);
        g.setColor(HIGHLIGHT_COLOR);
        g.drawRoundRect(x, y, width, height, 8, 8);
    }

    // Left, right and middle soft-key labels along the bottom edge; a null label is not drawn.
    public static void drawSoftKeys(GraphicsWrapper g, String left, String right, String middle) {
        int y = App.height - Fonts.DEFAULT.font.getHeight() - 2;
        g.setColor(TEXT_COLOR);
        if (left != null) Fonts.DEFAULT.drawString(g, left, 2, y, Fonts.LEFT);
        if (middle != null) Fonts.DEFAULT.drawString(g, middle, App.width / 2, y, Fonts.CENTER);
        if (right != null) Fonts.DEFAULT.drawString(g, right, App.width - 2 - Fonts.DEFAULT.stringWidth(right), y, Fonts.LEFT);
    }
}
