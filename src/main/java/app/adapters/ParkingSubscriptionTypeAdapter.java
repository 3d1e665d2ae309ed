/*
 * Lists parking subscription types, with each row showing a description, a duration and an amount,
 * and two tap targets. The arrow reports the type through onSubscriptionSelected and the footer
 * through onSubscriptionAction. Both handlers are set only when a listener was passed to the
 * constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;

import app.databinding.ParkingSubscriptionTypeItemBinding;

import java.util.List;

public class ParkingSubscriptionTypeAdapter extends RecyclerView.Adapter<ParkingSubscriptionTypeAdapter.SubscriptionViewHolder> {

    private List<EniParkingSubscriptionType> subscriptionTypes;
    private SubscriptionListener listener;
    private Context context;

    public ParkingSubscriptionTypeAdapter(List<EniParkingSubscriptionType> subscriptionTypes, Context context, SubscriptionListener listener) {
        this.subscriptionTypes = subscriptionTypes;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ParkingSubscriptionTypeAdapter.SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_eni_parking_subscription_type, parent, false);
        return new ParkingSubscriptionTypeAdapter.SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingSubscriptionTypeAdapter.SubscriptionViewHolder holder, int position) {
        // A null entry still gets its title hidden, but keeps the other texts from any earlier
        // bind.
        EniParkingSubscriptionType subscription = subscriptionTypes.get(position);
        holder.binding.titleText.setVisibility(View.GONE);
        if (subscription != null) {
            // The description goes into unitText, the duration into priceText and the amount into
            // subtitleText.
            holder.binding.unitText.setText(subscription.getDescription());
            holder.binding.priceText.setText(subscription.getDurationDescription());
            holder.binding.subtitleText.setText(subscription.getAmountDescription());
            // The listener is fixed at construction, so either every row gets both handlers or
            // none does.
            if (listener != null) {
                holder.binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSubscriptionSelected(subscription);
                    }
                });
                holder.binding.footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSubscriptionAction(subscription);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (subscriptionTypes != null) {
            return subscriptionTypes.size();
        }
        return 0;
    }

    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        ParkingSubscriptionTypeItemBinding binding;

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ParkingSubscriptionTypeItemBinding.bindDefault(itemView);
        }
    }

    public interface SubscriptionListener {
        public void onSubscriptionSelected(EniParkingSubscriptionType subscription);
        public void onSubscriptionAction(EniParkingSubscriptionType subscription);
    }
}
