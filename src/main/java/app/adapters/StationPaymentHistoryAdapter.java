/*
 * Fills ListView rows with payment history entries: station code, date and time, station address
 * and amount. getView reuses a recycled row when it is given one. The row's binding holder is kept
 * in the view tag, so the layout is inflated only for new rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;

import app.databinding.ListItemPaymentHistoryBinding;
import format.Formatters;

import java.util.List;

/**
 * BaseAdapter che esegue il binding di una lista di PaymentHistoryData.
 */
public class StationPaymentHistoryAdapter extends BaseAdapter {

    private List<PaymentHistoryData> payments;
    private LayoutInflater inflater;
    private int topPadding = 0;

    @Override
    public int getCount() {
        if (payments != null) return payments.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = LayoutInflater.from(parent.getContext());

        PaymentViewHolder holder;

        // A recycled row already carries its holder in the tag, which was set below when the row
        // was first inflated.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_payment_history, parent, false);
            holder = new PaymentViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }

        PaymentHistoryData payment = payments.get(position);

        // Both branches set the padding because a recycled row may have been the padded first row.
        if (topPadding > 0 && position == 0)
            holder.binding.container.setPadding(0, topPadding, 0, 0);
        else
            holder.binding.container.setPadding(0, 0, 0, 0);

        // Without a station or station id, the text is cleared so that a recycled row does not
        // keep the previous code.
        if (payment.getStation() != null && payment.getStation().getStationID() != null)
            holder.binding.statusView.setText(parent.getContext().getString(R.string.station_code_history, payment.getStation().getStationID()));
        else
            holder.binding.statusView.setText("");

        // The transaction and its date are read without null checks, so every entry needs both.
        holder.binding.subtitleView.setText(Formatters.formatDateTimeMinutes(payment.getTransaction().getDate().getCalendar().getTime()));

        if (payment.getStation() != null && payment.getStation().getLocationData() != null) {
            holder.binding.dateView.setText(payment.getStation().getLocationData().getCompleteAddress());
            holder.binding.dateView.setVisibility(View.VISIBLE);
        } else
            holder.binding.dateView.setVisibility(View.GONE);

        // The stored amount is divided by 100 before display, e.g. 1250 becomes 12.5.
        float amount = (float) payment.getTransaction().getAmount() / 100.0f;

        holder.binding.amountView.setAmount(amount);

        return convertView;
    }

    static class PaymentViewHolder {

        ListItemPaymentHistoryBinding binding;

        public PaymentViewHolder(View v) {
            binding = ListItemPaymentHistoryBinding.bind(v);
        }
    }
}
