/*
 * Renders services as icon-and-label items and reports the tapped service's id to a listener. It
 * follows the same flow as HomeServiceAdapter but takes the icon from getImgOtherResource,
 * inflates its own item layout and listens for taps on itemLayout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OtherServiceHomeItemBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.ServiceHomeModel;

import java.util.List;

public class OtherServiceAdapter extends RecyclerView.Adapter<OtherServiceAdapter.OtherServiceViewHolder> {
    /**
     * Held by reference; a null list yields no items.
     */
    private final List<ServiceHomeModel> services;
    private final OnOtherServiceClickListener listener;
    private final Context context;

    public OtherServiceAdapter(List<ServiceHomeModel> services, Context context, OnOtherServiceClickListener listener) {
        this.services = services;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OtherServiceAdapter.OtherServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_other_service_home, parent, false);
        return new OtherServiceViewHolder(view);
    }

    public static class OtherServiceViewHolder extends RecyclerView.ViewHolder {

        OtherServiceHomeItemBinding binding;

        public OtherServiceViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is made once per holder through bindView and reused on every bind.
            binding = OtherServiceHomeItemBinding.bindView(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OtherServiceAdapter.OtherServiceViewHolder holder, int position) {
        ServiceHomeModel service = services.get(position);

        // A null entry is skipped, so a recycled holder keeps its previous icon, label and click
        // listener.
        if (service != null) {
           holder.binding.iconImage.setImageResource(service.getImgOtherResource());
           holder.binding.titleText.setText(service.getServiceLabelRes());

            // Each bind replaces the click listener, so a recycled row always reports the id of
            // the service it now shows.
            holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOtherServiceClick(service.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (services != null) {
            return services.size();
        }
        return 0;
    }

    /**
     * Receives the tapped service's id on every tap; with a null listener, taps do nothing.
     */
    public interface OnOtherServiceClickListener {
        void onOtherServiceClick(String id);
    }
}
