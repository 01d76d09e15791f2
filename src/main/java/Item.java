/**
 * An item of the player's: its slot index, id, whether it is in use, its value and count.
 */
public final class Item {
    public int index;
    public int id;
    public boolean active;
    public int value;
    public int count;
}
