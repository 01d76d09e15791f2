/**
 * Display preferences or viewing flags.
 */
public final class Options {

    // --- State Flags ---
    public boolean active;  // Active/toggle state

    // --- Initializer Parameters ---
    private static int[] constants;

    public boolean ready;

    public int show = Options.constants[0];

    static {
        initConstants();
    }

    /**
     * Integer constants used during initialization.
     */
    private static void initConstants() {
        constants = new int[2];
        constants[0] = -" ".length();                                                           // Set to -1
        constants[1] = (('^' + 'S' - '\u00a0' + '\u00a5') ^ ('o' + '\u0004' - -18 + 30)) & ('\u0084' ^ '\u0081' ^ ('g' ^ 'w') ^ -" ".length()); // Set to 0
    }

    /**
     * Constructor initializes the active flag based on calculated constant.
     */
    public Options() {
        active = constants[1] != 0; // false
    }


 public byte byteOne;

 private static int[] codes;

 public short shortTwo;

 /**
  * Runs once when the class loads, so codes is filled before any method below reads it.
  */
 static 
 {
  initCodes();
 }

 public boolean flag;

 public byte byteValue;

 public String textTwo;

 public String textOne;

 public short shortValue;

 public byte byteTwo;

 private static boolean isNonNegative(int value)
 {

  return value >= 0;
 }

 // true when byteValue lies within [codes[3], codes[4]]
 public final boolean isAltValid()
 {
  return (isAtLeast(byteValue, codes[3]) && isAtMost(byteValue, codes[4]))?
   0 != codes[1]: 0 != codes[2];
 }
 private static boolean isAtLeast(int value, int bound)
 {

  return value >= bound;
 }

 public short shortOne;

 // true when byteValue lies within [0, codes[0]]
 public final boolean isValid()
 {
  // byteValue is a signed byte, so raw values 0x80 to 0xFF read as negative and fail here.
  return (isNonNegative(byteValue) && isAtMost(byteValue, codes[0]))?
   0 != codes[1]: 0 != codes[2];
 }

 private static void initCodes()
 {
  codes = new int[5];
  codes[0] = 0x1f ^ 0x10;
  // This value is always nonzero, so an in-range byteValue makes both checks return true.
  codes[1] = " ".length();
  codes[2] = (0x3a ^ 0xa ^ "   ".length()) & 
   (0x12 ^ 4 ^ (0x33 ^ 0x16) ^ -" ".length());
  codes[3] = 0xbb ^ 0xa4 ^ (0xcc ^ 0xc4);
  codes[4] = 0x4d ^ 0x54;
 } 

 public Options(short shortValue, byte byteValue, byte byteOne, String textOne, String textTwo, byte byteTwo, short shortOne, short shortTwo, 
  boolean flag)
 {

  this.shortValue = shortValue;
  this.byteValue = byteValue;
  this.byteOne = byteOne;
  this.textOne = textOne;
  this.textTwo = textTwo;
  this.byteTwo = byteTwo;
  this.shortOne = shortOne;
  this.shortTwo = shortTwo;
  this.flag = flag;
 }

 private static boolean isAtMost(int value, int bound)
 {

  return value <= bound;
 }
}
