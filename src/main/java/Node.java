/**
 * A map node; the current one is where the player is.
 */
public final class Node {
    public static Node current = new Node(0);
    public int id;

    public Node(int id) {
        this.id = id;
    }

    public static Node getCurrent() {
        return current;
    }
}
