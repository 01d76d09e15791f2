/**
 * A resource's note.
 */
public final class Note {
}
