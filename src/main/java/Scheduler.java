/**
 * Cancels the queued auto tasks.
 */
public final class Scheduler {
    private static final Scheduler instance = new Scheduler();

    public static Scheduler getInstance() {
        return instance;
    }

    /**
     * Clears MainScreen's runner queue only; unlike the Stop command, it does not call the
     * manager's stop.
     */
    public void cancel() {
        MainScreen.runner.clear();
    }
}
