/**
 * Holds a task that keeps a 28-entry static integer table, filled once by the static initializer
 * when the class is first initialized, and reports a fixed label through toString; the private
 * predicates are one-line comparison helpers available to the class.
 */
public class AutoTask10 extends Task {
	private static int[] codes;

	static {
		// Runs once at class initialization, so codes is filled before any static or instance code
		// can read it.
		initCodes();
	}

	/**
	 * Zero counts as non-positive, so 0 gives true and 1 gives false.
	 */
	private static boolean isNonPositive(int i) {
		return i <= 0;
	}

	private static boolean notEqual(int i, int i1) {
		return i != i1;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	/**
	 * Fills the table of integer constants used by this task.
	 */
	private static void initCodes() {
		// Valid indices are 0 to 27.
		codes = new int[28];
		codes[0] = ((0x29 ^ 0x5A) ^ (0x1F ^ 0x65));
		// Some entries come from string lengths: one space gives 1, and entries 3 and 4 give 2 and
		// 3.
		codes[1] = (" ").length();
		codes[2] = ((0x68 ^ 0x23) & ~(0x1C ^ 0x57));
		codes[3] = ("  ").length();
		codes[4] = ("   ").length();
		codes[5] = (0xA2 ^ 0xA6);
		codes[6] = (0x1E ^ 0x8);
		// Negating a string length yields -1 here and -2 at entry 16.
		codes[7] = -(" ").length();
		codes[8] = (0x9F ^ 0x88);
		codes[9] = (0x23 ^ 0x36);
		codes[10] = (81 + 185 - 207 + 150);

		codes[11] = (0x53 ^ 0xC) + (0x51 ^ 0x5D) - (0x95 ^ 0x8F) + (115 + 102 - 97 + 9);
		codes[12] = (0x14 ^ 0x0);
		codes[13] = (132 + 166 - 95 + 8);
		codes[14] = (0x7B ^ 0x4D);
		codes[15] = (0x2F ^ 0x35);
		codes[16] = -("  ").length();
		codes[17] = (0xE4 ^ 0xA3);
		codes[18] = (0x9A ^ 0x9F);
		codes[19] = (0x8 ^ 0x1 ^ (0xF ^ 0x0));
		codes[20] = (0xBC ^ 0xBB);
		codes[21] = (0x56 ^ 0x5E);
		codes[22] = (0x1E ^ 0x14);

		codes[23] = (0x6E ^ 0xA) ^ (0xD6 ^ 0xB9);
		codes[24] = 0x1 ^ 0xA ^ (0x5A ^ 0x5D);
		codes[25] = (0x9A ^ 0x97);
		codes[26] = (0xE ^ 0x0);
		codes[27] = (0x48 ^ 0x25) ^ (0x62 ^ 0x0);
	}

	@Override
	public String toString() {
		// Fixed label, the same for every instance.
		return "Auto Nhiệm Vụ 10";
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}
}
