/**
 * Removes one item from ItemStore, requests garbage collection, cancels the Scheduler once
 * TaskStatus reports done, then clears Worker and sets its ready state. A negative index is
 * replaced by the HEAD flag, and an index at or past the store size becomes size minus the TAIL
 * flag.
 */
public final class GcTask implements Runnable {

    private final int index;

    public GcTask(int index) {
        this.index = index;
    }

    @Override
    public final void run() {

        try {

            // The index to remove: the first item for a negative index, else the given one
            int removeIndex = isNegative(index) ? flags[HEAD] : index;
            // With TAIL at one, index 5 on a 5-item store becomes 4, the last position.
            removeIndex = isAtLeast(removeIndex, ItemStore.items.size()) ? ItemStore.items.size() - flags[TAIL] : removeIndex;
            ItemStore.removeItem(removeIndex);

        } catch (Exception ex) {
            // A failed removal is only printed, so the later steps still run.
            ex.printStackTrace();
        }

        // Call System.gc
        System.gc();

        boolean isDone = TaskStatus.getInstance().done;

        if (nonZero(isDone ? 1 : 0)) {
            Scheduler.getInstance().cancel();
        }

        // Clearing the worker and resetting its ready state
        Worker.clear();
        // SIGNAL and HEAD share slot zero, so ready follows the same flag used for negative
        // indexes.
        Worker.ready = flags[SIGNAL] != 0;
    }

    // Flags
    private static final int ZERO = 0;
    private static final int ONE = 1;

    private static final int SIGNAL = ZERO;
    private static final int HEAD = ZERO;
    private static final int TAIL = ONE;

    private static int[] flags;

    // Initializing flags
    static {
        initFlags();
    }

    // initFlags helper
    private static void initFlags() {
        flags = new int[2];
        flags[HEAD] = (0x23 ^ 0x37 ^ (0xa ^ 0x4b)) & (0xdd ^ 0x98 ^ (0x67 ^ 0x77) ^ -0x1);
        flags[TAIL] = ONE;
    }

    private static boolean nonZero(int x) {
        return x != 0;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
}
