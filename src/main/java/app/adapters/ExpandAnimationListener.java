/*
 * Finishes an expand animation on a station row: reports the row's data position to the adapter's
 * position listener, fixes the source icon at the given width and rebinds the whole list.
 */
package app.adapters;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final StationSourceAdapter.StationViewHolder holder;
    final int width;
    ExpandAnimationListener(StationSourceAdapter.StationViewHolder holder,int width) {
        this.holder = holder;
        this.width = width;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final int absitionxPosition = holder.getAdapterPosition();
        int position = absitionxPosition;
        // With a header the adapter position is one ahead of the data index, so row 3 becomes data
        // index 2.
        if (holder.adapter.hasHeader()) {
            position = absitionxPosition - 1;
        }
        holder.adapter.onPositionListener.onItemSelected(position);
        holder.binding.sourceIcon.getLayoutParams().width = width;
        holder.binding.sourceIcon.requestLayout();
        holder.adapter.notifyDataSetChanged();
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
