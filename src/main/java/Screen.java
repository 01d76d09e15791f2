/**
 * The game screen's state: an open overlay, whether input is by touch, and the marks on its cells.
 */
public final class Screen {
    public static Object overlay;
    public static boolean touchInput;
    private static Screen instance;
    public final int[] marks = new int[30];

    public static Screen getInstance() {
        if (instance == null) instance = new Screen();
        return instance;
    }

    public void mark(int cell, int value) {
        marks[cell] = value;
    }
}
