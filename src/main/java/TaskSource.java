/**
 * The task manager: runs the task it is given, updating it again and again until it is stopped.
 */
public final class TaskSource {
    public boolean running = true;
    private Task current;

    public static boolean isEmpty(TaskSource source) {
        return source.current == null;
    }

    public static void process(TaskSource source, Task task) {
        source.current = task;
        task.initialize();
        while (source.running && source.current == task) {
            task.update();
            Task.sleep(500L);
        }
    }

    public void stop() {
        current = null;
    }
}
