/*
 * Shows one shop order's status screen. onCreate fills the product count, total, tax and product
 * list, then applyStatus picks one of four visual states from the status string, or hands off to
 * routeByState. Each onFetchSucceeded replaces transactionData. It rebinds only when the status
 * differs, ignoring case, from previousStatus, then checks for UNPAID and marks cancelled orders'
 * notifications read. The bottom button either reorders or opens the receipt, and the call bubble
 * opens the dialer. Back and the close menu item both go through routeByState(null).
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductAdapter;
import app.databinding.CardActionBinding;
import app.widget.BarcodeRenderer;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.utility.GeoUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import format.Formatters;

public class EmporiumOrderStatusActivity extends EmporiumTransactionPollingActivity implements View.OnClickListener {
    /**
     * Cast from inflateWithBase in onCreate; every view reference in this class goes through it,
     * so onCreate must run before any bind method.
     */
    private CardActionBinding binding;
    /**
     * flowType is read from an intent extra in onCreate. previousStatus is the status seen by the
     * last successful fetch; it stays null until then, so the first fetch always rebinds.
     */
    private String flowType, previousStatus;

    /**
     * Opens the refused-payment dialog only for UNPAID in any letter case; a null or empty status
     * shows nothing.
     */
    private void checkUnpaidStatus() {
        String status = transactionData.getEmporiumTransaction().getStatus();
        if (status!=null && !status.isEmpty() && status.equalsIgnoreCase("UNPAID"))
            showRefusedPaymentDialog();
    }
    /**
     * Runs in onCreate and again on every status change, so listeners are set again and a new
     * ProductAdapter is built each time.
     */
    private void bindOrderDetails() {
        binding.icon.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        // Only a count above 1 takes the plural string with the number, for example 3 gives
        // n_products with 3. A count of 0 or 1 shows the one_product text.
        if (countProducts(transactionData) > 1)
            binding.header.actionText.setText(getString(R.string.n_products, countProducts(transactionData)));
        else
            binding.header.actionText.setText(getString(R.string.one_product));
        // The header total is the transaction's final amount, formatted with the euro string as
        // its currency sign.
        binding.header.labelTwo.setText(Formatters.formatItalianAmount(transactionData.getEmporiumTransaction().getFinalAmount(), getString(R.string.euro)));

        // The tax line embeds the formatted computeTaxTotal result into the
        // of_which_iva_and_amount string.
        binding.header.amountText.setText(getString(R.string.of_which_iva_and_amount, Formatters.formatItalianAmount(computeTaxTotal(transactionData), getString(R.string.euro))));

        final ProductAdapter adapter = new ProductAdapter(transactionData.getEmporiumTransaction().getProducts(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.header.itemsList.setLayoutManager(layoutManager);
        binding.header.itemsList.setAdapter(adapter);

        // Expand or collapse the product list
        binding.header.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is based on the footer being GONE. A VISIBLE or INVISIBLE footer is
                // hidden, so the starting state comes from the layout. The arrow turns to 270 when
                // open and 90 when closed.
                if(binding.header.footerLayout.getVisibility()== View.GONE) {
                    binding.header.footerLayout.setVisibility(View.VISIBLE);
                    binding.header.iconImage.setRotation(270);
                }else {
                    binding.header.footerLayout.setVisibility(View.GONE);
                    binding.header.iconImage.setRotation(90);
                }
            }
        });

        // A null status is handled like an unlisted one. Matching here is case-sensitive, unlike the equalsIgnoreCase
        // checks elsewhere in this class.
        applyStatus(transactionData.getEmporiumTransaction().getStatus());
    }
    /**
     * Red terminal state used for every status applyStatus doesn't list. It hides the station card
     * and the call icon and shows only the bottom button.
     */
    private void showCancelledState() {
        binding.header.dividerTop.setBackgroundResource(R.drawable.red_bg_radius_8);
        binding.header.dividerBottom.setBackgroundResource(R.drawable.red_bg_radius_8);
        binding.header.dividerSide.setBackgroundResource(R.drawable.red_bg_radius_8);

        binding.header.labelOne.setText(R.string.cancelled_order_title);

        binding.header.subtitleText.setTextColor(getResources().getColor(R.color.red_cancelled, null));
        binding.header.subtitleText.setText(R.string.cancelled_order_info_title);

        binding.header.titleText.setVisibility(View.GONE);
        binding.header.bottomLayout.setVisibility(View.GONE);
        binding.header.detailsLayout.setVisibility(View.VISIBLE);
        binding.header.statusText.setText(R.string.cancelled_order_starling_info_text);

        binding.card.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        String status = transactionData.getEmporiumTransaction().getStatus();
        // REFUNDED and ABORTED are absent from onClick's reorder list, so for them the button
        // opens the receipt and is labelled that way. Every other status gets the order-again
        // label.
        if (status !=null && (status.equalsIgnoreCase("REFUNDED") || status.equalsIgnoreCase("ABORTED")))
            binding.confirmButton.setText(R.string.see_receipt);
        else
            binding.confirmButton.setText(R.string.order_again);
        binding.icon.setVisibility(View.GONE);
    }

    /**
     * Green state for PAID. It shows the pickup code as a 180 by 180 dp QR image and as text, plus
     * the station card.
     */
    private void showConfirmedState() {
        binding.header.dividerTop.setBackgroundResource(R.drawable.green_bg_radius_8);
        binding.header.dividerBottom.setBackgroundResource(R.drawable.green_bg_radius_8);
        binding.header.dividerSide.setBackgroundResource(R.drawable.green_bg_radius_8);

        binding.header.labelOne.setText(R.string.confirmed_order_title);

        binding.header.subtitleText.setTextColor(getResources().getColor(R.color.green_order, null));
        binding.header.subtitleText.setText(R.string.confirmed_order_info_title);

        binding.header.titleText.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(R.string.confirmed_order_info_subtitle);
        binding.header.bottomLayout.setVisibility(View.VISIBLE);
        // The QR and pickup label are set only when transactionData and its getTransaction() are
        // non-null; otherwise those views keep their previous content.
        if(transactionData !=null && transactionData.getTransaction() !=null) {
            BarcodeRenderer.showQrCode(transactionData.getEmporiumTransaction().getPickupCode(), binding.header.logoImage,
                    GeoUtils.dipToPx(this, 180), GeoUtils.dipToPx(this, 180), this);
            binding.header.labelThree.setText(transactionData.getEmporiumTransaction().getPickupCode());
        }
        binding.header.detailsLayout.setVisibility(View.GONE);

        // The station card becomes visible only if both station and selected timeslot exist.
        bindStationInfo();

        binding.confirmButton.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
    }

    private void applyStatus(String status) {
        // A switch on a null String throws NullPointerException, so null is mapped to the empty
        // string first.
        switch (status == null ? "" : status) {
            case "DELIVERED":
            {
                showWithdrawnState();
                // DELIVERED ends the order, so pollTimer is cancelled. The null check covers a
                // timer that was never started.
                if(pollTimer!=null)
                    pollTimer.cancel();
                break;
            }
            case "TO_SEND":
            case "CREATED":
            {
                // For CREATED and TO_SEND no state view is drawn here; control is handed to
                // routeByState.
                routeByState(null);
                break;
            }
            case "PAID":
            {
                showConfirmedState();
                break;
            }
            case "APPROVING":
            case "CONFIRMED": {
                showPendingState();
                break;
            }
            default:
            {
                showCancelledState();
                // Unlisted statuses are treated as final in the same way as DELIVERED, so the
                // timer is cancelled here as well.
                if(pollTimer!=null)
                    pollTimer.cancel();
                break;
            }
        }
    }

    /**
     * Orange state for APPROVING and CONFIRMED. Unlike the other states, the side divider gets the
     * black_10 background, and the details block shows the payment-on-confirmation text.
     */
    private void showPendingState() {
        binding.header.dividerTop.setBackgroundResource(R.drawable.orange_bg_radius_8);
        binding.header.dividerBottom.setBackgroundResource(R.drawable.orange_bg_radius_8);
        binding.header.dividerSide.setBackgroundResource(R.drawable.black_10_bg_radius_8);

        binding.header.labelOne.setText(R.string.pending_order_title);

        binding.header.subtitleText.setTextColor(getResources().getColor(R.color.orange, null));
        binding.header.subtitleText.setText(R.string.pending_order_info_title);

        binding.header.titleText.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(R.string.pending_order_info_subtitle);
        binding.header.bottomLayout.setVisibility(View.GONE);
        binding.header.detailsLayout.setVisibility(View.VISIBLE);
        binding.header.statusText.setText(R.string.payment_on_order_confirmed_text);

        bindStationInfo();
        binding.confirmButton.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the station card with the store line and the timeslot hours and makes the whole card
     * open a map. When station or timeslot is null, the card's visibility and texts are left as
     * they were.
     */
    private void bindStationInfo() {
        final EmporiumStation station = transactionData.getEmporiumStation();
        Timeslot timeslot = transactionData.getEmporiumTimeslotSelected();
        if (station !=null && timeslot!=null) {
            binding.card.setVisibility(View.VISIBLE);
            // Address and city are added only when non-empty. For example, name Bar, empty address
            // and city Roma gives Bar - Roma.
            String storeInfo = station.getBusinessName();
            if(station.getAddress() !=null && !station.getAddress().isEmpty())
                storeInfo += " - " + station.getAddress();
            if(station.getCity()!=null && !station.getCity().isEmpty())
                storeInfo += " - " + station.getCity();
            binding.title.setText(storeInfo);
            // Both ends of the timeslot are ISO strings turned into times by the formatter and
            // joined as start - end.
            String hour = Formatters.formatTimeFromIsoString(timeslot.getInitialTime()) + " - "
                    + Formatters.formatTimeFromIsoString(timeslot.getFinalTime());
            binding.subtitle.setText(hour);

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing coordinate opens no map; parseDouble throws on a non-numeric one.
                    // A zero in either coordinate is treated as no location, and no map opens.
                    if (station.getLatitude() == null || station.getLatitude().isEmpty()
                            || station.getLongitude() == null || station.getLongitude().isEmpty()) return;
                    double latitude = Double.parseDouble(station.getLatitude());
                    double longitude = Double.parseDouble(station.getLongitude());
                    if (latitude != 0 && longitude != 0) ExternalAppLauncher.openMapLocation(EmporiumOrderStatusActivity.this, station.getAddress(), latitude, longitude);
                }
            });
        }
    }

    /**
     * The callback's positive handler marks this transaction's notification read, and both
     * handlers return true.
     */
    private void showRefusedPaymentDialog() {
        createDetailedAlertDialog(
                R.drawable.alert_error,
                getString(R.string.refused_payment),
                getString(R.string.refused_payment_content_text),
                null,
                getString(R.string.close),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        markTransactionNotificationRead(transactionData.getEmporiumTransaction().getId(), false, 0);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                }
        );
    }

    /**
     * Light-blue state for DELIVERED. It shows the bottom button but doesn't set its text, so the
     * label comes from the layout or from an earlier showCancelledState call.
     */
    private void showWithdrawnState() {
        binding.header.dividerTop.setBackgroundResource(R.drawable.light_blue_bg_radius_8);
        binding.header.dividerBottom.setBackgroundResource(R.drawable.light_blue_bg_radius_8);
        binding.header.dividerSide.setBackgroundResource(R.drawable.light_blue_bg_radius_8);

        binding.header.labelOne.setText(R.string.withdrawn_order_title);

        binding.header.subtitleText.setTextColor(getResources().getColor(R.color.eni_light_blue, null));
        binding.header.subtitleText.setText(R.string.withdrawn_order_info_title);

        binding.header.titleText.setVisibility(View.GONE);
        binding.header.bottomLayout.setVisibility(View.GONE);
        binding.header.detailsLayout.setVisibility(View.GONE);

        binding.card.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.GONE);
    }

    @Override
    public void onFetchSucceeded(PostEmporiumTransactionIdResponse response) {
        // A response without body or transaction sends the user back to the shop screen and closes
        // this one.
        if (response.getBody() != null && response.getBody().getTransaction() != null) {
            // The collector is rebuilt entirely from the response, so station and timeslot also
            // come from the fetched transaction.
            transactionData = new TransactionDataCollector(response.getBody().getTransaction(), response.getBody().getTransaction().getStation(), response.getBody().getTransaction().getTimeslot());

            // Only a status change triggers a redraw, and case is ignored. For example, previous
            // paid and new PAID causes no rebind, while a new null status against a non-null
            // previous one does.
            if (previousStatus == null ||
                    !previousStatus.equalsIgnoreCase(response.getBody().getTransaction().getStatus())) {
                bindOrderDetails();
                checkUnpaidStatus();
                // Cancelled orders also get their notification marked read, in addition to the
                // redraw.
                if (response.getBody().getTransaction().isCancelledOrder()) {
                    markTransactionNotificationRead(response.getBody().getTransaction().getId(), false, 0);
                }
            }

            // Updated on every successful fetch, whether or not a redraw happened.
            previousStatus = response.getBody().getTransaction().getStatus();
        } else {
            openEmporium(null);
            finish();
        }
    }

    @Override
    public void onFetchFailed(PostEmporiumTransactionIdResponse response) {

    }

    @Override
    public void onBackPressed() {
        // routeByState(null) runs before the default back handling finishes the activity.
        routeByState(null);
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_emporium_order_status_bottom_button:
            {
                String status = transactionData.getEmporiumTransaction().getStatus();
                // These five failure statuses rebuild the same order from its id, station,
                // timeslot and products through fetchRefreshUserData. Any other status opens the
                // receipt.
                if(status !=null && (status.equalsIgnoreCase("REFUSED")
                        || status.equalsIgnoreCase("EXPIRED")
                        || status.equalsIgnoreCase("UNPAID")
                        || status.equalsIgnoreCase("ERROR")
                        || status.equalsIgnoreCase("DELETED"))) {
                    fetchRefreshUserData(true,true,transactionData.getEmporiumTransaction().getId(),
                            transactionData.getEmporiumStation(), transactionData.getEmporiumTimeslotSelected(), transactionData.getEmporiumTransaction().getProducts());
                } else {
                    Bundle args = new Bundle();
                    // The id is passed as a String extra, so the receipt screen must read it as a
                    // string.
                    args.putString("com.garsalio.mpay.TRANSACTION_ID", String.valueOf(transactionData.getEmporiumTransaction().getId()));
                    openEmporiumReceipt(args);
                }
            }
            break;
            case R.id.activity_emporium_order_status_call_bubble_cta:
            {
                // Runs only when the station has a non-empty phone number. ACTION_DIAL opens the
                // dialer with the number filled in and doesn't place the call.
                if (transactionData.getEmporiumStation().getPhoneNumber()!=null && !transactionData.getEmporiumStation().getPhoneNumber().isEmpty()) {
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + transactionData.getEmporiumStation().getPhoneNumber()));
                    startActivity(intent);
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CardActionBinding) inflateWithBase(R.layout.activity_emporium_order_status);

        // transactionData must already be filled by the superclass at this point; without it the
        // screen closes straight away.
        if (transactionData !=null) {
            // The flow type is taken only when the extra exists; otherwise it stays null.
            if(getIntent().hasExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE"))
                flowType = getIntent().getStringExtra("com.garsalio.mpay.EMPORIUM_FLOW_TYPE");
            initToolbar();
            // The toolbar title embeds the transaction id in the order_number string.
            setToolbarTitle(getString(R.string.order_number, transactionData.getEmporiumTransaction().getId()));
            bindOrderDetails();
        } else
            finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menuMain) {
        // Adds the close item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_close, menuMain);
        return super.onCreateOptionsMenu(menuMain);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Close goes through routeByState(null) and consumes the event, without the default back
        // handling that onBackPressed also runs.
        if (id == R.id.menu_close_close) {
            routeByState(null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
