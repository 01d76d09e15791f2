/**
 * A place a quest points at.
 */
public final class Location {
    public int value;
}
