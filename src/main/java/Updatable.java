/**
 * Something the updater steps.
 */
public interface Updatable {
    void update();
}
