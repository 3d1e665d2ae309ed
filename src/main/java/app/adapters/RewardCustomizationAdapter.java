/*
 * Shows each reward customization as a dropdown-style field with a title label and a hint built
 * from its menu title. The field shows the value of the first selected item, and its background
 * tint is black when it holds text and light grey when empty; the tint is set at bind and then
 * kept in step by a per-holder TextWatcher. Tapping the field only reports the customization and
 * its position to the listener; the adapter itself never changes the selection.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.RewardCustomization;

import app.databinding.FakeDropdownBinding;

import java.util.List;

public class RewardCustomizationAdapter extends RecyclerView.Adapter<RewardCustomizationAdapter.DropdownViewHolder> {

    private final List<RewardCustomization> rewardCustomizations;
    private final CustomizationSelectListener listener;
    private final Context context;

    public RewardCustomizationAdapter(List<RewardCustomization> rewardCustomizations,Context context, CustomizationSelectListener listener) {
        this.rewardCustomizations = rewardCustomizations;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownViewHolder holder, int position) {
        // Position is read from the holder rather than the parameter; boundPosition is captured so
        // the click callback reports the position this row had when bound.
        int currentPos = holder.getBindingAdapterPosition();
        RewardCustomization item = rewardCustomizations.get(currentPos);
        final int boundPosition = holder.getBindingAdapterPosition();

        if (item != null) {
            holder.binding.dropdownLabel.setText(item.getTitle());
            // select_placeholder is formatted with the menu title as its argument.
            holder.binding.dropdownInput.setHint(context.getString(R.string.select_placeholder,item.getMenuTitle()));
            holder.binding.dropdownInput.setOnClickListener(v -> notifyItemClicked(item, boundPosition,v));
            // Only the first selected entry is shown. A customization with no selected entry
            // leaves the field empty, so only the hint is visible.
            holder.binding.dropdownInput.setText("");
            for (CustomizationItem customizationItem: item.getItems()){
                if (customizationItem.isSelected()){
                    holder.binding.dropdownInput.setText(customizationItem.getValue());
                    break;
                }
            }
            // The tint is set directly here because the watcher for this bind is only attached
            // further down, after the text has been set.
            if (holder.binding.dropdownInput.getText() != null && !holder.binding.dropdownInput.getText().toString().isEmpty()){
                ColorStateList list = ColorStateList.valueOf(context.getColor(R.color.black));
                holder.binding.dropdownInput.setBackgroundTintList(list);
            }else {
                ColorStateList list = ColorStateList.valueOf(context.getColor(R.color.light_grey));
                holder.binding.dropdownInput.setBackgroundTintList(list);
            }

            // Removing the previous bind's watcher keeps one watcher per field; otherwise each
            // rebind of a recycled holder would add another.
            if (holder.textWatcher != null) {
                holder.binding.dropdownInput.removeTextChangedListener(holder.textWatcher);
            }
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule as at bind time: null or empty text gives light grey, anything
                    // else black.
                    if (s == null || s.length() == 0){
                        ColorStateList list = ColorStateList.valueOf(context.getColor(R.color.light_grey));
                        holder.binding.dropdownInput.setBackgroundTintList(list);
                    }else {
                        ColorStateList list = ColorStateList.valueOf(context.getColor(R.color.black));
                        holder.binding.dropdownInput.setBackgroundTintList(list);
                    }
                }
            };
            holder.binding.dropdownInput.addTextChangedListener(holder.textWatcher);

        }
    }

    /**
     * The clicked view is not passed on; with no listener the tap does nothing.
     */
    private void notifyItemClicked(RewardCustomization item, int position, View view) {
        if (listener != null) {
            listener.onCustomizationSelected(item, position);
        }
    }

    @NonNull
    @Override
    public DropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fake_dropdown, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (rewardCustomizations != null) {
            return rewardCustomizations.size();
        } else {
            return 0;
        }
    }

    /**
     * The id is just the position, so it moves with the row if items are inserted or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class DropdownViewHolder extends RecyclerView.ViewHolder {
        FakeDropdownBinding binding;
        /**
         * The watcher added at the last bind, kept so the next bind can remove it.
         */
        TextWatcher textWatcher;

        public DropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = FakeDropdownBinding.bind(itemView);
        }
    }

    /**
     * Receives the customization and the position it had when bound.
     */
    public interface CustomizationSelectListener {
        void onCustomizationSelected(RewardCustomization item, int position);
    }
}
