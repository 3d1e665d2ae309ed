/*
 * Shows a fixed menu of services, each row with a text and an icon taken from resource ids, and
 * reports the chosen service to a ServiceListener. Two parallel lists drive it: serviceEntries
 * supplies the display resources and sets the row count, while services supplies the value
 * reported for the same index.
 */
package app.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.LibMacros.EniServices;

import app.databinding.ListItemServiceBinding;

import java.util.List;

public class ServiceChoiceAdapter extends RecyclerView.Adapter<ServiceChoiceAdapter.ServiceHolder> {

    /**
     * first is a string resource id for the label, and second is a drawable resource id for the
     * icon.
     */
    private final List<Pair<Integer, Integer>> serviceEntries;
    /**
     * Must line up index by index with serviceEntries and hold at least as many entries.
     */
    private final List<EniServices> services;
    private ServiceListener listener;

    public ServiceChoiceAdapter(ServiceListener listener, List<Pair<Integer, Integer>> serviceEntries, List<EniServices> services) {
        this.listener = listener;
        this.serviceEntries = serviceEntries;
        this.services = services;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceChoiceAdapter.ServiceHolder holder, int position) {
        holder.binding.serviceText.setText(serviceEntries.get(holder.getAdapterPosition()).first);
        holder.binding.serviceIcon.setImageResource(serviceEntries.get(holder.getAdapterPosition()).second);

        // The lambda keeps the holder rather than the position, so the tap looks up the holder's
        // adapter position as it is at click time.
        holder.binding.serviceContainer.setOnClickListener((v) -> onServiceClicked(holder, v));
    }

    @NonNull
    @Override
    public ServiceChoiceAdapter.ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_service, parent, false);
        return new ServiceHolder(itemView);
    }

    private void onServiceClicked(ServiceChoiceAdapter.ServiceHolder holder, View view) {
        if (listener != null) {
            // A tap on the third row reports services.get(2).
            listener.onServiceSelected(services.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return serviceEntries != null ? serviceEntries.size() : 0;
    }

    public interface ServiceListener {
        void onServiceSelected(EniServices service);
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {
        ListItemServiceBinding binding;

        public ServiceHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemServiceBinding.bind(itemView);
        }
    }
}
