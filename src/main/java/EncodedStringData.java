/**
 * Declares eight static int arrays, shared by every instance, and one per-instance cursor.
 */
public class EncodedStringData
        extends StringEncodingBase {
    private static int[] stringKeysA;

    private static int[] stringKeysB;

    private static int[] stringKeysC;

    private static int[] stringKeysD;

    private static int[] stringKeysE;

    /**
     * Starts at 0 for each new object, independent of the shared static arrays.
     */
    private int cursor;

    private static int[] stringKeysF;

    private static int[] stringKeysG;

    private static int[] stringKeysH;

}
