// Holds string tables decoded at construction together with the values passed alongside them
public final class StringTables {
    // Mode value passed at construction
    public int mode;
    // Tables decoded from the first and second pool strings
    public String[] firstStrings;
    public String[] secondStrings;
    // String table passed in as is
    public String[] stringTable;
    // Short values passed in as is
    public short[] encodedValues;
    public short keyMulti;

    public StringTables(byte modeFlag,
            String pool1, String pool2, String[] stringTable,
            short[] encodedValues, short keyMulti) {
        this.mode = modeFlag;
        // Both decoders receive the same tally value, 155, which class initialization sets before
        // any constructor can run.
        this.firstStrings = StringCodec.primary.decode(pool1,
                tally[0]);
        this.secondStrings = StringCodec.secondary.decode(pool2,
                tally[0]);
        this.stringTable = stringTable;
        this.encodedValues = encodedValues;
        this.keyMulti = keyMulti;
    }

    // Fills the constant table; the expression evaluates to 155
    private static void initTables() {
        tally = new int[1];
        tally[0] = (0x87
                ^ 0x91) + (0x57 ^ 0xd) - (0xa1 ^ 0xac) + (0x75 ^ 0x4d);
    }

    static {
        // The tally field must keep no initializer, because one would run after this block and
        // replace the filled table.
        initTables();
    }

    // Constant passed to the decoder calls
    private static int[] tally;
}
