/**
 * The daily time of the roll call.
 */
public final class Schedule {
    public static boolean enabled;
    public static int hour;
    public static int minute;
}
