public final class TimedFlag {

  public TimedFlag() {
    new InitStep();
    // A negative settings[0] throws here.
    rows = new byte[settings[0]][];
    new InitStep();
    // Casts wrap settings[1] silently when it falls outside the short or byte range.
    shortValue = (short) settings[1];
    byteValue = (byte) settings[1];
    buffer = new byte[settings[0]];
    new InitStep();
  }

  private void setFlag(boolean enabled) {
    if (isAllowed(delay)) {
      flag = enabled;
      if (shouldDelay(flag
          ? 1 : 0)) {
        // Schedule the next change relative to now
        deadline = System.currentTimeMillis()
            + delay;
        return;
      }
    } else {
      // Not allowed: fall back to the configured default
      flag = settings[1]
          != 0;
    }
  }

  public byte[][] rows;
  public short shortValue;
  public byte byteValue;
  public byte[] buffer;
  public long delay;
  public boolean flag;
  public long deadline;

  // 0 is the row count, 1 the default value and flag.
  private static int[] settings;

  static {
    initSettings();
  }

  private static void initSettings() {
    settings = new int[2];
    settings[0] = 4;
    settings[1] = 0;
  }

  private static boolean isAllowed(long delay) {
    return delay > 0;
  }

  private static boolean shouldDelay(int flag) {
    return flag != 0;
  }
}
