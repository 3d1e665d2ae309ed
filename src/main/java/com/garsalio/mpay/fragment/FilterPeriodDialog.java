/*
 * Shows a full-screen dialog for choosing a date filter: either a preset span, picked with a radio
 * button, or a custom start and end date, picked with date pickers. newInstance stores a filter
 * key and two dates in the arguments. onCreate reads them back, and onCreateView inflates the
 * layout and calls bindListeners, which also restores the radio selection from the key. The key
 * and both dates are fields shared by the radio listener, the picker callbacks and
 * confirmSelection. On confirm, the checked radio becomes a key plus dates, which go to
 * FilterPeriodDialogCallback before the dialog closes.
 */
package com.garsalio.mpay.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.FormRadioBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FilterPeriodDialog extends BaseDialogFragment implements View.OnClickListener
{
    private FormRadioBinding binding;

    /**
     * Receives the chosen key and dates on confirm. It may stay null, in which case confirming
     * only dismisses the dialog.
     */
    private FilterPeriodDialogCallback callback;

    /**
     * One of the FILTER_* strings handled in applyInitialFilter and confirmSelection. It is read
     * from the arguments, then overwritten by confirmSelection.
     */
    private String filterKey;

    /**
     * Start of the range. The date picker sets it to midnight, or confirmSelection derives it from
     * a preset. It is null until one of these, or the arguments, supplies it.
     */
    private Date startDate;

    /**
     * End of the range. The date picker sets it to 23:59:59 of the chosen day, or a relative
     * preset sets it to this time tomorrow.
     */
    private Date endDate;

    /**
     * Wires the close icon, the confirm button and both date fields to onClick. The radio listener
     * must be registered before applyInitialFilter runs, so that its setChecked calls also pass
     * through the listener.
     */
    private void bindListeners()
    {
        binding.iconView.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.amountInput.setOnClickListener(this);
        binding.noteInput.setOnClickListener(this);

        binding.choiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // The custom range shows the date fields. Confirm stays disabled until both dates
                // exist, so the callback never gets a custom range with a missing bound. Every
                // other choice hides the fields and allows confirm at once.
                if (checkedId == R.id.dialog_filter_period_radio_period_range)
                {
                    binding.footerContainer.setVisibility(View.VISIBLE);

                    if (startDate != null && endDate != null)
                        setConfirmEnabled(true);
                    else
                        setConfirmEnabled(false);
                }
                else
                {
                    binding.footerContainer.setVisibility(View.GONE);
                    setConfirmEnabled(true);
                }
            }
        });

        applyInitialFilter();
    }

    /**
     * Restores the UI for the incoming filterKey. It starts from the non-custom state: fields
     * hidden, confirm enabled. An empty or null key, or one that matches no case, leaves no radio
     * checked.
     */
    private void applyInitialFilter()
    {
        binding.footerContainer.setVisibility(View.GONE);
        setConfirmEnabled(true);
        if (filterKey == null || filterKey.isEmpty())
        {
            startDate = null;
            endDate = null;
            return;
        }
        // Each preset clears both dates, because confirmSelection recomputes them. Only
        // FILTER_PERIOD keeps the dates passed in and shows them as dd/MM/yyyy text.
        switch (filterKey)
        {
            case "FILTER_ANY_DATE":
                binding.secondRadio.setChecked(true);
                startDate = null;
                endDate = null;
                break;
            case "FILTER_CURRENT_YEAR":
                binding.firstRadio.setChecked(true);
                startDate = null;
                endDate = null;
                break;
            case "FILTER_LAST_3_MONTHS":
                binding.fourthRadio.setChecked(true);
                startDate = null;
                endDate = null;
                break;
            case "FILTER_LAST_2_YEARS":
                binding.thirdRadio.setChecked(true);
                startDate = null;
                endDate = null;
                break;
            case "FILTER_LAST_5_YEARS":
                binding.fifthRadio.setChecked(true);
                startDate = null;
                endDate = null;
                break;
            case "FILTER_PERIOD":
                binding.sixthRadio.setChecked(true);
                binding.footerContainer.setVisibility(View.VISIBLE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                if (startDate != null)
                    binding.amountInput.setText(simpleDateFormat.format(startDate));
                if (endDate != null)
                    binding.noteInput.setText(simpleDateFormat.format(endDate));

                // A custom range restored with only one date keeps confirm disabled until the
                // missing date is picked.
                if (startDate != null && endDate != null)
                    setConfirmEnabled(true);
                else
                    setConfirmEnabled(false);
                break;
        }
    }

    /**
     * The three argument keys must match the ones onCreate reads. Null dates are stored as null
     * and come back as null.
     */
    public static FilterPeriodDialog newInstance(String key, Date startDate, Date endDate)
    {
        FilterPeriodDialog fragment = new FilterPeriodDialog();
        Bundle args = new Bundle();
        args.putString("com.garsalio.mpay.FILTER_STRING", key);
        args.putSerializable("com.garsalio.mpay.DATE_DAY_START", startDate);
        args.putSerializable("com.garsalio.mpay.DATE_DAY_END", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the checked radio id to a key and, for presets, fresh dates. If no listed id matches,
     * the key falls back to FILTER_ANY_DATE and the date fields keep their current values.
     */
    private void confirmSelection()
    {
        int checkId = binding.choiceGroup.getCheckedRadioButtonId();
        filterKey = "FILTER_ANY_DATE";

        // Shared end bound for the relative presets: the current moment plus one day. Records up
        // to now therefore fall inside the range.
        Calendar datePlusOne = Calendar.getInstance();
        datePlusOne.add(Calendar.DATE, 1);
        Date dateReturnedTomorrow = datePlusOne.getTime();

        if (checkId == R.id.dialog_filter_period_current_year)
        {
            filterKey = "FILTER_CURRENT_YEAR";

            // For year Y, this parses "01/01/Y" and "31/12/Y" with no time part, giving midnight
            // at the start of each of those days. If parsing throws, the stack trace is printed
            // and the previous dates remain.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            String firstDayOfYear = "01/01/" + currentYear;
            String lastDayOfYear = "31/12/" + currentYear;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            try
            {
                startDate = simpleDateFormat.parse(firstDayOfYear);
                endDate = simpleDateFormat.parse(lastDayOfYear);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (checkId == R.id.dialog_filter_period_radio_last_3_months)
        {
            filterKey = "FILTER_LAST_3_MONTHS";

            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls back across year boundaries. For example, three months before the
            // 15th of February falls on the 15th of November of the year before.
            calendar.add(Calendar.MONTH, -3);

            startDate = calendar.getTime();
            endDate = dateReturnedTomorrow;
        }
        else if (checkId == R.id.dialog_filter_period_radio_last_2_years)
        {
            filterKey = "FILTER_LAST_2_YEARS";

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -2);

            startDate = calendar.getTime();
            endDate = dateReturnedTomorrow;
        }
        else if (checkId == R.id.dialog_filter_period_radio_last_5_years)
        {
            filterKey = "FILTER_LAST_5_YEARS";

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -5);

            startDate = calendar.getTime();
            endDate = dateReturnedTomorrow;
        }
        else if (checkId == R.id.dialog_filter_period_radio_period_range)
        {
            // The custom range reuses the startDate and endDate already set by the pickers or the
            // arguments. The radio listener only allows this branch once both are non-null.
            filterKey = "FILTER_PERIOD";
        }

        if (callback != null)
            callback.onPeriodSelected(filterKey, startDate, endDate);
    }

    private void setConfirmEnabled(boolean enable)
    {
        binding.confirmButton.setEnabled(enable);
    }

    /**
     * Opens a date picker seeded from the calendar. The chosen day goes into the start field or
     * the end field, depending on isStart. optionalMax must not be null, since its time is read
     * unconditionally. For the end picker, a known start date becomes the earliest selectable day.
     */
    private void showDatePicker(Context context, final Calendar calendar, final boolean isStart, Date optionalMax)
    {
        DatePickerDialog picker = new DatePickerDialog(context, R.style.MyDatePickerStyle,
            new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    // The picker gives a zero-based month, which matches Calendar.MONTH, so no
                    // offset is needed.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                    if (isStart)
                    {
                        binding.amountInput.setText(simpleDateFormat.format(calendar.getTime()));
                        // The start is pushed to 00:00:00 and the end, below, to 23:59:59. This
                        // makes a range whose start and end fall on the same day cover that whole
                        // day.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        startDate = calendar.getTime();
                    }
                    else
                    {
                        binding.noteInput.setText(simpleDateFormat.format(calendar.getTime()));
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        endDate = calendar.getTime();
                    }

                    // Confirm is re-enabled only when both bounds are present, so picking just one
                    // date keeps it off.
                    if (startDate != null && endDate != null)
                        setConfirmEnabled(true);
                    else
                        setConfirmEnabled(false);
                }
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );

        picker.getDatePicker().setMaxDate(optionalMax.getTime());
        if (!isStart && startDate != null)
            picker.getDatePicker().setMinDate(startDate.getTime());

        picker.show();
    }

    public void setCallback(FilterPeriodDialogCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // The checks are separate ifs with no else. Each view id matches at most one branch, so at
        // most one action runs per click.
        if (v.getId() == R.id.dialog_filter_period_toolbar_close_icon)
        {
            dismiss();
        }
        if (v.getId() == R.id.dialog_filter_period_confirm_button)
        {
            confirmSelection();
            dismiss();
        }
        if (v.getId() == R.id.dialog_filter_period_start_date_period_text)
        {
            // The start picker cannot go past the chosen end date or, if none is chosen yet, past
            // today. It opens on the current start date when one exists.
            Date optionalMax = new Date();
            Calendar calendar = Calendar.getInstance();

            if (endDate != null)
                optionalMax = endDate;

            if (startDate != null)
                calendar.setTime(startDate);

            showDatePicker(getHostActivity(), calendar, true, optionalMax);
        }
        if (v.getId() == R.id.dialog_filter_period_end_date_period_text)
        {
            // The end picker is always capped at the present moment. It opens on the current end
            // date when one exists.
            Date optionalMax = new Date();
            Calendar calendar = Calendar.getInstance();

            if (endDate != null)
                calendar.setTime(endDate);

            showDatePicker(getHostActivity(), calendar, false, optionalMax);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, the key and dates stay null. applyInitialFilter then leaves every
        // radio unchecked.
        if (getArguments() != null)
        {
            filterKey = getArguments().getString("com.garsalio.mpay.FILTER_STRING");
            startDate = (Date) getArguments().getSerializable("com.garsalio.mpay.DATE_DAY_START");
            endDate = (Date) getArguments().getSerializable("com.garsalio.mpay.DATE_DAY_END");
        }
    }

    /**
     * Builds a bare, title-less dialog sized to fill the screen. The visible content comes from
     * onCreateView, not from this placeholder layout.
     */
    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState)
    {
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams rl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(rl);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The dialog from onCreateDialog already exists here. Its window is stretched full screen,
        // dims what is behind it and gets a transparent background, so only the inflated layout
        // shows.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter_period, container, false);

        setCancelable(true);

        // Must run after the binding is inflated, because bindListeners and applyInitialFilter
        // read views and fields through it.
        bindListeners();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Implemented by the host to receive the result. Dates may be null when no range was computed
     * or picked.
     */
    public interface FilterPeriodDialogCallback
    {
        void onPeriodSelected(String key, Date startDate, Date endDate);
    }
}
