/**
 * A resource's label and its values.
 */
public final class Label {
    public Entry[] values;
}
