/**
 * Base of the event dispatchers: the source that chose, and the language indices to pick from.
 */
public abstract class BaseDispatcher {
    public Object source;

    // [2] is the chosen language, [6] the fallback.
    protected static int[] secondary;

    static {
        initSecondary();
    }

    private static void initSecondary() {
        secondary = new int[7];
        secondary[2] = 1;
        secondary[6] = 0;
    }

    protected static boolean isReady(Object source) {
        return source != null;
    }
}
