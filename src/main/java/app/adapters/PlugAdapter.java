/*
 * Lists plugs. Each row shows a green circle icon when the plug is available and a red one when it
 * is not, with the plug type as its label. The adapter only displays data and handles no clicks.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PlugDetails;

import app.databinding.ListItemPlugAvailableBinding;

import java.util.List;

public class PlugAdapter extends RecyclerView.Adapter<PlugAdapter.PlugViewHolder> {

    /**
     * Must not be null, because getItemCount calls size without a null check.
     */
    private List<PlugDetails> plugs;
    private Context context;

    public PlugAdapter(List<PlugDetails> plugs, Context context) {
        this.plugs = plugs;
        this.context = context;
    }

    static class PlugViewHolder extends RecyclerView.ViewHolder {
        ListItemPlugAvailableBinding binding;

        public PlugViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemPlugAvailableBinding.inflate(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlugViewHolder holder, int position) {
        PlugDetails plugDetails = plugs.get(position);
        // A null entry sets nothing, so the holder keeps the icon and label from its previous
        // bind.
        if(plugDetails != null) {
            if(plugDetails.isPlugAvailable()) {
                holder.binding.iconImage.setImageResource(R.drawable.green_circle);
            } else {
                holder.binding.iconImage.setImageResource(R.drawable.red_circle);
            }
            holder.binding.labelText.setText(plugDetails.getPlugType());
        }
    }

    @NonNull
    @Override
    public PlugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlugViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_plug_available, parent, false));
    }

    @Override
    public int getItemCount() {
        return plugs.size();
    }
}
