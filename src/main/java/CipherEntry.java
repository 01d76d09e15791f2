/**
 * An entry of a cipher's table.
 */
public final class CipherEntry {
}
