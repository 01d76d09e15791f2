/**
 * Base of the updatables: registers itself with the Updater and keeps the shared counter's value
 * of its last update.
 */
public abstract class AbstractUpdater implements Updatable {
    public int value;

    protected AbstractUpdater() {
        Updater.add(this);
    }

    public void update() {
        value = SharedState.counter;
    }
}
