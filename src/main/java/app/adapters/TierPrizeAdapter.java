/*
 * Shows loyalty tier prizes as cards, each with a title and an image loaded by Picasso from the
 * prize's small-image URL. When the tier is locked, every card gets a translucent foreground and
 * no click handler. Otherwise tapping a card reports the prize through OnPrizeClickListener. An
 * optional height in dp resizes the badge area and the image.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TierPrize;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.Picasso;

import app.databinding.LoyaltyGridMainBinding;

import java.util.List;

public class TierPrizeAdapter extends RecyclerView.Adapter<TierPrizeAdapter.PrizeViewHolder> {

    private List<TierPrize> prizes;
    private Context context;
    private OnPrizeClickListener listener;
    /**
     * Applies to every card at once and is fixed at construction.
     */
    private boolean locked;

    /**
     * A height in dp. Null keeps the heights set in the layout.
     */
    private final Integer itemHeight;

    public TierPrizeAdapter(List<TierPrize> prizes, boolean locked, Context context, OnPrizeClickListener listener, Integer itemHeight
    ) {
        this.prizes = prizes;
        this.listener = listener;
        this.context = context;
        this.locked = locked;
        this.itemHeight = itemHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        TierPrize prize = prizes.get(position);

        if (prize != null) {

            if (this.itemHeight != null) {
                // Both heights are set to the same pixel value, converted from dp with the
                // adapter's context. The existing LayoutParams objects are changed in place.
                holder.binding.badgeLayout.getLayoutParams().height = AppUtils.dipToPx(context, this.itemHeight);
                holder.binding.arrowImage.getLayoutParams().height = AppUtils.dipToPx(context, this.itemHeight);
            }

            // Locked cards clear the click listener, so a recycled card that was clickable before
            // stops responding.
            if (locked) {
                holder.binding.cardContainer.setForeground(AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
                holder.binding.cardContainer.setOnClickListener(null);
            } else {
                holder.binding.cardContainer.setOnClickListener(view -> onPrizeClick(prize, view));
            }

            // arrowImage serves as the prize image here, and iconImage is hidden.
            holder.binding.arrowImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setVisibility(View.GONE);

            // Picasso loads asynchronously into the view. When there is no URL, any pending load
            // on this recycled view is cancelled, so an earlier prize's image cannot arrive later,
            // and the view is then cleared.
            if (prize.getUrlImgSmall() != null && !prize.getUrlImgSmall().isEmpty()) {
                Picasso.get().load(prize.getUrlImgSmall()).into(holder.binding.arrowImage);
            } else {
                Picasso.get().cancelRequest(holder.binding.arrowImage);
                holder.binding.arrowImage.setImageDrawable(null);
            }

            holder.binding.valueText.setText(prize.getTitle());
        }
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_loyalty_grid_main, parent, false);
        return new PrizeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prizes != null ? prizes.size() : 0;
    }


    /**
     * Clicks are dropped when no listener is set.
     */
    private void onPrizeClick(TierPrize prize, View v) {
        if (listener != null) {
            listener.onPrizeClicked(prize);
        }
    }

    static class PrizeViewHolder extends RecyclerView.ViewHolder {

        LoyaltyGridMainBinding binding;

        public PrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = LoyaltyGridMainBinding.bind(itemView);
        }
    }


    public interface OnPrizeClickListener {
        void onPrizeClicked(TierPrize prize);
    }

}
