/**
 * Base of the tables: the value a table holds, and clear().
 */
public abstract class AbstractTable {
    public int value;

    public void clear() {
        value = 0;
    }
}
