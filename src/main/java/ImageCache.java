import javax.microedition.lcdui.Image;

public final class ImageCache {

    public Image image;
    public long startTime;
    public long elapsed;
    public byte tag;
    public int count;

    public ImageCache() {
        image = null;
        elapsed = 0;
        // Construction time is recorded; elapsed starts at zero.
        startTime = System.currentTimeMillis();
    }
}
