/**
 * Base of the dialogs: the panel's size and place, and its two buttons.
 */
public abstract class Intermediary implements ChatListener {
    public int panelWidth;
    public int panelHeight;
    public int left;
    public int top;
    public Button result;
    public Button other;
    public int last;

    // Makes this dialog the overlay, in place of whatever dialog was open.
    public void check() {
        Screen.overlay = this;
    }

    // The first button closes the dialog.
    public void onEvent(int id, Object arg) {
        if (Screen.overlay == this) Screen.overlay = null;
    }
}
