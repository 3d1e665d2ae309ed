/*
 * Starts the emporium order flow from one station passed in the Intent. It shows the station's
 * address (tappable to open a map), its weekly hours, business details, contact actions and a
 * three-column grid of timeslots. Picking a slot stores it in selectedTimeslot, and the continue
 * button posts a transaction for station and slot. TransactionCallback then collects the catalog's
 * product ids and requests their availability at the station. ProductsAvailabilityCallback stores
 * the catalog and merged product list in AppSession and opens the catalog screen with a
 * TransactionDataCollector that carries transaction, station and slot forward.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EmporiumCatalog;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumProductsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumProductsAvailabilityByStationIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionResponse;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.garsalio.mpay.utility.ScheduleLabelMapper;

import java.util.ArrayList;
import java.util.List;

import app.adapters.HorizontalLabelValueAdapter;
import app.adapters.TimeslotAdapter;
import app.databinding.AbstractEmporiumPvDetailBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

/**
 * This activity shows details of the selected station,
 * the user has to choose a suitable time to reach that station,
 * then we post the transaction and, because
 * we have station and timeslot, we get the list of available products
 * and finally we show the products page
 */
public class EmporiumPvDetailActivity extends BaseEmporiumCartActivity implements View.OnClickListener, TimeslotAdapter.TimeslotClickListener {

    /**
     * Assigned in onCreate before setupViews; all view work below reads it.
     */
    private AbstractEmporiumPvDetailBinding binding;

    /**
     * Set only from the Intent; if the extra is missing it stays null, the station and timeslot
     * sections are not bound, and the email action falls back to no recipient.
     */
    private EmporiumStation station;
    /**
     * Null until the user picks a slot; submitTransaction dereferences it, so the transaction can
     * only be posted after a pick.
     */
    private Timeslot selectedTimeslot;
    /**
     * Tracks whether the weekly hours panel is open; toggled by the hours call-to-action.
     */
    private boolean hoursExpanded = false;

