package androidx;

public final class MathUtil {
    /** Puts value within [min, max]; min wins when max is below it. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
