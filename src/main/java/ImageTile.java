/**
 * A tile of an image.
 */
public final class ImageTile {
}
