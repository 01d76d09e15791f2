/**
 * The server list's provider; ready once the list is loaded.
 */
public final class Provider {
    private static final Provider instance = new Provider();
    public boolean ready;

    public static Provider current() {
        return instance;
    }
}
