/**
 * Runs as a task bound to one index. It counts empty slots in the source and target entry arrays.
 * When the shared flag is set, the index has targets and some target slot is empty, it calls
 * Manager.select and passes the id of every entry held at this index to Handler. It then clears
 * the flag.
 */
public final class CountingRunner
implements Runnable {
    /**
     * Shared by all instances and cleared inside run, so later runs skip the handling block until
     * something sets it again.
     */
    public static boolean flag;
    private int index;

    CountingRunner(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        Entry[] srcEntries = Source.fetch().entries;
        int emptySources = 0;
        int n = codes[0];
        while (CountingRunner.lessThan(n, srcEntries.length)) {
            if (CountingRunner.isNull(srcEntries[n])) {
                ++emptySources;
            }
            ++n;
        }
        Source.entriesFor(this.index).size();
        int targetCount = Source.targetsFor(this.index).size();
        Entry[] tgtEntries = Source.fetch().targetEntries;
        int emptyTargets = 0;
        int n2 = codes[0];
        while (CountingRunner.lessThan(n2, tgtEntries.length)) {
            if (CountingRunner.isNull(tgtEntries[n2])) {
                ++emptyTargets;
            }
            ++n2;
        }
        // All three must hold; for example, flag true, targetCount 2 and emptyTargets 0 skips
        // handling.
        if (CountingRunner.nonZero(flag ? 1 : 0) && CountingRunner.isPositive(targetCount) && CountingRunner.isPositive(emptyTargets)) {
            Manager.getInstance().select(codes[1]);
            int o = codes[0];
            // Source.fetch() is called again on each pass, so the bound follows the current
            // entries array, not srcEntries.
            while (CountingRunner.lessThan(o, Source.fetch().entries.length)) {
                Entry entry;
                // Null slots fail the first check, so holder is never read on a null entry.
                if (CountingRunner.notNull(entry = Source.fetch().entries[o]) && CountingRunner.isEqual(entry.holder.position, this.index)) {
                    Handler.getInstance().handle(entry.id);
                }
                ++o;
            }
            flag = codes[0] != 0;
        }
    }

    // codes[0] evaluates to 0, codes[1] to 4
    private static void initCodes() {
        codes = new int[2];
        CountingRunner.codes[0] = (0x4c ^ 0x5a) & ~(0x76 ^ 0x60);
        CountingRunner.codes[1] = 0x34 ^ 0x23 ^ (0x86 ^ 0x95);
    }

    private static int[] codes;

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean nonZero(int n) {
        return n != 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    static {
        // Fills codes before any instance can run, since run indexes codes[0] and codes[1].
        CountingRunner.initCodes();
    }
}
