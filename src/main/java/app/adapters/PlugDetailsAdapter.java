/*
 * Lists charging plugs as cards showing plug type, charging mode and an icon, and lets the user
 * pick one. A tap marks the tapped plug selected and clears the flag on each plug with a different
 * plug number, then tells PlugSelectionListener. The selected flag lives on the PlugDetails
 * objects themselves, and the highlight styling is applied from it at bind time.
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
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.utility.GeoUtils;

import app.databinding.ListItemPlugSelectionBinding;

import java.util.List;

public class PlugDetailsAdapter extends RecyclerView.Adapter<PlugDetailsAdapter.PlugViewHolder>{

    private List<PlugDetails> plugs;
    private PlugSelectionListener listener;
    private Context context;

    public PlugDetailsAdapter(List<PlugDetails> plugs, Context context, PlugSelectionListener listener) {
        this.plugs = plugs;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public PlugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_plug_selection, parent, false);

        return new PlugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlugViewHolder holder, int position) {
        final PlugDetails plug = plugs.get(position);
        if (plug != null) {
            // Selection changes only when a listener is set. The adapter sends no change notice
            // itself, so the new styling appears once rows are bound again.
            holder.binding.plugCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if  (listener != null) {
                        plug.setSelected(true);
                        // Plugs are compared by plug number, so another plug sharing the tapped
                        // plug's number keeps whatever flag it had.
                        for (PlugDetails p: plugs) {
                            if (p.getPlugNumber() != plug.getPlugNumber()) {
                                p.setSelected(false);
                            }
                        }
                        listener.onPlugSelected(plug);
                    }
                }
            });
            holder.binding.plugType.setText(plug.getPlugType());
            // The charging mode must contain an opening parenthesis, or indexOf gives -1 and
            // substring throws. E.g. "Mode 3 (22 kW)" splits into "Mode 3 " and "(22 kW)", with
            // the bracket staying in the detail.
            int modePosition = plug.getChargingMode().indexOf("(");
            String modeString = plug.getChargingMode().substring(0, modePosition);
            String modeDetail = plug.getChargingMode().substring(modePosition);
            holder.binding.modeNameText.setText(modeString);
            holder.binding.modeDetailText.setText(modeDetail);
            holder.binding.plugIcon.setImageResource(GeoUtils.getPlugIcon(plug));
            // Selected plugs get a yellow circle, a white icon tint and a yellow card stroke;
            // others get a black circle, a grey tint and a black stroke. Both branches set every
            // style, so a recycled row drops the other state.
            if (plug.isSelected()) {
                holder.binding.iconCircle.setBackgroundResource(R.drawable.yellow_circle_bg);
                ColorStateList tintColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.white);
                holder.binding.plugIcon.setImageTintList(tintColor);
                holder.binding.plugCard.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);

            } else {
                holder.binding.iconCircle.setBackgroundResource(R.drawable.black_circle_shape);
                ColorStateList tintColor = androidx.core.content.ContextCompat.getColorStateList(context, R.color.grey_text);
                holder.binding.plugIcon.setImageTintList(tintColor);
                holder.binding.plugCard.setBackgroundResource(R.drawable.black_stroke_card_shape_8r);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (plugs != null) {
            return plugs.size();
        }
        return 0;
    }

    static class  PlugViewHolder extends RecyclerView.ViewHolder {
        ListItemPlugSelectionBinding binding;

        public PlugViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemPlugSelectionBinding.bindView(itemView);
        }
    }

    public interface PlugSelectionListener {
        public void onPlugSelected(PlugDetails plug);
    }
}
