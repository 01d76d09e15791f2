/**
 * The counter the updatables share.
 */
public final class SharedState {
    public static int counter;
}
