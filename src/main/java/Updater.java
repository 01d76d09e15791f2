/**
 * Steps every registered updatable.
 */
public final class Updater {
    private static final SyncVector updatables = new SyncVector();

    public static void add(Updatable updatable) {
        updatables.addElement(updatable);
    }

    /**
     * size() is read on every pass, so an updatable added during the loop is stepped in the same
     * pass.
     */
    public static void update() {
        for (int i = 0; i < updatables.size(); i++) ((Updatable) updatables.elementAt(i)).update();
    }
}
