/**
 * One step of a record's initialisation.
 */
public final class InitStep {
}
