/*
 * Shows filters as checkbox rows grouped under category section headers. The constructor copies
 * the given filters without those named AMAZONALL, and that copy decides both the row count and
 * which rows are headers: position 0 and each position whose category differs, ignoring case, from
 * the one before. A header row draws the label and icon for its filter's category and no checkbox
 * for that filter. Toggling a checkbox writes the new state into the Filter itself and then tells
 * the listener, but only while a listener is set.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;

import app.databinding.IconTextSectionHeaderBinding;
import app.databinding.ListItemCheckboxFilterBinding;

import java.util.List;
import java.util.stream.Collectors;

public class CategoryFilterAdapter extends RecyclerView.Adapter {

    private List<Filter> filters;

    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 1;


    private Context context;

    public CategoryFilterAdapter(List<Filter> filters, Context context) {
        // Names are matched ignoring case, so "AmazonAll" is dropped too. The result is a new
        // list, so later changes to the caller's list do not reach the adapter, though the Filter
        // objects themselves are shared.
        this.filters = filters.stream().filter(f -> !f.getName().equalsIgnoreCase("AMAZONALL"))
                .collect(Collectors.toList());

        this.context = context;
    }

    private FilterChangeListener listener;

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (filters == null)
            return 0;
        else return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields -1; getItemCount is 0 then, so no row asks for a type.
        if (filters.size() > 0) {
            if (position == 0){
                return viewTypeHeader;
            }else{
                // Categories are compared upper-cased. For categories Refuel, REFUEL, Products the
                // rows are header, item, header.
                Filter check_previous = filters.get(position - 1);
                Filter check_current = filters.get(position);
                if(!check_current.getCategory().toUpperCase().equals(check_previous.getCategory().toUpperCase())){
                    return viewTypeHeader;
                }else{
                    return viewTypeItem;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Filter filter = filters.get(position);

        // Each keyword is checked in turn and a later match overwrites an earlier one, so a
        // category containing both REFUEL and PAYMENT ends with the payment label and icon. A
        // category with none of the four words gets no label or icon set here.
        if(holder.getItemViewType() == viewTypeHeader){
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;

            if (filter.getCategory().toUpperCase().contains("REFUEL".toUpperCase())) {
                sectionHeaderViewHolder.binding.label.setText(context.getString(R.string.refuel_services));
                sectionHeaderViewHolder.binding.icon.setImageResource(R.drawable.ic_refuel_services);
            }

            if (filter.getCategory().toUpperCase().contains("PRODUCTS".toUpperCase())) {
                sectionHeaderViewHolder.binding.label.setText(context.getString(R.string.fuels_and_products));
                sectionHeaderViewHolder.binding.icon.setImageResource(R.drawable.ic_liquido);
            }
            if (filter.getCategory().toUpperCase().contains("OTHERS".toUpperCase())) {
                sectionHeaderViewHolder.binding.label.setText(context.getString(R.string.other_services));
                sectionHeaderViewHolder.binding.icon.setImageResource(R.drawable.ic_other_services);
            }
            if (filter.getCategory().toUpperCase().contains("PAYMENT".toUpperCase())) {
                sectionHeaderViewHolder.binding.label.setText(context.getString(R.string.profile_payment));
                sectionHeaderViewHolder.binding.icon.setImageResource(R.drawable.ic_payment_methods_filter);
            }
        }

        if(holder.getItemViewType() == viewTypeItem && filter != null){
            CheckboxFilterViewHolder checkboxHolder = (CheckboxFilterViewHolder) holder;
            checkboxHolder.binding.labelText.setText(filter.getLabel());
            // The old listener is removed before setChecked so that loading the bound value into a
            // recycled checkbox does not fire the previous row's callback and change that row's
            // Filter.
            checkboxHolder.binding.checkBox.setOnCheckedChangeListener(null);
            checkboxHolder.binding.checkBox.setChecked(filter.isValue());
            // Uncheckable filters still show their state but the checkbox is disabled.
            if (filter.isUncheckable()){
                checkboxHolder.binding.checkBox.setEnabled(false);
            } else {
                checkboxHolder.binding.checkBox.setEnabled(true);
            }
            checkboxHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Without a listener the checkbox still toggles on screen but the Filter's
                    // value stays unchanged.
                    if(listener != null){
                        filter.setValue(isChecked);
                        listener.onFilterChanged(filter, isChecked);
                    }

                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        int type = viewType;
        // Cases 0 and 1 are viewTypeHeader and viewTypeItem; any other type, such as the -1 for an
        // empty list, returns null.
        switch (type) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_icon_text_section_header, parent, false);
                return new SectionHeaderViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkbox_filter, parent, false);
                return new CheckboxFilterViewHolder(view);
            default:
                break;
        }
        return null;
    }

    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        IconTextSectionHeaderBinding binding;


        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = IconTextSectionHeaderBinding.bind(itemView);
        }
    }

    static class CheckboxFilterViewHolder extends RecyclerView.ViewHolder {
        ListItemCheckboxFilterBinding binding;

        public CheckboxFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemCheckboxFilterBinding.bind(itemView);

        }
    }

    /**
     * Called after the Filter's value has already been set to isValue.
     */
    public interface FilterChangeListener {
        void onFilterChanged(Filter filter, boolean isValue);
    }
}