    @Override
    protected void readTransactionData(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.emporium_station")) {
            station = (EmporiumStation) intent.getSerializableExtra("com.garsalio.mpay.emporium_station");
        }
    }

    @Override
    public void onTimeslotPicked(Timeslot timeslot) {

        // A new pick simply replaces the previous one.
        selectedTimeslot = timeslot;
        updateContinueButton();
    }

    @Override
    public void onClick(View view) {
        // Clicks on views whose id matches none of these cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.layout_timetables_detail_info_and_hour_cta:
                // The same arrow image is used in both states; rotating it by 180 degrees flips it
                // to point up when the panel is open.
                if (hoursExpanded) {
                    binding.serviceList.layoutTimetablesDetailContainer.setVisibility(View.GONE);
                    binding.serviceList.layoutTimetablesDetailArrowCta.setImageResource(R.drawable.arrow_down_black);
                    binding.serviceList.layoutTimetablesDetailArrowCta.setRotation(0);
                    hoursExpanded = false;
                } else {
                    binding.serviceList.layoutTimetablesDetailContainer.setVisibility(View.VISIBLE);
                    binding.serviceList.layoutTimetablesDetailArrowCta.setImageResource(R.drawable.arrow_down_black);
                    binding.serviceList.layoutTimetablesDetailArrowCta.setRotation(180);
                    hoursExpanded = true;
                }
                break;
            case R.id.activity_emporium_pv_detail_email_cta:
                // Without a usable station email, sendEmail is still called, with an empty
                // recipient array.
                if (station != null && station.getEmail() != null && !station.getEmail().isEmpty()) {
                    sendEmail(new String[]{station.getEmail()});
                } else {
                    sendEmail(new String[]{});
                }
                break;
            case R.id.activity_emporium_pv_detail_telephone_cta:
                // Dialing is skipped entirely when there is no phone number; ACTION_DIAL only
                // prefills the dialer, it does not place the call.
                if (station != null && station.getPhoneNumber() != null && !station.getPhoneNumber().isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + station.getPhoneNumber()));
                    startActivity(intent);
                }
                break;
            case R.id.activity_emporium_pv_detail_continue_button:
                submitTransaction();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (AbstractEmporiumPvDetailBinding) inflateWithBase(R.layout.activity_emporium_pv_detail);

        setToolbarIcon(R.drawable.ic_back_black);
        setTitleRes(R.string.pv_details);

        readTransactionData(getIntent());
        // The cart is disabled here because no transaction exists yet.
        setCartEnabled(false);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Expects station and selectedTimeslot to be set. It is reached from the continue button, which is
     * enabled only after a slot is picked. On success, TransactionCallback chains into the
     * availability request.
     */
    private void submitTransaction() {
        PostEmporiumTransactionRequest emporiumTransactionRequest = new PostEmporiumTransactionRequest();
        // Both ids must be non-null objects here; a null station or timeslot throws before any
        // request is sent.
        emporiumTransactionRequest.getBody().setStationId(station.getId());
        emporiumTransactionRequest.getBody().setTimeSlot(selectedTimeslot.getId());

        getHelper().postEmporiumTransaction(emporiumTransactionRequest, new TransactionCallback());
    }

    private void setupViews() {
        // The four views share this activity as listener, and onClick tells them apart by view id.
        binding.footerContainer.setOnClickListener(this);
        binding.contentContainer.setOnClickListener(this);
        binding.serviceList.layoutTimetablesDetailInfoAndHourCta.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        // Station details are bound before the timeslot grid; both do nothing when station is
        // null.
        bindStationDetails();
        setupTimeslots();
    }

    private void updateContinueButton() {
        // The button state mirrors whether a slot is held; this runs only after a pick, never on
        // screen creation.
        if (selectedTimeslot != null) {
            binding.actionButton.setEnabled(true);
        } else {
            binding.actionButton.setEnabled(false);
        }
    }

    private void bindStationDetails() {
        if (station != null) {
            binding.subtitleText.setText(R.string.eni_ecommerce);

            // If address or city is null, Java string concatenation writes it as the literal text
            // null.
            String address = station.getAddress() + " - " + station.getCity();
            binding.titleText.setText(address);
            // The underline flag is added to the existing paint flags so the address looks like a
            // link.
            binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    double latitude;
                    double longitude;
                    try {
                        // Coordinates arrive as strings; an unparsable or null value makes the tap
                        // return silently.
                        latitude = Double.parseDouble(station.getLatitude());
                        longitude = Double.parseDouble(station.getLongitude());
                    } catch (NumberFormatException | NullPointerException e) {
                        return;
                    }

                    // A zero latitude or longitude counts as no location: "45.4" and "9.1" open
                    // the map, while "0" and "9.1" do nothing.
                    if (latitude != 0 && longitude != 0) {
                        ExternalAppLauncher.openMapLocation(EmporiumPvDetailActivity.this, station.getAddress(), latitude, longitude);
                    }
                }
            });

            // With no weekly schedule, the hours panel is hidden; ScheduleLabelMapper turns the
            // schedule into label/value rows for a vertical list.
            if (station.getWeeklyScheduling() != null) {

                ScheduleLabelMapper mapper = new ScheduleLabelMapper(this);
                List<LabelValue> labelValues = mapper.getScheduleLabels(station.getWeeklyScheduling());

                HorizontalLabelValueAdapter adapter2 = new HorizontalLabelValueAdapter(labelValues, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                binding.serviceList.layoutTimetablesDetailRecycler.setLayoutManager(layoutManager);
                binding.serviceList.layoutTimetablesDetailRecycler.setAdapter(adapter2);

            } else {
                binding.serviceList.layoutTimetablesDetailContainer.setVisibility(View.GONE);
            }

            binding.serviceList.layoutTimetablesDetailBusinessNameText.setText(station.getBusinessName());
            binding.serviceList.layoutTimetablesDetailPivaText.setText(station.getVatNumber());

            // Joined with a comma, e.g. an address "Via Roma 1" and city "Milano" give "Via Roma
            // 1, Milano".
            String registeredOfficeAddress = station.getRegisteredOfficeAddress() + ", "
                    + station.getRegisteredOfficeCity();
            binding.serviceList.layoutTimetablesDetailBusinessAddressText.setText(registeredOfficeAddress);
        }
    }

    private void setupTimeslots() {
        if (station != null) {
            TimeslotAdapter adapter = new TimeslotAdapter(station.getTimeslots(), false, this, this);
            // Timeslots are laid out three per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void showTimeslotInvalidDialog() {
        // Only a close button is offered: the positive text is null, and both callbacks just
        // return true, so the user stays on this screen to pick another slot.
        createDetailedDialog(
                R.drawable.alert_warning,
                getString(R.string.timeslot_invalid_title),
                getString(R.string.timeslot_invalid_message),
                getString(R.string.close),
                null,
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }
                }
        );
    }

    /**
     * The station id goes on the request itself and the product ids in its body; the catalog and
     * collector ride along in the callback until the response arrives.
     */
    private void fetchAvailableProducts(List<String> productIds, EmporiumCatalog emporiumCatalog, TransactionDataCollector collector) {
        PostEmporiumProductsAvailabilityByStationIdRequest getEmporiumProductsRequest = new PostEmporiumProductsAvailabilityByStationIdRequest();
        getEmporiumProductsRequest.setStationId(station.getId());
        getEmporiumProductsRequest.getBody().setProductListId(productIds);

        getHelper().postEmporiumProductsAvailability(getEmporiumProductsRequest, new ProductsAvailabilityCallback(emporiumCatalog, collector));
    }

    private class TransactionCallback extends ResponseListener<PostEmporiumTransactionResponse> {
        @Override
        public void hideProgress() {
            EmporiumPvDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(PostEmporiumTransactionResponse response, String errorCode) {
            // The invalid-timeslot code gets its own dialog; every other error goes to the shared
            // handleErrorResponse.
            if (errorCode.equals("EMPORIUM_TRANSACTION_TIMESLOT_INVALID_403")) {
                showTimeslotInvalidDialog();
            } else {
                handleErrorResponse(response, errorCode);
            }
        }

        @Override
        public void onSuccess(PostEmporiumTransactionResponse response) {
            if (response != null && response.getBody() != null) {

                // The collector pairs the server's new transaction with the locally chosen station
                // and slot, for the catalog screen to use.
                TransactionDataCollector collector = new TransactionDataCollector(response.getBody().getTransaction(),
                        station,
                        selectedTimeslot);

                List<String> productIds = new ArrayList<>();
                List<EmporiumProduct> emporiumProductList = new ArrayList<>();

                // With no catalog or no product list, productIds stays empty, and the availability
                // request is still sent with an empty list.
                if (response.getBody().getCatalog() != null
                        && response.getBody().getCatalog().getProducts() != null) {
                    for (EmporiumProduct product : response.getBody().getCatalog().getProducts()) {
                        productIds.add(product.getId());
                    }
                }

                // Availability is requested only after the transaction succeeds, so the product
                // list always belongs to a posted transaction.
                fetchAvailableProducts(productIds, response.getBody().getCatalog(), collector);
            }
        }
    }

    private class ProductsAvailabilityCallback extends ResponseListener<GetEmporiumProductsResponse> {

        /**
         * Catalog from the transaction response, possibly null, kept until availability returns.
         */
        private EmporiumCatalog catalog;
        /**
         * Collector built in TransactionCallback, forwarded unchanged to the catalog screen.
         */
        private TransactionDataCollector collector;

        ProductsAvailabilityCallback(EmporiumCatalog catalog, TransactionDataCollector collector) {
            this.catalog = catalog;
            this.collector = collector;
        }

        @Override
        public void hideProgress() {
            EmporiumPvDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetEmporiumProductsResponse response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void onSuccess(GetEmporiumProductsResponse response) {
            if (response != null && response.getBody() != null) {

                // Starts as an empty list so a null catalog still yields a non-null argument for
                // the merge.
                List<EmporiumProduct> products = new ArrayList<>();

                if (catalog != null) {
                    products = catalog.getProducts();
                }

                // AppSession is overwritten with this catalog and the merged products, and
                // discounted products are reset to an empty list each time a catalog is loaded
                // here.
                AppSession.getInstance().setEmporiumCatalog(catalog);
                AppSession.getInstance().setCatalogProducts(mergeEmporiumProducts(products, response.getBody().getProducts()));
                AppSession.getInstance().setDiscountedProducts(new ArrayList<>());

                // The catalog screen receives the collector and the same catalog instance that was
                // stored in the session.
                Bundle extras = new Bundle();
                extras.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
                extras.putSerializable("com.garsalio.mpay.EMPORIUM_CATALOG", catalog);
                openEmporiumCatalog(extras);
            }
        }
    }
}
