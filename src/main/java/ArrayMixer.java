public final class ArrayMixer
        extends AbstractUpdater
        implements Updatable {
    private int count;

    private int key;

    private int offset;

    private int limit;

    private static int[] stringTable;

    private int mask;

    static {
        initStringTable();
    }

    {
        // The static block has already filled the table here, so every instance starts with its
        // first entry as key.
        key = ArrayMixer.stringTable[0];
    }

    @Override
    public final void update() {
        // Advances the shared counter and resets it when the check against the scaled bound holds
        if (compareInts(SharedState.counter += ArrayMixer.stringTable[6],
                Settings.factor * ArrayMixer.stringTable[32] + ArrayMixer.stringTable[7])) {
            SharedState.counter = ArrayMixer.stringTable[7];
        }
        // The base update runs after the counter step, so it sees any reset value.
        super.update();
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    private static boolean isLessOrEqual(int x, int y) {
        return x <= y;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    // 0 is the first key, 6 the counter's step, 7 its reset value, 32 its bound for each unit of
    // the factor.
    private static void initStringTable() {
        stringTable = new int[33];
        stringTable[0] = 1;
        stringTable[6] = 1;
        stringTable[7] = 0;
        stringTable[32] = 100;
    }

    // True when the counter has passed the bound.
    private static boolean compareInts(int counter, int bound) {
        return counter > bound;
    }
}
