/*
 * Reserves a strip under each item and draws a centred row of dots across the bottom of the list,
 * one per adapter item. The dot at the layout manager's first visible position is dark and the
 * rest are light. Sizes are scaled from dp once, when the decoration is built.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page dots under a horizontal list, one per item, the dot of the first visible item filled.
 */
public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is the system display density, not the list's context. At density 2 the radius is 6px,
     * the gap 16px and the strip 40px.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final float radius = 3 * density;
    private final float gap = 8 * density;
    private final int height = Math.round(20 * density);
    private final Paint active = paint(Color.DKGRAY);
    private final Paint inactive = paint(Color.LTGRAY);

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The bottom offset is the strip onDrawOver paints into, centred at the list's height
        // minus half the strip.
        outRect.bottom = height;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter or a LinearLayoutManager, nothing is drawn.
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int count = adapter.getItemCount();
        // NO_POSITION (-1) matches no dot, so all dots stay light.
        int current = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // This is the whole row's width: 3 items at density 2 give 3·12 + 2·16 = 68px. x starts at
        // the first dot's centre, half that width left of the middle.
        float width = count * 2 * radius + (count - 1) * gap;
        float x = (parent.getWidth() - width) / 2 + radius;
        float y = parent.getHeight() - height / 2f;
        for (int i = 0; i < count; i++) {
            c.drawCircle(x, y, radius, i == current ? active : inactive);
            x += 2 * radius + gap;
        }
    }
}
