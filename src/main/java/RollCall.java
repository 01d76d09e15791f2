/**
 * The roll call's state: when it was last done, the map to come back to, and whether the auto
 * fight must stop before travelling to it.
 */
public final class RollCall {
    public static long lastTime;
    public static int returnMapId;
    public static boolean needsStop;
}
