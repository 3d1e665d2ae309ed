/*
 * Lists pending payment records, each showing a service icon and name chosen from its transaction
 * type, its creation time, its amount and an optional status icon. The status icon marks the
 * payment as resolved or as an error. The list, context and showStatus flag come in through the
 * constructor and are read on every bind; nothing here changes them afterwards.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemPendingPaymentResultBinding;
import format.Formatters;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.garsalio.mpay.library.util.LibConstants;

import java.util.List;

public class PendingPaymentAdapter extends RecyclerView.Adapter<PendingPaymentAdapter.PendingPaymentViewHolder> {

    private List<PendingPaymentData> payments;

    private Context context;
    private boolean showStatus;


    public PendingPaymentAdapter(List<PendingPaymentData> payments, boolean showStatus, Context context) {
        this.payments = payments;
        this.context = context;
        this.showStatus = showStatus;
    }


    @Override
    public void onBindViewHolder(@NonNull PendingPaymentViewHolder holder, int position) {
        PendingPaymentData payment = payments.get(position);

        // Nothing is bound without a context, since the service names are read from string
        // resources.
        if (payment != null && context != null) {

            // Only the parking and recharge types set the icon and subtitle; any other type leaves
            // what the layout or a recycled row already showed.
            if (payment.getTransactionType().equals(LibConstants.serviceParkingGpg)) {
                holder.binding.iconEnd.setImageResource(R.drawable.ic_parcheggio_home);
                holder.binding.subtitleView.setText(context.getString(R.string.parking_service));
            }else if (payment.getTransactionType().equals(LibConstants.serviceRecharge)) {
                holder.binding.iconEnd.setImageResource(R.drawable.ic_ricarica_home);
                holder.binding.subtitleView.setText(context.getString(R.string.eni_charge));
            }

            holder.binding.titleView.setText(Formatters.formatDateTimeMinutes(payment.getCreationTimestamp().getDate()));
            // The amount is kept in hundredths: 1250 becomes 12.5 before it reaches the amount
            // view.
            float amount = (float) payment.getAmount() / 100f;
            holder.binding.amountView.setAmount(amount);

            if (payment.isResolved()) {
                holder.binding.iconStart.setImageResource(R.drawable.ic_transaction_status_success);
            }else {
                holder.binding.iconStart.setImageResource(R.drawable.ic_transaction_status_error);
            }

            // showStatus is the same for every row, so hiding here after the icon is set keeps all
            // rows consistent even when holders are recycled.
            if (! showStatus) {
                holder.binding.iconStart.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public PendingPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pending_payment_result, parent, false);
        return new PendingPaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (payments != null) {
            return payments.size();
        }else {
            return 0;
        }
    }

    static class PendingPaymentViewHolder extends RecyclerView.ViewHolder
    {
        ItemPendingPaymentResultBinding binding;

        public PendingPaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is made once per holder through bindView.
            binding = ItemPendingPaymentResultBinding.bindView(itemView);
        }

    }
}
