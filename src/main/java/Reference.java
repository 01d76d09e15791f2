/**
 * A reference read from a binary table: its place, the index it points at, its kind and flags.
 */
public final class Reference {
    public short x;
    public short y;
    public byte index;
    public byte kind;
    public byte flags;

    public Reference(short x, short y, byte index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }
}
