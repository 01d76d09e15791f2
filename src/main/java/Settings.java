/**
 * Configuration options for display or logic.
 */
public final class Settings {
    // Shared switches: the plain mode, the display mode, the platform version and the counter's
    // scale factor.
    public static boolean enabled;
    public static int mode;
    public static int version = 255;
    public static int factor = 1;


    // --- Configuration Parameters ---
    public boolean flag;     // Toggle state
    public int min;
    public int max;
    public int span;

    // --- Initializer Parameters ---
    private static int[] constants;

    public int offset = Settings.constants[0];

    static {
        // Runs once when the class loads, so constants is filled before any constructor reads it
        // for offset or flag.
        initConstants();
    }

    /**
     * Precomputed integer constants (length checks and flag settings).
     */
    private static void initConstants() {
        constants = new int[2];
        constants[0] = "   ".length();                                    // Always 3
        constants[1] = (('r' ^ 'g' ^ ('l' ^ '9')) & ('a' ^ '\r' ^ ('q' ^ ']') ^ -" ".length()));  // Set to 0
    }

    /**
     * Constructor: initializes default bounds and toggle state.
     */
    public Settings(int minimum, int maximum) {
        min = minimum;
        max = maximum;
        // span starts at maximum, not at maximum minus minimum.
        span = maximum;

        flag = constants[1] != 0; // false
    }
}
