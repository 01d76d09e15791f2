/*
 * A screen that shows word-wrapped text above the footer, with an item list and up to three
 * buttons along the bottom edge. runTask must run first: it fills the text lines, resets the list,
 * sets up the buttons and makes this the current screen. Painting draws the text, then the list,
 * then the base screen. Keys go to the list before the base class, and a pointer press tries each
 * button in turn.
 */
import javax.microedition.lcdui.Graphics;

public final class MainActivity extends BaseScreen {

    public ItemList list;
    /**
     * Starting margin, replaced in the constructor on narrow screens.
     */
    private int margin = values[0];
    private String[] lines;

    public MainActivity() {
        // narrow screens use a smaller margin
        if (lessOrEqual(App.width, values[1]))
            margin = values[2];

        list = new ItemList();
        list.x = margin + values[2];
        list.height = App.height - ScreenLayout.headerHeight - values[3];
        // values[4] is 2, so the width drops the x inset of margin + values[2] once on each side.
        list.width = App.width - values[4] * (margin + values[2]);
        list.y = ScreenLayout.headerHeight + values[4];
        list.enabled = values[5] != 0;
        // The list's action button doubles as this screen's right button, so runTask positions it
        // and pointer presses can reach it.
        rightButton = list.actionButton;
    }

    @Override
    public final void onCreate(GraphicsWrapper renderer) {
        // The shift by values[5] (1) doubles the margin, giving the same width that runTask used
        // to wrap these lines.
        TextUtil.drawLines(renderer, margin, App.height - values[11] - ScreenLayout.footerHeight,
                App.width - (margin << values[5]), values[12], lines);
        list.paint(renderer);
        super.onCreate(renderer);
    }

    @Override
    public final void onDestroy() {
        list.update();
        super.onDestroy();
    }


    protected void paint(Graphics g) { onCreate(App.canvas.renderer); }
    protected void onReset() { }
    protected void onKeyPressed(int keys) { onStart(keys); }
    /**
     * Tries left, then center, then right, and stops at the first button that pressAt accepts.
     */
    protected void onPointerPressed(int x, int y) { if (!pressAt(leftButton, x, y) && !pressAt(centerButton, x, y)) pressAt(rightButton, x, y); }
    protected void onPointerDragged(int x, int y) { }
    protected void onKeyReleased(int keys) { }
    protected void onPointerReleased(int x, int y) { }

    private static int[] values;

    static {
        // Runs before any instance exists, so the margin field initializer can read values[0].
        initValues();
    }

    private static boolean isPresent(Object object) {
        return object != null;
    }

    private static boolean lessOrEqual(int n1, int n2) {
        return n1 <= n2;
    }

    @Override
    public final void onStart(int keys) {
        // The list handles the key before the base screen sees it.
        list.keyPressed(keys);
        "".length();
        super.onStart(keys);
    }

    private static void initValues() {
        values = new int[13];
        values[0] = 0x67 ^ 0x1e ^ (0x2a ^ 0x7b);
        values[1] = 13 + 18 - -29 + 101 + (0x59 ^ 0x75) - (0xf0 ^ 0xb6) + (0x50 ^ 0x79);
        values[2] = 0x3d ^ 0x4a ^ (0xcc ^ 0xb1);
        values[3] = 0xe8 ^ 0xc3;
        values[4] = "  ".length();
        values[5] = " ".length();
        values[6] = -(~0x6b68 & 0x6f6d) & (~0x5008 & 0x76be);
        values[7] = (0x8d ^ 0x93) + (0xa5 ^ 0xc6) - (0x61 ^ 0xb) + (23 + 94 - 46 + 66);
        values[8] = 4 + 71 - -74 + 5 ^ 50 + 19 - -3 + 56;
        values[9] = 0x61 ^ 0x42;
        values[10] = 0x5b ^ 0x44 ^ (0xf0 ^ 0xb7);
        values[11] = 0xc8 ^ 0x85;
        values[12] = 0x70 ^ 0x35;
    }

    public final void runTask(String text, Button button, int selection) {
        try {
            list.setText("");
            list.setSelection(selection);
            // Wrapped to the screen width minus one margin on each side.
            this.lines = Fonts.DEFAULT.wrap(text, App.width - (margin << values[5]));
            leftButton = new Button(Strings.leftButtonLabel, App.getFont(), values[6], null);
            centerButton = button;

            // place the three buttons along the bottom edge
            if (isPresent(leftButton)) {
                // Each button's x is measured from half the screen width; all three share one y.
                leftButton.x = App.width / values[4] - values[7];
                leftButton.y = App.height - values[8];
            }
            if (isPresent(centerButton)) {
                centerButton.x = App.width / values[4] - values[9];
                centerButton.y = App.height - values[8];
            }
            if (isPresent(rightButton)) {
                rightButton.x = App.width / values[4] + values[10];
                rightButton.y = App.height - values[8];
            }
            App.currentScreen = this;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
