/*
 * Lists parking subscriptions in a RecyclerView and reports taps on a row's left container to a
 * SubscriptionClickListener. Each row shows the address, the description, a lot number or plate as
 * subtitle, and a decoded status. The list is held by reference, and a null list shows no rows.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscription;

import app.databinding.ListItemEniParkingSubscriptionBinding;

import java.util.List;

public class ParkingSubscriptionAdapter extends RecyclerView.Adapter<ParkingSubscriptionAdapter.ParkingSubscriptionViewHolder> {
    private final List<EniParkingSubscription> subscriptions;

    private final SubscriptionClickListener listener;

    private final Context context;

    public ParkingSubscriptionAdapter(List<EniParkingSubscription> subscriptions, Context context,SubscriptionClickListener listener) {
        this.subscriptions = subscriptions;
        this.listener = listener;
        this.context = context;
    }


    private void onSubscriptionClicked(EniParkingSubscription subscription,View v){
        // There is no null check here, because this is reached only through the click handler that
        // onBindViewHolder attaches when the listener is non-null.
        listener.onSubscriptionSelected(subscription);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingSubscriptionViewHolder holder, int position) {
        EniParkingSubscription subscription = subscriptions.get(position);
        if(subscription!=null){
            holder.binding.secondaryText.setText(subscription.getSubscriptionDescription());
            holder.binding.titleText.setText(subscription.getAddress());
            // Single-lot subscriptions show the lot id through the single_lot_number string.
            // Others show the plate description and plate number joined by one space.
            if(subscription.isEniParkingSingleLot())
                holder.binding.subtitleText.setText(context.getString(R.string.single_lot_number, subscription.getIdSingleLot()));
            else
            {
                String res= subscription.getPlateDescription()+" "+subscription.getPlateNumber();
                holder.binding.subtitleText.setText(res);
            }
            // Disabled subscriptions get red status text. Enabled ones get back the layout's own
            // colors, which a recycled holder would otherwise lose after showing a disabled row.
            if(!subscription.isEnabled()){
                holder.binding.primaryText.setTextColor(context.getResources().getColor(R.color.red,context.getTheme()));
            } else {
                holder.binding.primaryText.setTextColor(holder.defaultPrimaryTextColors);
            }
            holder.binding.primaryText.setText(subscription.getDecodedStatus());
            if(listener!=null){
                holder.binding.leftContainer.setOnClickListener(view -> ParkingSubscriptionAdapter.this.onSubscriptionClicked(subscription,view));
            }
        }
    }

    @NonNull
    @Override
    public ParkingSubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_eni_parking_subscription,parent,false);
        return new ParkingSubscriptionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return subscriptions!=null ? subscriptions.size() :0;
    }

    public static class ParkingSubscriptionViewHolder extends RecyclerView.ViewHolder {
        ListItemEniParkingSubscriptionBinding binding;
        /**
         * Captured right after inflation, before any bind recolors primaryText, so it holds the
         * colors defined in the layout.
         */
        final ColorStateList defaultPrimaryTextColors;
        public ParkingSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemEniParkingSubscriptionBinding.bind(itemView);
            defaultPrimaryTextColors = binding.primaryText.getTextColors();
        }
    }

    public interface SubscriptionClickListener {
        void onSubscriptionSelected(EniParkingSubscription subscription);
    }
}
