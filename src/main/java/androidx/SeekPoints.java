package androidx;

/**
 * The seek points at or before and after a time; both are the same point for an exact match.
 */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
