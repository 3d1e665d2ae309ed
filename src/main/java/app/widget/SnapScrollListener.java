/*
 * Waits for the list to come to rest and asks the SnapHelper which view it settled on. The
 * listener is told that view's position only when it differs from the last one reported.
 */
package app.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Reports the adapter position of the item the SnapHelper settled on, once the list stops
 * scrolling on another item than before.
 */
public class SnapScrollListener extends RecyclerView.OnScrollListener {

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }

    private final SnapHelper snapHelper;
    private final OnSnapPositionChangeListener listener;
    /**
     * Because this starts at NO_POSITION, the first settled item is reported, position 0 included.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapScrollListener(SnapHelper snapHelper, OnSnapPositionChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Dragging and settling are ignored; the snap view is read only once motion has ended.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) return;
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        // With no snap view, such as in an empty list, nothing is reported and snapPosition keeps
        // its value.
        if (snapView == null) return;
        int position = recyclerView.getLayoutManager().getPosition(snapView);
        if (position != snapPosition) {
            snapPosition = position;
            listener.onSnapPositionChange(position);
        }
    }
}
