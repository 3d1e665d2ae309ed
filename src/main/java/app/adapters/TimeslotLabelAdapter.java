/*
 * Shows time slots as start-end labels in a RecyclerView and reports a tap on an enabled slot to a
 * TimeslotSelectListener. Disabled slots are drawn greyed and disabled, and bind returns for them
 * before a click handler is attached. The list is held by reference, and a null list shows no
 * rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Timeslot;

import app.databinding.ListItemLabelTimeSlotBinding;

import format.Formatters;

import java.util.List;

public class TimeslotLabelAdapter extends RecyclerView.Adapter<TimeslotLabelAdapter.TimeslotViewHolder> {

    public interface TimeslotSelectListener{
        void onTimeslotSelected(Timeslot timeslot);
    }

    private final List<Timeslot> timeslots;

    private final TimeslotSelectListener listener;

    private final Context context;

    public TimeslotLabelAdapter(List<Timeslot> timeslots, Context context, TimeslotSelectListener listener) {
        this.timeslots=timeslots;
        this.listener=listener;
        this.context=context;
    }

    private void onTimeslotClicked(Timeslot timeslot,View v){
        // A null listener makes taps do nothing.
        if(listener!=null)
            listener.onTimeslotSelected(timeslot);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeslotViewHolder holder, int position) {
        Timeslot timeslot = timeslots.get(position);
        if(timeslot!=null){
            String res = Formatters.formatTimeFromIsoText(timeslot.getInitialTime())+" - "+Formatters.formatTimeFromIsoText(timeslot.getFinalTime());
            holder.binding.label.setText(res);
            if(!timeslot.isEnabled())
            {
                // A disabled label does not perform clicks. The early return also skips attaching
                // the click handler.
                holder.binding.label.setEnabled(false);
                holder.binding.label.setTextColor(ContextCompat.getColor(context,R.color.black_20));
                return;
            }else {
                // The label is enabled again on every bind, since the holder may last have shown a
                // disabled slot.
                holder.binding.label.setEnabled(true);
                if(!timeslot.isSelected())
                    holder.binding.label.setTextColor(ContextCompat.getColor(context,R.color.ds_default_grey));
                else{
                    holder.binding.label.setTextColor(ContextCompat.getColor(context,R.color.ds_default_grey));
                }
            }

            // Attached on each enabled bind, replacing any handler from the slot this holder
            // showed before.
            holder.binding.label.setOnClickListener(v -> TimeslotLabelAdapter.this.onTimeslotClicked(timeslot,v));
        }
    }

    @NonNull
    @Override
    public TimeslotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_label_time_slot,parent,false);
        return new TimeslotViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return timeslots!=null ? timeslots.size() : 0;
    }

    static class TimeslotViewHolder extends RecyclerView.ViewHolder {
        ListItemLabelTimeSlotBinding binding;
        public TimeslotViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemLabelTimeSlotBinding.bind(itemView);
        }
    }

}
