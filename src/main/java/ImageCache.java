/*
 * Holds one image with timing, tag and count fields; entries live in one static table shared by
 * all instances.
 */
import javax.microedition.lcdui.Image;

public final class ImageCache {

    public Image image;
    public long startTime;
    public long elapsed;
    public byte tag;
    public int count;

    // The image table, keyed by id.
    public static final SyncTable images = new SyncTable();

    public static ImageCache get(int id) {
        // The int id is boxed into an Integer, so lookups match keys stored by value.
        return (ImageCache) images.get(new Integer(id));
    }

    public ImageCache() {
        image = null;
        elapsed = 0;
        startTime = System.currentTimeMillis();
    }
}
