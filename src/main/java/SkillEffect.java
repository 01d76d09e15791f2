/**
 * A skill effect's step: the parts drawn for it.
 */
public final class SkillEffect {
    public SyncVector parts = new SyncVector();
}
