/**
 * The game state that a new connection starts from.
 */
public final class State {
    public static boolean ready;

    public static void reset() {
        GameMap.mapId = -1;
        GameMap.zoneId = -1;
        Player.ready = false;
    }
}
