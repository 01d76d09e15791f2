// Holds a static flag that is set when the class is initialized
public final class ReadyFlag {
    private static int[] tally;

    static {
        // The ready field must keep no initializer, or it would run after this block and overwrite
        // the result.
        init();
        ready = tally[0]
                != 0;
    }

    // Fills the constant table; the value is 1
    private static void init() {
        tally = new int[1];
        tally[0] = " "
                .length();
    }

    // Set during class initialization
    public static boolean ready;
}
