/*
 * Lists available services. Each row takes its divider color, icon and label from resources that
 * its ServiceAdapterModel derives from the service id. Row taps are forwarded to the
 * ServiceClickListener along with the tapped model.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.ServiceAdapterModel;

import app.databinding.AvailableServiceItemBinding;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private List<ServiceAdapterModel> services;
    private Context context;
    private ServiceClickListener listener;

    public ServiceAdapter(List<ServiceAdapterModel> services, Context context, ServiceClickListener listener) {
        this.services = services;
        this.listener = listener;
        this.context = context;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        AvailableServiceItemBinding binding;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AvailableServiceItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceAdapterModel service = services.get(position);
        if (service != null) {
            // The click listener is replaced on every bind, so a recycled container reports the
            // model now bound to it.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onServiceClick(service);
                    }
                }
            });
            // The model supplies resource ids, not values: a background resource for the divider,
            // a drawable for the icon and a string resource for the label.
            holder.binding.divider.setBackgroundResource(service.getColorResourceFromServiceId());
            holder.binding.icon.setImageResource(service.getImageResourceFromServiceId());
            holder.binding.label.setText(service.getStringResourceFromServiceId());

        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_available_services, parent, false));
    }

    @Override
    public int getItemCount() {
        if(services != null) {
            return services.size();
        } else {
            return 0;
        }
    }

    /**
     * Implemented by the owning screen; it receives the model of the tapped row.
     */
    public interface ServiceClickListener {
        void onServiceClick(ServiceAdapterModel serviceAdapterModel);
    }

}
