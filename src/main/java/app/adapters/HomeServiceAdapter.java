/*
 * Renders services as icon-and-label items and reports the tapped service's id to a listener. Each
 * ServiceHomeModel supplies the main icon and label that onBindViewHolder applies to a holder
 * whose binding is made once at creation.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainServiceHomeItemBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.ServiceHomeModel;

import java.util.List;

public class HomeServiceAdapter extends RecyclerView.Adapter<HomeServiceAdapter.ServiceViewHolder> {


    /**
     * Kept by reference; a null list yields no items.
     */
    private final List<ServiceHomeModel> services;
    private final OnServiceClickListener listener;
    private final Context context;

    public HomeServiceAdapter(List<ServiceHomeModel> services, Context context, OnServiceClickListener listener) {
        this.services = services;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main_service_home, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceHomeModel service = services.get(position);

        // A null entry is skipped, leaving a recycled holder's previous icon, text and click
        // listener in place.
        if (service != null) {
            // getImgMainResource must return a drawable resource id, since setImageResource
            // resolves it from the app's resources.
            holder.binding.iconImage.setImageResource(service.getImgMainResource());
            holder.binding.titleText.setText(service.getServiceLabelRes());

            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Only the id is passed on, so a listener that needs more about the
                        // service has to look it up from the id.
                        listener.onServiceClick(service.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (services != null) {
            return services.size();
        }else {
            return 0;
        }
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        MainServiceHomeItemBinding binding;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = MainServiceHomeItemBinding.bind(itemView);
        }
    }

    /**
     * Called once per tap with the tapped service's id; with a null listener, taps do nothing.
     */
    public interface OnServiceClickListener {
        void onServiceClick(String id);
    }
}
