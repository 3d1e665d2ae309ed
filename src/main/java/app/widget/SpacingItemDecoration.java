/*
 * Reads the gap in px from the resource once, then puts it above every item after the first, so
 * the list's top item has no gap above it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list's gap between items, from a dimension resource.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(Context context, @DimenRes int spaceRes) {
        this.space = context.getResources().getDimensionPixelSize(spaceRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION (-1) and 0 both fail the test below, so views being removed and the first
        // item get no top offset.
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) outRect.top = space;
    }
}
