/**
 * Whether the scheduled work is done.
 */
public final class TaskStatus {
    private static final TaskStatus instance = new TaskStatus();
    public boolean done;

    public static TaskStatus getInstance() {
        return instance;
    }
}
