/**
 * Holds a definition looked up by a short key, placed at a depth with a start position, a current
 * position, offsets derived from them and an optional attachment. Both constructors fix the start;
 * setPosition moves the current position and recomputes both offsets from the start using the same
 * table-derived shift. A static table, filled once at class load, supplies that shift and other
 * initial values.
 */
public final class PlacedDefinition {
   public int y;
   public Definition definition;
   public int offsetX;
   private static int[] table;
   public byte seventh;
   public boolean flag = (table[0] != 0);
   public int startY;
   public int depth;
   public long eighth = 0L;
   public int startX;
   public int x;
   public int offsetY;
   public Attachment attachment;

   public PlacedDefinition(short depth, short bitmask, int baseX, int startY, int startX, int y) {
      this.depth = depth;
      this.definition = DefinitionTable.lookup(bitmask);
      this.startX = startX;
      this.startY = startY;
      this.x = startX;
      this.y = y;
      // horizontal offset in quarter units
      this.offsetX = startX - baseX >> table[1];
      // Taken directly from the table rather than from a position difference.
      this.offsetY = table[2];
   }

   public final void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
      // offsets from the start position in quarter units
      this.offsetX = x - this.startX >> table[1];
      this.offsetY = y - this.startY >> table[1];
      this.seventh = (byte)table[1];
   }

   public PlacedDefinition(short depth, short bitmask, int x, int y) {
      this.depth = depth;
      this.definition = DefinitionTable.lookup(bitmask);
      this.x = x;
      this.startX = x;
      this.y = y;
      this.startY = y;
      // This constructor leaves both offsets at zero and the attachment null.
      this.seventh = (byte)table[3];
   }

   private static void initTable() {
      table = new int[4];
      table[0] = (204 + 64 - 90 + 35 ^ 11 + 105 - 46 + 61) & (125 + 60 - 55 + 86 ^ 69 + 110 - 96 + 59 ^ -" ".length());
      table[1] = "  ".length();
      table[2] = 43 + 133 - 65 + 50 ^ 42 + 59 - 61 + 124;
      table[3] = " ".length();
   }

   static {
      // Runs at class load, before any instance field initializer reads table.
      initTable();
   }
}
