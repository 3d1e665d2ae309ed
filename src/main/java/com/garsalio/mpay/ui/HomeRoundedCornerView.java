package com.garsalio.mpay.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garsalio.enilive.R;

/**
 * Fills a shape with a diagonal gradient: a rectangle whose bottom edge slopes up toward the left,
 * with a rounded bottom-right corner. Sizes are raw pixels, not dp.
 */
public class HomeRoundedCornerView extends FrameLayout {

    private Paint paint;
    private Path path;
    private Context context;

    public HomeRoundedCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A layout group skips onDraw unless told otherwise; the shape is drawn there.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Define the linear gradient
        LinearGradient gradient = new LinearGradient(0, 0, width, height,
                context.getColor(R.color.eni_emerald), context.getColor(R.color.eni_ocean_blue), Shader.TileMode.CLAMP);

        // The gradient is rebuilt on each draw so it follows the current size. It runs from the
        // top-left to the bottom-right.
        paint.setShader(gradient);

        // Clear any previous path data
        path.reset();

        // Draw the path for the bottom-right corner curve
        path.moveTo(width, height - 300);
        // A 600×600 box in the bottom-right corner. The arc starts at angle 0, which is the point
        // passed to moveTo (width, height - 300), and sweeps 90° to the bottom edge. With width
        // 1080 and height 900 it runs from (1080, 600) to (780, 900).
        RectF rect = new RectF(width - 600, height - 600, width, height);
        path.arcTo(rect, 0, 90, true);
        // The bottom edge slopes from the arc's end to 100 px above the bottom-left corner, which
        // is (0, 800) in the example.
        path.lineTo(0, height - 100);

        // Draw the rectangle
        path.lineTo(0, 0);
        path.lineTo(width, 0);

        // Closing returns to the arc's start, forming the right edge.
        path.close();

        // Draw the path
        canvas.drawPath(path, paint);
    }
}
