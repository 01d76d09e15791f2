public class AutoTask20 extends AutoBase {
  public boolean canHandle(Location loc) {
    // The result flags are read from the class's shared lookup table
    if (matchesValue(loc.value,
    instructions[0])) {
      // Any nonzero entry counts as true.
      return instructions[1] != 0;
    }
    // Without a match, the third entry decides instead of the second.
    return instructions[2] != 0;
  }

  private static boolean lessOrEqual(int left, int right) {
    return left <= right;
  }

  private static boolean isNotNull(Object object) {
    return object != null;
  }

  public String toString() {
    return "Auto Nhiệm Vụ 20";
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }
}
