/*
 * RecyclerView adapter for the transaction history, with month section headers mixed into the
 * list. getItemViewType marks position 0, and every position whose month-and-year text differs
 * from the one before it, as a header. A header row shows the month of the transaction at its own
 * position. Item rows show the amount in euros and the date, then pick an icon and label by source
 * type. The shop and alt-station types go through helpers that add a status badge and a product
 * count. setTransactions must be called before the list is laid out, because the list starts out
 * null.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TransactionHistory;
import com.garsalio.mpay.library.util.LibConstants;

import app.databinding.ListItemSimpleSectionHeaderBinding;
import app.databinding.PaymentHistoryItemBinding;

import format.Formatters;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;
    private List<TransactionHistory> transactions;
    private OnTransactionClickListener listener;
    private Context context;

    public PaymentHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnTransactionClickListener listener) {
        this.listener = listener;
    }

    public void setTransactions(List<TransactionHistory> transactions) {
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!transactions.isEmpty()) {
            // "MMMM yyyy" in the Italian locale gives the full month name plus the year, so two
            // dates compare equal only when both the month and the year match.
            DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy",
                    Locale.ITALY);

            // A header is shown at the top and wherever the month changes
            if (position == 0) {
                return viewTypeHeader;
            } else {
                // Compares the month string at this position with the one at position - 1. For
                // example, an entry dated 31 March followed by one dated 1 April makes the April
                // position a header.
                TransactionHistory trx = transactions.get(position - 1);
                String previousDate = monthFormat.format(transactions.get(position).getDate().getDate());
                String currentDate = monthFormat.format(trx.getDate().getDate());

                if (!previousDate.equals(currentDate)) return viewTypeHeader;
                else return viewTypeItem;
            }
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == viewTypeHeader) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy",
                    Locale.ITALY);
            Date transactionDate = transactions.get(position).getDate().getDate();

            viewHolder.binding.headerText.setText(monthFormat.format(transactionDate));
        }

        if (holder.getItemViewType() == viewTypeItem) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            TransactionHistory transaction = transactions.get(position);
            // Restores the colours captured when the holder was created, because
            // bindAltStationItem turns the status text red for aborted entries and holders are
            // recycled.
            viewHolder.binding.status.setTextColor(viewHolder.defaultStatusColors);
            // The amount is stored in cents; Formatters turns it into a comma-decimal string, and
            // the euro prefix is added here.
            String formattedAmount = "€ " + Formatters.formatCentsWithComma(transaction.getAmount());

            viewHolder.binding.title.setText(formattedAmount);
            viewHolder.binding.date.setText(Formatters.formatDateTimeMinutes(transaction.getDate().getCalendar().getTime()));

            // When no listener is set, no click listener is attached during this bind.
            if (listener != null) {
                viewHolder.binding.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTransactionClick(transaction);
                    }
                });
            }

            // Each source-type check is a separate if rather than an else-if, and this group
            // compares case-sensitively, so getSourceType must be non-null.
            if (transaction.getSourceType().equals(LibConstants.serviceRefuel)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_rifornimento_home);
                viewHolder.binding.amount.setText(R.string.fuel_service);
            }

            if (transaction.getSourceType().equals(LibConstants.serviceRecharge)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_ricarica_home);
                viewHolder.binding.amount.setText(R.string.charge);
            }

            if (transaction.getSourceType().equals(LibConstants.serviceParking)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_strisce_blu_home);
                viewHolder.binding.amount.setText(R.string.strisce_blu_service);
            }

            if (transaction.getSourceType().equals(LibConstants.serviceParkingGpg)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_eni_parking_history);
                viewHolder.binding.amount.setText(R.string.parking_service);
            }

            if (transaction.getSourceType().equals(LibConstants.servicePagopa)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_garage_small);
                viewHolder.binding.amount.setText(R.string.bollo);
            }

            if (transaction.getSourceType().equals(LibConstants.servicePagopaAvviso)) {
                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_pagopa_history);
                viewHolder.binding.amount.setText(context.getString(R.string.pagopa_and_reason, transaction.getTitle()));
            }

            // The source type is upper-cased before these comparisons, unlike the exact-case
            // checks above.
            if (transaction.getSourceType().toUpperCase().equals(LibConstants.serviceEmporium) ||
                    transaction.getSourceType().toUpperCase().equals(LibConstants.serviceEnicafe)) {
                bindEmporiumItem(viewHolder, transaction, formattedAmount);
            }

            if (transaction.getSourceType().toUpperCase().equals(LibConstants.serviceAlt)) {
                bindAltStationItem(viewHolder, transaction, formattedAmount);
            }

            // For this type, a category equal to the recharge constant (ignoring case) shows
            // charging. Any other category, or a missing one, falls back to the fuel icon and
            // label.
            if (transaction.getSourceType().equals(LibConstants.serviceMulticard)) {

                if (transaction.getTxCategory() != null && !transaction.getTxCategory().isEmpty()) {
                    if (transaction.getTxCategory().equalsIgnoreCase(LibConstants.serviceRecharge)) {
                        viewHolder.binding.container.setVisibility(View.GONE);
                        viewHolder.binding.icon.setImageResource(R.drawable.ic_ricarica_home);
                        viewHolder.binding.amount.setText(R.string.eni_charge);
                    } else {
                        viewHolder.binding.container.setVisibility(View.GONE);
                        viewHolder.binding.icon.setImageResource(R.drawable.ic_rifornimento_home);
                        viewHolder.binding.amount.setText(R.string.fuel_service);
                    }
                } else {
                    viewHolder.binding.container.setVisibility(View.GONE);
                    viewHolder.binding.icon.setImageResource(R.drawable.ic_rifornimento_home);
                    viewHolder.binding.amount.setText(R.string.fuel_service);
                }
            }

            // The category picks the layout: alt-station or shop categories use the shared
            // helpers, and anything else shows fuel. Since this is the last check, the returns
            // only skip that fuel fallback.
            if (transaction.getSourceType().equals(LibConstants.serviceLoyalty)) {

                if (transaction.getTxCategory() != null && !transaction.getTxCategory().isEmpty() &&
                        transaction.getTxCategory().equalsIgnoreCase(LibConstants.serviceAlt)) {
                    bindAltStationItem(viewHolder, transaction, formattedAmount);
                    return;
                }

                if (transaction.getTxCategory() != null && !transaction.getTxCategory().isEmpty() &&
                        (transaction.getTxCategory().equalsIgnoreCase(LibConstants.serviceEmporium) ||
                        transaction.getTxCategory().equalsIgnoreCase(LibConstants.serviceEnicafe))) {
                    bindEmporiumItem(viewHolder, transaction, formattedAmount);
                    return;
                }

                viewHolder.binding.container.setVisibility(View.GONE);
                viewHolder.binding.icon.setImageResource(R.drawable.ic_rifornimento_home);
                viewHolder.binding.amount.setText(R.string.fuel_service);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two known view types are created here.
        switch (viewType) {
            case viewTypeHeader:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_simple_section_header, parent, false);
                return new HeaderViewHolder(headerView);

            case viewTypeItem:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment_history_list, parent, false);
                return new ItemViewHolder(itemView);

            default:
                return null;
        }
    }

    /**
     * Shows the status badge only when the status is non-empty, choosing "delivered" or
     * "cancelled" through isEmporiumDeliveredStatus. A quantity of 1 or more appends a product
     * count to the amount; for example, a quantity of 3 gives "€ <amount> - " followed by
     * n_products formatted with 3. A null or lower quantity keeps the formattedAmount passed in.
     */
    private void bindEmporiumItem(ItemViewHolder viewHolder, TransactionHistory transaction, String formattedAmount) {

        if (transaction.getStatus() != null && !transaction.getStatus().isEmpty()) {
            viewHolder.binding.container.setVisibility(View.VISIBLE);

            if (transaction.isEmporiumDeliveredStatus()) {
                viewHolder.binding.container.setBackgroundResource(R.drawable.light_blue_bg_radius_4);
                viewHolder.binding.status.setText(R.string.delivered);
            } else {
                viewHolder.binding.container.setBackgroundResource(R.drawable.red_bg_radius_4);
                viewHolder.binding.status.setText(R.string.cancelled);
            }

        } else {
            viewHolder.binding.container.setVisibility(View.GONE);

        }

        viewHolder.binding.icon.setImageResource(R.drawable.ic_cafe_emporium_history);

        viewHolder.binding.amount.setText(R.string.enilive_cafe_enilive_cafe_and_shop);

        if (transaction.getQuantity() != null && transaction.getQuantity() == 1) {
            formattedAmount = "€ " + Formatters.formatCentsWithComma(transaction.getAmount()) + " - " +
                    context.getString(R.string.one_product);

        } else if (transaction.getQuantity() != null && transaction.getQuantity() > 1) {
            formattedAmount = "€ " + Formatters.formatCentsWithComma(transaction.getAmount()) + " - " +
                    context.getString(R.string.n_products, transaction.getQuantity());
        }

        viewHolder.binding.title.setText(formattedAmount);
    }

    /**
     * The icon and label are set only inside the non-empty-status branch. Status matching ignores
     * case: DELIVERED, then ABORTED, then anything else is shown as cancelled. The product-count
     * title follows the same rule as bindEmporiumItem.
     */
    private void bindAltStationItem(ItemViewHolder viewHolder, TransactionHistory transaction, String formattedAmount) {

        if (transaction.getStatus() != null && !transaction.getStatus().isEmpty()) {
            viewHolder.binding.container.setVisibility(View.VISIBLE);
            viewHolder.binding.icon.setImageResource(R.drawable.ic_alt_station_history);
            viewHolder.binding.amount.setText(context.getString(R.string.alt_taste_station));

            if (transaction.getStatus().equalsIgnoreCase("DELIVERED")) {
                viewHolder.binding.container.setBackgroundResource(R.drawable.green_bg_radius_4);
                viewHolder.binding.status.setText(R.string.delivered);
            } else if (transaction.getStatus().equalsIgnoreCase("ABORTED")) {
                viewHolder.binding.container.setBackgroundResource(R.drawable.red_stroke_button_rounded_4);
                viewHolder.binding.status.setText(R.string.reversed);
                // This colour change is why onBindViewHolder resets the status colours on every
                // item bind.
                viewHolder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.red_close_station));
            } else {
                viewHolder.binding.container.setBackgroundResource(R.drawable.red_bg_radius_4);
                viewHolder.binding.status.setText(R.string.cancelled);
            }

        } else {
            viewHolder.binding.container.setVisibility(View.GONE);
        }

        if (transaction.getQuantity() != null && transaction.getQuantity() == 1) {
            formattedAmount = "€ " + Formatters.formatCentsWithComma(transaction.getAmount()) + " - " +
                    context.getString(R.string.one_product);

        } else if (transaction.getQuantity() != null && transaction.getQuantity() > 1) {
            formattedAmount = "€ " + Formatters.formatCentsWithComma(transaction.getAmount()) + " - " +
                    context.getString(R.string.n_products, transaction.getQuantity());
        }

        viewHolder.binding.title.setText(formattedAmount);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        PaymentHistoryItemBinding binding;
        /**
         * Captured once from the inflated layout, so every rebind can restore the original status
         * colours.
         */
        ColorStateList defaultStatusColors;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = PaymentHistoryItemBinding.fromView(itemView);
            defaultStatusColors = binding.status.getTextColors();
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListItemSimpleSectionHeaderBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemSimpleSectionHeaderBinding.bind(itemView);
        }
    }

    public interface OnTransactionClickListener {
        void onTransactionClick(TransactionHistory transaction);
    }
}
