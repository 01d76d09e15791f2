/**
 * Base of the constant tables.
 */
public abstract class BaseTable {
}
