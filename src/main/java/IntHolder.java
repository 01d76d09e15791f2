/**
 * Holds public int fields; the no-argument constructor fills first and second from a static
 * one-element array set at class load.
 */
public final class IntHolder {
  private static int[] sharedValues;
  static {
    initSharedValues();
  }
  
  /**
   * The static initializer runs before any instance exists, so the array is filled here.
   */
  public int initial = sharedValues[0];

  public int second;

  public int third;

  public int first;

  public int fourth;
  
  public IntHolder() {
    first = sharedValues[0];
    second = sharedValues[0];
  }
  
  public IntHolder(final int first,
                   final int second) {
    this.first = first;
    this.second = second;
  }
  
  private static void initSharedValues() {
    sharedValues = new int[1];
    // Both XORs give the same value, so x & ~x stores 0.
    sharedValues[0] = (0x6A ^ 0x08) & ~(0xCB ^ 0xA9);
  }

  public int fifth;
}
