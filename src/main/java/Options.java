/**
 * Display preferences or viewing flags.
 */
public final class Options {

    // --- State Flags ---
    public boolean active;  // Active/toggle state

    // --- Initializer Parameters ---
    private static int[] constants;

    public boolean ready;

    public int show = Options.constants[0];

    static {
        initConstants();
    }

    /**
     * Integer constants used during initialization.
     */
    private static void initConstants() {
        constants = new int[2];
        constants[0] = -" ".length();                                                           // Set to -1
        constants[1] = (('^' + 'S' - '\u00a0' + '\u00a5') ^ ('o' + '\u0004' - -18 + 30)) & ('\u0084' ^ '\u0081' ^ ('g' ^ 'w') ^ -" ".length()); // Set to 0
    }

    /**
     * Constructor initializes the active flag based on calculated constant.
     */
    public Options() {
        active = constants[1] != 0; // false
    }
}
