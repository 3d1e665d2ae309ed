/*
 * Lists parking payment history and lets the user pick a month. onCreateView inflates the layout,
 * and setupList wires in an adapter, an empty view and the click listeners. onClick opens a
 * MonthYearPickerDialog that reports back through onDateSet, which works out Calendar values for
 * the first and last day of the chosen month. Tapping a row asks the host activity to show the
 * transaction at that position in historyItems.
 */
package com.garsalio.mpay.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentHistoryData;
import com.garsalio.mpay.ui.MonthYearPickerDialog;

import app.databinding.TransactionHistoryFragmentBinding;

import java.util.Calendar;
import java.util.List;

import app.adapters.ParkingPaymentHistoryAdapter;

public class ParkingHistoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

	private TransactionHistoryFragmentBinding binding;
	private ParkingPaymentHistoryAdapter adapter;
	protected List<PaymentHistoryData> historyItems;

	private void setupList() {
		adapter = new ParkingPaymentHistoryAdapter();

		// subtitleText is shown in place of the list while the adapter has no rows.
		binding.itemList.setEmptyView(binding.subtitleText);
		binding.itemList.setOnItemClickListener(this);
		binding.itemList.setAdapter(adapter);
		binding.headerImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the calendar button id opens the picker; any other view is ignored.
		if (view.getId() != R.id.fragment_history_calendar_button) {
			return;
		}

		MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
		// This fragment is the listener, so the chosen month arrives in onDateSet.
		monthYearPickerDialog.setOnDateSetListener(this);
		monthYearPickerDialog.show(getFragmentManager(), "MonthYearPickerDialog");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);

		setupList();

		return binding.getRoot();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar firstDayOfMonth = Calendar.getInstance();
		// month is 0-based, as Calendar expects; the time-of-day fields keep the current time.
		firstDayOfMonth.set(Calendar.MONTH, month);
		firstDayOfMonth.set(Calendar.YEAR, year);
		firstDayOfMonth.set(Calendar.DAY_OF_MONTH, firstDayOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH));

		Calendar lastDayOfMonth = Calendar.getInstance();
		lastDayOfMonth.set(Calendar.MONTH, month);
		lastDayOfMonth.set(Calendar.YEAR, year);
		lastDayOfMonth.set(Calendar.DAY_OF_MONTH, lastDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes historyItems directly, so the list must be non-null and in the same
		// order as the adapter's rows.
		getHostActivity().showTransactionDetail(historyItems.get(position).getTransaction().getTransactionID());
	}
}
