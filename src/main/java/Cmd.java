/**
 * The items on offer and the places of things by kind.
 */
public final class Cmd {
    public static final SyncVector values = new SyncVector();
    public static final SyncTable places = new SyncTable();

    public static Cursor find(int kind) {
        return (Cursor) places.get(new Integer(kind));
    }
}
