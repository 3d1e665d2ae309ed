/*
 * Shows the status screen for one order in the alt flow and keeps it in step with the server. The
 * inherited transactionDataCollector holds the order. onCreate binds it once, and each
 * onPollSuccess replaces the collector and rebuilds the screen only when the status text changes.
 * bindOrderDetails fills the product and amount card and passes the status to applyStatus.
 * applyStatus either hands TO_SEND and CREATED to routeByState or picks the confirmed,
 * in-preparation, delivered or cancelled layout. Buttons lead to the cart for editing, a phone
 * call, cancellation, a receipt or a new order, and many taps first log an analytics event chosen
 * by the status.
 */
package com.garsalio.mpay.activity.alt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timeslot.PaymentDetailAdapter;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.DeleteAltTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdSendResponse;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import app.databinding.RefuelSummaryBinding;
import format.Formatters;
import app.network.ResponseListener;
import app.session2.AppSession;
import androidx.core.text.HtmlCompat;
import app.widget.BarcodeRenderer;

/**
 * The OnClickListener side handles only the bottom action button. Other views get lambdas, method
 * references or anonymous listeners in bindOrderDetails and bindStationAndTimeslot.
 */
public class AltOrderStatusActivity extends AltTransactionPollActivity implements View.OnClickListener {

	/**
	 * Assigned once in onCreate. Every show*State method writes to it, so none of them may run
	 * before inflateWithBase.
	 */
	private RefuelSummaryBinding binding;
	/**
	 * The status seen at the previous poll. It is null until the first poll, so the first poll
	 * always rebuilds the screen. It is compared ignoring case.
	 */
	private String lastStatus;


	/**
	 * Called after each rebuild in onPollSuccess, so the refused-payment dialog appears once each
	 * time the status changes to UNPAID, in any letter case.
	 */
	private void checkUnpaidStatus() {
		String status = transactionDataCollector.getAltTransaction().getStatus();
		if (status != null && !status.isEmpty()) {
			if (status.equalsIgnoreCase("UNPAID")) {
				showPaymentRefusedDialog();
			}
		}
	}


	/** The number of items the order holds, each product counted by its quantity. */
	private int countOrderProducts(TransactionDataCollector collector) {
		// A null product list counts as 0. For example, two products with quantities 2 and 1 give
		// 3. A result of 0 or 1 gets the one-product text in bindOrderDetails.
		int count = 0;
		if (collector.getAltTransaction().getOrderProducts() != null) {
			for (com.garsalio.mpay.library.network.message.model.alt.AltProduct product : collector.getAltTransaction().getOrderProducts()) {
				count += product.getQuantity();
			}
		}
		return count;
	}

	/**
	 * Rebuilds the whole card from transactionDataCollector and ends with applyStatus. It runs
	 * from onCreate and again on each status change, so the listeners and the RecyclerView adapter
	 * are replaced each time rather than added.
	 */
	private void bindOrderDetails() {
		binding.actionButton.setOnClickListener(this);

		AltTransaction transaction = transactionDataCollector.getAltTransaction();
		// Only a count above 1 uses the n_products format (3 items gives n_products with 3). Both
		// 0 and 1 show one_product.
		if (countOrderProducts(transactionDataCollector) > 1) {
			binding.infoCard.layoutAltHeaderOrderHeaderProductsNumberText.setText(getString(R.string.n_products, countOrderProducts(transactionDataCollector)));
		} else {
			binding.infoCard.layoutAltHeaderOrderHeaderProductsNumberText.setText(getString(R.string.one_product));
		}
		// The total and the VAT line are both formatted with the euro string taken from resources.
		binding.infoCard.layoutAltHeaderOrderHeaderTotalAmountText.setText(Formatters.formatItalianAmount(transaction.getOrderAmount(), getString(R.string.euro)));
		binding.infoCard.detailsText.setText(
				getString(R.string.of_which_iva_and_amount, Formatters.formatItalianAmount(transaction.getOrderVatAmount(), getString(R.string.euro)))
		);
		PaymentDetailAdapter adapter = new PaymentDetailAdapter(transaction.getOrderProducts(), this);
		LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		binding.infoCard.layoutAltHeaderOrderHeaderProductsDetailRecycler.setLayoutManager(lm);
		binding.infoCard.layoutAltHeaderOrderHeaderProductsDetailRecycler.setAdapter(adapter);
		// The edit time limit comes from the session's application settings. It is read again on
		// every bind, so a change in the settings shows up on the next status change.
		binding.subtitleText.setText(getString(R.string.delete_order_text, AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit()));


		// The arrow opens and closes the product detail list. See toggleProductList.
		binding.infoCard.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setOnClickListener(this::toggleProductList);

		// amountText works as the primary button. Its label is set by the state methods: edit in
		// the confirmed layout, call in the preparation layout.
		binding.amountText.setOnClickListener((v) -> onPrimaryActionClick(transaction, v));

		// Tapping the title asks whether to cancel the order.
		binding.titleText.setOnClickListener(this::onCancelOrderClick);
		// Runs last, so the layout for the status overrides whatever the steps above left visible.
		applyStatus(transaction.getStatus());
	}

