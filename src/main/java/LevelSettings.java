/**
 * Holds mutable level settings; every constructor leaves level at the shared default, and the two-
 * and three-argument forms also set count and size.
 */
public final class LevelSettings {
    public byte mode;
    /**
     * The static initializer has already filled the table by the time any instance is built.
     */
    public short level = (short) sentinels[0];
    public byte flag;
    public int count;
    public int size;

    // Single entry holding -1, the default for level
    private static int[] sentinels;

    static {
        initSentinels();
    }

    public LevelSettings(int first,
                    int second) {
        count = first;
        size  = second;
    }

    public LevelSettings(int first,
                    int second,
                    int third) {
        count = first;
        size  = second;
        // The cast keeps only the low eight bits, so 300 becomes 44.
        flag  = (byte) third;
    }

    private static void initSentinels() {
        sentinels = new int[1];
        sentinels[0] = -" ".length();
    }

    public LevelSettings() {}
}
