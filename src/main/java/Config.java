/**
 * Stores offset, width and limit as shorts, plus a seed byte taken from a one-slot static table
 * that is filled once when the class loads.
 */
public final class Config {
   private static int[] table;
   public byte seed;
   public short width;
   public short offset;
   public byte flag;
   public short limit;

   public Config(int offset, int width, int limit) {
      // Reads table[0], which the static initializer fills before any constructor can run; the
      // byte cast keeps only its low eight bits.
      this.seed = (byte)table[0];
      // The short casts keep the low 16 bits, so an argument of 70000 is stored as 4464.
      this.limit = (short)limit;
      this.offset = (short)offset;
      this.width = (short)width;
   }

   static {
      initTable();
   }

   private static void initTable() {
      table = new int[1];
      // The index is 1 ^ 1, which is 0, the table's only slot.
      table[" ".length() ^ " ".length()] = (0x97 ^ 0x98 ^ (0xac ^ 0x8b)) & (34 + 41 - -4 + 108 ^ 124 + 114 - 189 + 98 ^ -" ".length());
   }
}
