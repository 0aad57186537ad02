package androidx;

/**
 * Maps a time in microseconds to the byte positions to seek to.
 */
public interface SeekMap {
    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}
