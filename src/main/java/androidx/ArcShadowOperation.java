/*
 * Draws a soft shadow for an arc as a radial gradient wedge on a canvas. The gradient's colors and
 * stop positions are written into static arrays shared through ShadowPaints, so every draw
 * overwrites them before building its shader. A positive sweep first records the unexpanded wedge
 * as a path, grows the bounds outward by the shadow size i, and later clips that wedge out so only
 * the outer ring is painted. A negative sweep skips the path and the clip and reverses the color
 * order.
 */
package androidx;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowOperation extends ShadowOperation {
    public final ShadowParams params;

    public ArcShadowOperation(ShadowParams shadowParams) {
        this.params = shadowParams;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas) {
        float startAngle = this.params.startAngle;
        float sweepAngle = this.params.sweepAngle;
        RectF bounds = new RectF(this.params.left, this.params.top, this.params.right, this.params.bottom);
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = shadowPaints.path;
        // Negative sweep: the colors run from transparent through first to third, and the bounds
        // are not expanded.
        if (negativeSweep) {
            int[] iArr = ShadowPaints.COLORS;
            iArr[0] = 0;
            iArr[1] = shadowPaints.colorFirst;
            iArr[2] = shadowPaints.colorSecond;
            iArr[3] = shadowPaints.colorThird;
        } else {
            // The path holds the original wedge, from the center along the arc and back, before
            // the bounds grow.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            float f3 = -i;
            // A negative inset enlarges the rectangle; with i = 10, width 100 becomes 120.
            bounds.inset(f3, f3);
            int[] iArr2 = ShadowPaints.COLORS;
            iArr2[0] = 0;
            iArr2[1] = shadowPaints.colorThird;
            iArr2[2] = shadowPaints.colorSecond;
            iArr2[3] = shadowPaints.colorFirst;
        }
        float width = bounds.width() / 2.0f;
        // A zero or negative radius leaves nothing to draw, so the method returns before touching
        // the canvas.
        if (width <= 0.0f) {
            return;
        }
        // The first color stop lies i short of the edge, and the next stop sits halfway between it
        // and the rim. With radius 50 and i = 10, the stops are 0.8 and 0.9.
        float f4 = 1.0f - (i / width);
        float[] fArr = ShadowPaints.POSITIONS;
        fArr[1] = f4;
        fArr[2] = (1.0f - f4) / 2.0f + f4;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, ShadowPaints.COLORS, ShadowPaints.POSITIONS, Shader.TileMode.CLAMP);
        Paint paint = shadowPaints.gradientPaint;
        paint.setShader(radialGradient);
        // save and restore keep the matrix, scale and clip from leaking into later drawing on this
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        // Scales the y axis by height over width; for bounds of 100 by 50, y is halved.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!negativeSweep) {
            // Clipping out the inner wedge keeps the gradient and edge paint outside the shape
            // that casts the shadow.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowPaints.edgePaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
