/**
 * Holds seven public, mutable host-related values, each copied unchanged from the matching
 * constructor argument.
 */
public final class HostSettings {
    public int index;
    public int kind;
    public String host;
    public int count;
    public int offset;
    public int size;
    public String label;

    public HostSettings(byte kind, int offset, int count, String host, String label, int index, int size) {
        this.offset = offset;
        // The byte argument widens to int, so kind starts in the range -128 to 127.
        this.kind = kind;
        this.label = label;
        this.host = host;
        this.count = count;
        this.index = index;
        this.size = size;
    }
}
