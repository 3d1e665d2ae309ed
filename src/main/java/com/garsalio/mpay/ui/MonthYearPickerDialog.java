/*
 * Dialog fragment that lets the user choose a month and a year with two number pickers and reports
 * the choice through the platform date-set callback. The listener lives in a plain field, so it
 * has to be set before the confirm button is pressed, and when it is null confirming only closes
 * the dialog. Both pickers start on the current month and year.
 */
package com.garsalio.mpay.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.BaseDialogFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class MonthYearPickerDialog extends BaseDialogFragment {

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar cal = Calendar.getInstance();

        View dialog = inflater.inflate(R.layout.dialog_month_year_picker, null);
        final NumberPicker monthPicker = dialog.findViewById(R.id.dialog_month_year_picker_month);
        // Labels are the default locale's full month names, shown for picker values 0 through 11.
        monthPicker.setDisplayedValues(DateFormatSymbols.getInstance(Locale.getDefault()).getMonths());

        final NumberPicker yearPicker = dialog.findViewById(R.id.dialog_month_year_picker_year);
        Button cancelButton = dialog.findViewById(R.id.dialog_month_year_picker_close_button);
        Button setButton = dialog.findViewById(R.id.dialog_month_year_picker_confirm_button);

        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // month values are zero-based, matching Calendar.MONTH
        monthPicker.setValue(cal.get(Calendar.MONTH));
        int currentYear = cal.get(Calendar.YEAR);
        // Years run from five years back up to the current one, so for a current year Y the six
        // choices are Y-5 to Y and no future year can be picked.
        yearPicker.setMinValue(currentYear - 5);
        yearPicker.setMaxValue(currentYear);
        yearPicker.setValue(currentYear);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSetListener != null) {
                    // The callback gets a null picker view, the year, the zero-based month (0 for
                    // the first month) and day 0 because no day is chosen, so receivers must not
                    // use the view.
                    onDateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                }

                dismiss();
            }
        });

        builder.setView(dialog);
        return builder.create();
    }

}
