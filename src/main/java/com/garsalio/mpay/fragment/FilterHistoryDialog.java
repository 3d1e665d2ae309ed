/*
 * Shows a full-screen dialog where the user picks history filters, eight options of category
 * HISTORY_FILTER_TYPE_CATEGORY and four of HISTORY_DATE_CATEGORY, and hands the choice back with a
 * start and end date. onCreate reads the earlier selection and dates from the arguments.
 * onCreateView inflates the layout and builds the option list, and setupRecycler ticks the options
 * whose names match that earlier selection. Ticks then arrive through onFilterChanged and
 * onDateSet, which keep the date options exclusive and keep startDate and endDate in step. The
 * confirm button gathers the ticked options and passes them with the dates to the callback set
 * through setCallback.
 */
package com.garsalio.mpay.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.DateDay;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.ui.MonthYearPickerDialog;

import app.adapters.FilterAdapter;
import app.databinding.DialogFilterHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FilterHistoryDialog extends BaseDialogFragment implements View.OnClickListener, FilterAdapter.FilterListener, DatePickerDialog.OnDateSetListener {

    public interface FilterDialogCallback {
        public void onFiltersApplied(List<Filter> filters, DateDay dateDayStart, DateDay dateDayEnd);
    }

    private DialogFilterHistoryBinding binding;
    /**
     * Earlier selection from the arguments; on confirm it is emptied and refilled with the ticked
     * options, and that list is what the callback receives.
     */
    private List<Filter> selectedFilters;
    /**
     * The adapter is given this same list, so setValue calls here change the very objects it was
     * built from; notifyDataSetChanged follows each batch of changes.
     */
    private List<Filter> filterOptions;
    /**
     * Range handed to the callback; both become null on reset or when the last ticked date option
     * is unticked.
     */
    private DateDay startDate;
    private DateDay endDate;

    /**
     * Copies the list, placing an extra copy of the first item of each run of equal categories
     * (compared ignoring case) just before that run. Traced on the twelve options built below, the
     * result is f1, f1, f2, f4, f5, f3, f6, f7, f10, f11, f11, f12, f13, f14: fourteen entries,
     * with f11 opening the date run. A single item comes back twice and an empty list gives an
     * empty result.
     */
    private List<Filter> groupByCategory(List<Filter> filterList) {
        List<Filter> result = new ArrayList<>();
        if(!filterList.isEmpty()){
            result.add(filterList.get(0));
            if(filterList.size() == 1){
                result.add(filterList.get(0));
                return result;
            }else {
                for(int i=1;i<filterList.size();i++){
                    // Each step appends the previous item, so the final item needs the extra add
                    // just below.
                    result.add(filterList.get(i-1));
                    Filter prevItem = filterList.get(i-1);
                    Filter currentItem = filterList.get(i);
                    if(i == filterList.size()-1){
                        result.add(filterList.get(i));
                    }

                    // On a category change the current item is added ahead of its turn; it is
                    // added again as prevItem on the next step, or by the line above when it is
                    // the last item.
                    if(!currentItem.getCategory().equalsIgnoreCase(prevItem.getCategory())){
                        result.add(currentItem);
                    }

                }
            }
        }
        return result;
    }

    private void setupViews() {
        // The options must exist before setupRecycler ticks them and hands them to the adapter.
        buildFilterOptions();
        setupRecycler();
        binding.icon.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
    }

    private void buildFilterOptions() {

        List<Filter> list = new ArrayList<>();

        // The first argument is the name that selections are matched on; the third is the category
        // that groupByCategory and onFilterChanged test.
        Filter filter1 = new Filter("HISTORY_FILTER_REFUEL", getString(R.string.fuel_service), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter2 = new Filter("HISTORY_FILTER_RECHARGE", getString(R.string.charge), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter3 = new Filter("HISTORY_FILTER_PARKING", getString(R.string.strisce_blu_service), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter4 = new Filter("HISTORY_FILTER_ENI_PARKING", getString(R.string.parking_service), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter5 = new Filter("HISTORY_FILTER_EMPORIUM", getString(R.string.enilive_cafe_enilive_cafe_and_shop), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter6 = new Filter("HISTORY_FILTER_GARAGE", getString(R.string.garage), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter7 = new Filter("HISTORY_FILTER_PAGOPA", getString(R.string.pagopa_and_car_tax), "HISTORY_FILTER_TYPE_CATEGORY", false);
        Filter filter10 = new Filter("ALT", getString(R.string.alt_taste_station), "HISTORY_FILTER_TYPE_CATEGORY", false);

        Filter filter11 = new Filter("HISTORY_FILTER_90_DAYS", getString(R.string.last_90_days), "HISTORY_DATE_CATEGORY", false);
        Filter filter12 = new Filter("HISTORY_FILTER_6_MONTHS", getString(R.string.last_6_months), "HISTORY_DATE_CATEGORY", false);
        Filter filter13 = new Filter("HISTORY_FILTER_LAST_YEAR", getString(R.string.last_year), "HISTORY_DATE_CATEGORY", false);
        Filter filter14 = new Filter("HISTORY_FILTER_MONTH_YEAR", getString(R.string.month_year), "HISTORY_DATE_CATEGORY", false);

        // Added in display order, which differs from declaration order; every type option comes
        // before the date options, so each category forms one run for groupByCategory.
        list.add(filter1);
        list.add(filter2);
        list.add(filter4);
        list.add(filter5);
        list.add(filter3);
        list.add(filter6);
        list.add(filter7);
        list.add(filter10);

        list.add(filter11);
        list.add(filter12);
        list.add(filter13);
        list.add(filter14);

        filterOptions = groupByCategory(list);

    }

    private FilterAdapter adapter;

    private void setupRecycler() {

        // Ticks each option whose name equals, ignoring case, a name in the earlier selection; the
        // value flags of the passed filters are not read.
        if(selectedFilters!=null && !selectedFilters.isEmpty()){
            for(Filter filter:filterOptions){
                for(Filter filterSelected:selectedFilters){
                    if(filter.getName().equalsIgnoreCase(filterSelected.getName())){
                        filter.setValue(true);
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Built after the ticks are set, so the first draw already shows the earlier selection.
        adapter = new FilterAdapter(filterOptions, getHostActivity());
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * filterList is cast to ArrayList, so it must be an ArrayList or null; either date may be
     * null.
     */
    public static FilterHistoryDialog newInstance(List<Filter> filterList, DateDay dateDayStart, DateDay dateDayEnd) {
        FilterHistoryDialog fragment = new FilterHistoryDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", (ArrayList<? extends Parcelable>) filterList);
        args.putSerializable("com.garsalio.mpay.DATE_DAY_START",  dateDayStart);
        args.putSerializable("com.garsalio.mpay.DATE_DAY_END", dateDayEnd);
        args.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", (ArrayList<? extends Parcelable>) filterList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears every tick and the range but leaves selectedFilters untouched; adapter must already
     * exist, which setupViews guarantees before any button can call this.
     */
    private void resetSelection() {
        for (Filter filter : filterOptions) {
            filter.setValue(false);
        }
        startDate = null;
        endDate = null;
        adapter.notifyDataSetChanged();
    }

    //region << Callback >>

    private FilterDialogCallback callback;

    public void setCallback(FilterDialogCallback callback) {
        this.callback = callback;
    }

    //endregion

    //region << FilterListener >>

    @Override
    public void onFilterChanged(Filter filter, boolean selected) {
        // A tick clears every date option except one with the ticked name; the range is replaced
        // only for the three presets below, while HISTORY_FILTER_MONTH_YEAR gets its range from
        // onDateSet.
        if(selected){
            for(Filter item:filterOptions){
                if(item.getCategory().equalsIgnoreCase("HISTORY_DATE_CATEGORY") && !item.getName().equalsIgnoreCase(filter.getName())){
                    item.setValue(false);
                }
            }
            adapter.notifyDataSetChanged();

            // Range runs from 90 days before the current time up to the current time.
            if(filter.getName().equalsIgnoreCase("HISTORY_FILTER_90_DAYS")) {
                Calendar calendarEnd = Calendar.getInstance();
                endDate = new DateDay(calendarEnd);
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.add(Calendar.DATE, -90);
                startDate = new DateDay(calendarStart);
            }
            // Calendar.add clamps the day to the target month, so a start computed on 31 Aug 2023
            // comes out as 28 Feb 2023.
            if(filter.getName().equalsIgnoreCase("HISTORY_FILTER_6_MONTHS")) {
                Calendar calendarEnd = Calendar.getInstance();
                endDate = new DateDay(calendarEnd);
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.add(Calendar.MONTH, -6);
                startDate = new DateDay(calendarStart);
            }
            // By the same clamping, 29 Feb 2024 minus one year gives 28 Feb 2023.
            if(filter.getName().equalsIgnoreCase("HISTORY_FILTER_LAST_YEAR")) {
                Calendar calendarEnd = Calendar.getInstance();
                endDate = new DateDay(calendarEnd);
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.add(Calendar.YEAR, -1);
                startDate = new DateDay(calendarStart);
            }
        }else if(filter.getCategory().equalsIgnoreCase("HISTORY_DATE_CATEGORY")){
            // Unticking a date option clears the range only when no other date option is still
            // ticked; unticking a type option leaves the range alone.
            boolean anyDate = false;
            for(Filter item:filterOptions){
                if(item.getCategory().equalsIgnoreCase("HISTORY_DATE_CATEGORY") && !item.getName().equalsIgnoreCase(filter.getName()) && item.isValue()){
                    anyDate = true;
                }
            }
            if(!anyDate){
                startDate = null;
                endDate = null;
            }
        }


    }

    //endregion

    //region << View.OnClickListener >>

    @Override
    public void onClick(View v) {

        // Close never calls the callback; the ticks are cleared only when the dialog opened with
        // no earlier selection.
        if (v.getId() == R.id.dialog_filter_history_close_icon) {
            if (selectedFilters == null || selectedFilters.isEmpty()) {
                resetSelection();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_filter_history_confirm_button) {

            // Reuses the list from the arguments, or creates one when none was passed.
            if (selectedFilters != null) {
                selectedFilters.clear();
            } else {
                selectedFilters = new ArrayList<>();
            }

            // The first option of each category stands twice in filterOptions (its header
            // shares the instance), so an option already added is skipped.
            for (Filter filter : filterOptions) {
                if(filter.isValue() && !selectedFilters.contains(filter)){

                    // startDate holds the first day of the picked month after onDateSet; its month
                    // is shifted down by one to fit Calendar's zero-based MONTH field.
                    if (filter.getName().equalsIgnoreCase("HISTORY_FILTER_MONTH_YEAR") && startDate != null) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, startDate.getMonth() - 1);
                        c.set(Calendar.YEAR, startDate.getYear());
                        c.set(Calendar.DAY_OF_MONTH, startDate.getDay());

                        // Full Italian month name, so a startDate of 1 Feb 2024 labels the option
                        // "febbraio 2024"; the label is written onto the option object itself.
                        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", Locale.ITALY);
                        String monthName = monthDate.format(c.getTime());


                        filter.setLabel(monthName+" "+startDate.getYear());
                    }

                    selectedFilters.add(filter);

                }

            }

            // The dates go out as they stand and are null when no date option set them.
            if (callback != null) {

                callback.onFiltersApplied(selectedFilters, startDate, endDate);
            }
            dismiss();

        } else if (v.getId() == R.id.dialog_filter_history_reset_button) {
            resetSelection();
        }
    }

    //endregion

    //region << BaseDialogFragment >>

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, selectedFilters and both dates stay null, and setupRecycler and
        // onClick handle that case.
        if(getArguments()!=null){
            selectedFilters= getArguments().getParcelableArrayList("com.garsalio.mpay.FILTER_LIST");
            startDate=(DateDay)getArguments().getSerializable("com.garsalio.mpay.DATE_DAY_START");
            endDate=(DateDay)getArguments().getSerializable("com.garsalio.mpay.DATE_DAY_END");

        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A placeholder view and a -1 (MATCH_PARENT) size make the window fill the screen; the
        // real content comes from onCreateView.
        RelativeLayout dialogView = new RelativeLayout(getActivity());
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1,-1);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Full-size window with dimming behind and a transparent background, so only the inflated
        // layout is drawn.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(wlp);

            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // setupViews needs binding, and through setupRecycler it also needs the selection read in
        // onCreate.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter_history, container, false);
        setCancelable(true);
        setupViews();


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //endregion

    //region << Date picker >>

    @Override
    public void onCalendarClick() {
        // The picked month comes back through onDateSet on this dialog.
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setOnDateSetListener(this);
        pd.show(getParentFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Only year and the zero-based month are used, not dayOfMonth. The range spans the whole chosen
     * month: year=2024, month=1 gives 1 Feb 2024 to 29 Feb 2024.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // Ticks HISTORY_FILTER_MONTH_YEAR and unticks the other date options; type options keep
        // their state.
        for(Filter item:filterOptions){
            if(item.getCategory().equalsIgnoreCase("HISTORY_DATE_CATEGORY") && !item.getName().equalsIgnoreCase("HISTORY_FILTER_MONTH_YEAR")){
                item.setValue(false);
            }else if(item.getCategory().equalsIgnoreCase("HISTORY_DATE_CATEGORY") && item.getName().equalsIgnoreCase("HISTORY_FILTER_MONTH_YEAR")){
                item.setValue(true);
            }

        }

        adapter.notifyDataSetChanged();

        // Day set to 1 first so a shorter target month cannot roll over into the next one
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
        calendarEnd.set(Calendar.MONTH, month);
        calendarEnd.set(Calendar.YEAR, year);
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMinimum(Calendar.DAY_OF_MONTH));

        // calendarEnd, despite its name, supplies the start, which is the first day of the picked
        // month.
        startDate = new DateDay(calendarEnd);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.DAY_OF_MONTH, 1);
        calendarStart.set(Calendar.MONTH, month);
        calendarStart.set(Calendar.YEAR, year);
        // Pinned to the month's last day, so year=2023 and month=1 give 28 Feb 2023 as endDate.
        calendarStart.set(Calendar.DAY_OF_MONTH, calendarStart.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = new DateDay(calendarStart);
    }
    //endregion
}
