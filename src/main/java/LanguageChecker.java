/**
 * Each process call adds one to the shared static position, and once the value before that step
 * exceeds 5 (10 XOR 15), it runs Lang.prepare and then applies Lang.selected when the indLanguage
 * preference is non-negative, otherwise Lang.fallback.
 */
public final class LanguageChecker extends BaseLoader {
  private static int[] bounds;

  public static int position;

  static {
    initBounds();
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  @Override
  public final void process() {
    int previous = position;
    position += bounds[0];
    if (isGreater(previous, bounds[1])) {
      if (isNonNegative(AppPreferences.getInt("indLanguage"))) {
        Lang.prepare();
        Lang.selected.apply();
      } else {
        Lang.prepare();
        Lang.fallback.apply();
      }
    }
  }

  private static void initBounds() {
    bounds = new int[2];
    bounds[0] = " ".length();
    bounds[1] = 10 ^ 15;
  }

  private static boolean isNonNegative(int n) {
    return n >= 0;
  }
}
