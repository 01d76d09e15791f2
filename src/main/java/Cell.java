/**
 * A cell of a layout.
 */
public final class Cell {
}
