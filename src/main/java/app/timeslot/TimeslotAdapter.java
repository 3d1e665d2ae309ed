/*
 * Shows a list of Timeslot items in a RecyclerView as radio-button headers followed by time cards,
 * plus one trailing divider row. Rows with a name and description but no id are headers; every
 * other row is a card, and a card is shown only when its name equals the name of the selected
 * header. Tapping an enabled header records its name, moves the header selection and rebinds every
 * row so the matching cards appear. Tapping an enabled card reports it to the listener and moves
 * the card selection. Selection flags are written into the shared Timeslot objects, while two
 * index fields track the current header and card.
 */
package app.timeslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Timeslot;

import app.databinding.ListItemDividerBinding;
import app.databinding.ListItemHeaderTimeSlotBinding;
import app.databinding.CardSingleAltLabelBinding;
import format.Formatters;

import java.util.Date;
import java.util.List;

public class TimeslotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy; the adapter flips isSelected on its elements,
     * so the caller sees those changes.
     */
    private List<Timeslot> timeslots;
    private TimeslotSelectListener listener;
    private Context context;
    /**
     * Name of the selected header; cards whose getName equals it are visible, and all others are
     * set to GONE.
     */
    private String selectedName;
    /**
     * Index of the selected header. It stays null until the first enabled header is bound or
     * tapped, and that null is what triggers default selection in onBindViewHolder.
     */
    private Integer selectedPosition;
    /**
     * Index of the last tapped card; only setHeaderSelected sets it.
     */
    private Integer secondarySelectedPosition;

    public interface TimeslotSelectListener {
        void onTimeslotSelected(Timeslot id);
    }

    public TimeslotAdapter(List<Timeslot> list, Context context, TimeslotSelectListener listener){
        this.timeslots = list;
        this.listener = listener;
        this.context = context;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListItemHeaderTimeSlotBinding binding;
        public HeaderViewHolder(@NonNull View view) {
            super(view);
            binding = ListItemHeaderTimeSlotBinding.fromView(view);
        }
    }

    static class DividerViewHolder extends RecyclerView.ViewHolder {
        ListItemDividerBinding binding;
        public DividerViewHolder(@NonNull View view) {
            super(view);
            binding = ListItemDividerBinding.bind(view);
        }
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        CardSingleAltLabelBinding binding;
        public CardViewHolder(@NonNull View view) {
            super(view);
            binding = CardSingleAltLabelBinding.bind(view);
        }
    }

    private void onTimeslotClicked(Timeslot timeslot, RecyclerView.ViewHolder viewHolder, View view) {
        // Taps on disabled headers are ignored, so neither the name nor the selection changes.
        if (timeslot.isEnabled()){
            this.selectedName = timeslot.getName();
            setCardSelected(viewHolder.getAdapterPosition());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType: 0 is a header, 2 is the divider, and anything else (1)
        // is a card.
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header_time_slot, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_divider, parent, false);
            return new DividerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_single_alt_label, parent, false);
            return new CardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) { // TimeSlot Header
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Both dividers are hidden on the first header
            if (position == 0){
                viewHolder.binding.bottomDivider.setVisibility(View.GONE);
                viewHolder.binding.topDivider.setVisibility(View.GONE);
            } else {
                // Headers after the first show only the bottom divider; the top one is hidden in
                // both branches.
                viewHolder.binding.bottomDivider.setVisibility(View.VISIBLE);
                viewHolder.binding.topDivider.setVisibility(View.GONE);
            }
            Timeslot timeslot = timeslots.get(holder.getAdapterPosition());
            // The first enabled header bound while nothing is selected becomes the default. For
            // example, with a disabled header at 0 and an enabled one at 3, position 3 is picked
            // when it is first bound, so the choice follows bind order.
            if (timeslot.isEnabled() && selectedPosition == null){
                // Select default time slot
                timeslot.setSelected(true);
                this.selectedName = timeslot.getName();
                selectedPosition = holder.getAdapterPosition();
            }
            viewHolder.binding.radioButton.setText(timeslot.getName());
            viewHolder.binding.timeText.setText(timeslot.getDescription());
            viewHolder.binding.radioButton.setChecked(timeslot.isSelected());
            viewHolder.binding.radioButton.setEnabled(timeslot.isEnabled());
            // The header's current adapter position is read from the holder at tap time, not
            // captured at bind time.
            viewHolder.binding.container.setOnClickListener((view) -> onTimeslotClicked(timeslot, holder, view));
            if (!timeslot.isEnabled()){
                viewHolder.binding.timeText.setTextColor(context.getColor(R.color.font_hint));
                viewHolder.binding.radioButton.setTextColor(context.getColor(R.color.font_hint));
            } else {
                viewHolder.binding.timeText.setTextColor(context.getColor(R.color.ds_default_grey));
                viewHolder.binding.radioButton.setTextColor(context.getColor(R.color.ds_default_grey));
            }

        } else if (holder.getItemViewType() == 2){
            // Divider
        } else { // Cards
            CardViewHolder viewHolder = (CardViewHolder) holder;
            Timeslot availability= timeslots.get(holder.getAdapterPosition());
            // A null element skips binding, so the view keeps whatever it last showed.
            if (availability != null) {
                // Cards belong to a header by sharing its name: with selectedName "Morning", a
                // card named "Afternoon" is hidden.
                if (availability.getName() != null && availability.getName().equals(this.selectedName)) {
                    viewHolder.binding.cardContainer.setVisibility(View.VISIBLE);
                    String timeSlot = Formatters.formatTimeFromIsoText(availability.getInitialTime());
                    viewHolder.binding.timeText.setText(timeSlot);
                    new Date().before(Formatters.parseIsoDate(availability.getInitialTime()));
                    if (!availability.isEnabled()) {
                        // Clearing the listener stops a recycled view from keeping the click
                        // handler of an earlier enabled card.
                        viewHolder.binding.cardContainer.setOnClickListener(null);
                        viewHolder.binding.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_grey_50));
                        viewHolder.binding.cardContainer.setElevation(0);
                        viewHolder.binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.black_50));
                    } else {
                        // Unselected enabled cards are white and raised by 4; the selected one is
                        // highlighted and flat.
                        if (!availability.isSelected()) {
                            viewHolder.binding.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            viewHolder.binding.cardContainer.setElevation(4);
                        } else {
                            viewHolder.binding.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_yellow_eni));
                            viewHolder.binding.cardContainer.setElevation(0);
                        }
                        viewHolder.binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.ds_default_grey));
                        viewHolder.binding.cardContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The selection moves only when a listener exists, so with no
                                // listener a tap changes nothing.
                                if(listener != null){
                                    listener.onTimeslotSelected(availability);
                                    setHeaderSelected(holder.getAdapterPosition());
                                }
                            }
                        });
                    }
                } else {
                    viewHolder.binding.cardContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last position (index equal to size) is the divider; an empty list has one
        // item, which is also a divider.
        if (timeslots.size() > 0){
            if (position == timeslots.size()){
                return 2; // Divider
            } else {
                // A header needs a non-null name, a non-null description and a null id. Any row
                // that has an id, or lacks a name or description, is a card.
                if (timeslots.get(position).getName() != null && timeslots.get(position).getDescription() != null && timeslots.get(position).getId() == null) {
                    return 0; // Header
                } else {
                    return 1; // Card
                }
            }
        } else {
            return 2; // Divider
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the trailing divider: 5 timeslots give 6 items, with the divider at
        // position 5. A null list shows nothing.
        if (timeslots != null) return timeslots.size() + 1; else return 0;
    }

    /**
     * Example: headers at 0 and 3, with the card at 1 chosen. Tapping header 3 clears 0 and 1,
     * sends null to the listener, flags 3 and rebinds everything, so the cards named after header
     * 3 appear.
     */
    private void setCardSelected(int position) {
        // The old selection is cleared only when a different header was selected. If a card had
        // been chosen, it is cleared too and the listener receives null, so the listener must
        // accept a null timeslot.
        if (this.selectedPosition != null && !this.selectedPosition.equals(position)) {
            timeslots.get(this.selectedPosition).setSelected(false);
            notifyItemChanged(this.selectedPosition);

            if (this.secondarySelectedPosition != null){
                timeslots.get(this.secondarySelectedPosition).setSelected(false);
                listener.onTimeslotSelected(null);
            }
        }

        timeslots.get(position).setSelected(true);
        this.selectedPosition = position;
        // A full refresh is needed because changing selectedName can show or hide cards anywhere
        // in the list, not only at the two header rows.
        this.notifyDataSetChanged();
    }

    private void setHeaderSelected(int position) {
        // The new card is flagged before the old one is cleared. Tapping the same card again sets
        // only this flag and notifies one row.
        timeslots.get(position).setSelected(true);
        if (this.secondarySelectedPosition != null && !this.secondarySelectedPosition.equals(position)) {
            timeslots.get(this.secondarySelectedPosition).setSelected(false);
            notifyItemChanged(this.secondarySelectedPosition);
        }
        this.secondarySelectedPosition = position;
        notifyItemChanged(position);
    }
}
