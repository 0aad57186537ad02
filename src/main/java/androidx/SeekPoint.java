/*
 * A seek target: a time in microseconds paired with its byte position.
 */
package androidx;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
