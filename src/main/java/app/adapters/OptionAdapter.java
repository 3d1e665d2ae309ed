/*
 * Shows a single-choice list of option codes and tracks which row is selected. EMPORIUM, ENJOY and
 * FUEL, in any letter case, map to localized labels. A tap redraws the old and the new selected
 * rows through the views' selected state, then reports the tapped option string to the
 * OptionSelectionListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    public interface OptionSelectionListener {
        void onOptionSelected(String option);
    }

    private List<String> options;
    private OptionSelectionListener listener;
    private Context context;
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;

    public OptionAdapter(List<String> options, OptionSelectionListener listener, Context context) {
        this.options = options;
        this.listener = listener;
        this.context = context;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public OptionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.textViewServiceName);
        }
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {

        String option = options.get(position);

        // Codes other than these three do not set the label, so the TextView keeps its current
        // text.
        if(option.equalsIgnoreCase("EMPORIUM")) {
            holder.label.setText(R.string.enicafe_emporium_alt);
        } else if(option.equalsIgnoreCase("ENJOY")) {
            holder.label.setText(R.string.enjoy);
        } else if(option.equalsIgnoreCase("FUEL")) {
            holder.label.setText(R.string.refuel);
        }

        // Every bind sets the selected state, so only the row at selectedPosition shows as
        // selected.
        holder.itemView.setSelected(selectedPosition == position);

        holder.itemView.setOnClickListener(v -> {
          // The old row is notified before selectedPosition moves, and then the new row. Both
          // rebinds read the updated field. For example, tapping row 2 after row 0 rebinds row 0
          // as unselected and row 2 as selected.
          notifyItemChanged(selectedPosition);
          selectedPosition = holder.getAdapterPosition();
          notifyItemChanged(selectedPosition); //redraw
            if (listener != null) {
                listener.onOptionSelected(options.get(position));
            }
        });

    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_request_cashback, parent, false);
        return new OptionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Item ids and view types are both the position, so each row has its own view type.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
