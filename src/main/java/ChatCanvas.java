import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The chat screen: the active window's lines above the chat input and its send and delete buttons.
 */
public final class ChatCanvas extends BaseScreen {
    public static boolean isShown;
    public static int scrollLine;
    private static ChatCanvas instance;
    private static final int[] COLORS = {0xffffff, 0xc0c0c0, 0x80ff80, 0xffe060, 0x80c0ff, 0xff8080, 0xff80ff, 0x80ffff, 0xffa040, 0xa0a0a0};

    public static ChatCanvas getInstance() {
        if (instance == null) instance = new ChatCanvas();
        return instance;
    }

    private static StringListBuilder window() {
        return Client.getInstance().getActiveWindow();
    }

    public void show() {
        // Taken before this screen is current, so the loop thread's onDestroy finds the same input.
        ChatThrottle chat = ChatThrottle.getInstance();
        App.currentScreen = this;
        scrollToBottom();
        isShown = true;
        // The chat input sends to, and closes, the window shown.
        chat.channel = window();
        chat.setMessage(window().text);
    }

    public void scrollToBottom() {
        scrollLine = window().results.size() - 1;
    }

    protected void paint(Graphics g) {
        GraphicsWrapper r = App.canvas.renderer;
        r.setColor(0);
        r.fillRect(0, 0, App.width, App.height);
        int lineHeight = Fonts.DEFAULT.font.getHeight();
        r.setColor(Widgets.HIGHLIGHT_COLOR);
        Fonts.DEFAULT.drawString(r, window().text, App.width / 2, 0, Fonts.CENTER);
        int rows = (Layout.barTop - lineHeight) / lineHeight;
        SyncVector lines = window().results;
        for (int i = Math.max(0, scrollLine - rows + 1), row = 1; i <= scrollLine && i < lines.size(); i++, row++) {
            String line = (String) lines.elementAt(i);
            // A line starts with its colour code: c and a digit.
            r.setColor(COLORS[line.charAt(1) - '0']);
            Fonts.DEFAULT.drawString(r, line.substring(2), 2, row * lineHeight, Fonts.LEFT);
        }
        ChatThrottle chat = ChatThrottle.getInstance();
        chat.input.paint(r);
        chat.sendButton.paint(r);
        chat.deleteButton.paint(r);
    }

    protected void onReset() {
    }

    // Printable keys go to the chat input; up and down scroll, left and right change the tab, the
    // soft keys send and delete.
    protected void onKeyPressed(int keys) {
        ChatThrottle chat = ChatThrottle.getInstance();
        int action = keys >= 32 ? 0 : App.canvas.getGameAction(keys);
        if (keys == Input.LEFT_SOFT) {
            chat.onEvent(chat.deleteButton.id, null);
        } else if (keys == Input.RIGHT_SOFT) {
            chat.onEvent(chat.sendButton.id, null);
        } else if (action == Canvas.UP && scrollLine > 0) {
            scrollLine--;
        } else if (action == Canvas.DOWN && scrollLine < window().results.size() - 1) {
            scrollLine++;
        } else if (action == Canvas.LEFT || action == Canvas.RIGHT) {
            if (action == Canvas.LEFT) StringRegistry.current().decrementIndex();
            else StringRegistry.current().incrementIndex();
            show();
        } else {
            chat.onKey(new KeyInput(keys));
        }
    }

    protected void onPointerPressed(int x, int y) {
        ChatThrottle chat = ChatThrottle.getInstance();
        if (!pressAt(chat.sendButton, x, y) && !pressAt(chat.deleteButton, x, y) && y >= Layout.barTop && Screen.touchInput) {
            chat.input.activate();
        }
    }

    protected void onPointerDragged(int x, int y) {
    }

    protected void onKeyReleased(int keys) {
    }

    protected void onPointerReleased(int x, int y) {
    }

    // Once the input holds text, the active window becomes its channel.
    public void onDestroy() {
        ChatThrottle.getInstance().handle(0, window(), window().text);
    }
}
