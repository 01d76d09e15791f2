/**
 * The dialog theme: the selected theme index, whether the view is reduced, the owner that takes the
 * dialog's second button, and the background.
 */
public final class Viewport {
    public static int mode;
    public static boolean reduced;
    public static ChatListener owner;
    public static final int[] BACKGROUNDS = {0x000000, 0x102040, 0x204010, 0x401020, 0x303030, 0x402810, 0x104040, 0x281040, 0x404010};

    public static void select(int index) {
        mode = index;
    }

    public static void drawBackground(GraphicsWrapper g) {
        g.setColor(BACKGROUNDS[mode % BACKGROUNDS.length]);
        g.fillRect(0, 0, App.width, App.height);
    }
}
