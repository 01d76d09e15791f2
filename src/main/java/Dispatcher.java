/**
 * Switches to the server at an index of the list.
 */
public final class Dispatcher {
    public static void dispatch(int index) {
        if (index < 0 || index >= ConfigLoader.names.length) throw new IllegalArgumentException("no server " + index);
        App.midlet.servers.list.setSelection(index);
    }
}
