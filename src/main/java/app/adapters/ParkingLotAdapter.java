/*
 * Lists parking slots two to a row, each shown as a button with its id, grey and disabled when the
 * slot is taken. Tapping a slot's button runs a 200 ms width animation towards a maximum size;
 * when it ends, the listener receives that slot, the button shrinks back to the minimum size, and
 * every row is rebound. The holder keeps the buttons' original drawables, so rebinding can switch
 * between the grey image and the original one on recycled rows.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.SingleLotForAdapter;
import com.garsalio.mpay.library.network.message.model.SingleSlotDetail;

import app.databinding.ParkingLotItemBinding;
import app.widget.WidthAnimation;

import java.util.List;

public class ParkingLotAdapter extends RecyclerView.Adapter<ParkingLotAdapter.LotViewHolder> {

    /**
     * Each element pairs a left and a right slot; a null list gives zero rows.
     */
    private List<SingleLotForAdapter> lots = null;
    private Context context;

    private LotSelectListener listener;

    static class LotViewHolder extends RecyclerView.ViewHolder {
        ParkingLotItemBinding binding;
        private int maxSize;
        private int minSize;
        private Drawable leftImage;
        private Drawable rightImage;

        public LotViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ParkingLotItemBinding.bind(itemView);
            // Captured once from the freshly inflated layout, before any bind swaps in the grey
            // image; available slots get these back.
            leftImage = binding.secondIcon.getDrawable();
            rightImage = binding.fourthIcon.getDrawable();

            // Pixel sizes read from dimension resources: the button grows to maxSize on tap and
            // returns to minSize afterwards.
            maxSize = itemView.getResources().getDimensionPixelSize(R.dimen.slide_button_max_size);
            minSize = itemView.getResources().getDimensionPixelSize(R.dimen.slide_button_min_size);
        }
    }

    public interface LotSelectListener {
        void onLotSelected(SingleSlotDetail lot);
    }

    /**
     * The listener may be null; taps then only animate.
     */
    public ParkingLotAdapter(List<SingleLotForAdapter> lots, LotSelectListener listener, Context context) {
        this.lots = lots;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.lots != null ? this.lots.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LotViewHolder holder, int position) {
        // Either side may be null; a null right slot hides the whole right container.
        SingleSlotDetail left = lots.get(position).getLeftElement();
        SingleSlotDetail right = lots.get(position).getRightElement();

        if (left != null) {
            // The id is shown as text whether or not the slot is available; only the icon and its
            // enabled state differ.
            holder.binding.secondText.setText(String.valueOf(left.getId()));

            if (left.isAvailable()) {
                holder.binding.secondIcon.setEnabled(true);
                holder.binding.secondIcon.setImageDrawable(holder.leftImage);
                holder.binding.secondText.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.secondIcon.setEnabled(false);
                holder.binding.secondText.setVisibility(View.VISIBLE);
                holder.binding.secondIcon.setImageResource(R.drawable.slide_button_grey);
            }


            // The lambda captures this holder and slot, so the animation and the listener act on
            // what was bound here.
            holder.binding.secondIcon.setOnClickListener(view -> animateLeftSlot(holder, left, view));

        }

        if (right != null) {
            holder.binding.thirdContainer.setVisibility(View.VISIBLE);
            holder.binding.thirdText.setText(String.valueOf(right.getId()));

            if (right.isAvailable()) {
                holder.binding.fourthIcon.setEnabled(true);
                holder.binding.fourthIcon.setImageDrawable(holder.rightImage);
                holder.binding.thirdText.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.fourthIcon.setEnabled(false);
                holder.binding.thirdText.setVisibility(View.VISIBLE);
                holder.binding.fourthIcon.setImageResource(R.drawable.slide_button_grey);
            }

            holder.binding.fourthIcon.setOnClickListener(view -> animateRightSlot(holder, right, view));
        }
        else {
            // Hidden rather than left alone, so a recycled row that had a right slot does not show
            // it.
            holder.binding.thirdContainer.setVisibility(View.GONE);
        }
    }

    private void animateLeftSlot(LotViewHolder holder, SingleSlotDetail left, View view) {
        // A new animation object is built on each tap, targeting the holder's maxSize.
        Animation widthAnimation = new WidthAnimation(holder.binding.secondIcon, holder.maxSize);
        widthAnimation.setDuration(200);
        holder.binding.secondIcon.startAnimation(widthAnimation);
        widthAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is called first, then the width is reset and all rows rebound, so
                // the tapped button returns to minSize after the selection is reported.
                if (listener != null) listener.onLotSelected(left);

                holder.binding.secondIcon.getLayoutParams().width = holder.minSize;
                holder.binding.secondIcon.requestLayout();

                // Rebinding every row resets icons and visibility across the list.
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void animateRightSlot(LotViewHolder holder, SingleSlotDetail right, View view) {
        // Same sequence as the left slot, applied to the right-hand button.
        Animation widthAnimation = new WidthAnimation(holder.binding.fourthIcon, holder.maxSize);
        widthAnimation.setDuration(200);
        holder.binding.fourthIcon.startAnimation(widthAnimation);
        widthAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) listener.onLotSelected(right);
                holder.binding.fourthIcon.getLayoutParams().width = holder.minSize;
                holder.binding.fourthIcon.requestLayout();
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @NonNull
    @Override
    public LotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_eni_parking_lot, parent, false);

        return new LotViewHolder(v);
    }
}
