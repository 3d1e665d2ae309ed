/*
 * Shows a list of checkboxes, one per CheckBoxData, and keeps each item's checked flag in step
 * with its box. When a box is toggled, the new state is written into the shared item object and
 * the optional listener is told that the selection changed. getCheckedValues reads those same
 * objects back, so it reflects every toggle made so far, in list order.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleCheckboxBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.CheckBoxData;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxListAdapter extends RecyclerView.Adapter<CheckBoxListAdapter.CheckBoxViewHolder>
{
    private List<CheckBoxData> items;
    private CheckBoxChangeListener listener;

    /**
     * Collects the string values of checked items in the order of the list. For example, items A
     * (checked), B, C (checked) give [A, C].
     */
    public List<String> getCheckedValues()
    {
        List<String> checkedValues = new ArrayList<>();

        for(CheckBoxData item : items)
            if(item.isChecked())
                checkedValues.add(item.getStringValue());

        return checkedValues;
    }

    public CheckBoxListAdapter(List<CheckBoxData> items, CheckBoxChangeListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckBoxViewHolder holder, int position)
    {
        final CheckBoxData item = items.get(position);

        holder.binding.checkBox.setText(item.getStringValue());
        // Cleared first, so that setting this item's state does not reach the previous item.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(item.isChecked());
        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The state is stored on the model, not the view, so that a recycled row can
                // restore it through setChecked when it is bound again.
                item.setChecked(isChecked);

                // The listener is optional; with none, the toggle is still recorded on the item.
                if(listener != null)
                    listener.onSelectionChanged();
            }
        });
    }

    @NonNull
    @Override
    public CheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_simple_checkbox, parent, false);
        return new CheckBoxViewHolder(itemView);
    }

    @Override
    public int getItemCount()
    {
        // A null list is shown as an empty list.
        if(items != null)
            return items.size();
        else
            return 0;
    }

    static class CheckBoxViewHolder extends RecyclerView.ViewHolder
    {
        SimpleCheckboxBinding binding;

        public CheckBoxViewHolder(View itemView)
        {
            super(itemView);
            binding = SimpleCheckboxBinding.inflateFrom(itemView);
        }
    }

    public interface CheckBoxChangeListener
    {
        void onSelectionChanged();
    }
}
