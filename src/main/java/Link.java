/**
 * A group of references split by their flag.
 */
public final class Link {
    public final SyncVector flagged;
    public final SyncVector unflagged;

    public Link(SyncVector flagged, SyncVector unflagged) {
        this.flagged = flagged;
        this.unflagged = unflagged;
    }
}
