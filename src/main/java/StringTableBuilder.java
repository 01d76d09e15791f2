/*
 * Draws a list screen with no input handling of its own. It clears the screen to black, draws the
 * viewport background and panel, and puts a rounded title box centred on the title text. It then
 * draws one row per entry of Texts.ITEMS and repaints the row at selectedIndex in the highlight
 * colour. Last come the superclass paint and the soft keys. Every layout number is read from
 * CONSTANTS, which the static initializer fills before any paint.
 */
import javax.microedition.lcdui.Graphics;

public final class StringTableBuilder
        extends BaseScreen
        implements InputHandler {

    @Override
    public final void paint(GraphicsWrapper g) {
        g.setColor(CONSTANTS[2]);
        g.fillRect(CONSTANTS[2],
                CONSTANTS[2],
                App.width,
                App.height);
        Viewport.drawBackground(g);
        Widgets.drawPanel(x,
                y,
                width,
                height,
                g);

        // Title box, centered horizontally around the title text
        g.setColor(Widgets.PANEL_COLOR);
        // The box starts 6 px left of the centred title and is 12 px wider than it, so it reaches
        // 6 px past each side. For example, with a screen 240 wide and a title 60 wide: x = 120 -
        // 30 - 6 = 84 and width = 72, so it ends at 156.
        g.fillRoundRect(App.width / CONSTANTS[1]
                - Fonts.DEFAULT.stringWidth(Texts.TITLE)
                / CONSTANTS[1]
                - CONSTANTS[22],
                y
                + CONSTANTS[23],
                Fonts.DEFAULT.stringWidth(Texts.TITLE)
                + CONSTANTS[24],
                CONSTANTS[25],
                CONSTANTS[4],
                CONSTANTS[4]);
        g.setColor(Widgets.HIGHLIGHT_COLOR);
        g.drawRoundRect(App.width / CONSTANTS[1]
                - Fonts.DEFAULT.stringWidth(Texts.TITLE)
                / CONSTANTS[1]
                - CONSTANTS[22],
                y
                + CONSTANTS[23],
                Fonts.DEFAULT.stringWidth(Texts.TITLE)
                + CONSTANTS[24],
                CONSTANTS[25],
                CONSTANTS[4],
                CONSTANTS[4]);
        Fonts.DEFAULT.drawString(g,
                Texts.TITLE,
                App.width / CONSTANTS[1],
                y
                + CONSTANTS[22],
                CONSTANTS[1]);

        String[] lines = Texts.ITEMS;
        // Rows start 32 px below the panel top and step by 24 px. Each row is 20 px high, which
        // leaves a 4 px gap between rows. Row 2, for example, starts at y + 80.
        int listTop = y
                + CONSTANTS[26];
        int index = CONSTANTS[2];
        while (isLess(index,
                lines.length)) {
            g.setColor(Widgets.PANEL_COLOR);
            // The row is inset 8 px from the panel's left edge and is 16 px narrower, so it keeps
            // an 8 px margin on both sides.
            g.fillRect(x
                    + CONSTANTS[15],
                    listTop + index
                    * CONSTANTS[19],
                    width
                    - CONSTANTS[27],
                    CONSTANTS[28]);
            g.setColor(CONSTANTS[29]);
            g.drawRect(x
                    + CONSTANTS[15],
                    listTop + index
                    * CONSTANTS[19],
                    width
                    - CONSTANTS[27],
                    CONSTANTS[28]);
            // The selected row is drawn again in the highlight color
            if (isEqual(index,
                    selectedIndex)) {
                g.setColor(Widgets.HIGHLIGHT_COLOR);
                g.fillRect(x
                        + CONSTANTS[15],
                        listTop + index
                        * CONSTANTS[19],
                        width
                        - CONSTANTS[27],
                        CONSTANTS[28]);
                g.setColor(CONSTANTS[30]);
                g.drawRect(x
                        + CONSTANTS[15],
                        listTop + index
                        * CONSTANTS[19],
                        width
                        - CONSTANTS[27],
                        CONSTANTS[28]);
            }
            // The text is drawn at the panel's horizontal midpoint, 4 px below the row top.
            Fonts.DEFAULT.drawString(g,
                    lines[index],
                    x
                    + width
                    / CONSTANTS[1],
                    listTop + index
                    * CONSTANTS[19]
                    + CONSTANTS[31],
                    CONSTANTS[1]);
            index++;
            "".length();
            if (null != null) {
                return;
            }
        }
        // This runs after the list, so anything the superclass draws lies on top of the rows.
        super.paint(g);
        Widgets.drawSoftKeys(g,
                leftSoftKey,
                rightSoftKey,
                middleSoftKey);
    }

    /**
     * Ignores the supplied Graphics and paints through the shared renderer wrapper instead.
     */
    protected void paint(Graphics g) { paint(App.canvas.renderer); }
    protected void onReset() { }
    protected void onKeyPressed(int keys) { }
    protected void onPointerPressed(int x, int y) { }
    protected void onPointerDragged(int x, int y) { }
    protected void onKeyReleased(int keys) { }
    protected void onPointerReleased(int x, int y) { }

    /**
     * Filled once by the static initializer; the indices it does not set stay zero.
     */
    private static int[] CONSTANTS;

    static {
        initConstants();
    }

    // Divisor, start index, arc, row inset and step, title box, list top, row size and colours.
    private static void initConstants() {
        // Index 31 is the highest one used, so 32 slots fit. Index 2 is zero and serves as both
        // the start index and the black clear colour.
        CONSTANTS = new int[32];
        CONSTANTS[1] = 2;
        CONSTANTS[2] = 0;
        CONSTANTS[4] = 8;
        CONSTANTS[15] = 8;
        CONSTANTS[19] = 24;
        CONSTANTS[22] = 6;
        CONSTANTS[23] = 2;
        CONSTANTS[24] = 12;
        CONSTANTS[25] = 20;
        CONSTANTS[26] = 32;
        CONSTANTS[27] = 16;
        CONSTANTS[28] = 20;
        CONSTANTS[29] = 0xc0c0c0;
        CONSTANTS[30] = 0xffffff;
        CONSTANTS[31] = 4;
    }

    /**
     * Plain comparison helpers that the paint loop uses for its bound and its selection checks.
     */
    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }
}
