/**
 * Holds one entry's level, description, flags, code and title, and stores the name split by
 * Fonts.DEFAULT.wrap into names, using a width chosen from Settings.
 */
public final class CodeEntry {
  public int level;
  public String description;
  public short flags;
  public int code;
  public String title;
  public String[] names;

  private static int codes[];

  static {
    codes = new int[4];
    codes[0] = 176;
    codes[1] = 128;
    codes[2] = 208;
    codes[3] = 100;
  }

  public CodeEntry(int lvl, String descr, String name, short fl, int code,
      String title) {
    this.level = lvl;
    this.description = descr;
    this.flags = fl;
    this.code = code;
    this.title = title;
    // Chunk length used when splitting the name; smaller depending on the settings.
    int offset = codes[0];
    // The width drops to 100 when mode equals 128 or version is at most 208; for example, mode 5
    // with version 300 keeps 176.
    if (!(Settings.mode != codes[1]) || (Settings.version <= codes[2])) {
      offset = codes[3];
    }
    this.names = Fonts.DEFAULT.wrap(name, offset);
  }
}
