import javax.microedition.rms.RecordStore;

/**
 * Record-store helper (one record per named store) and the player's item storage.
 */
public final class Storage {
    private static Storage instance;
    private static final SyncTable lists = new SyncTable();

    public Item[] slots = new Item[40];
    public Player player = Player.getMyPlayer();

    public static Storage getInstance() {
        if (instance == null) instance = new Storage();
        return instance;
    }

    // The item list of the given kind; empty until items are put in it.
    public static SyncVector getList(int kind) {
        SyncVector list = (SyncVector) lists.get(new Integer(kind));
        if (list == null) lists.put(new Integer(kind), list = new SyncVector());
        return list;
    }

    // The bytes stored under name; empty when there are none.
    public static byte[] load(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            return store.getNumRecords() == 0 ? new byte[0] : store.getRecord(1);
        } finally {
            store.closeRecordStore();
        }
    }

    public static void save(String name, byte[] bytes) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        try {
            if (store.getNumRecords() == 0) {
                store.addRecord(bytes, 0, bytes.length);
            } else {
                store.setRecord(1, bytes, 0, bytes.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }
}
