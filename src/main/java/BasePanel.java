/**
 * A panel on the screen with a selected row; its actions go to its listener.
 */
public abstract class BasePanel {
    public int x, y, width;
    public int selection;
    public ChatListener listener;

    public void update() {
    }

    public void performAction(int id, Object arg) {
        if (listener != null) listener.onEvent(id, arg);
    }
}
