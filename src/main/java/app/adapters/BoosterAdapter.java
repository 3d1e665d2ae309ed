/*
 * Renders loyalty boosters as cards with an image, a title, a points tag and a status badge, and
 * forwards taps on open boosters to a listener. All display options are fixed by the constructor:
 * card width and image height in dp, which image URL to use, whether the points tag and badge
 * show, and a read-only mode. onBindViewHolder applies these options first, then lets the
 * booster's completed state override the badge, the overlay and clickability.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.Picasso;

import app.databinding.LoyaltyMainItemBinding;

import java.util.List;

public class BoosterAdapter extends RecyclerView.Adapter<BoosterAdapter.BoosterViewHolder> {
    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<LoyaltyBooster> boosters = null;
    private Context context;

    private BoosterClickListener listener;
    private boolean readOnly;
    private String imageType;
    /**
     * Card width and image height are in dp; zero or a negative value leaves the layout's own
     * size.
     */
    private int cardWidth;
    private int imageHeight;
    private boolean showPoints;
    private boolean showBadge;

    static class BoosterViewHolder extends RecyclerView.ViewHolder {
        LoyaltyMainItemBinding binding;

        public BoosterViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = LoyaltyMainItemBinding.fromView(itemView);
        }
    }

    public interface BoosterClickListener {
        void onBoosterSelected(LoyaltyBooster booster);
    }

    public BoosterAdapter(List<LoyaltyBooster> boosters, boolean readOnly, int cardWidth, int imageHeight, boolean showPoints, boolean showBadge, String imageType,  Context context, BoosterClickListener listener) {
        this.boosters = boosters;
        this.listener = listener;
        this.context = context;
        this.readOnly = readOnly;
        this.cardWidth = cardWidth;
        this.imageHeight = imageHeight;
        this.showBadge = showBadge;
        this.showPoints = showPoints;
        this.imageType = imageType;
    }

    @Override
    public void onBindViewHolder(@NonNull BoosterViewHolder holder, int position) {
        LoyaltyBooster booster = boosters.get(position);

        if (booster != null) {

            // For example a cardWidth of 160 becomes AppUtils.dipToPx(context, 160) pixels with
            // wrap-content height, replacing the card's existing layout params.
            if (cardWidth > 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppUtils.dipToPx(context, cardWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.binding.card.setLayoutParams(params);
            }

            if (imageHeight > 0) {
                // Only rootLayout's existing params are changed, giving it the converted height
                // and the full parent width.
                holder.binding.rootLayout.getLayoutParams().height = AppUtils.dipToPx(context, imageHeight);
                holder.binding.rootLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Every branch sets the foreground, so a recycled card never keeps the overlay from a
            // previous booster.
            if (readOnly) {
                holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
            } else {
                holder.binding.card.setForeground(null);
            }

            holder.binding.secondIcon.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.GONE);

            // The detail image is the default; imageType must be non-null, since equals is called
            // on it, and any value other than the two listed keeps the detail URL.
            String imageUrl = booster.getImageDetailUrl();


            if (imageType.equals("IMAGE_HOME")) {
                imageUrl = booster.getImageHomeUrl();
            }
            else if (imageType.equals("IMAGE_AREA")) {
                imageUrl = booster.getImageAreaUrl();
            }

            // A null or empty URL skips the load.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.get().load(imageUrl).into(holder.binding.secondIcon);
            }

            if (showPoints) {
                holder.binding.tag.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.tag.setVisibility(View.GONE);
            }

            // The completed check below can still make the badge visible even when showBadge is
            // false.
            if (showBadge) {
                holder.binding.detailCard.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.detailCard.setVisibility(View.GONE);
            }

            holder.binding.subtitle.setText(booster.getTitle());
            // Both the badge and the tag show the booster's points, through two different string
            // resources.
            holder.binding.detailText.setText(context.getString(R.string.value_pt, String.valueOf(booster.getPoints())));
            holder.binding.detailCard.setCardElevation(4.0f);
            holder.binding.tag.setText(context.getString(R.string.n_live_points, String.valueOf(booster.getPoints())));
            holder.binding.arrowIcon.setVisibility(View.VISIBLE);

            // A completed booster always shows a green badge with the completed text, no
            // elevation, the completed arrow and the white overlay, whatever showBadge and
            // readOnly say.
            if (booster.isCompleted()) {
                holder.binding.detailCard.setVisibility(View.VISIBLE);
                holder.binding.arrowIcon.setImageResource(R.drawable.ic_booster_completed);
                holder.binding.detailCard.setCardBackgroundColor(context.getResources().getColor(R.color.green, null));
                holder.binding.detailCard.setCardElevation(0.0f);
                holder.binding.detailText.setTextColor(context.getResources().getColor(R.color.white, null));
                holder.binding.detailText.setText(context.getString(R.string.completed));
                holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
            }
            else {
                // Restores the white badge and grey text, undoing completed styling left on a
                // recycled holder, and hides the badge again when showBadge is false.
                holder.binding.arrowIcon.setImageResource(R.drawable.ic_booster_in_progress);
                holder.binding.detailCard.setCardBackgroundColor(context.getResources().getColor(R.color.white, null));
                holder.binding.detailText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, null));

                if (!showBadge)
                    holder.binding.detailCard.setVisibility(View.GONE);
            }

            // The listener is cleared explicitly because a recycled holder may still carry one
            // from an open booster.
            if (readOnly || booster.isCompleted()) {
                holder.binding.card.setOnClickListener(null);
            }

            else {
                holder.binding.card.setOnClickListener(view -> onBoosterClick(booster, view));
            }
        }
    }

    private void onBoosterClick(LoyaltyBooster booster, View view) {
        // A null listener is allowed; taps then do nothing.
        if (listener != null) {
            listener.onBoosterSelected(booster);
        }
    }

    @NonNull
    @Override
    public BoosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_loyalty_main, parent, false);

        return new BoosterViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return boosters != null ? boosters.size() : 0;
    }
}
