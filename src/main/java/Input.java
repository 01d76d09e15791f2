/**
 * This frame's input as the canvas reports it: keys held by game action, and the pointer.
 */
public final class Input {
    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static boolean[] keys = new boolean[16];
    public static boolean mouseDown;
    public static boolean mouseClicked;
    public static int mouseX;
    public static int mouseY;

    public static void press(int gameAction, boolean down) {
        if (gameAction > 0 && gameAction < keys.length) keys[gameAction] = down;
    }

    public static void point(int x, int y, boolean down) {
        mouseClicked = down && !mouseDown;
        mouseDown = down;
        mouseX = x;
        mouseY = y;
    }

    public static boolean isMouseOver(int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    // Clears what was read this frame.
    public static void reset() {
        for (int i = 0; i < keys.length; i++) keys[i] = false;
        mouseDown = false;
        mouseClicked = false;
    }
}
