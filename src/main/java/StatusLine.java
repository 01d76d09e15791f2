import javax.microedition.lcdui.StringItem;

/**
 * The status line at the top of the add-on's main form.
 */
public final class StatusLine {
    public final StringItem item = new StringItem(null, "");

    public void show(String text) {
        item.setText(text);
    }
}
