/**
 * A value handed to a Base's process.
 */
public class Value {
}
