/**
 * The items waiting to be removed.
 */
public final class ItemStore {
    public static final SyncVector items = new SyncVector();

    public static void removeItem(int index) {
        items.removeElementAt(index);
    }
}
