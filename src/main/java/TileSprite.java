/*
 * Turns a grid column and row into a pixel position and draws the image registered under the
 * sprite's index there, using layout values filled once at class load.
 */
import javax.microedition.lcdui.Image;

public final class TileSprite
{
	private int x, y;
	public int index;

	// Layout values used by the constructor and by draw()
	private static int[] table;

	static { initTable(); }

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isZero(int val) {
		return val == 0;
	}

	private Object findImage() {
		Object result;
		// Images are keyed by the decimal text of index, so index 7 looks up "7".
		if (isNotNull(result = Registry.images.get(String.valueOf(index)))) {
			return result;
		}
		return null;
	}

	public final void draw(GraphicsWrapper g)
	{
		if (isZero(Settings.enabled ? 1: 0) && isNotNull(findImage()))
		{
			g.drawImage((Image) findImage(), x, y, table[3]);
		}
	}

	public TileSprite(int col, int row)
	{
		x = (col * table[0]) + table[1];
		// Row adds one extra cell height, so row 0 sits a full cell below the top offset.
		y = ((row * table[0]) + table[0]) + table[2];
	}

	private static void initTable() {
		table = new int[4];
		table[0] = 5 ^ 0x1d;
		table[1] = 0x35 ^ 0x3e ^ (0x85 ^ 0x82);
		table[2] = ("   ") .length();
		table[3] = 0xb6 ^ 0x97;
	}
}
