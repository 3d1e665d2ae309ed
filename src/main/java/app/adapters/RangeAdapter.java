/*
 * Shows a reward catalog grouped by point range: each row is a header for one CustomRange, with a
 * horizontal list of that range's LoyaltyRewardPoint items under it. The rows come from the keys
 * of the map given to the constructor, and the rewards of each row come from that same map. Taps
 * on a header go to RangeListener.onRangeSelected with the range and its points. Taps on a reward
 * reach this adapter through the nested LoyaltyRewardAdapter and are forwarded to onPointSelected.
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
import com.garsalio.mpay.library.network.message.model.CustomRange;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;

import app.databinding.ListItemRangedCatalogBinding;
import app.session.SessionManager;
import app.widget.DpSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RangeAdapter extends RecyclerView.Adapter<RangeAdapter.RangeViewHolder> implements LoyaltyRewardAdapter.OnRewardClickListener{

    private HashMap<CustomRange, List<LoyaltyRewardPoint>> rangeMap;
    /**
     * Copied once from rangeMap's keys, so rows follow the HashMap's iteration order rather than
     * any sort by value, and keys added to the map later are not shown; the constructor needs a
     * non-null map.
     */
    private List<CustomRange> ranges;
    private Context context;
    private RangeListener listener;

    public RangeAdapter(HashMap<CustomRange, List<LoyaltyRewardPoint>> rangeMap, Context context, RangeListener listener) {
        this.rangeMap = rangeMap;
        this.listener = listener;
        this.context = context;
        ranges = new ArrayList<>(rangeMap.keySet());
    }

    private void onRangeClick(CustomRange range, View v){
        if (listener != null)
            listener.onRangeSelected(range, rangeMap.get(range));
    }

    @Override
    public void onRewardClick(LoyaltyRewardPoint point) {
        if (listener != null)
            listener.onPointSelected(point);
    }

    @Override
    public void onBindViewHolder(@NonNull RangeViewHolder holder, int position) {

        CustomRange range = ranges.get(position);
        if (range != null){

            // A range whose max is not above its min gets the prizes_range_max_text header filled
            // with the min only, e.g. min 500 and max 0 show 500; min 100 and max 500 use the
            // two-value text instead.
            if (range.getMax() <= range.getMin())
                holder.binding.headerText.setText(context.getString(R.string.prizes_range_max_text,
                        range.getMin()));
            else
                holder.binding.headerText.setText(context.getString(R.string.prizes_range_text,
                        range.getMin(), range.getMax()));

            holder.binding.container.setOnClickListener(v -> onRangeClick(range, v));

            // Legacy mode is used whenever the user data or its status is missing, not only when
            // the new loyalty flag is off.
            boolean isLegacy = SessionManager.getInstance().getUserData() == null || SessionManager.getInstance().getUserData().getUserStatus() == null || !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled();
            // A new nested adapter is built on every bind, so a recycled row always shows the
            // rewards of the range it now holds.
            LoyaltyRewardAdapter adapter = new LoyaltyRewardAdapter(rangeMap.get(range), isLegacy, 200, context, this, true, null, null, null, null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.binding.recyclerView.setLayoutManager(layoutManager);
            holder.binding.recyclerView.setAdapter(adapter);
            DpSpacingItemDecoration spacingItemDecoration =
                    new DpSpacingItemDecoration(context, 16, 0);
            // Recycled rows keep their decorations, so the spacing is added only the first time;
            // adding it on each bind would stack the gaps.
            if (holder.binding.recyclerView.getItemDecorationCount() == 0)
                holder.binding.recyclerView.addItemDecoration(spacingItemDecoration);

        }

    }

    @NonNull
    @Override
    public RangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ranged_catalog, parent, false);
        return new RangeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (ranges != null)
            return ranges.size();
        return 0;
    }

    public static class RangeViewHolder extends RecyclerView.ViewHolder{

        ListItemRangedCatalogBinding binding;

        public RangeViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ListItemRangedCatalogBinding.bind(itemView);

        }
    }

    public interface RangeListener {
        void onRangeSelected(CustomRange range, List<LoyaltyRewardPoint> points);
        void onPointSelected(LoyaltyRewardPoint point);
    }
}
