/**
 * A frame of a skill effect: its region in the effect's image, and the parts drawn for it.
 */
public final class EffectFrame {
    public int x, y, width, height;
    public SyncVector entries = new SyncVector();
}
