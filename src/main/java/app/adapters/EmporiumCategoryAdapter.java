/*
 * Shows category labels whose colours follow each category's selected flag, and turns a tap on an
 * unselected label into a change of selection. The selected flag lives on the EmporiumCategory
 * objects themselves. selectedPosition mirrors that flag: binding updates it, and so does
 * updateSelection, which flips the flags and asks for the two affected rows to be rebound. After
 * the flags change, the listener is told which category became selected.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleLabelRoundedBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;

import java.util.List;

public class EmporiumCategoryAdapter extends RecyclerView.Adapter<EmporiumCategoryAdapter.SelectableCategoryViewHolder> {

    private List<EmporiumCategory> categories;
    private CategorySelectListener listener;
    private Context context;

    /**
     * Starts at 0, so until a bound row reports itself selected, the first tap clears the flag on
     * index 0 rather than on another row.
     */
    private int selectedPosition = 0;

    public interface CategorySelectListener {
        void onSubcategorySelected(EmporiumCategory category);
    }

    public EmporiumCategoryAdapter(List<EmporiumCategory> categories, Context context, CategorySelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableCategoryViewHolder holder, int position) {
        EmporiumCategory category = categories.get(position);

        if (category != null) {
            holder.binding.labelText.setText(category.getDescription());

            if (category.isSelected()) {
                // Binding records the selected row, so selectedPosition follows the data's
                // selected flag once that row has been bound.
                selectedPosition = position;
                holder.binding.rootLayout.setBackgroundColor(context.getColor(R.color.eni_light_blue));
                holder.binding.labelText.setTextColor(context.getColor(R.color.white));
            }else {
                holder.binding.rootLayout.setBackgroundColor(context.getColor(R.color.light_grey_bg));
                holder.binding.labelText.setTextColor(context.getColor(R.color.ds_default_grey));
            }

            holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the already selected label does nothing, so the listener only hears
                    // about real changes. The position used is the one captured when this row was
                    // bound.
                    if (! category.isSelected()) {
                        updateSelection(selectedPosition, position);
                        if (listener != null) {
                            listener.onSubcategorySelected(category);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public SelectableCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_simple_label_with_rounded_bg, parent, false);
        return new SelectableCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    static class SelectableCategoryViewHolder extends RecyclerView.ViewHolder {

        SimpleLabelRoundedBinding binding;

        public SelectableCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = SimpleLabelRoundedBinding.bind(itemView);
        }
    }

    /**
     * Both indices must be valid in the list. The flags change before notifyItemChanged, so the
     * rebinds read the new state. For example, updateSelection(0, 2) turns row 0 grey and row 2
     * light blue.
     */
    public void updateSelection(int oldIndex, int newIndex) {
        categories.get(oldIndex).setSelected(false);
        categories.get(newIndex).setSelected(true);

        selectedPosition = newIndex;

        notifyItemChanged(oldIndex);
        notifyItemChanged(newIndex);
    }

}
