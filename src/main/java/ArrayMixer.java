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
}
