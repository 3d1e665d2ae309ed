/*
 * Shows a reward's vouchers as cards with the euro value and the points needed, and lets a tap
 * mark one voucher as selected. Selection is kept on the LoyaltyVoucher objects through
 * setSelected, and selectedIndex remembers the last tapped index. A tap first tells the listener.
 * selectVoucher then updates the flags and asks for the affected cards to be rebound with their
 * new tint.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RewardVoucherItemBinding;
import format.Formatters;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyVoucher;
import com.garsalio.mpay.utility.AppUtils;

import java.util.List;

public class RewardVoucherAdapter extends RecyclerView.Adapter<RewardVoucherAdapter.VoucherViewHolder> {
    private List<LoyaltyVoucher> vouchers;
    private OnVoucherClickListener listener;
    private Context context;
    /**
     * Null until the first tap handled here; a voucher already marked selected in the data is not
     * tracked by it.
     */
    private Integer selectedIndex;
    /**
     * Card width passed through AppUtils.dipToPx; zero or less keeps the layout's width.
     */
    private int itemWidth;


    public RewardVoucherAdapter(List<LoyaltyVoucher> vouchers, int itemWidth, Context context, OnVoucherClickListener listener) {
        this.vouchers = vouchers;
        this.listener = listener;
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @NonNull
    @Override
    public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_reward_voucher, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        // The holder's current adapter position drives both the lookup and the click, and is
        // captured, so the tap selects the index bound here.
        final int pos = holder.getAdapterPosition();
        LoyaltyVoucher voucher = vouchers.get(pos);

        if (voucher != null) {

            if (itemWidth > 0) {
                // New FrameLayout params replace the card's params, dropping any margins set in
                // the layout file.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        AppUtils.dipToPx(context, itemWidth),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                holder.binding.card.setLayoutParams(lp);
            }


            holder.binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection only changes when a listener is set. With a null listener a tap
                    // does nothing, and the listener is called before the flags change.
                    if (listener != null) {
                        listener.onVoucherClick(voucher);
                        selectVoucher(pos);
                    }
                }
            });

            // Fractional amounts use the Italian amount format with the euro label. Whole amounts
            // are cast to int first, so 10.0 is passed as 10.
            if (AppUtils.isNotWhole(voucher.getAmount())) {
                holder.binding.subtitleText.setText(Formatters.formatItalianAmount((double) voucher.getAmount(), context.getString(R.string.euro)));
            }else {
                holder.binding.subtitleText.setText(Formatters.formatIntegerWithUnit((int) voucher.getAmount(), context.getString(R.string.euro)));
            }

            holder.binding.titleText.setText(context.getString(R.string.n_live_points, String.valueOf(voucher.getPoints())));

            // Both branches set the tint, so a recycled card never keeps a stale yellow or white.
            if (voucher.isSelected()) {
              holder.binding.card.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.ds_yellow_eni)));
            }else {
                holder.binding.card.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
            }


        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position stops holders from being reused across positions.
        return position;
    }

    @Override
    public int getItemCount() {
        if (vouchers != null) {
            return vouchers.size();
        }else {
            return 0;
        }
    }

    public interface OnVoucherClickListener {
        void onVoucherClick(LoyaltyVoucher voucher);
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {

        RewardVoucherItemBinding binding;

        public VoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RewardVoucherItemBinding.bind(itemView);
        }
    }

    // Marks the voucher at index as selected and deselects the previously selected one
    private void selectVoucher(int index) {
        vouchers.get(index).setSelected(true);

        // Tapping the same voucher again only re-marks and rebinds it. Moving from index 1 to
        // index 3 clears and rebinds 1, then sets 3.
        if (selectedIndex != null && ! selectedIndex.equals(index)) {
            vouchers.get(selectedIndex).setSelected(false);
            notifyItemChanged(selectedIndex);
        }

        selectedIndex = index;
        // Rebinding the tapped index applies its yellow tint.
        notifyItemChanged(index);
    }
}
