/**
 * Base of the auto tasks: the home place, the pause switch, and the player's actions, each sent to
 * the game server through Service.
 */
public abstract class Task {
    public static final int MOVE = 1;
    public static final int CHANGE_MAP = 2;
    public static final int ATTACK = 3;
    public static final int REVIVE = 4;
    public static final int SKILL = 5;

    public static boolean autoMode;
    private static boolean paused;

    public int homeMapId;
    public int homeZoneId;
    public int homeX;
    public int homeY;
    public boolean anyZone;

    public void initialize() {
        paused = false;
    }

    // One step of the task; the task manager calls it again and again.
    public void update() {
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    // An interrupt only cuts the wait short.
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    public static Position toPosition(int x, int y) {
        return new Position(x, y);
    }

    public void selectSkill(int skillId, boolean force) {
        Service.sendCommand(SKILL, skillId, force ? 1 : 0);
    }

    public void revive() {
        Service.sendCommand(REVIVE, 0, 0);
    }

    // On another map it changes map first; on the map it walks to the place (-1: anywhere).
    public void goTo(int mapId, int zoneId, int x, int y) {
        if (GameMap.mapId != mapId) {
            Service.sendCommand(CHANGE_MAP, mapId, zoneId);
        } else {
            Service.sendCommand(MOVE, x, y);
        }
    }

    // -1 attacks the nearest.
    public void attack(int targetId) {
        Service.sendCommand(ATTACK, targetId, 0);
    }

    public void moveAround(int x, int y) {
        Service.sendCommand(MOVE, x, y);
    }
}
