/**
 * Fills a private 36-entry int pool once, when the class loads, then builds every public field
 * from it. SLOT_0 to SLOT_7 copy pool entries 0 to 7. TABLES is a 17-row jagged array, and ROWS is
 * a 17-entry array, each assembled by indexing into the pool. Any reader sees these fields only
 * after the static initializer has finished.
 */
public final class Tables {
	private static int[] SEED;
	public static final int[][] TABLES;
	public static final int[] ROWS;
	public static int SLOT_0;
	public static int SLOT_1;
	public static int SLOT_2;
	public static int SLOT_3;
	public static int SLOT_4;
	public static int SLOT_5;
	public static int SLOT_6;
	public static int SLOT_7;

	static {
		// This call must come first, because SEED is null until initSeed assigns it, and every
		// later line reads from it.
		initSeed();
		// The SLOT fields are public and not final, so other code can overwrite these copies while
		// SEED itself stays private.
		SLOT_0 = SEED[0];
		SLOT_1 = SEED[1];
		SLOT_2 = SEED[2];
		SLOT_3 = SEED[3];
		SLOT_4 = SEED[4];
		SLOT_5 = SEED[5];
		SLOT_6 = SEED[6];
		SLOT_7 = SEED[7];
		// Rows 0 and 2 are allocated with length SEED[9], so all their elements start at zero;
		// every other row holds four pool values, with SEED[13] recurring across many of them.
		TABLES = new int[][] {
				new int[SEED[9]],
				new int[] {SEED[10], SEED[10], SEED[10], SEED[10]},
				new int[SEED[9]],
				new int[] {SEED[11], SEED[11], SEED[11], SEED[11]},
				new int[] {SEED[6], SEED[6], SEED[6], SEED[6]},
				new int[] {SEED[9], SEED[13], SEED[13], SEED[9]},
				new int[] {SEED[12], SEED[12], SEED[12], SEED[13]},
				new int[] {SEED[7], SEED[7], SEED[7], SEED[12]},
				new int[] {SEED[14], SEED[14], SEED[13], SEED[13]},
				new int[] {SEED[15], SEED[15], SEED[15], SEED[14]},
				new int[] {SEED[16], SEED[13], SEED[13], SEED[15]},
				new int[] {SEED[17], SEED[13], SEED[13], SEED[16]},
				new int[] {SEED[18], SEED[13], SEED[13], SEED[13]},
				new int[] {SEED[20], SEED[20], SEED[13], SEED[13]},
				new int[] {SEED[21], SEED[21], SEED[21], SEED[13]},
				new int[] {SEED[22], SEED[22], SEED[13], SEED[13]},
				new int[] {SEED[23], SEED[23], SEED[23], SEED[13]}
		};
		// Reads pool entries 8 and 24 through 35, with SEED[8], SEED[27] and SEED[32] placed more
		// than once.
		ROWS = new int[] {SEED[24], SEED[25], SEED[26], SEED[27], SEED[27], SEED[8], SEED[28], SEED[29],
				SEED[30], SEED[31], SEED[8], SEED[32], SEED[32], SEED[8], SEED[33], SEED[34], SEED[35]};
	}

	// Fills the constant pool that the tables above are built from.
	private static void initSeed() {
		// The size of 36 covers indices 0 through 35, the highest one written below.
		SEED = new int[36];
		SEED[0] = 166 ^ 183;
		SEED[1] = 6 ^ 18;
		SEED[2] = 10 ^ 18;
		SEED[3] = 160 ^ 129;
		SEED[4] = 94 ^ 23 ^ (171 ^ 198);
		SEED[5] = 149 ^ 189;
		// Every right-hand side here is a fixed expression of literals or string lengths, so the
		// pool holds the same values on each load.
		SEED[6] = "   ".length();
		SEED[7] = 199 ^ 193;
		SEED[8] = (72 ^ 30 ^ (137 ^ 194)) & (137 ^ 167 ^ (97 ^ 82) ^ -" ".length());
		SEED[9] = 118 ^ 114;
		SEED[10] = " ".length();
		SEED[11] = "  ".length();
		SEED[12] = 159 ^ 154;
		SEED[13] = -" ".length();
		SEED[14] = 231 ^ 175 ^ (117 ^ 58);
		SEED[15] = 116 + 58 - 131 + 122 ^ 121 + 146 - 257 + 163;
		SEED[16] = 39 + 109 - 70 + 124 ^ 148 + 65 - 96 + 78;
		SEED[17] = 49 ^ 59;
		SEED[18] = 135 ^ 140;
		SEED[19] = 133 + 38 - 131 + 106 ^ 76 + 119 - 61 + 24;
		SEED[20] = 8 ^ 5;
		SEED[21] = 74 ^ 68;
		SEED[22] = 83 + 12 - 46 + 86 ^ 89 + 123 - 95 + 19;
		SEED[23] = 175 ^ 191;
		// In two's complement, -x & y keeps only those bits of y that are set in -x.
		SEED[24] = -(~8732 & 30493) & (~1 & 5636079);
		SEED[25] = -(~229 & 32487) & (~256 & 4784121);
		SEED[26] = -(~4656 & 24307) & (~4 & 1072342);
		SEED[27] = -(~1420 & 3471) & (~8192 & 2092023);
		SEED[28] = -(~7210 & 7983) & (~8194 & 10550270);
		SEED[29] = -(~9670 & 14287) & (~24576 & 2555854);
		SEED[30] = -(~20818 & 29143) & (~1875 & 1523679);
		SEED[31] = ~16451 & 16777215;
		SEED[32] = -(~5624 & 30717) & (~16 & 1310398);
		SEED[33] = -"   ".length() & (~320 & 4882423);
		SEED[34] = ~1444 & 3020206;
		SEED[35] = -(~19910 & 24055) & (~264 & 4357052);
	}
}
