/*
 * Shows time slots as cards labeled "start - end". Disabled slots, and every slot in read-only
 * mode, are greyed out, and the selected slot is highlighted. Picking an enabled slot first
 * notifies the TimeslotClickListener, then moves the selection: the new slot's model is marked
 * selected, the previously picked slot is cleared, and both rows are redrawn. Selection is stored
 * both in the Timeslot models and in selectedIndex.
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

import app.databinding.CardSingleLabelItemBinding;

import format.Formatters;

import java.util.Date;
import java.util.List;

public class TimeslotAdapter extends RecyclerView.Adapter<TimeslotAdapter.TimeslotViewHolder> {

    private List<Timeslot> timeslots;
    private TimeslotClickListener listener;
    private Context context;
    /**
     * Null until the first pick made through a card click; afterwards it holds the index of the
     * last picked slot.
     */
    private Integer selectedIndex;
    private boolean readOnly;

    public TimeslotAdapter(List<Timeslot> timeslots, boolean readOnly, Context context, TimeslotClickListener listener) {
        this.timeslots = timeslots;
        this.listener = listener;
        this.context = context;
        this.readOnly = readOnly;
    }

    static class TimeslotViewHolder extends RecyclerView.ViewHolder {
        CardSingleLabelItemBinding binding;

        public TimeslotViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CardSingleLabelItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TimeslotViewHolder holder, int position) {
        Timeslot timeslot = timeslots.get(position);
        if(timeslot != null) {
            String timeSlotText = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - " +
                    Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
            holder.binding.titleText.setText(timeSlotText);
            Date now = new Date();
            Date timeslotStart = Formatters.parseIsoDate(timeslot.getInitialTime());
            boolean notStarted = now.before(timeslotStart);
            // Disabled slots, and every slot in read-only mode, lose their click listener,
            // elevation and color. A recycled card therefore cannot keep a listener from an
            // enabled slot.
            if (!timeslot.isEnabled() || readOnly) {
                holder.binding.card.setOnClickListener(null);
                holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_grey_50));
                holder.binding.card.setElevation(0);
                holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black_50));
            } else {
                // This reads the flag that selectPosition sets, so the rebind that follows a pick
                // shows the yellow card.
                if (!timeslot.isSelected()) {
                    holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_yellow_eni));
                }
                holder.binding.card.setElevation(4f);
                holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.ds_default_grey));
                holder.binding.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            // The listener hears about the pick before the selection changes. The
                            // selection only moves when a listener is set.
                            listener.onTimeslotPicked(timeslot);
                            selectPosition(position);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public TimeslotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeslotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_single_label, parent, false));
    }

    /**
     * Marks the slot selected. If the previous pick was a different index, it clears that slot and
     * redraws it; then it records the new index and redraws that row. For example, picking 3 after
     * 1 selects 3, unselects 1 and notifies rows 1 and 3, while picking 3 again only redraws row
     * 3.
     */
    private void selectPosition(int position) {
        timeslots.get(position).setSelected(true);
        // Integer.equals with the autoboxed int compares values, so repeating a pick keeps the
        // slot selected instead of clearing it.
        if (selectedIndex != null && !selectedIndex.equals(position)) {
            timeslots.get(this.selectedIndex).setSelected(false);
            notifyItemChanged(selectedIndex);
        }
        selectedIndex = position;
        notifyItemChanged(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero slots.
        if(timeslots != null) {
            return timeslots.size();
        } else {
            return 0;
        }
    }

    public interface TimeslotClickListener {
        void onTimeslotPicked(Timeslot timeslot);
    }
}
