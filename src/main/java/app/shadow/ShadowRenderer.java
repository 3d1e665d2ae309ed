/*
 * Draws soft shadows for shape corners and edges, using gradients of one shadow color at three
 * alphas: dark, mid and light. drawCorner fills a pie slice with a radial gradient, and drawEdge
 * fills a rectangle with a vertical linear gradient. Both apply the given matrix inside a
 * save/restore pair. The static color and stop arrays are shared by all instances and refilled on
 * each draw before its shader is built. Both draw methods change the RectF passed in.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import app.graphics.ColorHelper;

public class ShadowRenderer {
    // 计算编排的渐变的颜色
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[] { 0.0F, 0.5F, 1.0F };
    private static final int[] radialColors = new int[4];
    /**
     * The first stop stays 0 and the next two are rewritten on each corner draw from the shadow
     * size.
     */
    private static final float[] radialStops = new float[] { 0.0F, 0.0F, 0.5F, 1.0F };
    private final Path path = new Path();
    private final Paint pathPaint;
    @NonNull
    private final Paint paint;
    @NonNull
    private final Paint cornerShadowPaint;
    @NonNull
    private final Paint edgeShadowPaint;
    private int lightColor;
    private int midColor;
    private int darkColor;

    public ShadowRenderer() {
        // -16777216 = 0xff000000
        this(-16777216);
    }

    public ShadowRenderer(int color) {
        this.pathPaint = new Paint();
        this.paint = new Paint();

        this.setShadowColor(color);
        // Color 0 is fully transparent, so drawing the arc path with pathPaint leaves no visible
        // mark.
        this.pathPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; the edge paint copies this dithered fill setup.
        this.cornerShadowPaint = new Paint(4);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }

    public void drawCorner(
            @NonNull Canvas canvas,
            Matrix matrix,
            @NonNull RectF rectF,
            int size,
            float startAngle,
            float sweepAngle) {
        // A negative sweep keeps the gradient's light-to-dark order, does not grow the oval and
        // skips the clip.
        boolean flag = sweepAngle < 0.0F;
        Path arcPath = this.path;
        int[] colors;
        if (flag) {
            colors = radialColors;
            colors[0] = 0;
            colors[1] = this.lightColor;
            colors[2] = this.midColor;
            colors[3] = this.darkColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(rectF.centerX(), rectF.centerY());
            arcPath.arcTo(rectF, startAngle, sweepAngle);
            arcPath.close();
            // The oval grows by size on every side, so the shadow reaches size units beyond the
            // original arc.
            rectF.inset((float)(-size), (float)(-size));
            colors = radialColors;
            colors[0] = 0;
            colors[1] = this.darkColor;
            colors[2] = this.midColor;
            colors[3] = this.lightColor;
        }
        float width = rectF.width() / (float)2;
        // An empty or inverted oval has no radius for the gradient, so nothing is drawn.
        if (width <= 0.0F) {
            return;
        }
        // Worked example: an oval 20 wide grown by size 10 becomes 40 wide, so the radius is 20
        // and the stops are 0, 0.5 and 0.75 before 1; the gradient is transparent out to half the
        // radius, then runs dark, mid and light at the rim.
        float f2 = 1.0F - size / width;
        float[] stops = radialStops;
        stops[1] = f2;
        stops[2] = f2 + (1.0F - f2) / (float)2;
        // RadialGradient 渐变色：圆心，半径
        RadialGradient shader = new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, stops, Shader.TileMode.CLAMP);
        this.cornerShadowPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by the height-to-width ratio stretches the circular gradient to the oval's
        // proportions.
        canvas.scale(1.0F, rectF.height() / rectF.width());
        if (!flag) {
            // Clipping out the original pie keeps the shadow only outside the shape's corner.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, this.pathPaint);
        }

        canvas.drawArc(rectF, startAngle, sweepAngle, true, this.cornerShadowPaint);
        canvas.restore();
    }

    public void drawEdge(
            @NonNull Canvas canvas,
            Matrix matrix,
            @NonNull RectF bounds,
            int offset) {
        // Together with the next line, this moves the top up by offset and leaves the bottom in
        // place.
        bounds.bottom += offset;
        bounds.offset((float)0, (float)(-offset));
        // The gradient runs from light at the top, through mid at the middle, to dark at the
        // bottom.
        int[] colors = linearColors;
        colors[0] = lightColor;
        colors[1] = midColor;
        colors[2] = darkColor;
        float f2 = bounds.left;
        // 线性渐变：起点、终点、渐变颜色数组、点位置数组
        LinearGradient shader = new LinearGradient(
                f2,
                bounds.top,
                f2,
                bounds.bottom,
                linearColors,
                linearStops,
                Shader.TileMode.CLAMP);

        // edge: 边渐变
        this.edgeShadowPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.edgeShadowPaint);
        canvas.restore();
    }

    @NonNull
    public Paint getPaint() {
        return this.paint;
    }

    public void setShadowColor(int color) {
        // 同一颜色，三种不同的 alpha：68、20、0
        darkColor = ColorHelper.withAlpha(color, 68);
        midColor = ColorHelper.withAlpha(color, 20);
        lightColor = ColorHelper.withAlpha(color, 0);
        // The paint returned by getPaint takes the dark shade.
        this.paint.setColor(this.darkColor);
    }
}
