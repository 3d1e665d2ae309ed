/*
 * Lists services, each showing an icon and a label taken as resource ids from its
 * ServiceHomeModel. Tapping a row's container passes only that service's id to the listener given
 * at construction. The list, context and listener are fixed once the adapter is built.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AllOtherServicesItemBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.ServiceHomeModel;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>
{
    private final List<ServiceHomeModel> services;
    private final Context context;
    private final ServiceClickListener listener;

    public ServicesAdapter(List<ServiceHomeModel> services, Context context, ServiceClickListener listener)
    {
        this.services = services;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only the service id reaches the listener; the clicked view is not passed on, and a null
     * listener makes this a no-op.
     */
    private void onServiceClicked(ServiceHomeModel service, View view)
    {
        if(listener != null)
            listener.onServiceSelected(service.getId());
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceViewHolder holder, int position)
    {
        final ServiceHomeModel service = services.get(position);

        // A null entry is skipped, so nothing is set on its row.
        if (service != null)
        {
            holder.binding.iconImage.setImageResource(service.getImgOtherResource());
            holder.binding.titleText.setText(service.getServiceLabelRes());

            // The lambda captures this bind's service, and each bind replaces it, so a recycled
            // row reports the item it now shows.
            holder.binding.container.setOnClickListener(v -> onServiceClicked(service, v));
        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_all_other_services, parent, false);
        return new ServiceViewHolder(itemView);
    }

    @Override
    public int getItemCount()
    {
        // A null list is shown as empty.
        if(services != null)
            return services.size();
        else
            return 0;
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder
    {
        AllOtherServicesItemBinding binding;

        public ServiceViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = AllOtherServicesItemBinding.bind(itemView);
        }
    }

    public interface ServiceClickListener
    {
        void onServiceSelected(String id);
    }
}
