/**
 * Holds four static Item instances, one shared across all subclasses, which implement initialize
 * and process.
 */
public abstract class Base{
    public static Item first;
    public static Item second;
    public static Item third = new Item();
    public static Item fourth = new Item();

    static {
        // Static initializers run in source order, so this runs after third and fourth are
        // created.
        first = new Item();
        second = new Item();
    }

    public abstract void initialize();
    public abstract void process(Value val);
}
