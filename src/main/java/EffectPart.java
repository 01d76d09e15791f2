/**
 * One part of a skill effect's frame: which frame region, where, and whether it is mirrored (1).
 */
public final class EffectPart {
    public int frameIndex;
    public short offsetX;
    public int offsetY;
    public int flipped;
}
