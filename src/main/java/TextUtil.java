/**
 * Draws wrapped lines inside a box.
 */
public final class TextUtil {
    // Draws lines from the top of the box down, stopping at the first one that would pass its bottom.
    public static void drawLines(GraphicsWrapper g, int x, int y, int width, int height, String[] lines) {
        if (lines == null) return;
        int lineHeight = Fonts.DEFAULT.font.getHeight();
        g.setColor(Widgets.TEXT_COLOR);
        for (int i = 0; i < lines.length && (i + 1) * lineHeight <= height; i++) {
            Fonts.DEFAULT.drawString(g, lines[i], x, y + i * lineHeight, Fonts.LEFT);
        }
    }
}
