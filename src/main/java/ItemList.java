import javax.microedition.lcdui.Canvas;

/**
 * The first screen's list widget: a title line and one row per item, the selected one highlighted;
 * its action button connects to the selected server.
 */
public final class ItemList implements ChatListener {
    public int x, y, width, height;
    public boolean enabled;
    public int selection;
    public String text = "";
    public String[] items = new String[0];
    public Button actionButton = new Button(Strings.connectLabel, this, 1, null);

    public void setText(String text) {
        this.text = text;
    }

    public void setSelection(int index) {
        selection = index;
    }

    public int rowHeight() {
        return Fonts.DEFAULT.font.getHeight() + 4;
    }

    public void keyPressed(int keyCode) {
        if (!enabled) return;
        int action = App.canvas.getGameAction(keyCode);
        if (action == Canvas.UP && selection > 0) selection--;
        if (action == Canvas.DOWN && selection < items.length - 1) selection++;
    }

    // Keeps the selection on an existing item.
    public void update() {
        if (selection >= items.length) selection = items.length - 1;
        if (selection < 0) selection = 0;
    }

    public void paint(GraphicsWrapper g) {
        int top = y;
        g.setColor(Widgets.TEXT_COLOR);
        if (text.length() > 0) {
            Fonts.DEFAULT.drawString(g, text, x, top, Fonts.LEFT);
            top += rowHeight();
        }
        for (int i = 0; i < items.length && top + rowHeight() <= y + height; i++, top += rowHeight()) {
            g.setColor(i == selection ? Widgets.HIGHLIGHT_COLOR : Widgets.PANEL_COLOR);
            g.fillRect(x, top, width, rowHeight() - 1);
            g.setColor(Widgets.TEXT_COLOR);
            Fonts.DEFAULT.drawString(g, items[i], x + 4, top + 2, Fonts.LEFT);
        }
    }

    // The action button connects to the selected server.
    public void onEvent(int id, Object arg) {
        if (enabled && items.length > 0) {
            Session.open().start();
            ChatCanvas.getInstance().show();
        }
    }
}
