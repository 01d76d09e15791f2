/**
 * The loader of a settings record.
 */
public final class Loader {
}
