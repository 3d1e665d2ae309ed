/*
 * Lists a station's payment history and lets the user open one payment or pick a month. Tapping a
 * row wraps the payment at that position in a TransactionDataCollector and opens the refuel detail
 * activity with it. The header image opens a month/year picker whose result comes back to
 * onDateSet, which builds calendars for the first and last day of the chosen month.
 */
package com.garsalio.mpay.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionRefuelDetailActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.garsalio.mpay.ui.MonthYearPickerDialog;

import app.adapters.StationPaymentHistoryAdapter;
import app.databinding.TransactionHistoryFragmentBinding;

import java.util.Calendar;
import java.util.List;

public class TransactionHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private TransactionHistoryFragmentBinding binding;
    private StationPaymentHistoryAdapter adapter;
    private List<PaymentHistoryData> payments;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);

        setupList();
        return binding.getRoot();
    }

    private void setupList() {
        adapter = new StationPaymentHistoryAdapter();

        // While the adapter has no rows, the list shows the subtitle view in their place.
        binding.itemList.setEmptyView(binding.subtitleText);
        binding.itemList.setOnItemClickListener(this);
        binding.itemList.setAdapter(adapter);

        binding.headerImage.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // A negative position has no payment behind it, so the tap is ignored; any other position
        // indexes straight into payments, so that list must follow the adapter's row order.
        if (pos < 0) return;
        TransactionDataCollector data = new TransactionDataCollector(payments.get(pos));
        Intent intent = new Intent(getHostActivity(), TransactionRefuelDetailActivity.class);
        intent.putExtra("com.garsalio.mpay.transaction_data_collector", data);
        // CLEAR_TOP reuses a detail activity already in the task and finishes the activities above
        // it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_history_calendar_button) {
            MonthYearPickerDialog dialog = new MonthYearPickerDialog();
            // The picker reports back to this fragment's onDateSet.
            dialog.setOnDateSetListener( this );
            dialog.show(getFragmentManager(), "MonthYearPickerDialog");
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month goes straight into Calendar.MONTH, which counts from 0. Both calendars start from
        // the current moment, so they keep its time of day. fromDate gets the smallest day of the
        // resolved month (1), and toDate gets the largest, e.g. 30 for a 30-day month.
        Calendar fromDate = Calendar.getInstance();
        fromDate.set(Calendar.MONTH, month);
        fromDate.set(Calendar.YEAR, year);
        fromDate.set(Calendar.DAY_OF_MONTH, fromDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        Calendar toDate = Calendar.getInstance();
        toDate.set(Calendar.MONTH, month);
        toDate.set(Calendar.YEAR, year);
        toDate.set(Calendar.DAY_OF_MONTH, toDate.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
