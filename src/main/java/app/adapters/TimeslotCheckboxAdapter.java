/*
 * RecyclerView adapter that shows time slots as checkboxes labelled with their start and end
 * times. Disabled slots appear greyed out and unchecked, and selected slots appear in bold. The
 * adapter never changes a slot's selection itself: ticking a slot that is not yet selected only
 * reports it to the listener, and the checkbox shows isSelected as of the last bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Timeslot;

import app.databinding.CheckboxLabelBinding;

import format.Formatters;

import java.util.List;

public class TimeslotCheckboxAdapter extends RecyclerView.Adapter<TimeslotCheckboxAdapter.TimeslotViewHolder> {
    private final List<Timeslot> timeslots;
    private final OnTimeslotSelectedListener listener;
    private final Context context;

    public TimeslotCheckboxAdapter(List<Timeslot> timeslots, Context context, OnTimeslotSelectedListener listener) {
        this.timeslots = timeslots;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Ignores isChecked and buttonView: any toggle of a slot not yet selected is reported, and
     * toggles of a slot already selected are dropped.
     */
    private void handleCheckChanged(Timeslot item, CompoundButton buttonView, boolean isChecked) {
        if (!item.isSelected() && listener != null) {
            listener.onTimeslotSelected(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TimeslotViewHolder holder, int position) {
        Timeslot item = timeslots.get(position);

        if (item != null) {

            // Both ends are ISO time strings, formatted by Formatters and joined as "start - end".
            String text = Formatters.formatTimeFromIsoString(item.getInitialTime()) + " - " +
                    Formatters.formatTimeFromIsoString(item.getFinalTime());

            holder.binding.labelText.setText(text);

            // The listener is removed before setChecked(false), so clearing a disabled slot does
            // not report it; the return skips the selected and unselected styling.
            if (!item.isEnabled()) {
                holder.binding.checkBox.setEnabled(false);
                holder.binding.checkBox.setOnCheckedChangeListener(null);
                holder.binding.checkBox.setChecked(false);
                holder.binding.labelText.setTextAppearance(context, R.style.FontLight);
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.black_20));

                return;
            }

            holder.binding.checkBox.setEnabled(true);
            // Detached before restoring the checked state, so binding a recycled holder does not
            // fire the previous slot's handler.
            holder.binding.checkBox.setOnCheckedChangeListener(null);

            if (!item.isSelected()) {
                holder.binding.checkBox.setChecked(false);
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.ds_default_grey));
                holder.binding.labelText.setTextAppearance(context, R.style.FontLight);
            } else {
                holder.binding.checkBox.setChecked(true);
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.ds_default_grey));
                holder.binding.labelText.setTextAppearance(context, R.style.FontBold);
            }

            // Attached only after the checked state is restored, so only user toggles reach
            // handleCheckChanged.
            holder.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> handleCheckChanged(item, buttonView, isChecked));
        }
    }

    @NonNull
    @Override
    public TimeslotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkbox_label, parent, false);
        return new TimeslotViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (timeslots != null) {
            return timeslots.size();
        } else {
            return 0;
        }
    }

    public interface OnTimeslotSelectedListener {
        void onTimeslotSelected(Timeslot item);
    }

    static class TimeslotViewHolder extends RecyclerView.ViewHolder {
        CheckboxLabelBinding binding;

        public TimeslotViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CheckboxLabelBinding.bind(itemView);
        }
    }
}
