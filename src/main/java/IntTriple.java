public final class IntTriple {
  public int first, second;

  public int third;

  public IntTriple(int a1, int a2, int a3) {
    first = a1;
    second = a2;
    third = a3;
  }

  /**
   * Leaves third at its default of 0.
   */
  public IntTriple(int a1, int a2) {
    first = a1;
    second = a2;
  }
}
