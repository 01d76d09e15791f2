/**
 * Holds one lookup record whose entry is taken from the static entries array, which must be filled
 * before construction; ratio is from divided by 1000, so 2500 gives 2.
 */
public final class Lookup {

    public Entry entry;
    public int offset;
    public int ratio;
    public short tag;
    
    private static int[] table = new int[] {
            1000
    };

    public static Entry[] entries;

    public Lookup(byte tableIdx, int to, int from, short capacity) {
        entry = entries[tableIdx];
        this.offset = to;
        this.ratio = from / table[0];
        this.tag = capacity;
    }

}
