/**
 * A definition found by its bitmask.
 */
public final class Definition {
    public short mask;

    public Definition(short mask) {
        this.mask = mask;
    }
}
