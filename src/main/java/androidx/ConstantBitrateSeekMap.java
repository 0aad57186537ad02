/*
 * Maps playback times to byte offsets for a stream read at a fixed bitrate in bits per second,
 * with data lying between dataStart and dataEnd. The constructor derives dataSize and durationUs
 * once. getSeekPoints converts a time to a frame-aligned offset and back to the time of that
 * offset. A dataEnd of -1 means unknown length: the map is then unseekable, its duration is the
 * sentinel -9223372036854775807, and every seek goes to dataStart.
 */
package androidx;

public abstract class ConstantBitrateSeekMap implements SeekMap {
    public final int bitrate;
    public final int bytesPerFrame;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;

    /**
     * The arguments are bitrate, bytes per frame, dataEnd and dataStart. A bytes-per-frame value
     * of -1 becomes 1, so offsets then align to single bytes.
     */
    public ConstantBitrateSeekMap(int i, int i2, long j, long j2) {
        this.dataEnd = j;
        this.dataStart = j2;
        this.bytesPerFrame = i2 == -1 ? 1 : i2;
        this.bitrate = i;
        if (j == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long j3 = j - j2;
            this.dataSize = j3;
            // A negative size counts as zero. For example, 1,000,000 bytes at 128000 bits/s gives
            // 8e12 / 128000 = 62,500,000 µs.
            this.durationUs = Math.max(0L, j3) * 8000000 / i;
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        long j3 = this.dataStart;
        long j4 = this.dataSize;
        if (j4 == -1) {
            SeekPoint seekPoint = new SeekPoint(0L, j3);
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i = this.bitrate;
        long j5 = i;
        long j6 = this.bytesPerFrame;
        // The byte offset is rounded down to a frame and clamped so the last full frame is the
        // furthest point. At 128000 bits/s with 417-byte frames, 1,000,000 µs gives 16000 bytes,
        // which rounds down to 15846 plus dataStart.
        long clamp = MathUtil.clamp((j * j5 / 8000000) / j6 * j6, 0L, j4 - j6) + j3;
        long j7 = clamp - j3;
        long max = Math.max(0L, j7) * 8000000 / j5;
        SeekPoint seekPoint2 = new SeekPoint(max, clamp);
        // Continuing that example, 15846 bytes map back to 990,375 µs, which is before the target.
        // The next frame, at 16263, is then offered as the second point if it starts before
        // dataEnd.
        if (max < j) {
            long j9 = this.bytesPerFrame + clamp;
            if (j9 < this.dataEnd) {
                long j10 = j9 - j3;
                long max2 = Math.max(0L, j10) * 8000000 / i;
                return new SeekPoints(seekPoint2, new SeekPoint(max2, j9));
            }
        }
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
