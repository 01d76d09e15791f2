import java.io.DataInputStream;

public final class EffectDataLoader {
  public String effectName;
  public byte[] data;
  public int[] palette;
  public int width;
  public int height;
  public int frameCount;
  public int frameDelay;
  public int[] offsets;
  public boolean ready;

  private static int[] CONSTANTS;

  static {
    initConstants();
  }

  private static void initConstants() {
    CONSTANTS = new int[2];
    CONSTANTS[1] = 0;
  }

  // An entry that holds no data.
  public EffectDataLoader() {
  }

  public EffectDataLoader(String effectName) {
    this.effectName = effectName;
    loadEffectData();
  }

  // The data is width and height (shorts), the frame count (byte), the frame delay (short), the
  // palette (a byte count, then ints), an int offset a frame, then the pixel bytes.
  private void parseEffectData(byte[] bytes) throws java.io.IOException {
    DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
    width = in.readShort();
    height = in.readShort();
    frameCount = in.readByte();
    frameDelay = in.readShort();
    palette = new int[in.readUnsignedByte()];
    for (int i = 0; i < palette.length; i++) palette[i] = in.readInt();
    offsets = new int[frameCount];
    for (int i = 0; i < frameCount; i++) offsets[i] = in.readInt();
    data = new byte[in.available()];
    in.readFully(data);
    ready = true;
    EffectCache.entries.put(effectName, this);
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  private static boolean notNull(Object o) {
    return o != null;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private void loadEffectData() {
    try {
      EffectDataLoader cached;

      // Reuse the data of an entry that is already cached under this effect name.
      if (!isNull(cached = (EffectDataLoader) EffectCache.entries.get(new StringBuffer().append(effectName).toString()))) {
        if (notNull(cached) && isNonZero(cached.ready ? 1 : 0)) {
          data = cached.data;
          palette = cached.palette;
          width = cached.width;
          height = cached.height;
          frameCount = cached.frameCount;
          frameDelay = cached.frameDelay;
          offsets = cached.offsets;
          ready = cached.ready;
        }
        // Returns even when the cached entry is not ready, so a name already in the cache never
        // starts a second load.
        return;
      }

      DataInputStream in;
      if (notNull(in = ResourceLoader.open(new StringBuffer("/effdata/").append(effectName).toString()))) {
        var out = new byte[in.available()];
        in.read(out, CONSTANTS[1], out.length);
        in.close();
        parseEffectData(out);
        return;
      }
      // No resource under /effdata/ for this name, so it is recorded as missing, as on any
      // exception.
      EffectCache.markMissing(effectName);
    } catch (Exception ex) {
      ex.printStackTrace();
      EffectCache.markMissing(effectName);
    }
  }
}
