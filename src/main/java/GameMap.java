/**
 * The map and zone the player is on.
 */
public final class GameMap {
    public static int mapId;
    public static int zoneId;
}
