/**
 * A player on the map; the client's own player is getMyPlayer().
 */
public final class Player {
    public static boolean ready;
    private static final Player me = new Player();

    public int id;
    public String name = "me";
    public int x;
    public int y;
    public boolean dead;

    public static Player getMyPlayer() {
        return me;
    }
}
