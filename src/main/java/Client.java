/**
 * The client: its connection (handle) and the chat window shown.
 */
public final class Client {
    private static Client instance;
    public Session handle;

    public static Client getInstance() {
        if (instance == null) instance = new Client();
        return instance;
    }

    // The selected chat tab is the active window.
    public StringListBuilder getActiveWindow() {
        return StringRegistry.current().selectedSection();
    }
}
