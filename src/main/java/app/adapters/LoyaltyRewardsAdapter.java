/*
 * Lists loyalty rewards as cards, each showing the reward image, a title and a points cost taken
 * from the reward's first voucher. When the adapter-wide locked flag is set, every card gets a
 * white overlay and ignores taps. Otherwise a tap reports the reward to RewardClickListener. An
 * optional item height in dp fixes each row's height.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.utility.GeoUtils;
import com.squareup.picasso.Picasso;

import app.databinding.LoyaltyMainItemBinding;

import java.util.List;

public class LoyaltyRewardsAdapter extends RecyclerView.Adapter<LoyaltyRewardsAdapter.LoyaltyViewHolder> {

    private List<LoyaltyRewardPoint> points;
    private RewardClickListener listener;
    private Context context;
    /**
     * Fixed for the adapter's life; when true, no card is clickable.
     */
    private boolean locked;
    /**
     * Row height in dp; zero or less keeps the layout's own height.
     */
    private int itemHeightDp;

    public LoyaltyRewardsAdapter(List<LoyaltyRewardPoint> points, boolean locked, int itemHeightDp, Context context, RewardClickListener listener) {
        this.points = points;
        this.listener = listener;
        this.context = context;
        this.locked = locked;
        this.itemHeightDp = itemHeightDp;
    }

    @NonNull
    @Override
    public LoyaltyRewardsAdapter.LoyaltyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loyalty_main, parent, false);
        return new LoyaltyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyRewardsAdapter.LoyaltyViewHolder holder, int position) {
        LoyaltyRewardPoint point = points.get(position);
        LoyaltyVoucher voucher = null;
        // Only the first voucher counts. A null reward, or one with a null or empty voucher list,
        // is left unbound.
        if  (point != null && point.getVoucherList() != null && !point.getVoucherList().isEmpty()) {
            voucher  = point.getVoucherList().get(0);
        }
        if (point != null && voucher != null) {
            // The height, e.g. 120 dp, goes through GeoUtils.dipToPx, and the width is forced to
            // match the parent.
            if (itemHeightDp > 0){
                holder.binding.rootLayout.getLayoutParams().height = GeoUtils.dipToPx(context,itemHeightDp);
                holder.binding.rootLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if  (locked) {
                // The bg_white_50 drawable is laid over the card as its foreground, and the click
                // handler is cleared.
                holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
                holder.binding.card.setOnClickListener(null);
            } else {
                holder.binding.card.setOnClickListener(view -> onPointClicked(point, view));
            }
            holder.binding.secondIcon.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.GONE);
            // load image
            String imageUrl = point.getUrlImgMedium();
            if (imageUrl == null || imageUrl.isEmpty()) {
                imageUrl = point.getUrlImgSmall();
            }
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.get().load(imageUrl).into(holder.binding.secondIcon);
            } else {
                // With no URL, any pending Picasso load for this view is cancelled so it can't
                // fill the reused icon later, and then the image is cleared.
                Picasso.get().cancelRequest(holder.binding.secondIcon);
                holder.binding.secondIcon.setImageDrawable(null);
            }
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/EniTabBol.otf");
            holder.binding.subtitle.setTypeface(tf);

            // The voucher's detail title takes precedence; the reward title is used when it is
            // null or empty.
            String title = voucher.getTitleDetail();
            if (title == null || title.isEmpty()) {
                title = point.getTitle();
            }
            holder.binding.subtitle.setText(title);
            holder.binding.tag.setVisibility(View.VISIBLE);
            // The voucher's points are turned into text and formatted into the n_live_points
            // string.
            holder.binding.tag.setText(context.getString(R.string.n_live_points, String.valueOf(voucher.getPoints())));
        }
    }

    private void onPointClicked(LoyaltyRewardPoint point, View view) {
        if (listener != null) {
            listener.onRewardSelected(point);
        }
    }

    @Override
    public int getItemCount() {
        if (points != null) {
            return points.size();
        }
        return 0;
    }

    public static class LoyaltyViewHolder extends  RecyclerView.ViewHolder {

        LoyaltyMainItemBinding binding;
        public LoyaltyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoyaltyMainItemBinding.fromView(itemView);
        }
    }

    public interface RewardClickListener {
        public void onRewardSelected(LoyaltyRewardPoint reward);
    }
}
