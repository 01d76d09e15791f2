import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Reads a resource of the program's jar.
 */
public final class ResourceLoader {
    // null when there is no such resource.
    public static DataInputStream open(String path) {
        InputStream in = ResourceLoader.class.getResourceAsStream(path);
        return in == null ? null : new DataInputStream(in);
    }
}
