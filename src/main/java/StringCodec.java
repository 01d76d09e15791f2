/**
 * The decoders of the hidden string pools. The pools are hidden on purpose and are not decoded
 * here: decode always refuses.
 */
public final class StringCodec {
    public static final StringCodec primary = new StringCodec();
    public static final StringCodec secondary = new StringCodec();

    public String[] decode(String pool, int key) {
        throw new UnsupportedOperationException("the string pools are hidden and are not decoded here");
    }
}
