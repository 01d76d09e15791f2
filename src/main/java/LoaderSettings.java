/**
 * Holds a settings record's fields; the static block fills codes before any instance exists, and
 * the constructor sizes blocks from codes[0] and sets enabled from codes[1], also building one
 * Loader it does not keep.
 */
public final class LoaderSettings {

    public Entry[] entries;
    public boolean enabled;
    public int count;
    public int index;
    public byte[] key;

    private static int[] codes;
    public Loader loader = new Loader();
    public byte[] data;

    public byte[][] blocks;

    static {
        initTables();
    }

    public LoaderSettings() {
        new Loader();
        blocks = new byte[codes[0]][];
        enabled = codes[1] != 0;
    }

    private static void initTables() {
        codes = new int[2];
        // Evaluates to 4, giving four null blocks.
        codes[0] = 61 ^ 57;
        // Evaluates to 0 (11 & ~11), so enabled starts false.
        codes[1] = (164 ^ 175) & ~(79 ^ 68);
    }
}
