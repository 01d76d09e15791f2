/**
 * Decides whether a check is enabled by reading an entry of a static int table, which is filled
 * once when the class loads. When the instance field enabled is true, the check reads the third
 * entry; otherwise it refills the table and reads the second. The remaining helpers are plain
 * sign, null and three-way comparisons.
 */
public final class FlagChecks {

  private boolean isEnabled() {
    // The branch is taken exactly when enabled is true, since it becomes 1 and isFlagOn tests for
    // nonzero.
    if (isFlagOn(enabled ? 1 : 0)) {
      return flags[2] != 0;
    }
    // The whole table is rebuilt before the second entry is read.
    reload();
    return flags[1] != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isPositive(int value) {
    return value > 0;
  }

  private static boolean isNegative(int value) {
    return value < 0;
  }

  private static boolean isNotNull(Object obj) {
    return obj != null;
  }

  private static boolean isNull(Object obj) {
    return obj == null;
  }

  private static int compareLongs(long a, long b) {
    // Returns -1, 0 or 1; for example, compareLongs(3, 7) gives -1.
    return a < b ? -1 : a == b ? 0 : 1;
  }

  private static int compareLongsAgain(long a, long b) {
    return a < b ? -1 : a == b ? 0 : 1;
  }

  // Fills the shared table of small constants used by the flag checks.
  private static void initFlags() {
    // Each call assigns a new array, so an earlier reference to flags keeps the old contents.
    flags = new int[6];
    flags[0] = 0x8e ^ 0x8a;
    flags[1] = (227 ^ 193 ^ (151 ^ 157)) & (22 + 111 - 60 + 66 ^ 84 + 24 - -14 + 41 ^ -" ".length());
    flags[2] = 2 - 1;
    flags[3] = 7 ^ 4;
    flags[4] = 0x16 ^ 0x11;
    flags[5] = 2;
  }

  static {
    initFlags();
  }

  public boolean enabled;
  /**
   * The array is static, so every instance shares it.
   */
  private static int[] flags;

  private static boolean isFlagOn(int value) {
    return value != 0;
  }

  // Fills the table again.
  private static void reload() {
    initFlags();
  }
}
