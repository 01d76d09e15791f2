/**
 * Walks up to 30 indices and, for each one other than Game.input, finds a target cursor, moves the
 * current cursor to it if it is far away, marks the index on screen and advances the game. After
 * each index it scans Cmd.values, and run returns as soon as any item qualifies. All bounds and
 * keys come from the shared static table.
 */
public final class TableWalker implements Runnable {

    public TableWalker() {
    }

    public final void run() {
        for (int j = table[0]; less(j, table[1]); j++) {
            Cursor target;
            // A null result from the lookup with key 13 skips the move, the mark and the tick for
            // this index, but the item scan below still runs.
            if (notEqual(Game.input, j) && isNotNull(target = Cmd.find(table[2]))) {
                // The cursor moves when either gap exceeds 22. For example, positions 130 and 100
                // give a gap of 30, so it moves; a position gap of 10 and an offset gap of 5 leave
                // it in place.
                if (!lessOrEqual(Math.abs(target.position - Cursor.current().position), table[3])
                        || greater(Math.abs(target.offset - Cursor.current().offset), table[3])) {
                    Cursor.moveTo(target.position, target.offset);
                }
                Screen.getInstance().mark(j, table[4]);
                Game.tick();
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    // an interrupt only cuts the pause short; the item scan still runs
                }
            }
            // The first active item with a positive value and a nonzero count ends the whole run,
            // not just this pass.
            for (int i = table[0]; less(i, Cmd.values.size()); i++) {
                Item item;
                if (isNonZero((item = (Item) Cmd.values.elementAt(i)).active ? 1 : 0) && isPositive(item.value) && isNonZero(item.count))
                    return;
            }
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }

    private static boolean less(int i, int j) {
        return i < j;
    }

    private static boolean greater(int i, int j) {
        return i > j;
    }

    private static boolean lessOrEqual(int i, int j) {
        return i <= j;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    // loop bounds, lookup key, distance threshold and mark value
    private static void initTable() {
        // This runs once in the static initializer, so table is filled before any run call reads
        // it.
        table = new int[5];
        table[0] = 0;
        table[1] = 30;
        table[2] = 13;
        table[3] = 22;
        table[4] = -1;
    }

    private static int table[];

    static {
        initTable();
    }
}
