/*
 * Renders a flat list of Filter objects as a grouped RecyclerView. A header row starts each run of
 * filters that share a category, compared without regard to case. The other rows become icon
 * checkboxes, plain checkboxes or a calendar row, chosen by category and name. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it from the filter at the same position. Checkbox toggles write the new
 * state back into the shared Filter objects. The registered FilterListener hears about
 * plain-checkbox changes and calendar icon taps.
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

import app.databinding.FilterCheckboxItemBinding;
import app.databinding.HistorySectionHeaderBinding;
import app.databinding.IconCheckboxFilterItemBinding;
import app.databinding.ListItemFilterCalendarBinding;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * These view type codes are shared by getItemViewType, the switch in onCreateViewHolder and
     * the checks in onBindViewHolder. Because they are final and set from constants, they can
     * serve as switch case labels.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeIconCheckbox = 1;
    private final int viewTypeCheckbox = 2;
    private final int viewTypeCalendar = 3;

    /**
     * The list is held by reference, and the checkbox listeners mutate its Filter objects in place
     * through setValue. A null list counts as empty in getItemCount.
     */
    private List<Filter> filters;
    /**
     * May stay null. While it is null, checkbox toggles are not written back to the filters and no
     * callbacks fire.
     */
    private FilterListener listener;
    private Context context;


    public FilterAdapter(List<Filter> filters, Context context) {
        this.filters = filters;
        this.context = context;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks for a type or a bind.
        if (this.filters == null) return 0;

        return this.filters.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (this.filters.size() > 0) {

            if (position == 0) return viewTypeHeader;

            // Position is at least 1 here, so position - 1 is valid. Example: categories
            // [HISTORY_FILTER_TYPE_CATEGORY, history_filter_type_category, HISTORY_DATE_CATEGORY,
            // HISTORY_DATE_CATEGORY] give header, icon checkbox, header, then checkbox. The last
            // one becomes a calendar instead when its name is HISTORY_FILTER_MONTH_YEAR.
            Filter previousFilter = this.filters.get(position - 1);
            Filter currentFilter = filters.get(position);

            // Both sides are upper-cased, so a difference only in casing does not start a new
            // section. A null category throws here.
            if (!currentFilter.getCategory().toUpperCase().equals(previousFilter.getCategory().toUpperCase())) {
                return viewTypeHeader;
            }

            // Inside the filter-type section, every row is an icon checkbox regardless of its
            // name.
            if (currentFilter.getCategory().toUpperCase().equals("HISTORY_FILTER_TYPE_CATEGORY")) {
                return viewTypeIconCheckbox;
            }

            // Date-section rows split on name: the month-year entry becomes the calendar row and
            // every other name becomes a plain checkbox.
            if (currentFilter.getCategory().toUpperCase().equals("HISTORY_DATE_CATEGORY") &&
                    !currentFilter.getName().toUpperCase().equals("HISTORY_FILTER_MONTH_YEAR")) {
                return viewTypeCheckbox;
            }

            if (currentFilter.getCategory().toUpperCase().equals("HISTORY_DATE_CATEGORY") &&
                    currentFilter.getName().toUpperCase().equals("HISTORY_FILTER_MONTH_YEAR")) {
                return viewTypeCalendar;
            }
        }

        // Rows whose category matches neither known category fall through to -1.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The filter at a header position only supplies the section title. It is not also shown as
        // a selectable row.
        Filter filter = this.filters.get(position);

        // These checks are separate ifs, but a holder has a single view type, so at most one
        // branch runs per bind.
        if (holder.getItemViewType() == viewTypeHeader) {
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;

            // The title comes from the category. Any other category leaves the header text
            // untouched.
            if (filter.getCategory().toUpperCase().equals("HISTORY_FILTER_TYPE_CATEGORY")) {
                headerHolder.binding.headerText.setText(context.getString(R.string.transaction_type));
            }

            if (filter.getCategory().toUpperCase().equals("HISTORY_DATE_CATEGORY")) {
                headerHolder.binding.headerText.setText(context.getString(R.string.period));
            }
        }

        if (holder.getItemViewType() == viewTypeIconCheckbox && filter != null) {
            IconCheckboxViewHolder iconCheckboxViewHolder = (IconCheckboxViewHolder) holder;
            iconCheckboxViewHolder.binding.labelText.setText(filter.getLabel());

            // The old listener is detached before setChecked so that the previous row's callback,
            // still attached to a recycled holder, does not fire. Otherwise it would write this
            // row's state into another filter.
            iconCheckboxViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
            iconCheckboxViewHolder.binding.checkBox.setChecked(filter.isValue());

            // A toggle stores the new value only while a listener is registered, and this row kind
            // makes no listener callback.
            iconCheckboxViewHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        filter.setValue(isChecked);
                    }
                }
            });

            // The icon is picked by comparing the upper-cased name against fixed keys. A name
            // matching none of them leaves the icon unchanged.
            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_REFUEL")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_rifornimento_home);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_RECHARGE")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_ricarica_home);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_PARKING")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_strisce_blu_home);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_ENI_PARKING")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_eni_parking_history);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_EMPORIUM")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_cafe_emporium_history);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_GARAGE")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_garage_small);
            }

            if (filter.getName().toUpperCase().equals("HISTORY_FILTER_PAGOPA")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_pagopa_history);
            }

            if (filter.getName().toUpperCase().equals("ALT")) {
                iconCheckboxViewHolder.binding.iconImage.setImageResource(R.drawable.ic_alt_station_history);
            }
        }

        if (holder.getItemViewType() == viewTypeCheckbox && filter != null) {
            CheckboxViewHolder checkBoxViewHolder = (CheckboxViewHolder) holder;
            checkBoxViewHolder.binding.label.setText(filter.getLabel());

            checkBoxViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
            checkBoxViewHolder.binding.checkBox.setChecked(filter.isValue());

            // The value is stored before the callback, so the listener already sees the updated
            // Filter.
            checkBoxViewHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        filter.setValue(isChecked);
                        listener.onFilterChanged(filter, isChecked);
                    }
                }
            });

        }

        if (holder.getItemViewType() == viewTypeCalendar && filter != null) {
            CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
            calendarViewHolder.binding.labelText.setText(filter.getLabel());

            // The calendar icon shows whether the month-year filter is currently active.
            if (filter.isValue()) {
                calendarViewHolder.binding.icon.setImageResource(R.drawable.ic_calendar_red);
            } else {
                calendarViewHolder.binding.icon.setImageResource(R.drawable.slide_menu_history);
            }

            // A tap only forwards to onCalendarClick. The adapter itself does not change the
            // filter here.
            calendarViewHolder.binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCalendarClick();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type inflates its own layout with attachToRoot false, because RecyclerView
        // attaches item views itself.
        switch (viewType) {
            case viewTypeHeader:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_history_section_header, parent, false);
                return new SectionHeaderViewHolder(view);

            case viewTypeIconCheckbox:
                View iconCheckboxView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_icon_checkbox_filter_revert, parent, false);
                return new IconCheckboxViewHolder(iconCheckboxView);

            case viewTypeCheckbox:
                View checkBoxView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_checkbox_filter_revert, parent, false);
                return new CheckboxViewHolder(checkBoxView);

            case viewTypeCalendar:
                View calendarView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_filter_calendar, parent, false);
                return new CalendarViewHolder(calendarView);
        }

        return null;
    }

    /**
     * Each holder caches its view binding so that binding code reaches child views without
     * lookups.
     */
    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        HistorySectionHeaderBinding binding;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = HistorySectionHeaderBinding.bind(itemView);
        }
    }

    static class IconCheckboxViewHolder extends RecyclerView.ViewHolder {
        IconCheckboxFilterItemBinding binding;

        public IconCheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = IconCheckboxFilterItemBinding.bind(itemView);
        }
    }


    static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        FilterCheckboxItemBinding binding;

        public CheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = FilterCheckboxItemBinding.bind(itemView);
        }

    }

    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        ListItemFilterCalendarBinding binding;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ListItemFilterCalendarBinding.bind(itemView);
        }
    }

    /**
     * onFilterChanged fires only for plain date checkboxes, after the value is stored.
     * onCalendarClick fires for taps on the calendar row icon.
     */
    public interface FilterListener {
        void onFilterChanged(Filter filter, boolean isChecked);

        void onCalendarClick();

    }
}
