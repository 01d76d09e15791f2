/**
 * Something attached to a placed definition.
 */
public final class Attachment {
}
