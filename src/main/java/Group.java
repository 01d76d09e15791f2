/**
 * Plain mutable holder pairing a label with an item array and a separate count.
 */
public final class Group {

    public String label;
    public Item[] items;
    /**
     * Nothing here keeps size in step with items.length.
     */
    public int size;
}
