/**
 * A key press handed to a text input.
 */
public final class KeyInput {
    public static final int CLEAR = -8;
    public final int code;

    public KeyInput(int code) {
        this.code = code;
    }
}
