/**
 * Holds four short values.
 */
public final class Quad {

    public short first;
    public short second;
    public short third;
    public short fourth;

    /**
     * Arguments come in the order first, second, fourth, third, so Quad(1, 2, 3, 4) sets fourth to
     * 3 and third to 4.
     */
    public Quad(short first, short second, short fourth, short third) {
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
