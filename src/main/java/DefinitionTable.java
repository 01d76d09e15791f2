/**
 * The definitions by bitmask.
 */
public final class DefinitionTable {
    public static final SyncTable definitions = new SyncTable();

    // null when there is none.
    public static Definition lookup(short mask) {
        return (Definition) definitions.get(new Short(mask));
    }
}
