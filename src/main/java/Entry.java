/**
 * Holds one record's fields with defaults, filled by a four-argument constructor (value, id,
 * range) or a nine-argument one (name, kind, flags, code, title, handler, range); both stamp the
 * creation time.
 */
public final class Entry {
    /**
     * The nine-argument constructor overwrites all these defaults, nulls included.
     */
    public String name = "";

    public short flagA;
    public short flagB;
    /**
     * With the four-argument constructor, code keeps -1 and title keeps "".
     */
    public int code = -1;
    public String title = "";
    public Handler handler = new Handler();
    public int start = -1;
    public int end = -1;
    public long createdAt;
    public byte kind;

    /**
     * Neither constructor reassigns holder, so it keeps this fresh instance.
     */
    public Holder holder = new Holder();
    public int id;
    public int value;

    public Entry(int value, int id, int start, int end) {
        this.value = value;
        this.id = id;
        this.start = start;
        this.end = end;
        // Wall-clock milliseconds at construction.
        this.createdAt = System.currentTimeMillis();
    }

    public Entry(String name,
            byte kind, short flagA, short flagB, int code, String title, Handler handler,
            int start, int end) {
        this.name = name;
        this.flagA = flagA;
        this.flagB = flagB;
        this.code = code;
        this.title = title;
        this.handler = handler;
        this.start = start;
        this.end = end;
        this.createdAt = System.currentTimeMillis();
        this.kind = kind;
    }
}
