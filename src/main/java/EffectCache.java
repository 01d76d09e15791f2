/**
 * The effect data loaded so far, by name; a missing one is kept as an entry that is never ready.
 */
public final class EffectCache {
    public static final SyncTable entries = new SyncTable();

    public static void markMissing(String name) {
        EffectDataLoader missing = new EffectDataLoader();
        missing.effectName = name;
        entries.put(name, missing);
    }
}
