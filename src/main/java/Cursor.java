/**
 * A place on the map by position and offset; the current one is the player's.
 */
public final class Cursor {
    public int position;
    public int offset;

    public Cursor(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    public static Cursor current() {
        return new Cursor(Player.getMyPlayer().x, Player.getMyPlayer().y);
    }

    public static void moveTo(int position, int offset) {
        Player.getMyPlayer().x = position;
        Player.getMyPlayer().y = offset;
        Service.sendCommand(Task.MOVE, position, offset);
    }
}
