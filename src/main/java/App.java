/**
 * The program's shared values: the MIDlet, its canvas, the screen size, the current screen and the
 * font.
 */
public final class App {
    public static Midlet midlet;
    public static GameCanvas canvas;
    public static int width;
    public static int height;
    public static BaseScreen currentScreen;

    public static Fonts getFont() {
        return Fonts.DEFAULT;
    }
}
