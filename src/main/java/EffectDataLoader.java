import java.io.DataInputStream;

public final class EffectDataLoader {
  private void loadEffectData() {
    try {
      EffectData cached;

      // Reuse the data of an entry that is already cached under this effect name.
      if (!isNull(cached = (EffectData) EffectCache.entries.get(new StringBuffer().append(effectName).toString()))) {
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
        var out = new byte[(short) in.available()];
        in.read(out, CONSTANTS[1], out.length);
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
