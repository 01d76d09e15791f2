/**
 * A frame of an image.
 */
public final class ImageFrame {
}
