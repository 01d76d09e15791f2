/**
 * The task manager: runs one task at a time in its own thread, updating it until it is stopped.
 */
public final class TaskSource implements Runnable {
    public boolean running = true;
    private Task current;

    public static boolean isEmpty(TaskSource source) {
        return source.current == null;
    }

    public static void process(TaskSource source, Task task) {
        source.current = task;
        task.initialize();
        new Thread(source).start();
    }

    public void stop() {
        current = null;
    }

    public void run() {
        Task task = current;
        while (running && current == task) {
            task.update();
            Task.sleep(100L);
        }
    }
}
