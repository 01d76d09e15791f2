/**
 * The auto routines' controller: the batch being submitted, its target and busy flag, one step of
 * the map auto loop, and the messages shown to the user.
 */
public final class Controller {
    private static final Controller instance = new Controller();
    public static Item target;
    public static boolean busy;
    public static Item[] items;

    public static Controller getInstance() {
        return instance;
    }

    // One step of the map auto loop: attack the nearest.
    public void step() {
        Service.sendCommand(Task.ATTACK, -1, 0);
    }

    // Forgets the last batch.
    public void prepare() {
        busy = false;
        items = null;
        target = null;
    }

    public static void log(String text) {
        System.out.println(text);
        MainScreen.status.show(text);
    }

    // The thread that sent the connection's last request.
    public static Thread threadFor(Session handle) {
        return handle.thread;
    }
}
