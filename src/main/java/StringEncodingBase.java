/**
 * Base of the classes that hold the keys of encoded string pools.
 */
public abstract class StringEncodingBase {
}
