/**
 * A message codec registered by its type.
 */
public class CodecEntry {
    public short type;

    public CodecEntry(short type) {
        this.type = type;
    }
}
