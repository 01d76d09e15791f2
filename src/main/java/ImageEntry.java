/*
 * Pairs a LCDUI image with a numeric stamp; both fields start unset.
 */
import javax.microedition.lcdui.Image;

public final class ImageEntry {

	public Image image;
	public long stamp;

}
