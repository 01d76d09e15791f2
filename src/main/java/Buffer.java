/**
 * A token's buffer; DEFAULT is the shared one.
 */
public final class Buffer {
    public static final Buffer DEFAULT = new Buffer();
}
