/**
 * The game loop's state: the slot being typed into, and one tick.
 */
public final class Game {
    public static int input = -1;

    public static void tick() {
        Updater.update();
    }
}
