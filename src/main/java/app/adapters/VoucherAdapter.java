/*
 * Binds Voucher rows inside HeaderFooterAdapter, whose data positions leave out the header. Each
 * row gets a name (the promo description or a numbered fallback), an icon and an optional detail
 * line chosen by class type, and an expiry line. The context used for strings is captured when a
 * data holder is created, so binding depends on RecyclerView creating a holder before it binds
 * one.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Voucher;

import app.databinding.VoucherItemBinding;
import format.Formatters;

import java.math.BigDecimal;
import java.util.List;

public class VoucherAdapter extends HeaderFooterAdapter {

    private List<Voucher> vouchers;
    private Context context;


    @Override
    public int getDataItemCount() {
        return vouchers != null ? vouchers.size() : 0;
    }

    @Override
    public void bindDataItem(RecyclerView.ViewHolder dataHolder, int dataPosition) {
        VoucherViewHolder holder = (VoucherViewHolder) dataHolder;

        Voucher v = vouchers.get(dataPosition);

        if (v.getPromoDescription() != null) {
            holder.binding.valueText.setText(v.getPromoDescription());
        }
        else {
            // The fallback number is one-based: the first voucher, at data position 0, gets 1.
            holder.binding.valueText.setText(context.getString(R.string.voucher_no_name,dataPosition+1));
        }

        // equals is called on the class type itself, so a voucher needs a non-null class type;
        // only these three types set the icon and detail line.
        if (v.getClassType().equals("VOUCHER_BSD") || v.getClassType().equals("VOUCHER_COUPON")) {
            if (v.getDiscount() != null && !v.getDiscount().isEmpty()) {
                holder.binding.iconImage.setImageResource(R.drawable.ic_voucher_discount);
            } else {
                holder.binding.iconImage.setImageResource(R.drawable.ic_history_enilive_voucher);
            }
            // A null or zero balance hides the residual line; a balance of 5.50 shows it, with the
            // amount formatted in euro.
            if (v.getVoucherBalanceDue() != null && v.getVoucherBalanceDue().compareTo(BigDecimal.ZERO) > 0) {
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.titleText.setText(context.getString(R.string.voucher_residual, Formatters.formatDecimalWithUnit(v.getVoucherBalanceDue(), context.getString(R.string.euro))));
            } else {
                holder.binding.titleText.setVisibility(View.GONE);
            }
        }

        else if (v.getClassType().equals("VOUCHER_PARTNER")){
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.titleText.setText(context.getString(R.string.promo_code, v.getSerial()));
            holder.binding.iconImage.setImageResource(R.drawable.ic_history_voucher_partner);
        }


        if (v.getExpirationDate() != null) {
            holder.binding.subtitleText.setText(context.getString(R.string.voucher_expiry, Formatters.formatDateUtc(v.getExpirationDate())));
        }
        else {
            // Cleared rather than left alone, so a recycled row does not show another voucher's
            // expiry.
            holder.binding.subtitleText.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.list_item_voucher, parent, false);
        return new VoucherViewHolder(itemView);
    }

    public void setVouchers(List<Voucher>  vouchers) {
        this.vouchers = vouchers;
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder {

        VoucherItemBinding binding;

        VoucherViewHolder(View itemView) {
            super(itemView);
            binding = VoucherItemBinding.bind(itemView);

            // Checked once per holder at creation, so onPositionListener must be set before the
            // rows are laid out; holders created earlier get no click listener.
            if (onPositionListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With a header, the third voucher sits at adapter position 3 and is
                        // reported as data position 2.
                        int position = getAdapterPosition();
                        // the header row shifts adapter positions by one
                        if (hasHeader()) {
                            position--;
                        }
                        onPositionListener.onItemSelected(position);
                    }
                });
            }
        }
    }
}
