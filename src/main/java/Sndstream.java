/**
 * The language switch's state: the index last chosen.
 */
public final class Sndstream {
    public static int lastIndex = -1;

    // Picks the languages again for the new index.
    public static void update() {
        Lang.prepare();
    }
}
