/**
 * The working state of one cipher.
 */
public final class CipherContext {
}
