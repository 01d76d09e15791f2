/**
 * Plain mutable holder whose fields callers read and write directly, with no methods acting on
 * them; each instance gets its own CipherContext, while its array fields stay null until assigned.
 */
public final class CipherState {

    static {
        staticInit();
    }

    public byte[] keyBytes;
    public int length;
    public byte[] data;
    public short tag;
    private byte flags;
    private boolean active;
    private byte state;
    private long seed;
    public long counter;
    public byte[][] blocks;
    public boolean verified;
    public int checksum;
    public int offset;
    private boolean ready;
    private byte mode;
    private static int[] table;

    /**
     * Runs once at class load, so every instance shares a one-element table holding zero.
     */
    private static void staticInit() {
        table = new int[1];
        table[0] = 0;
    }
    public CipherEntry[] entries;
    public CipherContext context = new CipherContext();

}
