/*
 * Shows one station's details and its timeslot grid, then creates or updates a transaction for the
 * chosen slot and opens AltMenuActivity. The station arrives as an intent extra, and its id is
 * passed to requestAltStation. Each refresh requested by the base class rebinds the header,
 * address, hours and grid from mAltStation. Picking a slot stores it and enables continue.
 * Continue either posts the slot for the existing transaction or creates a new one, and a new one
 * either loads the catalog directly or first posts the carried cart products.
 */
package com.garsalio.mpay.activity.alt;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HorizontalLabelValueAdapter;
import app.databinding.BindableDialogBinding;
import app.network.ResponseListener;
import app.session2.AppSession;
import app.timeslot.TimeslotAdapter;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.TimeslotDaytime;
import com.garsalio.mpay.library.network.message.model.alt.AltCatalog;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.garsalio.mpay.library.network.message.model.alt.AltProductCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationCatalogByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationCatalogResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionResponse;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.garsalio.mpay.utility.ScheduleLabelMapper;
import format.Formatters;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the TimeslotAdapter listener, so taps in the grid come back through
 * onTimeslotSelected.
 */
public class AltStationDetailActivity extends AltCartBaseActivity implements TimeslotAdapter.TimeslotSelectListener {

    /**
     * The slot the user last picked. It is null until a pick and is reset to null when the server
     * reports the slot invalid. submitAltTransaction reads its id, so it must be set before
     * continue is pressed.
     */
    private Timeslot selectedTimeslot;
    /**
     * Cart products carried in through the intent. When non-empty, they are posted to a newly
     * created transaction before the catalog is loaded; otherwise the catalog is loaded directly.
     * onNewIntent keeps the old value unless the new intent carries this extra.
     */
    private List<AltProduct> cartProducts;
    /**
     * Assigned in onCreate, and every bind method reads its views through it, so none of them may
     * run before onCreate.
     */
    private BindableDialogBinding binding;


    /**
     * Overrides the base hook by loading the station catalog, whose callback then opens the menu
     * screen.
     */
    @Override
    public void onCartReady() {
        requestStationCatalog();
    }

    /**
     * Requests the catalog for the current station's id. GetAltStationCatalogCallback handles the
     * result and needs dataCollector to be set by then.
     */
    private void requestStationCatalog() {
        GetAltStationCatalogByIdRequest request = new GetAltStationCatalogByIdRequest();
        request.setStationId(mAltStation.getId());
        getHelper().getAltStationCatalogById(request, new GetAltStationCatalogCallback());
    }

    /**
     * dataCollector decides the branch. With one, a transaction already exists, so only the
     * timeslot id is sent under transaction.getId(). Without one, a new transaction is posted with
     * the station id and slot id. Both branches dereference selectedTimeslot.
     */
    private void submitAltTransaction() {
        if (dataCollector != null) {
            PostAltTransactionIdRequest trRequest = new PostAltTransactionIdRequest();
            trRequest.setTransactionId(transaction.getId());
            trRequest.getBody().setTimeSlotId(selectedTimeslot.getId());
            getHelper().postAltTransactionId(trRequest, new PostAltTransactionIdCallback());
        } else {
            PostAltTransactionRequest request = new PostAltTransactionRequest();
            request.getBody().setStationId(mAltStation.getId());
            request.getBody().setTimeSlot(selectedTimeslot.getId());
            getHelper().postAltTransaction(request, new PostAltTransactionCallback());
        }
    }

    /**
     * The schedule is expanded only if at least one daytime is enabled; a null station or a null
     * daytime list counts as none. The grid is built only in that case, so a station whose
     * daytimes are all disabled shows no slots.
     */
    private void updateScheduleVisibility() {
        boolean hasActiveSlot = mAltStation != null
                && mAltStation.getTimeslotDaytime() != null
                && mAltStation.getTimeslotDaytime().stream()
                .anyMatch(TimeslotDaytime::isEnabled);

        binding.setExpanded(hasActiveSlot);
        if (hasActiveSlot) {
            bindTimeslotGrid();
        }
    }


