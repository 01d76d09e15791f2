/**
 * Marks a table read by index.
 */
public interface TableAccess {
}
