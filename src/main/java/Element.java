/**
 * A timed effect in a registry: each reset counts one step off, and once its steps have run out
 * its active flag is set, so the registry drops it; applied forward or backward it adds or takes
 * its force.
 */
public class Element {
    public boolean active;
    public int remaining;
    public int force;

    public void reset() {
        if (remaining > 0) remaining--;
        active = remaining == 0;
    }

    public void applyForward(Context context, int force, int zoneId) {
        context.force += this.force + force;
        context.zoneId = zoneId;
    }

    public void applyBackward(Context context, int force, int zoneId) {
        context.force -= this.force + force;
        context.zoneId = zoneId;
    }
}
