package androidx;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The paints and scratch path shadows are drawn with; colorFirst to colorThird go from the
 * faintest shadow colour to the strongest.
 */
public final class ShadowPaints {
    /** Gradient colours, from the centre out; each draw fills them. */
    public static final int[] COLORS = new int[4];
    /** Gradient stops: 0, the inner edge, midway, 1; each draw sets the middle two. */
    public static final float[] POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path path = new Path();
    public final Paint gradientPaint = new Paint(Paint.DITHER_FLAG);
    /** Transparent. */
    public final Paint edgePaint = new Paint();
    public final int colorFirst;
    public final int colorSecond;
    public final int colorThird;

    public ShadowPaints(int colorFirst, int colorSecond, int colorThird) {
        this.colorFirst = colorFirst;
        this.colorSecond = colorSecond;
        this.colorThird = colorThird;
        edgePaint.setColor(Color.TRANSPARENT);
    }
}
