/*
 * Renders a pricing table with time slot, rate and price columns. The first row is bold, and rows
 * alternate between white and light grey backgrounds. Styling depends only on the row position, so
 * the order of the list sets which entry is bold and how the stripes fall.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParkingPricingDetail;

import app.databinding.ListItemPricingTableBinding;

import java.util.List;

public class PricingAdapter extends RecyclerView.Adapter<PricingAdapter.PricingViewHolder> {

    private Context context;
    private List<EniParkingPricingDetail> pricingDetails;

    public PricingAdapter(List<EniParkingPricingDetail> pricingDetails, Context context) {
        this.pricingDetails = pricingDetails;
        this.context = context;
    }

    static class PricingViewHolder extends RecyclerView.ViewHolder {

        ListItemPricingTableBinding binding;

        public PricingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemPricingTableBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PricingViewHolder holder, int position) {
        EniParkingPricingDetail pricingDetail = pricingDetails.get(position);
        if(pricingDetail != null) {
            // Both branches set all three typefaces. A recycled holder that once showed row 0
            // would otherwise keep its bold text.
            if(position == 0) {
                holder.binding.tertiaryText.setTypeface(null, Typeface.BOLD);
                holder.binding.secondaryText.setTypeface(null, Typeface.BOLD);
                holder.binding.primaryText.setTypeface(null, Typeface.BOLD);
            } else {
                holder.binding.tertiaryText.setTypeface(null, Typeface.NORMAL);
                holder.binding.secondaryText.setTypeface(null, Typeface.NORMAL);
                holder.binding.primaryText.setTypeface(null, Typeface.NORMAL);
            }
            // Column mapping: tertiaryText gets the time slot, secondaryText the rate and
            // primaryText the price.
            holder.binding.tertiaryText.setText(pricingDetail.getTimeSlot());
            holder.binding.secondaryText.setText(pricingDetail.getParkingRate());
            holder.binding.primaryText.setText(pricingDetail.getPrice());

            // Even positions are white and odd ones light grey. For example, rows 0, 2 and 4 are
            // white and rows 1 and 3 are grey.
            if(position % 2 == 0) {
                holder.binding.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.binding.container.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
            }
        }
    }

    @NonNull
    @Override
    public PricingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PricingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pricing_table, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty table.
        if(pricingDetails != null) {
            return pricingDetails.size();
        } else {
            return 0;
        }
    }
}
