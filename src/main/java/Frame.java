/**
 * Holds an opcode, a position, a label and a cursor to a Node, and keeps those cursors up to date
 * through static passes over Registry.frames. Both argument-taking constructors turn a selector
 * from 0 to 6 into an opcode read from TABLE, which the static initializer fills before any
 * instance is made. The position-taking constructor also sets the cursor at once, using the
 * current node when its id matches. execute refreshes cursors through Registry.find, and step
 * clears one cursor by position.
 */
public final class Frame
{
	public short opcode;
	public int position;
	public boolean enabled;
	public String text;
	public int count;
	public Node cursor;
	public int limit;
	/**
	 * Indices 0 to 6 hold the opcodes for selectors 0 to 6, and index 7 holds the start index for
	 * the scans over Registry.frames.
	 */
	private static int[] TABLE;
	static
	{
		initTable();
		
	}

	private static void initTable()
	{
		TABLE = new int[8];
		TABLE[0] = (0x5bff & ~0x5978);
		TABLE[1] = -(~0x1818 & 0x5b39) & (~0x3800 & 0x7fbe);
		TABLE[2] = -(~0x507e & 0x5b7f) & (~0x2060 & 0x2ffd);
		TABLE[3] = (0x7fdf & ~0x7d5c);
		TABLE[4] = -(~0x2480 & 0x75eb) & (~0x2800 & 0x7bef);
		TABLE[5] = -(~0x1092 & 0x1d9e) & (~0x3000 & 0x3faf);
		TABLE[6] = (0x5d7f & ~0x5920);
		// evaluates to 0, the starting index of the scans below
		TABLE[7] = (0xda ^ 0x88 ^ (0xa7 ^ 0xb3)) & (0x8f ^ 0x81 ^ (0x20 ^ 0x68) ^ -" ".length());
		
	}

	private static boolean differs(int left, int right)
	{
		return left != right;
	}

	public Frame()
	{
	}

	/**
	 * Leaves position, enabled and cursor at their defaults, so this constructor never sets a
	 * cursor.
	 */
	public Frame(byte selector, int count, String label, int limit)
	{
		switch (selector)
		{
		case 0:
			this.opcode = (short)TABLE[0];
			break;
		case 1:
			this.opcode = (short)TABLE[1];
			break;
		case 2:
			this.opcode = (short)TABLE[2];
			break;
		case 3:
			this.opcode = (short)TABLE[3];
			break;
		case 4:
			this.opcode = (short)TABLE[4];
			break;
		case 5:
			this.opcode = (short)TABLE[5];
			break;
		case 6:
			this.opcode = (short)TABLE[6];
			break;
		// A selector outside 0 to 6 leaves opcode at its default of 0.
		default:
			break;
		}
		this.text = label;
		this.count = count;
		this.limit = limit;
	}

	private static boolean lessThan(int left, int right)
	{
		return left < right;
	}

	// Re-resolves the cursor of every frame whose position is not the current node's id.
	public static void execute()
	{
		int index = TABLE[7];
		// The size is read again on every pass, and each frame is fetched by its index.
		while (lessThan(index, Registry.frames.size()))
		{
			Frame found;
			// Frames at the current node's id keep their cursor, so one that a constructor set to
			// the current node is not replaced.
			if (differs((found = (Frame)Registry.frames.elementAt(index)).position, Node.getCurrent().id))
			{
				found.cursor = Registry.find(found.position);
			}
			++index;
		}
	}

	public Frame(int position, byte selector, String label, boolean flag)
	{
		this.position = position;
		this.enabled = flag;
		switch (selector)
		{
		case 0:
			this.opcode = (short)TABLE[0];
			break;
		case 1:
			this.opcode = (short)TABLE[1];
			break;
		case 2:
			this.opcode = (short)TABLE[2];
			break;
		case 3:
			this.opcode = (short)TABLE[3];
			break;
		case 4:
			this.opcode = (short)TABLE[4];
			break;
		case 5:
			this.opcode = (short)TABLE[5];
			break;
		case 6:
			this.opcode = (short)TABLE[6];
			break;
		default:
			break;
		}
		this.text = label;
		// When the position matches, the current node object is used directly and Registry is not
		// searched.
		if (same(position, Node.getCurrent().id))
		{
			this.cursor = Node.getCurrent();
			return;
		}
		this.cursor = Registry.find(position);
	}

	private static boolean same(int left, int right)
	{
		return left == right;
	}

	// Clears the cursor of the first frame at the given position.
	public static void step(int index)
	{
		int other = TABLE[7];
		while (lessThan(other, Registry.frames.size()))
		{
			Frame frame;
			if (same((frame = (Frame)Registry.frames.elementAt(other)).position, index))
			{
				frame.cursor = null;
				// Returns after the first match, so later frames at the same position keep their
				// cursor.
				return;
			}
			++other;
		}
	}
}
