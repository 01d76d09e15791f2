/**
 * Moves an entry's item, on the server.
 */
public final class Handler {
    public static final int MOVE_ITEM = 7;
    private static final Handler instance = new Handler();

    public static Handler getInstance() {
        return instance;
    }

    public void handle(int id) {
        Service.sendCommand(MOVE_ITEM, id, 0);
    }
}
