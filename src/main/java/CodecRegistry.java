/**
 * Keeps one static table, shared by all callers, that maps short type ids to CodecEntry objects.
 */
public final class CodecRegistry {

	private static SyncTable registry = new SyncTable();

	public static CodecEntry lookup(short id) {
		// The id is boxed as a Short, so it matches the keys that register stores.
		return (CodecEntry) registry.get(new Short(id));
	}

	public static void register(CodecEntry entry) {
		// A second entry with the same type goes to the same key as the first.
		registry.put(new Short(entry.type), entry);
	}
}
