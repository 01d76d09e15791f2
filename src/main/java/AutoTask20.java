public class AutoTask20 extends Task {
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

  // The value a quest place must have, then the answers for a match and for none.
  private static int[] instructions;

  static {
    initInstructions();
  }

  private static void initInstructions() {
    instructions = new int[3];
    instructions[0] = 20;
    instructions[1] = 1;
    instructions[2] = 0;
  }

  private static boolean matchesValue(int value, int expected) {
    return value == expected;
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
