import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: creates the canvas, loads the server list, shows the first screen and runs the loop.
 */
public final class Midlet extends MIDlet implements ChatListener {
    public boolean fullScreen;
    public MainActivity servers;

    protected void startApp() {
        if (App.midlet != null) return;
        App.midlet = this;
        App.canvas = new GameCanvas();
        App.canvas.setFullScreenMode(true);
        fullScreen = true;
        App.width = App.canvas.getWidth();
        App.height = App.canvas.getHeight();
        Screen.touchInput = App.canvas.hasPointerEvents();
        ConfigLoader.loadData();
        try {
            ConfigLoader.loadConfig();
        } catch (RuntimeException malformed) {
            // A malformed downloaded list leaves the stored one.
        }
        Provider.current().ready = true;
        servers = new MainActivity();
        servers.list.items = ConfigLoader.names;
        servers.runTask(Strings.welcome, null, 0);
        Display.getDisplay(this).setCurrent(App.canvas);
        new Thread(App.canvas).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        App.canvas.running = false;
    }

    // The text typed into the native text box goes to the chat input that opened it.
    public void onInput(String text) {
        ChatThrottle.getInstance().input.setText(text);
    }

    // Buttons without a listener of their own (the first screen's left button) open the add-on.
    public void onEvent(int id, Object arg) {
        Display.getDisplay(this).setCurrent(MainScreen.form());
    }
}
