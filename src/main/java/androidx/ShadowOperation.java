package androidx;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One step of a shape's outline that can draw its own shadow.
 */
public abstract class ShadowOperation {
    public abstract void draw(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas);
}