	/**
	 * Any visibility other than GONE, INVISIBLE included, counts as open and gets closed. The
	 * arrow is rotated 270 degrees when the list is open and 90 when it is closed.
	 */
	private void toggleProductList(View view) {
		if (binding.infoCard.layoutAltHeaderOrderHeaderProductsDetailContainer.getVisibility() == View.GONE) {
			binding.infoCard.layoutAltHeaderOrderHeaderProductsDetailContainer.setVisibility(View.VISIBLE);
			binding.infoCard.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setRotation(270);
		} else {
			binding.infoCard.layoutAltHeaderOrderHeaderProductsDetailContainer.setVisibility(View.GONE);
			binding.infoCard.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setRotation(90);
		}
	}


	/**
	 * The analytics switch reads the transaction captured when the listener was bound. The action
	 * below reads the transaction the collector holds now.
	 */
	private void onPrimaryActionClick(AltTransaction transaction, View view) {

		if (transaction.getStatus() != null) {
			Bundle extras = new Bundle();
			switch (transaction.getStatus()) {
				case ("CONFIRMED"): {
					extras.putString("cta_key", "ALT_014_D_MODIFY_ORDER");
					logAnalyticsEvent("tap_cta", extras);
					break;
				}
				case ("UNDER_PREPARATION"): {
					extras.putString("cta_key", "ALT_015_D_CALL");
					logAnalyticsEvent("tap_cta", extras);
					break;
				}
			}
		}


		// During preparation the button dials the station. ACTION_DIAL opens the dialer with the
		// number filled in, without placing the call. With no number, nothing happens. Every other
		// status fetches the transaction and opens the cart.
		if (transactionDataCollector.getAltTransaction().getStatus().equals("UNDER_PREPARATION")) {
			if (transactionDataCollector.getAltTransaction().getStation().getPhoneNumber() != null && !transactionDataCollector.getAltTransaction().getStation().getPhoneNumber().isEmpty()) {
				Intent i = new Intent(Intent.ACTION_DIAL);
				i.setData(Uri.parse("tel:" + transactionDataCollector.getAltTransaction().getStation().getPhoneNumber()));
				startActivity(i);
			}
			return;
		}

		requestOrderUpdate();

	}

	/**
	 * Only asks for confirmation. The delete request is sent by cancelOrder, which
	 * CancelOrderDialogCallback calls from its negative handler.
	 */
	private void onCancelOrderClick(View view) {
		Bundle extras = new Bundle();
		extras.putString("cta_key", "ALT_014_E_CANCEL_ORDER");
		logAnalyticsEvent("tap_cta", extras);
		createDetailedAlertDialog(R.drawable.alert_warning, getString(R.string.delete_order_question), getString(R.string.delete_order_text_dialog), getString(R.string.confirm), getString(R.string.close), new CancelOrderDialogCallback(this));
	}

