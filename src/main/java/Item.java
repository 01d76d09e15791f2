/**
 * An item of the player's: its slot index, whether it is in use, its value and count.
 */
public final class Item {
    public int index;
    public boolean active;
    public int value;
    public int count;
}
