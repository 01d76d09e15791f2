/**
 * Holds a cell array whose size is chosen by a layout type.
 */
public final class Layout {

    public Cell[] cells;

    // The chat bar along the bottom edge.
    public static int barHeight = 24;
    public static int barTop = App.height - barHeight;

    /**
     * Type codes and array sizes used by the constructor.
     */
    private static int[] offsets;

    static {
        // Runs at class load, so offsets is filled before any constructor reads it.
        initOffsets();
    }

    /**
     * Allocates the cell array for the given layout type.
     * 
     * @param layoutType the layout type to allocate cells for
     */
    public Layout(final int layoutType) {

        // A type outside 0 to 3 matches no branch and leaves cells null. The codes differ, so at
        // most one branch assigns.
        if (isZero(layoutType)) {
            cells = new Cell[offsets[0]];
        }

        if (same(layoutType, offsets[1])) {
            cells = new Cell[offsets[2]];
        }

        if (same(layoutType, offsets[3])) {
            cells = new Cell[offsets[4]];
        }

        if (same(layoutType, offsets[5])) {
            // Type 3 reuses offsets[3], the type-2 code, as its size, so it gets two cells.
            cells = new Cell[offsets[3]];
        }
    }

    /**
     * Initializes the offset array.
     */
    private static void initOffsets() {

        offsets = new int[6];

        offsets[0] = 0x65 ^ 0xf ^ (0xc1 ^ 0xa3);
        offsets[1] = (" ").length();
        offsets[2] = 0x53 ^ 0x41;
        offsets[3] = ("  ").length();
        offsets[4] = 14 + 154 - -10 + 12 ^ 141 + 128 - 178 + 89;
        offsets[5] = ("   ").length();
    }

    private static boolean same(int i, int j) {
        return i == j;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }
}
