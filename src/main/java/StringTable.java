/**
 * Holds a shared int lookup array that is filled once, when the class is first initialized, by a
 * static block that calls initTable. Each entry is computed from literal arithmetic and string
 * lengths, and after initialization the array always holds exactly 35 values.
 */
public class StringTable extends AbstractTable implements TableAccess
{
  /**
   * Stays null until the static block runs, so valid reads use indexes 0 to 34.
   */
  private static int[] table;

  static
  {
    initTable();
  }

  // True when the two values differ.
  static private boolean differs(int i, int j)
  {
    return i != j;
  }

  // Fills the lookup table with its 35 constants.
  static private void initTable()
  {
    table = new int[35];
    // " ".length() is 1, so this entry is -1; the next one is 2.
    table[0] = -" ".length();
    table[1] = "  ".length();
    table[2] = (0xa9 ^ 0xa6 ^ (0x9e ^ 0xa3)) & (0x3f ^ 0x48 ^ (0x58 ^ 0x1d) ^ -" ".length());
    table[3] = 0x8c ^ 0x9c ^ (0x99 ^ 0x8c);
    table[4] = 0x28 ^ 0x5b ^ (0x1c ^ 0x69);
    table[5] = 0x54 ^ 0x2e ^ (0xfe ^ 0x80);
    table[6] = " ".length();
    table[7] = 0xee ^ 0x8a;
    table[8] = 65 + 6 - 26 + 95 + (138 + 77 - 188 + 112) - (74 + 153 - 203 + 157) + (0x10 ^ 0x58);
    table[9] = (0x2c ^ 0x52) + (0x64 ^ 0x29) - (0x77 ^ 0x12) + (0xe4 ^ 0xad);
    table[10] = 41 + 1 - 2 + 88;
    table[11] = 37 + 112 - 141 + 171 + (97 + 6 - 20 + 60) - (35 + 55 - 80 + 170) + (0x86 ^ 0xc4);
    table[12] = 0xfe ^ 0x85 ^ (0x44 ^ 0x41);
    table[13] = (0x48 ^ 0x44) + (0xb1 ^ 0x86) - -(0x9f ^ 0xb9) + (0xf4 ^ 0xc3);
    table[14] = 64 + 132 - 143 + 90 + (0x70 ^ 0x26) - -(0x37 ^ 0x32) + (0x16 ^ 6);
    // Addition and subtraction bind tighter than ^, so each side is summed before the two sums are
    // XORed.
    table[15] = 4 + 128 - 53 + 61 ^ 15 + 87 - -23 + 9;
    // ~0 has every bit set, so ~0 & 0x77fa equals 0x77fa.
    table[16] = -(~0xa40 & 0x7e53) & (~0 & 0x77fa);
    table[17] = ~0x540 & 0x27f5;
    table[18] = -(~0x138 & 0xb3f) & (~0x10a9 & 0x1bef);
    table[19] = 0xbe ^ 0xae ^ (0x4d ^ 0x7e);
    table[20] = 0xd ^ 0 ^ (0xe7 ^ 0xb2);
    table[21] = 42 + 70 - 43 + 63 ^ 136 + 115 - 214 + 121;
    table[22] = 104 + 142 - 150 + 60 ^ 52 + 87 - 23 + 28;
    table[23] = 0x50 ^ 0x57;
    table[24] = 0x3c ^ 0x2a;
    table[25] = 58 + 20 - -20 + 44 ^ 104 + 30 - 59 + 75;
    table[26] = 0xde ^ 0x84 ^ (0x2e ^ 0x46);
    table[27] = 0xd7 ^ 0xc3;
    table[28] = 0x38 ^ 0x24;
    table[29] = -(~0x5108 & 0x57bf) & (~0 & 0x574fff);
    table[30] = -(~0x8c4 & 0x5fc7) & (~0 & 0xa8ffaa);
    table[31] = 0x43 ^ 0x4b;
    table[32] = "   ".length();
    table[33] = 0xd3 ^ 0x81 ^ 102 + 36 - 93 + 82;
    // Index 34 is the last slot of the 35-element array.
    table[34] = 0x11 ^ 0x57;
  }
}
