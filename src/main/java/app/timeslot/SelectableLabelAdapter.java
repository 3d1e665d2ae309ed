/*
 * Shows a set of labels with one position at a time marked as selected, starting at 0, drawn with
 * a yellow background while the others are grey. Tapping a different label moves the selection,
 * rebinds only the old and new rows, and then reports the new position to the listener. A tap on
 * the label already selected does nothing. The public setSelectedPosition moves the selection from
 * outside without calling the listener.
 */
package app.timeslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.RoundedLabelItemBinding;

import java.util.List;

public class SelectableLabelAdapter extends RecyclerView.Adapter<SelectableLabelAdapter.LabelViewHolder>
{

    private final List<String> labels;
    private final LabelSelectionListener listener;
    private final Context context;
    /**
     * Index into labels that is not range-checked, so callers of setSelectedPosition keep it
     * inside the list.
     */
    private int selectedPosition = 0; // Default to the first item

    public SelectableLabelAdapter(List<String> labels, Context context, LabelSelectionListener listener)
    {
        this.labels = labels;
        this.listener = listener;
        this.context = context;
    }

    public interface LabelSelectionListener
    {
        void onLabelSelected(int position);
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder
    {

        RoundedLabelItemBinding binding;

        public LabelViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = RoundedLabelItemBinding.bindView(itemView);
        }
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_simple_label_with_rounded_bg_alt, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position)
    {

        // The label and the selection check both read the holder's adapter position rather than
        // the bind argument.
        String label = labels.get(holder.getAdapterPosition());
        if (label != null)
        {
            holder.binding.labelText.setText(label);
            if (holder.getAdapterPosition() == selectedPosition)
            {
                holder.binding.container.setBackgroundColor(
                        context.getColor(R.color.ds_yellow_eni));
            }
            else
            {
                holder.binding.container.setBackgroundColor(
                        context.getColor(R.color.light_grey_bg));
            }
            // The holder is passed instead of the bound position, so the position is read again
            // when the tap happens.
            holder.binding.container.setOnClickListener(view ->
            {
                onItemClick(holder, view);
            });
        }
    }
    @Override
    public int getItemCount()
    {
        if (labels!=null)
            return labels.size();
        else return 0;
    }


    private void onItemClick(SelectableLabelAdapter.LabelViewHolder holder, View view)
    {
        // This comparison makes a tap on the selected label a no-op, with no redraw and no
        // callback.
        if (holder.getAdapterPosition()!=selectedPosition)
        {
            setSelectedPosition(holder.getAdapterPosition());

            if (listener != null)
            {
                listener.onLabelSelected(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Notifies both rows so only they rebind with the new colours; moving from 0 to 3 rebinds rows
     * 0 and 3. Passing the current position notifies the same row twice. The listener is never
     * called from here.
     */
    public void setSelectedPosition(int position)
    {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }
}
