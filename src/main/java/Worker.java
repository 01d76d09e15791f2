/**
 * Advances a cursor over items on each run() call while entries holds anything, copying the
 * element at the new index into current and setting active when the cursor wraps, or in mode 2
 * when it nears the end before deadline. When enabled is false, run() instead clears active while
 * stopTime still lies ahead. The constants array, filled once by the static initializer, supplies
 * the step of 1 and the reset index of 0 used throughout.
 */
public final class Worker {

    // Steps through the items according to the mode, restarting the index once it runs past the end.
    public final void run() {
        if (hasElements(entries.size())) {
            try {
                if (isTrue(enabled
                        ? 1 : 0)) {
                    switch (mode) {
                        case 0:
                            // The step is constants[2], which is 1; with items.length 3, index 2
                            // becomes 3, reaches the end, resets to 0, and current becomes
                            // items[0].
                            index += constants[2];
                            if (reachedEnd(index,
                                    items.length)) {
                                active = constants[2]
                                        != 0;
                                index = (byte) constants[1];
                            }
                            current = items[index];
                            return;
                        case 1:
                            // Gives the same result as mode 0; only the order of the reset and the
                            // flag assignment differs.
                            index += constants[2];
                            if (reachedEnd(index,
                                    items.length)) {
                                index = (byte) constants[1];
                                active = constants[2]
                                        != 0;
                            }
                            current = items[index];
                            return;
                        case 2:
                            index += constants[2];
                            // Sets active one step early: with length 4, index 3 satisfies 3 >= 4
                            // - 1, but only while deadline minus now is positive, meaning the
                            // deadline has not passed.
                            if (isAtLeast(index,
                                    (byte) (items.length
                                    - constants[2]))
                                    && isPositive(compare(deadline
                                    - System.currentTimeMillis(), 0L))) {
                                active = constants[2]
                                        != 0;
                            }
                            if (reachedEnd(index,
                                    items.length)) {
                                index = (byte) constants[1];
                                // On wrap, mode 2 sets active true whether or not the deadline has
                                // passed.
                                update(constants[2]
                                        != 0);
                            }
                            current = items[index];
                            return;
                        case 3:
                            index += constants[2];
                            if (reachedEnd(index,
                                    items.length)) {
                                index = (byte) constants[1];
                                update(constants[2]
                                        != 0);
                            }
                            current = items[index];
                            return;
                        // Unknown modes leave index, current and active untouched.
                        default:
                            return;
                    }
                }
                // This is reached only when enabled is false; the remaining time compares above 0
                // only while stopTime lies ahead, and only then is active cleared.
                if (!isPositive(compare(stopTime
                        - System.currentTimeMillis(), 0L))) {
                    return;
                }
                update(constants[1]
                        != 0);
                return;
            } catch (Exception e) {
                "".length();
                // Any exception, such as items[0] on an empty items array, ends the call quietly,
                // though index may already have advanced.
                return;
            }
        }
    }

    // run() steps only while this holds an entry; clear() empties it.
    public static SyncVector entries = new SyncVector();
    public static boolean ready;

    public boolean enabled;
    public int mode;
    public byte index;
    public int[] items;
    public int current;
    public boolean active;
    public long deadline;
    public long stopTime;

    /**
     * Slot 1 holds the reset index 0, and slot 2 holds the step and flag value 1.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[1] = 0;
        constants[2] = 1;
    }

    /**
     * With entries empty, every later run() returns at once.
     */
    public static void clear() {
        entries.removeAllElements();
    }

    public final void update(boolean value) {
        active = value;
    }

    private static boolean hasElements(int size) {
        return size > 0;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean reachedEnd(int index, int length) {
        return index >= length;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Gives the three-way sign of a against b by comparison rather than subtraction, so isPositive
     * of the result means a > b.
     */
    private static int compare(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
