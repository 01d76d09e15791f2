/*
 * Keeps named int preferences in a table that is filled once, when the class loads, from the
 * stored "prefs" bytes. putInt changes only that table in memory, and only save() writes it back,
 * as a count followed by key and value pairs.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

/**
 * Named int preferences, kept in the record store "prefs".
 */
public final class AppPreferences {
    private static final SyncTable values = new SyncTable();

    static {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Storage.load("prefs")));
            // Each entry is a UTF key then an int; a short or missing record ends the loop with an
            // exception, and the entries read before it stay in the table.
            for (int n = in.readInt(); n > 0; n--) values.put(in.readUTF(), new Integer(in.readInt()));
        } catch (Exception e) {
            // nothing stored yet
        }
    }

    public static void putInt(String key, int value) {
        values.put(key, new Integer(value));
    }

    // -1 when the key has no value.
    public static int getInt(String key) {
        Integer value = (Integer) values.get(key);
        // A stored -1 reads the same as a key with no value.
        return value == null ? -1 : value.intValue();
    }

    public static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                out.writeUTF(key);
                out.writeInt(getInt(key));
            }
            Storage.save("prefs", bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