	/**
	 * Layout for every status that applyStatus does not list. All three steps turn red, and the QR
	 * code, edit info, footer and details container are hidden.
	 */
	private void showCancelledState() {
		binding.infoCard.layoutAltHeaderOrderHeaderStepView1.setBackgroundResource(R.drawable.red_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView2.setBackgroundResource(R.drawable.red_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView3.setBackgroundResource(R.drawable.red_bg_radius_8);

		binding.infoCard.layoutAltHeaderOrderHeaderTitle.setText(R.string.cancelled_order_title);

		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setTextColor(getResources().getColor(R.color.red_cancelled, null));


		// Three variants. USER_ABORTED hides both the details and the information block.
		// NOT_DELIVERED shows the details only. Any other status shows both under the generic
		// cancelled title.
		if (transactionDataCollector.getAltTransaction().getStatus().equals("USER_ABORTED")) {
			binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.aborted_order_info_title);
			binding.infoCard.setDetailsVisible(false);
			binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.GONE);
			binding.infoCard.altOrderInfoNotEditText.setVisibility(View.GONE);
		} else if (transactionDataCollector.getAltTransaction().getStatus().equals("NOT_DELIVERED")) {
			binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.order_not_delivered_title);
			binding.infoCard.setDetailsVisible(true);
			binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.GONE);
			binding.infoCard.altOrderInfoNotEditText.setVisibility(View.GONE);
		} else {
			binding.infoCard.setDetailsVisible(true);
			binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.cancelled_order_info_title);
			binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.VISIBLE);
		}

		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setVisibility(View.GONE);
		binding.infoCard.layoutAltHeaderOrderQrcodeContainer.setVisibility(View.GONE);
		binding.infoCard.layoutAltHeaderOrderHeaderInformationText.setText(R.string.cancelled_order_starling_info_text);
		binding.infoCard.llActivityAltOrderInfoEdit.setVisibility(View.GONE);

		binding.actionButton.setVisibility(View.VISIBLE);
		String status = transactionDataCollector.getAltTransaction().getStatus();

		// The label follows onClick's routing. REFUNDED, ABORTED and NOT_DELIVERED fall through to
		// the receipt, and USER_ABORTED goes to routeByState. REFUSED, EXPIRED, CART_EXPIRED,
		// UNPAID, ERROR and DELETED land in the order-again branch, which opens the order detail.
		if (status != null && (status.equalsIgnoreCase("REFUNDED") || status.equalsIgnoreCase("ABORTED") || status.equalsIgnoreCase("NOT_DELIVERED"))) {
			binding.actionButton.setText(R.string.see_receipt);
		} else if (status != null && status.equalsIgnoreCase("USER_ABORTED")) {
			binding.actionButton.setText(R.string.close);
		} else {
			binding.actionButton.setText(R.string.order_again);
		}

		binding.infoCard.llActivityAltOrderInfoNotEdit.setVisibility(View.GONE);
		// The station and time slot summary stays visible for cancelled orders when both values
		// exist.
		bindStationAndTimeslot();
		binding.setExpanded(false);
		binding.footerContainer.setVisibility(View.GONE);
		binding.detailsContainer.setVisibility(View.GONE);
	}

	/**
	 * Used for UNDER_PREPARATION and PAID. All steps turn green, the pickup QR code is shown, the
	 * primary button reads call and the bottom button is hidden.
	 */
	private void showPreparationState() {

		binding.infoCard.layoutAltHeaderOrderHeaderStepView1.setBackgroundResource(R.drawable.green_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView2.setBackgroundResource(R.drawable.green_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView3.setBackgroundResource(R.drawable.green_bg_radius_8);

		binding.infoCard.layoutAltHeaderOrderHeaderTitle.setText(R.string.order_preparation_title);

		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setTextColor(getResources().getColor(R.color.green_order, null));
		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.order_preparation_title_info_title);
		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setVisibility(View.VISIBLE);
		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setText(R.string.confirmed_order_info_subtitle);
		binding.infoCard.layoutAltHeaderOrderQrcodeContainer.setVisibility(View.VISIBLE);
		binding.infoCard.llActivityAltOrderInfoEdit.setVisibility(View.GONE);

		if (transactionDataCollector != null && transactionDataCollector.getTransaction() != null) {
			// The QR image is 180 dp square, converted to pixels for the device density. The same
			// pickup code appears as text below it.
			BarcodeRenderer.showQrCode(transactionDataCollector.getAltTransaction().getPickupCode(), binding.infoCard.layoutAltHeaderOrderQrcodeImage, AppUtils.dipToPx(this, 180), AppUtils.dipToPx(this, 180), this);
			binding.infoCard.layoutAltHeaderOrderQrcodeCodeText.setText(transactionDataCollector.getAltTransaction().getPickupCode());
		}

		bindStationAndTimeslot();

		binding.amountText.setText(R.string.call);
		binding.actionButton.setVisibility(View.GONE);
		// The not-editable notice appears only when the launching intent set this extra to true.
		// When the extra is absent, it defaults to false.
		boolean showInvalidStateView = this.getIntent().getBooleanExtra("ALT_TRANSACTION_INVALID_STATE_400", false);

		binding.infoCard.llActivityAltOrderInfoNotEdit.setVisibility(showInvalidStateView ? View.VISIBLE : View.GONE);
		binding.setExpanded(false);
		binding.infoCard.setDetailsVisible(true);
		binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.GONE);
	}


	/**
	 * A null status is handled like an unlisted one. Matching here is case-sensitive, unlike the
	 * equalsIgnoreCase checks elsewhere.
	 */
	private void applyStatus(String status) {
		// Java tries every case before default, wherever default is written, so default runs only
		// for unlisted statuses, including null turned into the empty string. The two final
		// layouts, cancelled and delivered, cancel pollTimer when it exists.
		switch (status == null ? "" : status) {
			default: {
				showCancelledState();
				if (pollTimer != null)
					pollTimer.cancel();
				break;
			}
			case "TO_SEND":
			case "CREATED":
				// These statuses have no layout on this screen and are handed to routeByState.
				routeByState(null);
				break;
			case "SENT":
			case "APPROVING":
			case "CONFIRMED": {
				showConfirmedState();
				break;
			}
			case "UNDER_PREPARATION":
			case "PAID": {
				showPreparationState();
				break;
			}
			case "DELIVERED":
				showWithdrawnState();
				if (pollTimer != null) {
					pollTimer.cancel();
				}
				break;
		}
	}

	/**
	 * Used for SENT, APPROVING and CONFIRMED. The first two steps are orange and the third is
	 * grey. The time limit from settings fills both the information text and the edit hint, and
	 * the layout is expanded.
	 */
	private void showConfirmedState() {
		binding.infoCard.layoutAltHeaderOrderHeaderStepView1.setBackgroundResource(R.drawable.orange_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView2.setBackgroundResource(R.drawable.orange_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView3.setBackgroundResource(R.drawable.black_10_bg_radius_8);

		binding.infoCard.layoutAltHeaderOrderHeaderTitle.setText(R.string.confirmed_order_title);

		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setTextColor(getResources().getColor(R.color.orange, null));
		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.pending_order_info_alt_title);
		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setVisibility(View.VISIBLE);
		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setText(R.string.pending_order_info_alt_subtitle);
		binding.infoCard.layoutAltHeaderOrderQrcodeContainer.setVisibility(View.GONE);
		binding.infoCard.layoutAltHeaderOrderHeaderInformationText.setText(getString(R.string.payment_on_order_confirmed_alt_text, AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit()));
		binding.infoCard.llActivityAltOrderInfoEdit.setVisibility(View.VISIBLE);
		// The resource string is parsed as HTML in compact mode, so its markup shows as formatting
		// rather than as raw tags.
		binding.infoCard.altOrderInfoEditText.setText(HtmlCompat.fromHtml(getString(R.string.confirm_alt_order_edit, AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit()), HtmlCompat.FROM_HTML_MODE_COMPACT));
		binding.infoCard.llActivityAltOrderInfoNotEdit.setVisibility(View.GONE);

		binding.amountText.setText(R.string.edit);
		bindStationAndTimeslot();
		binding.actionButton.setVisibility(View.GONE);
		binding.setExpanded(true);
		binding.infoCard.setDetailsVisible(true);
		binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * When the station or the time slot is null, nothing here runs and summaryCard keeps whatever
	 * visibility it had.
	 */
	private void bindStationAndTimeslot() {
		AltStation station = transactionDataCollector.getAltTransaction().getStation();
		Timeslot timeslot = transactionDataCollector.getAltTransaction().getOrderTimeslot();

		if (station != null && timeslot != null) {
			binding.summaryCard.setVisibility(View.VISIBLE);
			// Address and city are each appended after " - " only when non-empty. For example,
			// name N, address A and an empty city give "N - A".
			String stationDetails = station.getBusinessName();
			if (station.getAddress() != null && !station.getAddress().isEmpty()) {
				stationDetails += (" - " + station.getAddress());
			}
			if (station.getCity() != null && !station.getCity().isEmpty()) {
				stationDetails += (" - " + station.getCity());
			}

			binding.totalText.setText(stationDetails);
			String startHour = Formatters.formatTimeFromIsoText(timeslot.getInitialTime());
			String endHour = Formatters.formatTimeFromIsoText(timeslot.getFinalTime());
			// The start and end times are each formatted from ISO text and joined as "start -
			// end".
			String timeSlotToDisplay = startHour + " - " + endHour;
			binding.priceText.setText(timeSlotToDisplay);

			// The listener is replaced on every bind. At tap time it reads the collector's status
			// for analytics, but it uses the station captured here for the map.
			binding.buttonsContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {
					if (transactionDataCollector != null && transactionDataCollector.getAltTransaction() != null && transactionDataCollector.getAltTransaction().getStatus() != null) {
						Bundle extras = new Bundle();
						switch (transactionDataCollector.getAltTransaction().getStatus()) {
							case ("CONFIRMED"): {
								extras.putString("cta_key", "ALT_014_C_NAVIGATE");
								logAnalyticsEvent("tap_cta", extras);
								break;
							}
							case ("UNDER_PREPARATION"): {
								extras.putString("cta_key", "ALT_015_C_NAVIGATE");
								logAnalyticsEvent("tap_cta", extras);
								break;
							}
						}
					}

					// A missing coordinate opens no map.
					if (station.getLatitude() == null || station.getLatitude().isEmpty()
							|| station.getLongitude() == null || station.getLongitude().isEmpty()) return;
					// A coordinate equal to 0.0 also opens no map. For example, latitude "45.4"
					// with longitude "0" parses to 0.0 and nothing opens.
					double latitude = Double.parseDouble(station.getLatitude());
					double longitude = Double.parseDouble(station.getLongitude());
					if (latitude != 0.0 && longitude != 0.0) {
						ExternalAppLauncher.openMapLocation(AltOrderStatusActivity.this, station.getAddress(), latitude, longitude);
					}
				}
			});
		}

	}

	/**
	 * Only the negative handler marks the transaction's notification read, passing false and 0.
	 * Both handlers return true.
	 */
	private void showPaymentRefusedDialog() {

		createDetailedAlertDialog(R.drawable.alert_error, getString(R.string.refused_payment), getString(R.string.refused_payment_content_text), getString(R.string.close), null, new MessageDialog.ButtonCallback() {
			@Override
			public boolean onNegativeClick(MessageDialog dialog) {
				markAltNotificationRead(transactionDataCollector.getAltTransaction().getId(), false, 0);
				return true;
			}

			@Override
			public boolean onPositiveClick(MessageDialog dialog) {
				return true;
			}
		});

	}

	/**
	 * Layout for DELIVERED. All steps are green, the summary card is hidden, and the bottom button
	 * stays visible so onClick can open the receipt.
	 */
	private void showWithdrawnState() {
		binding.infoCard.layoutAltHeaderOrderHeaderStepView1.setBackgroundResource(R.drawable.green_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView2.setBackgroundResource(R.drawable.green_bg_radius_8);
		binding.infoCard.layoutAltHeaderOrderHeaderStepView3.setBackgroundResource(R.drawable.green_bg_radius_8);

		binding.infoCard.layoutAltHeaderOrderHeaderTitle.setText(R.string.withdrawn_order_title);

		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setTextColor(getResources().getColor(R.color.green_order, null));
		binding.infoCard.layoutAltHeaderOrderHeaderDetailTitle.setText(R.string.withdrawn_order_info_title);
		binding.infoCard.layoutAltHeaderOrderHeaderDetailSubtitle.setVisibility(View.GONE);
		binding.infoCard.layoutAltHeaderOrderQrcodeContainer.setVisibility(View.GONE);
		binding.summaryCard.setVisibility(View.GONE);
		binding.actionButton.setVisibility(View.VISIBLE);
		binding.infoCard.llActivityAltOrderInfoEdit.setVisibility(View.GONE);
		binding.infoCard.llActivityAltOrderInfoNotEdit.setVisibility(View.GONE);
		binding.setExpanded(false);
		binding.infoCard.setDetailsVisible(true);
		binding.infoCard.layoutAltHeaderOrderHeaderInformationContainer.setVisibility(View.GONE);
		binding.infoCard.altOrderInfoNotEditText.setVisibility(View.GONE);
	}

	@Override
	public void onPollError(PostAltTransactionIdResponse response) {

	}

	/**
	 * A response with no body or no transaction closes the screen: the ALT services sheet opens
	 * and the activity finishes. Otherwise the collector is replaced on every poll, but the screen
	 * is rebuilt only when the status differs from lastStatus ignoring case. For example,
	 * CONFIRMED then confirmed changes nothing, while CONFIRMED then UNDER_PREPARATION rebuilds.
	 */
	@Override
	public void onPollSuccess(PostAltTransactionIdResponse response) {

		if (response.getBody() == null || response.getBody().getTransaction() == null) {
			openServicesBottomSheet("ALT");
			finish();
			return;
		}
		transactionDataCollector = new TransactionDataCollector(response.getBody().getTransaction());

		if (lastStatus == null || !lastStatus.equalsIgnoreCase(response.getBody().getTransaction().getStatus())) {
			bindOrderDetails();
			checkUnpaidStatus();
			if (response.getBody().getTransaction().getStatus() != null) {
				Bundle extras = new Bundle();
				switch (response.getBody().getTransaction().getStatus()) {
					case ("CONFIRMED"): {
						extras.putString("cta_enter", "ALT_014_ENTER");
						logAnalyticsEvent("page_enter", extras);
						break;
					}
					case ("UNDER_PREPARATION"): {
						extras.putString("cta_enter", "ALT_015_ENTER");
						logAnalyticsEvent("page_enter", extras);
						break;
					}
					case ("DELIVERED"): {
						extras.putString("cta_enter", "ALT_016_ENTER");
						logAnalyticsEvent("page_enter", extras);
						break;
					}
				}
				// A cancelled order logs ALT_017 on top of any status event logged just above.
				if (response.getBody().getTransaction().isCancelledOrder()) {
					Bundle e = new Bundle();
					e.putString("cta_enter", "ALT_017_ENTER");
					logAnalyticsEvent("page_enter", e);
				}
			}

			// Since this block runs only on a status change, cancelled and delivered orders mark
			// their notification read on the poll where that status first appears.
			if(response.getBody().getTransaction().isCancelledOrder() ||  response.getBody().getTransaction().getStatus().equalsIgnoreCase("DELIVERED") )
			{
				markAltNotificationRead(response.getBody().getTransaction().getId(), false, 0);
			}
		}
		// Stored after the comparison, including when nothing was rebuilt.
		lastStatus = response.getBody().getTransaction().getStatus();

	}


	/**
	 * Sends the delete request for the current transaction id. On success, DeleteOrderCallback
	 * fetches the transaction again instead of changing the layout itself.
	 */
	public void cancelOrder() {
		DeleteAltTransactionIdSendRequest request = new DeleteAltTransactionIdSendRequest();
		request.setTransactionId(transactionDataCollector.getAltTransaction().getId());
		getHelper().deleteAltTransactionIdSend(request, new DeleteOrderCallback());
	}


	/**
	 * The updated transaction is passed to the cart serialized under
	 * "com.garsalio.mpay.transaction_data_collector".
	 */
	public void requestOrderUpdate() {
		PostAltTransactionIdRequest request = new PostAltTransactionIdRequest();
		request.setTransactionId(transactionDataCollector.getAltTransaction().getId());
		// On success, the fetched transaction replaces the one in the collector before the cart
		// opens.
		getHelper().postAltTransactionId(request, new TransactionRefreshCallback());
	}


	/**
	 * Reached from actionButton, whose listener bindOrderDetails sets, and only the view with this
	 * id acts. The listed statuses open a new order and return, and USER_ABORTED goes to
	 * routeByState. Every other status logs any receipt event that applies and opens
	 * AltReceiptActivity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_alt_order_status_bottom_button) {

			String status = transactionDataCollector.getAltTransaction().getStatus();
			if (status != null && (status.equalsIgnoreCase("REFUSED")
					|| status.equalsIgnoreCase("EXPIRED")
					|| status.equalsIgnoreCase("CART_EXPIRED")
					|| status.equalsIgnoreCase("UNPAID")
					|| status.equalsIgnoreCase("ERROR")
					|| status.equalsIgnoreCase("DELETED"))) {
				Bundle data = new Bundle();
				data.putString("cta_key", "ALT_017_D_ORDER_AGAIN");
				logAnalyticsEvent("tap_cta", data);

				openAltTransactionDetail(transactionDataCollector.getAltTransaction());
				return;
			}

			if (status != null && status.equalsIgnoreCase("USER_ABORTED")) {
				routeByState(null);
				return;
			}

			if (status != null && status.equalsIgnoreCase("DELIVERED")) {
				Bundle data = new Bundle();
				data.putString("cta_key", "ALT_016_C_SEE_RECEIPT");
				logAnalyticsEvent("tap_cta", data);
			}
			if (transactionDataCollector.getAltTransaction() != null && transactionDataCollector.getAltTransaction().isCancelledOrder()) {
				Bundle data = new Bundle();
				data.putString("cta_key", "ALT_017_C_SEE_RECEIPT");
				logAnalyticsEvent("tap_cta", data);
			}

			Bundle extras = new Bundle();
			// The receipt screen gets only the transaction id as an int extra, not the collector.
			extras.putInt("com.garsalio.mpay.TRANSACTION_ID", transactionDataCollector.getAltTransaction().getId());
			launchActivity(AltReceiptActivity.class, extras);
		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before bindOrderDetails runs. Without a collector the activity
		// finishes, but the back callback below is still registered.
		binding = (RefuelSummaryBinding) inflateWithBase(R.layout.activity_alt_order_status);

		if (transactionDataCollector != null) {
			setToolbarIcon(R.drawable.ic_support_white);
			// The title shows the readable order id, not the numeric id used in requests.
			setTitle(getString(R.string.order_string, transactionDataCollector.getAltTransaction().getReadableOrderId()));
			bindOrderDetails();
		} else {
			finish();
		}


		// Enabled from construction. handleOnBackPressed calls routeByState(null) and then finishes; the toolbar
		// close item calls routeByState without finishing.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				routeByState(null);
				finish();
			}
		};

		getOnBackPressedDispatcher().addCallback(this, callback);


	}


	/**
	 * Handles the result of requestOrderUpdate. Progress shows while the request is queued, and
	 * errors go to the activity's handleErrorResponse. A null result or body opens nothing.
	 */
	public class TransactionRefreshCallback extends ResponseListener<PostAltTransactionIdResponse> {

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			AltOrderStatusActivity.this.hideProgress();
		}

		@Override
		public void deliverResult(PostAltTransactionIdResponse result, String s) {
			AltOrderStatusActivity.this.handleErrorResponse(result, s);
		}

		@Override
		public void onSuccess(PostAltTransactionIdResponse result) {
			if (result != null && result.getBody() != null) {
				transactionDataCollector.setAltTransaction(result.getBody().getTransaction());
				Bundle tx = new Bundle();
				tx.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
				openAltCart(tx);
			}
		}
	}

	/**
	 * Handles the result of cancelOrder. An error logs its event under cta_error rather than
	 * cta_key, then goes through the same error handling.
	 */
	public class DeleteOrderCallback extends ResponseListener<PostAltTransactionIdSendResponse> {

		@Override
		public void onRequestQueued() {
			showProgressIndicator();
		}

		@Override
		public void hideProgress() {
			AltOrderStatusActivity.this.hideProgress();
		}

		@Override
		public void deliverResult(PostAltTransactionIdSendResponse result, String s) {
			Bundle extras = new Bundle();
			extras.putString("cta_error", "ALT_014_E_CANCEL_ORDER_ERROR");
			logAnalyticsEvent("tap_cta", extras);
			AltOrderStatusActivity.this.handleErrorResponse(result, s);
		}

		@Override
		public void onSuccess(PostAltTransactionIdSendResponse result) {
			if (result != null && result.getBody() != null) {
				// A successful cancel only triggers another fetch. The layout changes when that
				// fetch's result arrives.
				AltOrderStatusActivity.this.fetchTransaction();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the close item handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_close, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Logs the close event for the status, plus ALT_017 for cancelled orders, then hands off
		// to routeByState. Both the close item and a back press call routeByState.
		if (item.getItemId() == R.id.menu_close_close) {

			if (transactionDataCollector != null && transactionDataCollector.getAltTransaction() != null && transactionDataCollector.getAltTransaction().getStatus() != null) {
				Bundle extras = new Bundle();
				switch (transactionDataCollector.getAltTransaction().getStatus()) {
					case ("CONFIRMED"): {
						extras.putString("cta_key", "ALT_014_B_CLOSE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
					case ("UNDER_PREPARATION"): {
						extras.putString("cta_key", "ALT_015_B_CLOSE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
					case ("DELIVERED"): {
						extras.putString("cta_key", "ALT_016_B_CLOSE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
				}
				if (transactionDataCollector.getAltTransaction().isCancelledOrder()) {
					Bundle e = new Bundle();
					e.putString("cta_key", "ALT_017_B_CLOSE");
					logAnalyticsEvent("tap_cta", e);
				}
			}
			routeByState(null);
			return true;
		}
		// The home item logs an assistance event and opens the info submenu. Returning true keeps
		// super from handling it as up navigation.
		if (item.getItemId() == android.R.id.home) {
			if (transactionDataCollector != null && transactionDataCollector.getAltTransaction() != null && transactionDataCollector.getAltTransaction().getStatus() != null) {
				Bundle extras = new Bundle();
				switch (transactionDataCollector.getAltTransaction().getStatus()) {
					case ("CONFIRMED"): {
						extras.putString("cta_key", "ALT_014_A_ASSISTANCE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
					case ("UNDER_PREPARATION"): {
						extras.putString("cta_key", "ALT_015_A_ASSISTANCE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
					case ("DELIVERED"): {
						extras.putString("cta_key", "ALT_016_A_ASSISTANCE");
						logAnalyticsEvent("tap_cta", extras);
						break;
					}
				}
				if (transactionDataCollector.getAltTransaction().isCancelledOrder()) {
					Bundle e = new Bundle();
					e.putString("cta_key", "ALT_017_A_ASSISTANCE");
					logAnalyticsEvent("tap_cta", e);
				}
			}

			openInfoSubMenu();
			return true;
		}


		return super.onOptionsItemSelected(item);
	}


}
