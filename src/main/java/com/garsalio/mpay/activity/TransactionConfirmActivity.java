/*
 * Confirmation screen for a prepaid transaction, holding a detail fragment, a confirm fragment and
 * a methane-terms fragment in a two-column layout. onCreate finds the three fragments, sets this
 * activity as the callback where one was found, then reads the data collector from the intent and
 * calls init, or finishes when the extra is missing. init hands the collector to the detail and
 * confirm fragments and, for a methane-only prepaid pump with configured conditions, hides the
 * left column in favour of the terms column. Amount choices go from the confirm fragment to the
 * detail fragment, and a ready transaction opens the payment step.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionConfirmFragment;
import com.garsalio.mpay.fragment.TransactionDetailFragment;
import com.garsalio.mpay.fragment.TransactionMetanoInfoFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.SettingsMetanoTerms;
import com.garsalio.mpay.utility.CrashlyticsLogger;

import app.databinding.TwoColumnBinding;
import app.session.SessionManager;
import app.session2.AppSession;

public class TransactionConfirmActivity extends LocationAwareActivity implements TransactionConfirmFragment.Callback, TransactionMetanoInfoFragment.TransactionMetanoInfoFragmentCallback
{
	private TransactionDetailFragment detailFragment;
	private TransactionConfirmFragment confirmFragment;
	private TransactionDataCollector dataCollector;

	private TransactionMetanoInfoFragment metanoFragment;
	private TwoColumnBinding binding;

	@Override
	public void onCancelClicked()
	{
		// Switches back from the terms column to the detail and confirm column.
		binding.rightLayout.setVisibility(View.GONE);
		binding.leftLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected String getScreenTitle() {
		if (dataCollector != null)
			return "Transaction-Confirm-" + dataCollector.getSourceType() + "-" + dataCollector.getSourceStatus();

		return "Transaction-Confirm";
	}

	@Override
	public void onAmountSelected(int amount, String amountType) {
		detailFragment.updateAmount(amount, amountType);
	}

	public void init()
	{
		// The pending-transaction lookup runs only for registered users; onResume repeats it.
		if (SessionManager.getInstance().isRegistered())
			retrievePendingTransaction();

		setTitleRes(R.string.iperself);
		CrashlyticsLogger.logTransactionData(dataCollector);

		detailFragment.updateTransactionData(dataCollector, true);
		confirmFragment.setTransactionData(dataCollector);

		// Methane-only prepaid refuels show the methane terms before the confirm panel
		if (AppSession.getInstance().getApplicationSettings().getMetanoTerms() != null
				&& !AppSession.getInstance().getApplicationSettings().getMetanoTerms().getConditions().isEmpty()
				&& dataCollector.isFuelPrePaid()
				&& (dataCollector.getPump().getFuelType().size() == 1 && dataCollector.getPump().getFuelType().get(0).equalsIgnoreCase("METANO"))) {
			// Example: a pump whose fuel types are exactly ["METANO"] shows the terms, while
			// ["METANO", "GPL"] does not because the list size is 2.
			binding.leftLayout.setVisibility(View.GONE);
			binding.rightLayout.setVisibility(View.VISIBLE);

			SettingsMetanoTerms terms = AppSession.getInstance().getApplicationSettings().getMetanoTerms();

			metanoFragment.setHeader(terms.getTitle());
			metanoFragment.setSubtitle(terms.getFooter());
			metanoFragment.setOptions(terms.getConditions());
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = (TwoColumnBinding) inflateWithBase(R.layout.activity_transaction_confirm);
		putBlueKaiData("p_met", "prep");

		confirmFragment = (TransactionConfirmFragment)getSupportFragmentManager().findFragmentById(R.id.activity_transaction_confirm_confirm_fragment);

		if (confirmFragment != null)
			confirmFragment.setCallback(this);

		detailFragment = (TransactionDetailFragment)getSupportFragmentManager().findFragmentById(R.id.activity_transaction_confirm_detail_fragment);
		metanoFragment = (TransactionMetanoInfoFragment)getSupportFragmentManager().findFragmentById(R.id.activity_transaction_confirm_metano_fragment);

		if (metanoFragment != null)
			metanoFragment.setCallback(this);

		// Without the collector extra the screen closes at once and init never runs.
		if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector"))
		{
			onPageTracked("RFNDS_006_ENTER");
			dataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
			setToolbarIcon(R.drawable.ic_ab_up);
			init();
		}
		else
		{
			finish();
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(SessionManager.getInstance().isRegistered())
			retrievePendingTransaction();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Every start resets the amount to 0 with type custom_amount, including a return from
		// another screen, so an earlier choice is dropped.
		dataCollector.setTransactionAmount(0);
		detailFragment.updateAmount(0, "custom_amount");
	}

	@Override
	public void onTransactionReady(TransactionDataCollector dataCollector) {
		// The payment step gets the collector from the confirm fragment plus the enrollment flag
		// read from the session's payment data.
		this.openTransactionConfirmPayment(dataCollector, SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled());
	}

	@Override
	public void onContinueClicked()
	{
		this.finish();
	}
}
