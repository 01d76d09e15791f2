import java.util.Hashtable;

/**
 * A thread-safe version of a Hashtable implementation.
 *
 * <p>Methods of this class are synchronized to ensure that only one thread
 * can access the functionality at a time, making it suitable for multi-threaded
 * environments where synchronized access to a key-value store is required.</p>
 */
public final class SyncTable extends Hashtable {

    // Clears all mappings from the table.
    public final synchronized void clear() {
        // Hashtable already locks on the instance; these final overrides take the same monitor and
        // only block further overriding.
        super.clear();
    }

    // Associates the specified value with the specified key.
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    // Returns the value to which the specified key is mapped.
    public final synchronized Object get(Object key) {
        // Hashtable holds no null values, so null means no mapping.
        return super.get(key);
    }

    // Removes the mapping for the given key.
    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }
}
