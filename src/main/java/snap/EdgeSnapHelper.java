/*
 * A LinearSnapHelper whose two overrides share the gravity field: findSnapView picks the laid-out
 * child whose decorated edge lies nearest the list's padded edge, and calculateDistanceToFinalSnap
 * returns how far that child must scroll for the edges to meet. Any gravity other than Gravity.END
 * counts as the start edge.
 */
package snap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that a card lines up with the start edge (Gravity.START) or the end
 * edge (Gravity.END) of the list after a fling, instead of its centre.
 */
public class EdgeSnapHelper extends LinearSnapHelper {

    private final int gravity;

    public EdgeSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    public void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // A positive distance means the child's edge lies past the padded edge. For example, a
        // start 40 px right of the start padding gives 40, and scrolling by 40 moves it left into
        // line. Only x is set; y stays 0.
        int distance = gravity == Gravity.END
                ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        return new int[]{distance, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        int edge = gravity == Gravity.END ? helper.getEndAfterPadding() : helper.getStartAfterPadding();
        View closest = null;
        // Starting at Integer.MAX_VALUE lets the first child win; with no children the result is
        // null.
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = gravity == Gravity.END ? helper.getDecoratedEnd(child) : helper.getDecoratedStart(child);
            int distance = Math.abs(position - edge);
            // Strict less-than keeps the earlier child on a tie.
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
