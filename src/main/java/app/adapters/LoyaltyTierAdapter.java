/*
 * Shows loyalty tiers as cards, each with a name, a point range and a nested vertical list of that
 * tier's benefits rendered by BenefitAdapter. Every bind builds a new BenefitAdapter and
 * LinearLayoutManager for the holder's inner RecyclerView. These replace the ones used for the
 * tier the holder showed before, while the spacing decoration is added at most once per holder. A
 * null tier list yields no cards.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyTier;

import app.databinding.TierItemBinding;

import java.util.List;

import app.widget.DpSpacingItemDecoration;

public class LoyaltyTierAdapter extends RecyclerView.Adapter<LoyaltyTierAdapter.TierViewHolder> {
    private List<LoyaltyTier> tiers;
    private Context context;

    public LoyaltyTierAdapter(List<LoyaltyTier> tiers, Context context) {
        this.tiers = tiers;
        this.context = context;
    }

    @NonNull
    @Override
    public TierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tier, parent, false);

        return new TierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TierViewHolder holder, final int position) {
        final LoyaltyTier tier = tiers.get(position);

        if (tier != null) {
            holder.binding.headerText.setText(tier.getTierName());
            // All-caps is applied to the displayed text only; the tier name returned by
            // getTierName is not changed.
            holder.binding.headerText.setAllCaps(true);
            holder.binding.footerText.setText(tier.getPointRange());

            // A fresh adapter per bind makes the inner list show only the current tier's benefits
            // after recycling. A null benefit list gives an empty inner list, because
            // BenefitAdapter counts a null list as zero rows.
            BenefitAdapter adapter = new BenefitAdapter(tier.getBenefits(), context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

            holder.binding.tierList.setLayoutManager(layoutManager);
            holder.binding.tierList.setAdapter(adapter);

            // Added once per holder; rebinds of a recycled one keep the existing decoration.
            if (holder.binding.tierList.getItemDecorationCount() == 0) {
                holder.binding.tierList.addItemDecoration(new DpSpacingItemDecoration(context, 16, 16));
            }
        }

    }

    @Override
    public int getItemCount() {
        if (tiers != null) {
            return tiers.size();
        }
        return 0;
    }


    static class TierViewHolder extends RecyclerView.ViewHolder {
        TierItemBinding binding;

        public TierViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TierItemBinding.bind(itemView);
        }
    }
}
