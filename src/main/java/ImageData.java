/**
 * Holds frames, tiles and pixels, recording creation time in milliseconds and starting offset at
 * zero.
 */
public final class ImageData {

	public long createdAt;
	public long offset;
	public ImageFrame[] frames;
	public ImageTile[] tiles;
	public short[] pixels;

	public ImageData() {
		this.offset = 0L;
		this.createdAt = System.currentTimeMillis();
	}

}
