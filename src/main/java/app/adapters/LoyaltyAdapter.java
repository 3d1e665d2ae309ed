/*
 * Shows reward partners as cards with an image, a title and an optional status badge, with size
 * given in dp at construction. When locked, every card gets the bg_white_50 foreground and no tap
 * listener; otherwise taps go to PartnerListener. A partner already requested gets the same
 * foreground and loses its listener whatever the lock flag, and shows a green badge with the
 * requested string. Otherwise a non-empty banner label shows in a raised white badge, and when
 * neither applies the badge is hidden.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPartner;
import com.garsalio.mpay.utility.AppUtils;
import com.squareup.picasso.Picasso;

import app.databinding.LoyaltyMainItemBinding;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class LoyaltyAdapter extends RecyclerView.Adapter<LoyaltyAdapter.LoyaltyViewHolder> {

    private List<LoyaltyRewardPartner> partners;
    private PartnerListener listener;
    private Context context;

    /**
     * Applies to every card the adapter binds, not per partner.
     */
    private boolean locked;

    /**
     * Card width in dp; zero or less keeps the width from the layout.
     */
    private int width;
    /**
     * Row height in dp. It stays 0 unless the six-argument constructor sets it, and 0 leaves the
     * root height untouched.
     */
    private int height = 0;

    /**
     * Leaves height at 0, so only the width can be forced.
     */
    public LoyaltyAdapter(List<LoyaltyRewardPartner> partners, boolean locked, int width, Context context, PartnerListener listener) {
        this.partners = partners;
        this.listener = listener;
        this.context = context;
        this.locked = locked;
        this.width = width;

    }

    public LoyaltyAdapter(List<LoyaltyRewardPartner> partners, boolean locked, int width, int height, Context context, PartnerListener listener) {
        this.partners = partners;
        this.listener = listener;
        this.context = context;
        this.locked = locked;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public LoyaltyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_loyalty_main, parent, false);
        return new LoyaltyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyViewHolder holder, int position) {
        final LoyaltyRewardPartner partner = partners.get(position);
        if (partner != null) {


            if(width > 0) {
                // Replaces the card's layout params with new FrameLayout ones, so the card's
                // parent must be a FrameLayout, and any margins or gravity set in the layout file
                // are dropped.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dipToPx(context, width), FrameLayout.LayoutParams.WRAP_CONTENT);
                holder.binding.card.setLayoutParams(layoutParams);
            }

            if(height > 0) {
                // Changes the root's existing params in place rather than replacing them, so its
                // other layout settings are kept.
                holder.binding.rootLayout.getLayoutParams().height = AppUtils.dipToPx(context, height);
            }

            // Both branches set the foreground and the listener, so a recycled card never keeps
            // the locked state of the partner bound before it.
            if(locked){
                holder.binding.card.setForeground( AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
                holder.binding.card.setOnClickListener(null);
            }else {
                holder.binding.card.setForeground(null);
                holder.binding.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPartnerClick(partner);
                        }
                    }
                });
            }

            // Every partner shows secondIcon and hides icon; no branch chooses otherwise.
            holder.binding.secondIcon.setVisibility(View.VISIBLE);
            holder.binding.icon.setVisibility(View.GONE);

            // Without a URL, secondIcon is cleared.
            if (partner.getUrlImg() != null && !partner.getUrlImg().isEmpty()) {
                Picasso.get().load(partner.getUrlImg()).into((holder.binding.secondIcon));
            } else {
                Picasso.get().cancelRequest(holder.binding.secondIcon);
                holder.binding.secondIcon.setImageDrawable(null);
            }

            // The partner's title goes into the subtitle view, using a typeface loaded from the
            // app's assets on each bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/EniTabLig.otf");
            holder.binding.subtitle.setTypeface(tf);
            holder.binding.subtitle.setText(partner.getTitle());

            // This runs after the lock step and overrides it, so a requested partner can't be
            // tapped even in an unlocked adapter.
            if(partner.isRequested()){

                holder.binding.detailCard.setVisibility(View.VISIBLE);
                holder.binding.detailCard.setCardBackgroundColor(context.getResources().getColor(R.color.green, null));
                holder.binding.detailCard.setCardElevation(0);
                holder.binding.detailText.setTextColor(context.getResources().getColor(R.color.white, null));
                holder.binding.detailText.setText(context.getString(R.string.requested));
                holder.binding.card.setForeground( AppCompatResources.getDrawable(context, R.drawable.bg_white_50));
                holder.binding.card.setOnClickListener(null);

            }else if (partner.getBannerLabel() != null && !partner.getBannerLabel().isEmpty()){

                holder.binding.detailCard.setVisibility(View.VISIBLE);
                holder.binding.detailCard.setCardBackgroundColor(context.getResources().getColor(R.color.white, null));
                // Elevation 4 raises the banner badge, while the requested badge lies flat at 0 on
                // green.
                holder.binding.detailCard.setCardElevation(4);
                holder.binding.detailText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, null));
                holder.binding.detailText.setText(partner.getBannerLabel());

            }else {
                // Also covers a banner label that is null or empty.
                holder.binding.detailCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return partners != null ? partners.size() : 0;
    }

    static class LoyaltyViewHolder extends RecyclerView.ViewHolder {
        LoyaltyMainItemBinding binding;

        public LoyaltyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoyaltyMainItemBinding.fromView(itemView);
        }
    }

    /**
     * Called only for cards bound while unlocked and not requested, with the partner whose card
     * was tapped.
     */
    public interface PartnerListener {
        void onPartnerClick(LoyaltyRewardPartner partner);
    }
}
