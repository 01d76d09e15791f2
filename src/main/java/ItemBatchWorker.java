/**
 * Runnable that moves entries from the tail of a stored list into a new item batch and submits it
 * together with the item given at construction. It first prepares the shared Controller and
 * records that item as Controller.target. It builds the batch only when the list holds at least
 * the threshold count. After submitting, it refreshes the player and pauses. Any exception is
 * caught and logged.
 */
public final class ItemBatchWorker
implements Runnable {
    private final Item source;
    
    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }
    
    private static boolean isLess(int a, int b) {
        return a < b;
    }
    private static int[] data;
    static {
        initData();
    }
    /**
     * Fills the static table that run reads for the list key, the threshold, the flag, the batch
     * array length and the starting index.
     */
    private static void initData() {
        data = new int[5];
        data[0] = 32246 & ~31792;
        data[1] = 93 ^ 73;
        data[2] = " ".length();
        data[3] = 169 + 158 - 313 + 170 ^ 103 + 101 - 141 + 97;
        data[4] = (0xDF ^ 0x97) & ~(0x6B ^ 0x23);
    }

    ItemBatchWorker(Item stack) {
        this.source = stack;
    }

    @Override
    public final void run() {
        try {
            Controller.getInstance().prepare();
            SyncVector stack;
            int size = (stack = Storage.getList(data[0])).size();
            Controller.target = this.source;
            // A shorter list changes only Controller.target, and nothing is submitted.
            if (isGreaterOrEqual(size, data[1])) {
                Controller.busy = data[2] != 0;
                Controller.items = new Item[data[3]];
                int i = data[4];
                int j = data[4];
                // take entries from the end of the list into the batch and free their slots
                while (isLess(j, data[1])) {
                    // " ".length() is 1, so this reads the last element. The removal below shrinks
                    // the list, so the next pass takes the new tail.
                    Item item = (Item) stack.elementAt(stack.size() - data[2]);
                    Controller.items[i++] = item;
                    // Clears the storage slot at the item's own index, so storage no longer holds
                    // the moved item.
                    Storage.getInstance().slots[item.index] = null;
                    stack.removeElementAt(stack.size() - data[2]);
                    j++;
                    "".length();
                    if ("   ".length() <= "  ".length()) {
                        return;
                    }
                }
                Service.getInstance().submit(Controller.target, Controller.items);
                Service.getInstance().refresh(Storage.getInstance().player.id);
                Util.sleep(2000L);
            }
        }
        catch (Exception e) {
            ("").length();
            // Any exception, including index errors from the loop, ends the run with only this log
            // line.
            Controller.log("Xong or L\u1ed7i !!");
        }
    }
}
