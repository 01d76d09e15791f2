/*
 * Runnable that checks the current map id against a stored value and, if it differs, sends two
 * text messages and stops. Otherwise it sends one command, then repeatedly steps the controller
 * and runs the updater, sleeping between passes, until a counter exceeds the constructor's delay.
 */
import java.util.Random;

public final class MapAutoWorker implements Runnable {
    private int delay;
    private static int[] values;
    public static int marker;
    public static long pauseMillis;
    private static void initValues() {
        values = new int[3];
        values[0] = 43 ^ 99;
        values[1] = (210 ^ 158) & ~(244 ^ 184);
        values[2] = 220 ^ 194;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }
    static {
        // Must run before any run call, since run indexes values.
        initValues();
        pauseMillis = 10L;
        new Random();
    }

    MapAutoWorker(int delay) {
        this.delay = delay;
    }

    public final void run() {
        // Counter starts at values[1]; starting at s, the loop makes delay - s + 1 passes, never
        // fewer than one.
        int i = values[1];

        // the auto routine only runs on the Okaza map
        if (notEqual(GameMap.mapId, values[0])) {
            Service.sendText("Đứng ở Okaza để auto");
            Service.sendText("0");
            return;
        }
        Service.sendCommand(values[2], values[1], values[1]);

        while (true) {
            i++;
            Controller.getInstance().step();
            Updater.update();

            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (greaterThan(i, delay))
                break;
        }
    }
}
