/**
 * Fills a 65-entry static int table once, when the class is initialized, by evaluating constant
 * expressions, and offers private helpers for comparing ints and longs and for testing a reference
 * for null.
 */
public class TableInitializer extends BaseTable {

    /**
     * Stays null until the static block below calls initTable; every slot is assigned there.
     */
    private static int[] table;

    static {
        // Runs once when the class is initialized, so the table is filled before any static method
        // here can read it.
        initTable();
    }

    // Fills the shared constant table used by the rest of the class.
    private static void initTable() {
        // Length 65 makes indexes 0 through 64 valid; any index outside that range throws
        // ArrayIndexOutOfBoundsException.
        table = new int[65];

        table[0] = (0xa4) ^ (0xb0);
        // Some entries come from string lengths, so this slot is 1, slot 16 is 2 and slot 21 is 3.
        table[1] = (" ").length();
        table[2] = (0x7a ^ 0x25) & ~(0xc0 ^ 0x9f);
        table[3] = 0x8c ^ 0xc7 ^ (0xca ^ 0x88);

        table[4] = 0xce ^ 0x8e ^ (0xfa ^ 0xa6);
        // Negating a length gives negative entries: -1 here and -2 in slot 6.
        table[5] = -(" ").length();
        table[6] = -("  ").length();
        table[7] = 0x39 ^ 0x3c;

        // Addition and subtraction bind tighter than ^, so each four-term sum is computed first
        // and the two sums are then XORed.
        table[8] = 67 + 51 - 14 + 86 ^ 18 + 77 - 3 + 76;

        table[9] = 0x4 ^ 0x1f;

        table[10] = 0x6b ^ 0x5c ^ (0x10 ^ 0x23);

        table[11] = 0x44 ^ 0x4e;

        table[12] = 0x15 ^ 0x22 ^ (0x9d ^ 0xba);
        table[13] = 0x4a ^ 0x72 ^ (0x57 ^ 0x7e);
        table[14] = 0x86 ^ 0x91;

        table[15] = 0x3d ^ 0x3b;
        table[16] = ("  ").length();

        table[17] = 24 + 3 - -93 + 50 ^ 102 + 76 - 158 + 112;
        table[18] = 0x8f ^ 0x88;

        table[19] = 0x58 ^ 0x55;
        table[20] = 0x8a ^ 0x85;

        table[21] = ("   ").length();
        table[22] = 102 + 54 - 121 + 132 + (0xd0 ^ 0xbe) - (115 + 60 - 111 + 73) + (0x14 ^ 0x22);

        table[23] = 0xd2 ^ 0x8c;

        table[24] = 0x57 ^ 0x70 ^ (0xf0 ^ 0xa5);
        table[25] = 0x3a ^ 0x68 ^ (0xb1 ^ 0x80);
        table[26] = 224 + 65 - 80 + 17 ^ 81 + 90 - 81 + 53;
        table[27] = 0x15 ^ 0x7c;
        table[28] = 71 + 227 - 171 + 107 ^ 149 + 90 - 231 + 149;
        table[29] = 68 + 18 - 77 + 165;
        table[30] = 112 + 28 - 62 + 129 ^ 159 + 59 - 177 + 138;
        table[31] = 0xec ^ 0x91;
        table[32] = 0x9 ^ 0x1;
        table[33] = 0xac ^ 0xbe;
        table[34] = 0x49 ^ 0x53;
        table[35] = 0x96 ^ 0xae;
        table[36] = 0x39 ^ 0x70;

        // ~0 has every bit set, so ~0 & 0x35fd is just 0x35fd. The unary minus applies before the
        // outer &.
        table[37] = -(~0x4805 & 0x7cd7) & (~0 & 0x35fd);
        table[38] = 0xaf ^ 0xa0 ^ (0x4a ^ 0x77);
        table[39] = 129 + 70 - 196 + 170 ^ 8 + 48 - 25 + 145;
        table[40] = (9 ^ 7) + (109 + 2 - 96 + 133) - (0x7e ^ 0x56) + (0xe0 ^ 0xba);
        table[41] = 0x45 ^ 0x49 ^ (0x41 ^ 0x53);

        table[42] = 0x3b ^ 0x13;

        table[43] = 115 + 46 - -4 + 48;
        table[44] = 0x9c ^ 0xa3;
        table[45] = 0x6c ^ 0x43;
        table[46] = 0x48 ^ 0x50;
        table[47] = 144 + 43 - 38 + 58 ^ 45 + 131 - 53 + 12;
        table[48] = 0xb3 ^ 0xb8;

        table[49] = 0 ^ 0x31;

        table[50] = 0x65 ^ 0x5f;

        table[51] = 0x6c ^ 0x6b ^ (0x25 ^ 0x61);

        table[52] = 0x50 ^ 0x1c;
        table[53] = 0x88 ^ 0xbc ^ (0x42 ^ 0x23);

        table[54] = 130 + 130 - 259 + 134 ^ 30 + 122 - 125 + 147;

        table[55] = 0x8d ^ 0xb6;
        table[56] = 0x3c ^ 0x40 ^ (0xaa ^ 0x92);

        table[57] = 0xe9 ^ 0xa4;

        table[58] = 0x6c ^ 0x3a;

        table[59] = 0x3 ^ 0x29; //59

        table[60] = 0x97 ^ 0xa4; //60

        table[61] = 0xa5 ^ 0x99; //61

        table[62] = 0xc8 ^ 0x8d; //62

        table[63] = 0x28 ^ 0x66; //63

        table[64] = 0xc9 ^ 0x9e; //64
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Checks a < b first and equality second, so compareLongs(5, 3) fails both tests and returns
     * 1.
     */
    private static int compareLongs(long a, long b) {
        if (a < b) {
        	return -1;
        } else {
        	if (a == b) {
        		return 0;
        	} else {
        		return 1;
        	}
        }
    }

}
