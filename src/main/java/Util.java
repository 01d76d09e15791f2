/**
 * Small helpers of the workers.
 */
public final class Util {
    public static void sleep(long millis) {
        Task.sleep(millis);
    }
}
