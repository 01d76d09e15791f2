/**
 * A definition found by its bitmask.
 */
public final class Definition {
}
