/*
 * Renders loyalty rewards as cards with an image, a title, a points text and an optional points
 * line, tuned per instance by constructor options. Every option is fixed at construction and
 * applied on each bind. A positive itemWidth and a non-null imageHeight resize the card, and
 * locked dims cards and removes their tap handling. showPoints adds the voucher points line, and
 * typeface, textSize and verticalMargin restyle text when they are not null. Taps on unlocked
 * cards pass the reward to the listener.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoyaltyMainItemBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LoyaltyRewardAdapter extends RecyclerView.Adapter<LoyaltyRewardAdapter.RewardViewHolder> {

    private final List<LoyaltyRewardPoint> rewards;
    private final boolean locked;
    /**
     * Card width passed through AppUtils.dipToPx; zero or less keeps the width from the layout.
     */
    private final int itemWidth;
    private final boolean showPoints;
    private final Typeface typeface;
    /**
     * The Integer options are optional: null leaves the layout's own value in place.
     */
    private final Integer textSize;
    private final Integer imageHeight;
    private final Integer verticalMargin;

    private final OnRewardClickListener listener;
    private final Context context;

    public LoyaltyRewardAdapter(List<LoyaltyRewardPoint> rewards, boolean locked, int itemWidth, Context context, OnRewardClickListener listener, boolean showPoints, Typeface typeface, Integer textSize, Integer imageHeight, Integer verticalMargin) {
        this.rewards = rewards;
        this.listener = listener;
        this.context = context;
        this.locked = locked;
        this.itemWidth = itemWidth;
        this.showPoints = showPoints;
        this.typeface = typeface;
        this.textSize = textSize;
        this.imageHeight = imageHeight;
        this.verticalMargin = verticalMargin;
    }



    @NonNull
    @Override
    public LoyaltyRewardAdapter.RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_loyalty_main, parent, false);
        return new LoyaltyRewardAdapter.RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        LoyaltyRewardPoint reward = rewards.get(position);

        if (reward != null) {
            if (imageHeight != null) {
                // Root and inner container get the same converted height, so they stay aligned.
                holder.binding.rootLayout.getLayoutParams().height = AppUtils.dipToPx(context, imageHeight);
                holder.binding.container.getLayoutParams().height = AppUtils.dipToPx(context, imageHeight);
            }

            if (itemWidth > 0) {
                // Fresh FrameLayout params replace the card's params, so the card must sit in a
                // FrameLayout, and any margins from the layout file are dropped.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        AppUtils.dipToPx(context, itemWidth),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                holder.binding.card.setLayoutParams(lp);
            }

            if (locked) {
                holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.bg_white_50));

                 // Removing the listener stops a tap on a locked card from reaching the listener.
                 holder.binding.card.setOnClickListener(null);
            }else {
                holder.binding.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRewardClick(reward);
                        }
                    }
                });
            }

            // The reward image goes into secondIcon only; icon is always hidden.
            holder.binding.secondIcon.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.GONE);

            if (reward.getUrlImgSmall() != null && !reward.getUrlImgSmall().isEmpty()) {
                Picasso.get()
                        .load(reward.getUrlImgSmall())
                        .into(holder.binding.secondIcon);
            } else {
                // Without a URL the pending load is cancelled and the image cleared, so a recycled
                // holder does not keep another reward's picture.
                Picasso.get().cancelRequest(holder.binding.secondIcon);
                holder.binding.secondIcon.setImageDrawable(null);
            }

            String title = reward.getTitle();

            // A reward with exactly one voucher shows that voucher's titleDetail when it is
            // non-empty. With zero or several vouchers, or an empty detail, the reward's own title
            // stays.
            if (reward.getVoucherList() != null && reward.getVoucherList().size() == 1) {
                LoyaltyVoucher voucher = reward.getVoucherList().get(0);
                if (voucher.getTitleDetail() != null && ! voucher.getTitleDetail().isEmpty()) {
                    title = voucher.getTitleDetail();
                }
            }

            holder.binding.subtitle.setText(title);

            holder.binding.detailCard.setVisibility(View.GONE);

            // The check ignores case, so MULTISIZE and multisize both get the "from" wording; a
            // null type falls to the plain text. Both branches show getMinPoints.
            if (reward.getType() != null && reward.getType().equalsIgnoreCase("MULTISIZE")) {
                holder.binding.detailText.setText(context.getString(R.string.from_value_pt, String.valueOf(reward.getMinPoints())));
            }else {
                holder.binding.detailText.setText(context.getString(R.string.value_pt, String.valueOf(reward.getMinPoints())));
            }

            // Hidden first, so a row shows the points line only when this reward qualifies below.
            holder.binding.title.setVisibility(View.GONE);

            if (showPoints && reward.getVoucherList() != null && ! reward.getVoucherList().isEmpty()){

                holder.binding.title.setVisibility(View.VISIBLE);

                // One voucher shows its exact points. Several vouchers show the reward's minimum
                // with the "from" wording instead.
                if (reward.getVoucherList().size() == 1) {
                    holder.binding.title.setText(context.getString(R.string.n_live_points, String.valueOf(reward.getVoucherList().get(0).getPoints())));
                }else {
                    holder.binding.title.setText(context.getString(R.string.from_value_live_points, String.valueOf(reward.getMinPoints())));
                }

                if (verticalMargin != null) {
                    // The cast requires the title to sit in a LinearLayout. Only the top margin is
                    // configurable; start, end and bottom stay at 12, converted the same way.
                    LinearLayout.LayoutParams tittleLayoutParams = (LinearLayout.LayoutParams) holder.binding.title.getLayoutParams();

                    tittleLayoutParams.setMargins(AppUtils.dipToPx(context, 12f), AppUtils.dipToPx(context, verticalMargin), AppUtils.dipToPx(context, 12f), AppUtils.dipToPx(context, 12f));
                    holder.binding.title.setLayoutParams(tittleLayoutParams);
                }
            }

            if (typeface != null) {
                holder.binding.subtitle.setTypeface(typeface);
            }

            if (textSize != null) {
                // Applied in sp units, so the size follows the user's font scale.
                holder.binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps RecyclerView from reusing a holder at another
        // position, at the cost of creating a holder the first time each position is shown.
        return position;
    }

    @Override
    public int getItemCount() {
        if (rewards != null) {
            return rewards.size();
        }else {
            return 0;
        }
    }

    public interface OnRewardClickListener {
        void onRewardClick(LoyaltyRewardPoint reward);
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        LoyaltyMainItemBinding binding;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoyaltyMainItemBinding.fromView(itemView);
        }
    }
}