    /**
     * Fills the collapsible header. When weekly hours exist, they are shown as a vertical
     * label/value list; otherwise the hours container is hidden. It also sets the business name,
     * the VAT number and the registered office as "address, city", and wires the hours toggle and
     * the assistance link.
     */
    private void bindWeeklySchedule() {
        if (mAltStation.getWeeklyScheduling() != null) {
            ScheduleLabelMapper scheduleLabelMapper = new ScheduleLabelMapper(this);
            List<LabelValue> labels = scheduleLabelMapper.getScheduleLabels(mAltStation.getWeeklyScheduling());
            HorizontalLabelValueAdapter adapter = new HorizontalLabelValueAdapter(labels, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.headerBinding.layoutTimetablesDetailRecycler.setLayoutManager(linearLayoutManager);
            binding.headerBinding.layoutTimetablesDetailRecycler.setAdapter(adapter);
        } else {
            binding.headerBinding.layoutTimetablesDetailContainer.setVisibility(View.GONE);
        }

        binding.headerBinding.layoutTimetablesDetailBusinessNameText.setText(mAltStation.getBusinessName());
        binding.headerBinding.layoutTimetablesDetailPivaText.setText(mAltStation.getVatNumber());
        String address = mAltStation.getRegisteredOfficeAddress() + ", " + mAltStation.getRegisteredOfficeCity();
        binding.headerBinding.layoutTimetablesDetailBusinessAddressText.setText(address);

        binding.headerBinding.layoutTimetablesDetailInfoAndHourCta.setOnClickListener(this::toggleWeeklySchedule);
        binding.headerBinding.tvNeedAssistance.setOnClickListener(this::onAssistanceClicked);
    }

    /**
     * Rebinds the whole screen from mAltStation, which must be non-null. Repeating it on each
     * refresh is harmless: setOnClickListener replaces earlier listeners, and OR-ing the underline
     * flag in again changes nothing.
     */
    private void bindStationDetails() {
        binding.subtitleText.setText(mAltStation.getCity());

        // The title is the street and city separated by a space, and the subtitle is the city
        // alone.
        String address = mAltStation.getAddress() + " " + mAltStation.getCity();
        binding.titleText.setText(address);
        // A null or non-numeric value is read as zero. A zero latitude or longitude is
        // treated as having no position, so the address stays plain and is not clickable.
        double latitude = parseCoordinate(mAltStation.getLatitude());
        double longitude = parseCoordinate(mAltStation.getLongitude());
        if (latitude != 0 && longitude != 0) {
            binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.titleText.setOnClickListener(v -> openStationInMaps(latitude, longitude, v));
        }
        // The time limit from the application settings is substituted into the string resource.
        // The result is parsed as compact-mode HTML, so markup in the resource renders as styling.
        int altUpdOrdTimeLimit = AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit();

        CharSequence slotInfoText = HtmlCompat.fromHtml(getString(R.string.alt_slot_time_text, altUpdOrdTimeLimit), HtmlCompat.FROM_HTML_MODE_COMPACT);
        binding.hintText.setText(slotInfoText);

        bindWeeklySchedule();

        updateScheduleVisibility();
        binding.actionButton.setOnClickListener(this::onContinueClicked);
        // Tapping the content area tries to dial the station; onCallStationClicked ignores the tap
        // when there is no phone number.
        binding.contentLayout.setOnClickListener(this::onCallStationClicked);
    }

    /**
     * For example, "45.46" gives 45.46, while null raises NullPointerException and "n/a" raises
     * NumberFormatException, and both yield 0.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The container's visibility is the toggle state. Both branches set the same arrow image, and
     * only its rotation shows the state: 0 when collapsed, 180 when open.
     */
    private void toggleWeeklySchedule(View v) {
        if (binding.headerBinding.layoutTimetablesDetailContainer.getVisibility() == View.VISIBLE) {
            binding.headerBinding.layoutTimetablesDetailContainer.setVisibility(View.GONE);
            binding.headerBinding.layoutTimetablesDetailArrowCta.setImageResource(R.drawable.arrow_down_black);
            binding.headerBinding.layoutTimetablesDetailArrowCta.setRotation(0);
        } else {
            binding.headerBinding.layoutTimetablesDetailContainer.setVisibility(View.VISIBLE);
            binding.headerBinding.layoutTimetablesDetailArrowCta.setImageResource(R.drawable.arrow_down_black);
            binding.headerBinding.layoutTimetablesDetailArrowCta.setRotation(180);
        }
    }

    /**
     * Logs the assistance tap under its cta key before opening the info sub menu.
     */
    private void onAssistanceClicked(View v) {
        Bundle data = new Bundle();
        data.putString("cta_key", "ALT_002_D_ASSISTANCE");
        logAnalyticsEvent("tap_cta", data);
        openInfoSubMenu();
    }

    private void openStationInMaps(double latitude, double longitude, View v) {
        ExternalAppLauncher.openMapLocation(this, mAltStation.getAddress(), latitude, longitude);
    }

    /**
     * The tap is logged before submitting, so the event is recorded even when the request later
     * fails.
     */
    private void onContinueClicked(View v) {

        Bundle data = new Bundle();
        data.putString("cta_key", "ALT_002_E_CONTINUE");
        logAnalyticsEvent("tap_cta", data);
        submitAltTransaction();
    }

    /**
     * Only a non-empty phone number leads to logging and the dialer. ACTION_DIAL opens the dialer
     * with the number filled in and places no call by itself.
     */
    private void onCallStationClicked(View v) {
        if (mAltStation != null && mAltStation.getPhoneNumber() != null && !mAltStation.getPhoneNumber().isEmpty()) {
            Bundle data = new Bundle();
            data.putString("cta_key", "ALT_002_C_CALL");
            logAnalyticsEvent("tap_cta", data);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mAltStation.getPhoneNumber()));
            startActivity(intent);
        }
    }


    /**
     * The button depends on selectedTimeslot alone: it is enabled after a pick and disabled once
     * the selection is cleared.
     */
    private void updateContinueButton() {
        boolean enabled = selectedTimeslot != null;
        binding.actionButton.setEnabled(enabled);
    }

    /**
     * Flattens the daytimes into one list: a header entry per daytime followed by its slots. The
     * header copies the daytime name and description, and it is enabled (1) only if any of its
     * slots is enabled. Each slot's name is overwritten with its daytime name, which changes the
     * station's own slot objects. A daytime with no slots still gets a header, with no times and
     * disabled.
     */
    private void bindTimeslotGrid() {
        List<Timeslot> timeslots = new ArrayList<>();

        for (TimeslotDaytime daytime : mAltStation.getTimeslotDaytime()) {
            List<Timeslot> timeslotsDaytime = daytime.getTimeslots();
            timeslotsDaytime.forEach(slot -> slot.setName(daytime.getName()));
            Timeslot timeslotHeader = new Timeslot();
            timeslotHeader.setName(daytime.getName());
            timeslotHeader.setDescription(daytime.getDescription());
            // The header's range runs from the first slot's initial time to the last slot's final
            // time, so it is only accurate when slots come in time order.
            if (!timeslotsDaytime.isEmpty()) {
                timeslotHeader.setStartTime(Formatters.parseIsoDate(timeslotsDaytime.get(0).getInitialTime()));
                timeslotHeader.setEndTime(Formatters.parseIsoDate(timeslotsDaytime.get(timeslotsDaytime.size() - 1).getFinalTime()));
            }
            boolean isActive = !timeslotsDaytime.isEmpty() && timeslotsDaytime.stream().anyMatch(Timeslot::isEnabled);
            timeslotHeader.setEnabled(isActive ? 1 : 0);
            timeslots.add(timeslotHeader);
            timeslots.addAll(timeslotsDaytime);
        }

        // Set up GridLayoutManager
        TimeslotAdapter adapter = new TimeslotAdapter(timeslots, this, this);
        // Four columns. Adapter view types 0 and 2 fill a whole row, and every other item takes
        // one cell. For example, a header followed by six slots lays out as the header row, then
        // four slots, then a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 0) {
                    return 4; // Header spans 4 columns
                } else if (adapter.getItemViewType(position) == 2) {
                    return 4; // Labels span full width (4 columns)
                }
                return 1; // Timeslot items span 1 column
            }
        });

        binding.itemList.setLayoutManager(gridLayoutManager);
        binding.itemList.setAdapter(adapter);
    }

    /**
     * Shows the invalid-timeslot dialog with a close label and null for the other button text. Its
     * positive callback calls requestAltStation with the station id; its negative callback does
     * nothing further. It is reached when a created transaction comes back with isTimeslotValid
     * false.
     */
    private void showTimeslotInvalidDialog() {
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
                        requestAltStation(mAltStation.getId());
                        return true;
                    }
                }
        );
    }

    /**
     * Same icon, title, message and close label as showTimeslotInvalidDialog, but neither callback
     * does anything beyond returning true. Both post callbacks show it for the invalid-timeslot
     * error code.
     */
    private void showTimeslotErrorDialog() {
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

    //================================ Base Activity =================================

    // Handle refresh logic here
    @Override
    public void onRefreshRequested() {
        bindStationDetails();
    }

    //========================== Timeslot Selection Listener =========================

    @Override
    public void onTimeslotSelected(Timeslot timeslot) {
        // The pick is stored both in this field and on the station before the continue button is
        // updated.
        this.selectedTimeslot = timeslot;
        mAltStation.setSelectedTimeSlot(timeslot);
        updateContinueButton();
    }

    //================================ Activity =================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BindableDialogBinding) inflateWithBase(R.layout.activity_alt_station_detail);
        setToolbarIcon(R.drawable.ic_back);
        setTitleRes(R.string.pv_details);
        setCartVisible(false);

        // The station extra is optional. When present, its id is passed to requestAltStation, or
        // null if the extra itself held null.
        if (getIntent().hasExtra("com.garsalio.mpay.ALT_STATION")) {
            mAltStation = (AltStation) getIntent().getSerializableExtra("com.garsalio.mpay.ALT_STATION");
            requestAltStation(mAltStation != null ? mAltStation.getId() : null);
        }
        // A data collector in the intent means a transaction already exists, so continue will only
        // send the timeslot for it.
        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            dataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }
        if (getIntent().hasExtra("ALT_CART_PRODUCTS")) {
            cartProducts = (List<AltProduct>) getIntent().getSerializableExtra("ALT_CART_PRODUCTS");
        }

        //Analytics
        Bundle data = new Bundle();
        data.putString("cta_enter", "ALT_002_ENTER");
        logAnalyticsEvent("page_enter", data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A reused instance clears dataCollector and never reads the collector extra, so the next
     * continue always posts a new transaction. Cart products are replaced only if this intent
     * carries them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setCartVisible(false);
        if (intent.hasExtra("com.garsalio.mpay.ALT_STATION")) {
            mAltStation = (AltStation) intent.getSerializableExtra("com.garsalio.mpay.ALT_STATION");
            requestAltStation(mAltStation != null ? mAltStation.getId() : null);
        }
        dataCollector = null;
        if (intent.hasExtra("ALT_CART_PRODUCTS")) {
            cartProducts = (List<AltProduct>) intent.getSerializableExtra("ALT_CART_PRODUCTS");
        }

        //Analytics
        Bundle data = new Bundle();
        data.putString("cta_enter", "ALT_002_ENTER");
        logAnalyticsEvent("page_enter", data);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle data = new Bundle();
        // Close logs its cta key and then hands navigation to routeByState with a null argument.
        if (item.getItemId() == R.id.menu_close_close) {
            data.putString("cta_key", "ALT_002_B_CLOSE");
            logAnalyticsEvent("tap_cta", data);
            routeByState(null);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            data.putString("cta_key", "ALT_002_A_BACK");
            logAnalyticsEvent("tap_cta", data);
            // Back leaves this screen for the one it was opened from.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //========================================================================================
    //================================ Call back ==============================================
    //========================================================================================

    private class GetAltStationCatalogCallback extends ResponseListener<GetAltStationCatalogResponse> {
        @Override
        public void hideProgress() {
            AltStationDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetAltStationCatalogResponse r, String errorCode) {
            handleErrorResponse(r, errorCode);
        }

        @Override
        public void onSuccess(GetAltStationCatalogResponse response) {
            if (response == null || response.getBody() == null) return;
            GetAltStationCatalogResponse.ResponseBody body = response.getBody();
            // Every category and product list must be non-null. Each product gets its own
            // AltProductCategory built from its category's id and description, and then the
            // categories are wrapped in an AltCatalog and stored in AppSession.
            body.getCategories().forEach(category ->
                    category.getProducts().forEach(product ->
                    {
                        AltProductCategory productCategory = new AltProductCategory(category.getId(), category.getDescription());
                        product.setAltProductCategory(productCategory);
                    })
            );
            AltCatalog catalog = new AltCatalog();
            catalog.setCategories(body.getCategories());
            AppSession.getInstance().setAltCatalog(catalog);
            // dataCollector must be set here. It comes either from the intent or from
            // PostAltTransactionCallback, which fills it before requesting the catalog.
            setTransaction(dataCollector.getAltTransaction());
            Bundle data = new Bundle();
            data.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
            launchActivity(AltMenuActivity.class, data);
        }
    }


    /**
     * Handles the timeslot update for an existing transaction and, on success, refreshes the
     * session and opens the menu.
     */
    public class PostAltTransactionIdCallback extends ResponseListener<PostAltTransactionIdResponse> {
        @Override
        public void hideProgress() {
            AltStationDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(PostAltTransactionIdResponse r, String errorCode) {

            // Two error codes are handled before the generic path. An invalid slot shows the
            // close-only dialog, and an expired cart shows the cart-expired dialog for the current
            // transaction id.
            if (errorCode.equals("ALT_TRANSACTION_TIMESLOT_INVALID_403")) {
                handleTimeslotInvalid(AltStationDetailActivity.this);
            } else if (errorCode.equals("ALT_TRANSACTION_CART_EXPIRED_402")) {
                showCartExpiredDialog(AltStationDetailActivity.this.transaction.getId());
            } else {
                handleErrorResponse(r, errorCode);

            }

        }

        @Override
        public void onSuccess(PostAltTransactionIdResponse response) {
            if (response == null || response.getBody() == null) return;

            // The returned transaction replaces the one in dataCollector. The session then
            // receives its cart products grouped by category, the transaction itself, and its cart
            // amount as the total.
            dataCollector.setAltTransaction(response.getBody().getTransaction());
            AppSession.getInstance().setAltCategories(groupByCategory(dataCollector.getAltTransaction().getCartProducts()));
            AppSession.getInstance().setAltTransaction(dataCollector.getAltTransaction());
            AppSession.getInstance().setTotalAmount(dataCollector.getAltTransaction().getCartAmount());
            Bundle data = new Bundle();
            data.putSerializable("com.garsalio.mpay.transaction_data_collector", dataCollector);
            launchActivity(AltMenuActivity.class, data);
        }
    }

    private class PostAltTransactionCallback extends ResponseListener<PostAltTransactionResponse> {
        @Override
        public void hideProgress() {
            AltStationDetailActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(PostAltTransactionResponse r, String errorCode) {
            // Only the invalid-slot code is handled specially here; every other code goes to the
            // generic handler.
            if (errorCode.equals("ALT_TRANSACTION_TIMESLOT_INVALID_403")) {
                handleTimeslotInvalid(AltStationDetailActivity.this);
            } else {
                handleErrorResponse(r, errorCode);
            }
        }

        @Override
        public void onSuccess(PostAltTransactionResponse response) {
            if (response == null || response.getBody() == null) return;
            // A successful response can still report the slot as invalid. The selection is
            // cleared, updateContinueButton then disables continue, and the dialog whose positive
            // action reloads the station is shown.
            if (!response.getBody().isTimeslotValid()) {
                setSelectedTimeslot(AltStationDetailActivity.this, null);
                updateContinueButton();
                onTimeslotInvalid(AltStationDetailActivity.this);
                return;
            }

            // Wraps the new transaction in a collector, so later steps behave as if one had come
            // in through the intent. With null or empty cart products the catalog is requested
            // directly; otherwise the products are converted and posted first.
            dataCollector = new TransactionDataCollector(response.getBody().getTransaction());
            if (getCartProducts(AltStationDetailActivity.this) == null || getCartProducts(AltStationDetailActivity.this).isEmpty()) {
                refreshStationCatalog(AltStationDetailActivity.this);
            } else {
                postCartProducts(AltStationDetailActivity.this.toCartProducts(getCartProducts(AltStationDetailActivity.this)), null);
            }
        }
    }

    /**
     * Sets only the field. Callers must update the continue button themselves, as the transaction
     * callback does.
     */
    static void setSelectedTimeslot(AltStationDetailActivity altStationDetailActivity, Timeslot timeslot) {
        altStationDetailActivity.selectedTimeslot = timeslot;
    }

    /**
     * Returns cartProducts as a raw List, which may be null when no cart extra was supplied.
     */
    static List getCartProducts(AltStationDetailActivity altStationDetailActivity) {
        return altStationDetailActivity.cartProducts;
    }

    /**
     * Lets the transaction callback start the catalog request on this activity.
     */
    static void refreshStationCatalog(AltStationDetailActivity altStationDetailActivity) {
        altStationDetailActivity.requestStationCatalog();
    }

    /**
     * Shows the close-only dialog used for the invalid-timeslot error code.
     */
    static void handleTimeslotInvalid(AltStationDetailActivity altStationDetailActivity) {
        altStationDetailActivity.showTimeslotErrorDialog();
    }

    /**
     * Shows the dialog whose positive action reloads the station, used when a created transaction
     * reports an invalid slot.
     */
    static void onTimeslotInvalid(AltStationDetailActivity altStationDetailActivity) {
        altStationDetailActivity.showTimeslotInvalidDialog();
    }

}
