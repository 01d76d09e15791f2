/**
 * Holds one entry's settings in public fields. The full constructor maps its type argument through
 * a static table to a mode and copies the other arguments. The empty constructor leaves every
 * field at its default.
 */
public final class ConfigEntry {

	// Mode values selected by the constructor's type argument
	private static int[] table;
	static {
		// Runs once at class load, so the table is filled before any constructor reads it.
		initTable();
	}

	public int mode;
	public int index;
	public int width;
	public int height;
	public String label;
	public int count;
	public boolean enabled;

	public ConfigEntry() {
	}

	public ConfigEntry(int type, int width, int height, String label, int count,
			boolean enabled) {
		// A type outside 0 to 6 matches no case and leaves mode at 0. Index is not set by this
		// constructor.
		switch (type) {
		case 0:
			mode = table[0];
			break;
		case 1:
			mode = table[1];
			break;
		case 2:
			mode = table[2];
			break;
		case 3:
			mode = table[3];
			break;
		case 4:
			mode = table[4];
			break;
		case 5:
			mode = table[5];
			break;
		case 6:
			mode = table[6];
			break;
		}
		this.width = width;
		this.height = height;
		this.label = label;
		this.count = count;
		this.enabled = enabled;
	}

	private static void initTable() {
		table = new int[7];
		table[0] = -(~0x2896 & 0x2dff) & (~0x2810 & 0x2fff);
		table[1] = -(~0x4f4 & 0x36f5) & (~0x801 & 0x3e9f);
		table[2] = ~0x4900 & 0x4d9d;
		table[3] = -(~0x38a4 & 0x79a5) & (~0x2444 & 0x67c7);
		table[4] = ~0x4c58 & 0x4edd;
		table[5] = ~0x540a & 0x56ae;
		table[6] = ~0x820 & 0xc7f;
	}
}
