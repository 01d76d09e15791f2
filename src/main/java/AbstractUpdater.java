/**
 * Base of the updatables: registers itself with the Updater.
 */
public abstract class AbstractUpdater implements Updatable {

    protected AbstractUpdater() {
        Updater.add(this);
    }

    public void update() {
    }
}
