/*
 * Lists payment history items, opens a month picker from the header image, and opens a transaction
 * detail screen for a tapped row. The list uses a StationPaymentHistoryAdapter and shows the
 * subtitle text when it has no rows. A row click reads the transactions field at the same position
 * as the tapped row.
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

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.TransactionMulticardDetailActivity;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.garsalio.mpay.ui.MonthYearPickerDialog;

import app.adapters.StationPaymentHistoryAdapter;
import app.databinding.TransactionHistoryFragmentBinding;

import java.util.Calendar;
import java.util.List;

public class MulticardHistoryFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private StationPaymentHistoryAdapter adapter;
    private TransactionHistoryFragmentBinding binding;
    private List<PaymentHistoryData> transactions;



    private void setupViews() {
        adapter = new StationPaymentHistoryAdapter();
        // With setEmptyView, the list swaps in the subtitle whenever the adapter reports no items.
        binding.itemList.setEmptyView(binding.subtitleText);
        binding.itemList.setOnItemClickListener(this);
        binding.itemList.setAdapter(adapter);
        binding.headerImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the calendar button id opens the picker. The chosen month comes back to this
        // fragment through onDateSet.
        if (v.getId() == R.id.fragment_history_calendar_button) {
            MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
            pickerDialog.setOnDateSetListener(this);
            pickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TransactionHistoryFragmentBinding.inflate(inflater, container, false);

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.MONTH, monthOfYear);
        calendar2.set(Calendar.YEAR, year);
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Negative positions are ignored before the transactions list is indexed.
        if (position < 0) {
            return;
        }
        // The tapped row is wrapped in a TransactionDataCollector and sent under the extra key
        // below. CLEAR_TOP reuses a detail activity already in the task by clearing the activities
        // above it, instead of stacking another.
        TransactionDataCollector dataCollector = new TransactionDataCollector(transactions.get(position));

        Intent intent = new Intent(getHostActivity(), TransactionMulticardDetailActivity.class);
        intent.putExtra("com.garsalio.mpay.transaction_data_collector", dataCollector);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
