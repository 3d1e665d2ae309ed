/*
 * Shows services as icon-and-text cards in a RecyclerView and tracks one selected row. Each bind
 * draws the card highlighted or plain depending on the stored selection. A click stores the new
 * position, tells the listener, and rebinds the old and new rows so their styles swap.
 */
package app.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Service;
import com.garsalio.mpay.utility.ServiceIconUtils;

import app.databinding.ListItemCardServiceIconTextBinding;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private List<Service> services; // Lista dei servizi
    private ServiceClickListener listener; // Listener per la selezione
    private Context context;
    /**
     * Adapter position of the selected row, or null while nothing has been picked.
     */
    private Integer selectedPosition;

    public interface ServiceClickListener {
        void onServiceClick(Service service); // Interfaccia per la selezione
    }

    // Costruttore dell'adapter
    public ServiceAdapter(List<Service> services, Context context, ServiceClickListener listener) {
        this.services = services;
        this.listener = listener;
        this.context = context;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        ListItemCardServiceIconTextBinding binding;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemCardServiceIconTextBinding.fromView(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        // The holder's current adapter position replaces the passed one, and its final copy is
        // what the click handler below stores as the new selection.
        position = holder.getAdapterPosition();
        final int selectedPosition = position;
        Service service = services.get(position);

        if(service != null) {

            holder.binding.icon.setImageResource(ServiceIconUtils.getServiceIcon(service.getKey()));
            holder.binding.text.setText(service.getValue()); // Imposta il nome del servizio

            if(this.selectedPosition != null && this.selectedPosition == position) {
                //Item is selected
                holder.binding.card.setCardElevation(0);
                holder.binding.container.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);
            } else {
                // Holders are recycled, so the unselected style must be set explicitly or a reused
                // view would keep an earlier highlight.
                holder.binding.card.setCardElevation(4);
                holder.binding.container.setBackground(null);
            }

            // Imposta il listener per la selezione
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With row 1 selected and row 3 clicked, previous is 1 and the selection
                    // becomes 3, then row 1 is rebound plain and row 3 highlighted. These redraws
                    // happen only when a listener is set.
                    Integer previous = ServiceAdapter.this.selectedPosition;
                    ServiceAdapter.this.selectedPosition = selectedPosition;
                    if (listener != null) {
                        listener.onServiceClick(service); // Notifica il listener quando viene selezionato
                        //The newly selected should change backgrouns
                        //Also the previously selected should change background
                        if( previous != null ) {
                            notifyItemChanged(previous);
                        }
                        notifyItemChanged(ServiceAdapter.this.selectedPosition);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated against the parent so it gets matching layout params, but it is not
        // attached, because the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card_service_icon_text, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return services != null ? services.size() : 0;
    }
}
