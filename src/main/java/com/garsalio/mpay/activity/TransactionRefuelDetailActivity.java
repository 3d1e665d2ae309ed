/*
 * Shows one refuel transaction's detail by fetching it from the server by transaction id, then
 * filling a header with a status icon and the amount and embedding a receipt fragment. The id
 * comes from either a plain id extra or a serialized TransactionDataCollector extra; with neither,
 * the screen closes. DetailResponseCallback.onSuccess rebuilds collector from the response, then
 * runs init and shows the receipt, in that order. collector is shared state that the refresh hook
 * and the PDF menu item read, so both depend on it having been set first.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionReceiptFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveRefuelTransactionDetailResponse;
import com.garsalio.mpay.library.network.message.model.Receipt;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.ScrollFormBinding;
import app.network.ResponseListener;
import format.Formatters;

public class TransactionRefuelDetailActivity extends BaseEmporiumActivity {

	/**
	 * Null until it is read from the intent or built from a detail response; it supplies the
	 * status, amount, source status and id.
	 */
	private TransactionDataCollector collector;
	private ScrollFormBinding binding;

	@Override
	protected String getScreenTitle() {
		return "History-Detail";
	}

	@Override
	protected void onDataRefreshed() {
		requestReceiptDocument(collector.getSourceStatus(), collector.getTransaction().getTransactionID(), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = (ScrollFormBinding)inflateWithBase(R.layout.activity_transaction_history_detail);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.menu_history);

		// The plain id extra is checked first; on that path collector stays null and the header is
		// empty until the response arrives.
		if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_ID")) {
			String transactionId = getIntent().getStringExtra("com.garsalio.mpay.TRANSACTION_ID");

			if (transactionId != null) {
				requestDetail(transactionId);
			}
		} else if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
			collector = (TransactionDataCollector) getIntent().getExtras().get("com.garsalio.mpay.transaction_data_collector");

			String transactionId = collector.getTransaction().getTransactionID();

			// The request goes out before init, so the header first shows the intent's copy and is
			// redrawn when onSuccess replaces collector.
			requestDetail(transactionId);

			init();
		} else {
			// Without either extra there is nothing to load.
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_receipt_pdf, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				return true;
			case R.id.menu_receipt_pdf:
				// Does nothing until collector is set, either from the intent extra or from a
				// successful detail response.
				if (collector != null) {
					requestReceiptDocument(collector.getSourceStatus(), collector.getTransaction().getTransactionID(), false);
				}
				break;
			default:
				break;
		}

		// The receipt item breaks here rather than returning, so it still reaches the superclass
		// handler; home returns true before this.
		return super.onOptionsItemSelected(item);
	}

	private void init() {
		if (collector != null) {
			// Statuses accepted by AppUtils.isInListA get the success icon; every other status,
			// null-safe or not, gets the error icon.
			if (AppUtils.isInListA(collector.getTransaction().getStatus())) {
				binding.logoImage.setImageResource(R.drawable.ic_transaction_status_success);
			} else {
				binding.logoImage.setImageResource(R.drawable.ic_transaction_status_error);
			}

			binding.titleText.setText(Formatters.formatCentsWithUnit(collector.getTransaction().getAmount(), getString(R.string.euro)));
		}
	}

	private void requestDetail(String transactionID) {
		RetrieveRefuelTransactionDetailRequest request = new RetrieveRefuelTransactionDetailRequest();

		request.getBody().setTransactionID(transactionID);

		getHelper().retrieveRefuelTransactionDetail(request, new DetailResponseCallback());
	}

	private void showReceiptFragment(Receipt receipt) {
		replaceFragment(TransactionReceiptFragment.newInstance(receipt), R.id.activity_transaction_history_detail_fragment_container);
	}

	public class DetailResponseCallback extends ResponseListener<RetrieveRefuelTransactionDetailResponse> {

		@Override
		public void hideProgress() {
			TransactionRefuelDetailActivity.this.hideProgress();
		}

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void deliverResult(RetrieveRefuelTransactionDetailResponse response, String errorMessage) {
			handleErrorResponse(response, errorMessage);
		}

		@Override
		public void onSuccess(RetrieveRefuelTransactionDetailResponse response) {
			// Replacing collector makes later PDF and refresh requests use the server's data
			// rather than the intent's.
			collector = new TransactionDataCollector(response.getBody());

			init();

			Receipt receipt = response.getBody().getReceipt();

			showReceiptFragment(receipt);
		}
	}
}
