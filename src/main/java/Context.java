/**
 * What the registry's elements are applied to.
 */
public final class Context {
    public int force;
    public int zoneId;
}
