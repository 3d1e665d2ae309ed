/*
 * Converts both dp values to px once, then sets each item's offsets. The offset before an item is
 * edge for the first item and spacing for the rest, and only the last item gets edge after it.
 * Offsets go left and right for a horizontal LinearLayoutManager, top and bottom otherwise.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing in dp for a linear list: spacingDp between neighbouring items (negative overlaps them)
 * and edgeDp before the first and after the last item, along the list's orientation.
 */
public class DpSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edge;

    public DpSpacingItemDecoration(Context context, int spacingDp) {
        this(context, spacingDp, 0);
    }

    public DpSpacingItemDecoration(Context context, int spacingDp, int edgeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Values are rounded to whole px: 16dp at density 2.75 gives 44px.
        this.spacing = Math.round(spacingDp * density);
        this.edge = Math.round(edgeDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, leave outRect untouched.
        if (position == RecyclerView.NO_POSITION) return;
        int last = state.getItemCount() - 1;
        // With 3 items, spacing 8 and edge 4, the offsets before are 4, 8, 8 and after are 0, 0,
        // 4. A single item gets edge on both sides.
        int before = position == 0 ? edge : spacing;
        int after = position == last ? edge : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager that is not a horizontal LinearLayoutManager, or a subclass of one,
        // is treated as vertical.
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
