/**
 * The table view behind a dialog: its height when the dialog opened, the next table, whether it is
 * active and its level.
 */
public final class Table {
    public static int savedHeight;
    public static Object next;
    public static boolean active;
    public static int level;

    public static void setActive(boolean value) {
        active = value;
    }
}
