/**
 * Selects the tab of the item panel, on the server.
 */
public final class Manager {
    private static final Manager instance = new Manager();
    public static final int TAB = 6;

    public static Manager getInstance() {
        return instance;
    }

    public void select(int tab) {
        Service.sendCommand(TAB, tab, 0);
    }
}
