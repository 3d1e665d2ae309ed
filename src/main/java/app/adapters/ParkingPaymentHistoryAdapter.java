/*
 * Fills a ListView-style list with parking payment records. Each row shows the transaction date
 * and time, the parking zone with city and area code when a zone name exists, and the amount
 * divided by 100. A new row view gets a holder stored in its tag, and recycled views reuse that
 * holder. getItem and getItemId return null and 0 for every position.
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
 * The simple adapter for history list
 *
 */
public class ParkingPaymentHistoryAdapter extends BaseAdapter {

    /**
     * A null list yields zero rows. topPadding is in pixels and applies only to the first row; 0
     * disables it.
     */
    private List<PaymentHistoryData> entries;
    private int topPadding;

    private LayoutInflater inflater;


    @Override
    public int getCount() {
        return entries != null ? entries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentViewHolder holder;

        // The inflater is fetched again from the parent's context on every call.
        this.inflater = LayoutInflater.from(parent.getContext());

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_payment_history, parent, false);
            holder = new PaymentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaymentViewHolder) convertView.getTag();
        }

        PaymentHistoryData entry = entries.get(position);

        // The padding is reset on all other rows because convertView may be a recycled first row
        // that still carries the extra top padding.
        if (topPadding > 0 && position == 0) {
            holder.binding.container.setPadding(0, topPadding, 0, 0);
        } else {
            holder.binding.container.setPadding(0, 0, 0, 0);
        }

        // The transaction, its date and the calendar must all be non-null, or this line throws.
        holder.binding.subtitleView.setText(Formatters.formatDateTimeMinutes(
                entry.getTransaction().getDate().getCalendar().getTime()));

        // Only the zone name is null-checked. A null city or code prints as "null" through %s.
        // Example: name "Zone A", city "Rome", code "RM" gives "Zone A, Rome (RM)".
        if (entry.getParkingZone() != null && entry.getParkingZone().getName() != null) {
            holder.binding.dateView.setText(String.format("%s, %s (%s)",
                    entry.getParkingZone().getName(),
                    entry.getParkingZone().getCityName(),
                    entry.getParkingZone().getAdministrativeAreaLevel2Code()));
            holder.binding.dateView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dateView.setVisibility(View.GONE);
        }


        // The stored amount is divided by 100, so 1250 is shown as 12.5.
        float amount = ((float) entry.getTransaction().getAmount()) / 100f;
        holder.binding.amountView.setAmount(amount);

        return convertView;
    }

    class PaymentViewHolder {

        ListItemPaymentHistoryBinding binding;

        public PaymentViewHolder(View itemView) {
            binding = ListItemPaymentHistoryBinding.bind(itemView);
        }
    }
}
