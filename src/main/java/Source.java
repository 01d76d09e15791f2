/**
 * The source and target slots of an item move, and the entries held at a place.
 */
public final class Source {
    private static final Source instance = new Source();
    public Entry[] entries = new Entry[20];
    public Entry[] targetEntries = new Entry[20];

    public static Source fetch() {
        return instance;
    }

    public static SyncVector entriesFor(int position) {
        return at(instance.entries, position);
    }

    public static SyncVector targetsFor(int position) {
        return at(instance.targetEntries, position);
    }

    private static SyncVector at(Entry[] slots, int position) {
        SyncVector found = new SyncVector();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].holder.position == position) found.addElement(slots[i]);
        }
        return found;
    }
}
