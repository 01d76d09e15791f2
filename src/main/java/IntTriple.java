/**
 * Mutable holder of three public ints; the two-argument constructor leaves third at Java's default
 * of zero.
 */
public final class IntTriple {
  public int first, second;

  public int third;

  public IntTriple(int first, int second, int third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public IntTriple(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
