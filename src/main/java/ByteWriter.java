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

        this.init();

        // Runs after init(), so the tail picked here is the value the constructor leaves in place.
        if (isNegative(compareLong(longArg, -1L))) {
            tail = (byte) data[3];
        } else {
            // Reached only when the comparison against -1 is not negative; data[5] applies when
            // neither comparison is negative.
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

}
