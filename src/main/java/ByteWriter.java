/**
 * Stores the three constructor arguments and allocates a four-slot row table and a four-byte
 * buffer, sized from a static table filled once at class load. The constructor first writes
 * defaults from that table, then overwrites the short with its argument. Last, it sets tail from
 * the long's sign: 2 below -1, 1 for exactly -1, 3 otherwise.
 */
public final class ByteWriter {

    public ByteWriter(short shortArg,
            long longArg, int intArg) {
        new Frame();
        rows = new byte[data[0]][];
        new Frame();
        shortValue = (short) data[1];
        this.tail = (byte) data[1];
        this.bytes = new byte[data[0]];
        new Frame();
        shortValue = shortArg;
        this.longValue = longArg;
        this.intValue = intArg;

        // The tail of 0 that init writes is always replaced by the branch below.
        this.init();

        // Testing below -1 first leaves only -1 for the inner branch, so -5 gives tail 2 and 0
        // gives tail 3.
        if (isNegative(compareLong(longArg, -1L))) {
            tail = (byte) data[3];
        } else {
            if (isNegative(compareLong(longArg, 0L))) {
                tail = (byte) data[2];
            } else {
                tail = (byte) data[5];
            }
        }
    }


    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    public byte[][] rows;
    public short shortValue;
    public byte tail;
    public byte[] bytes;
    public long longValue;
    public int intValue;

    // 0 is the row count, 1 the first value, 2, 3 and 5 the tails for a value below 0, below -1
    // and the rest, 4 the tail init() sets.
    private static int[] data;

    static {
        // Filling the table here ensures every constructor sees it populated.
        initData();
    }

    private static void initData() {
        data = new int[6];
        data[0] = 4;
        data[1] = 0;
        data[2] = 1;
        data[3] = 2;
        data[4] = 0;
        data[5] = 3;
    }

    private void init() {
        tail = (byte) data[4];
    }

    private static int compareLong(long a, long b) {
        // Yields -1, 0 or 1, and callers only test the sign.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
}
