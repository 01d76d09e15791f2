/*
 * Gives the current time as a new Calendar in the default time zone.
 */
import java.util.Calendar;

/**
 * The clock.
 */
public final class TimeUtil {
    public static Calendar now() {
        return Calendar.getInstance();
    }
}
