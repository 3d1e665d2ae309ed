/*
 * Shows the station passed in the intent as a header with its address and a grid of the services
 * the user can use there, then routes each tapped service to its flow. The station and a
 * localization-flow flag come from intent extras, which onCreate reads before it uses the station.
 * Refuel, shop and alt open their screens at once. Parking, telepass and recharge first fetch data
 * through getHelper, and their inner response listeners open the next screen or, for recharge,
 * fill a pager with one page per EVSE. Loyalty codes arrive through onLoyaltyCodeReceived, and
 * onTimerFinished asks for a fresh one.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.alt.Alt3Activity;
import com.garsalio.mpay.fragment.EniChargeClusterFragment;
import com.garsalio.mpay.fragment.TransactionDigitDialog;
import com.garsalio.mpay.library.network.message.GetStationDetailRequest;
import com.garsalio.mpay.library.network.message.GetStationDetailResponse;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationRequest;
import com.garsalio.mpay.library.network.message.RetrieveElectricStationResponse;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingStationDetailResponse;
import com.garsalio.mpay.library.util.LibMacros;
import com.google.android.flexbox.FlexboxLayoutManager;

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;

import app.adapters.ServiceChoiceAdapter;
import app.session2.AppSession;
import app.databinding.MultipleServicesSelectBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MultipleServicesSelectActivity extends BaseEmporiumActivity implements View.OnClickListener, TransactionDigitDialog.RefreshCallabck, EniChargeClusterFragment.EniChargeClusterCallabck, ServiceChoiceAdapter.ServiceListener {

    /**
     * Set once in onCreate from inflateWithBase; every view lookup made through the binding
     * depends on it.
     */
    MultipleServicesSelectBinding binding;

    /**
     * Recharge stations flattened to one EVSE each, rebuilt on every successful recharge response;
     * the pager adapter reads its pages from this field.
     */
    private List<ElectricStation> electricStations;

    /**
     * Starts as true; it decides whether back-to-home just finishes this screen, and it is passed
     * on to the parking flow.
     */
    private boolean localizationFlow = true;
    /**
     * Stays null when the intent carries no station extra.
     */
    private Station station;

    /**
     * Overwrites a field only when its extra is present, so a second call with the same intent
     * yields the same values, and a missing flag keeps the default true.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.station")) {
            station = (Station) intent.getSerializableExtra("com.garsalio.mpay.station");
        }

        if (intent.hasExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW")) {
            localizationFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
        }
    }

    private void requestTelepassStationDetail(String stationId) {
        GetTelepassBookingStationDetailRequest request = new GetTelepassBookingStationDetailRequest();
        request.setStationId(stationId);
        // The response goes to TelepassDetailCallback, which opens the telepass detail on success.
        getHelper().getTelepassBookingStationDetail(request, new TelepassDetailCallback());
    }

    private void requestParkingDetail(String stationId) {
        GetStationDetailRequest request = new GetStationDetailRequest();
        request.getBody().setStationId(stationId);
        // The id is sent as a station id with a detail request; ParkingDetailCallback then uses
        // only the first detail returned.
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setDetailReq(true);
        getHelper().getStationDetail(request, new ParkingDetailCallback());
    }

    private void setupHeader() {

        final ViewGroup headerView = (ViewGroup) findViewById(R.id.activity_multiple_services_select_header);
        final TextView whereTitleView = (TextView) headerView.findViewById(R.id.layout_home_user_location_header_where_title);
        final TextView whereContentView = (TextView) headerView.findViewById(R.id.layout_home_user_location_header_where_content);
        final TextView wrongLocationView = (TextView) headerView.findViewById(R.id.layout_home_user_location_header_wrong_location);
        // The banner body comes from an HTML string resource, rendered in compact mode.
        binding.loyaltyBanner.bodyText.setText(HtmlCompat.fromHtml(getString(R.string.accumulate_live_points_with_cafe_alt_question), HtmlCompat.FROM_HTML_MODE_COMPACT));

        final ViewGroup footerView = (ViewGroup) findViewById(R.id.layout_banner_promo);
        // The promo footer is visible only when the enabled-service list contains
        // "PROMO_PLENITUDE"; an empty list hides it.
        if (station.getEnabledServiceList() != null && !station.getEnabledServiceList().isEmpty() && station.getEnabledServiceList().contains("PROMO_PLENITUDE")) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        footerView.setOnClickListener(v -> openPromoPlenitude(v));


        // Both listeners go to onClick, which tells the views apart by id.
        wrongLocationView.setOnClickListener(this);
        binding.activityMultipleServicesSelectBackToHome.setOnClickListener(this);

        //set text
        if (station != null) {
            whereTitleView.setText(getString(R.string.where_you_are_station,
                    station.getStationID()));
            whereContentView.setText(station.getLocationData().getAddress());

            // Two parallel lists: index i of services (label resource, icon resource) belongs to
            // index i of enabledServices. They are filled in a fixed order: refuel, alt, parking,
            // recharge, telepass, shop. For example, a station with refuel and recharge gives
            // index 0 REFUEL and index 1 RECHARGE.
            List<Pair<Integer, Integer>> services = new ArrayList<>();
            List<LibMacros.EniServices> enabledServices = new ArrayList<>();
            if (station.hasRefuelService()) {
                services.add(new Pair<>(R.string.fuel_service, R.drawable.ic_rifornimento_yellow));
                enabledServices.add(LibMacros.EniServices.REFUEL);
            }
            if (station.hasAltService()) {
                services.add(new Pair<>(R.string.alt_taste_station, R.drawable.ic_eni_alt_yellow));
                enabledServices.add(LibMacros.EniServices.ALT);
            }
            if (station.hasParkingService()) {
                services.add(new Pair<>(R.string.parking_service, R.drawable.ic_eniparking_yellow));
                enabledServices.add(LibMacros.EniServices.PARKING);
            }
            if (station.hasRechargeService()) {
                services.add(new Pair<>(R.string.eni_charge, R.drawable.ic_enicharge_yellow));
                enabledServices.add(LibMacros.EniServices.RECHARGE);
            }
            // Telepass also needs the flag on the session user, not only the station's service.
            if (station.hasTelepassService() && SessionManager.getInstance().getUserData().isTelepassEnabled()) {
                services.add(new Pair<>(R.string.telepass, R.drawable.ic_telepass_yellow));
                enabledServices.add(LibMacros.EniServices.TELEPASS);
            }
            // The shop entry needs a non-empty cash list on the station and a multicard payment
            // method on the user's payment data.
            if (station.getCashList() != null && !station.getCashList().isEmpty() && SessionManager.getInstance().getUserData() != null &&
                    SessionManager.getInstance().getUserData().getPaymentData() != null && SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethod() != null) {
                services.add(new Pair<>(R.string.eni_shop, R.drawable.ic_eni_shop_yellow));
                enabledServices.add(LibMacros.EniServices.MULTICARD);
            }

            final ServiceChoiceAdapter serviceAdapter = new ServiceChoiceAdapter(this, services, enabledServices);
            final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            // These raw values match the flexbox library's CENTER, CENTER, ROW and WRAP constants,
            // so the service icons wrap row by row and are centred.
            flexboxLayoutManager.setJustifyContent(2);
            flexboxLayoutManager.setAlignItems(2);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            binding.activityHomeMapServiceDetailPopupRefuelDetailRecyclerView.setLayoutManager(flexboxLayoutManager);
            binding.activityHomeMapServiceDetailPopupRefuelDetailRecyclerView.setAdapter(serviceAdapter);

            // With no qualifying service the "select a service" prompt is hidden and the grid
            // stays empty.
            if (services.isEmpty()) {
                binding.tvSelectService.setVisibility(View.GONE);
            }
        }
        binding.loyaltyBanner.titleText.setOnClickListener(this);

        // The loyalty banner appears only when the enabled-service list contains "LOYALTY".
        if (station != null && station.getEnabledServiceList() != null && !station.getEnabledServiceList().isEmpty() && station.getEnabledServiceList().contains("LOYALTY")) {
            binding.loyaltyBanner.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.loyaltyBanner.getRoot().setVisibility(View.GONE);
        }
    }

    private void openPromoPlenitude(View v) {
        launchActivity(PromoPlenitudeActivity.class, null);
    }

    private void setupClusterPager(List<ElectricStation> clusterStations) {
        // A null or empty list leaves the pager container as it was, so no pager is shown.
        if (clusterStations != null && !clusterStations.isEmpty()) {
            binding.activityMultipleServicesSelectEnichargePlugsViewpagerCloseCta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.activityMultipleServicesSelectEnichargePlugsViewpagerContainer.setVisibility(View.GONE);
                }
            });

            final int pageMarginDp = 30;
            // 30 dp is converted to pixels with the screen density; at density 3.0 that is 90 px.
            // With clipToPadding off, this side padding lets the neighbouring pages peek in.
            final int pageMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pageMarginDp, getResources().getDisplayMetrics());
            final int padding = pageMarginPx;
            binding.activityMultipleServicesSelectEnichargePlugsViewpagerContainer.setVisibility(View.VISIBLE);
            binding.activityMultipleServicesSelectEnichargePlugsViewpager.setClipToPadding(false);
            binding.activityMultipleServicesSelectEnichargePlugsViewpager.setPadding(padding, 0, padding, 0);
            binding.activityMultipleServicesSelectEnichargePlugsViewpager.setAdapter(new ClusterPagerAdapter(getSupportFragmentManager(), clusterStations));
            binding.activityMultipleServicesSelectEnichargePlugsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The page index starts at 0 and is shown counting from 1: page 0 of 4 entries
                    // reads as 1 of 4.
                    binding.activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText.setText(getString(R.string.item_count_text, i + 1, clusterStations.size()));
                }
            });

            binding.activityMultipleServicesSelectEnichargePlugsViewpagerTitle.setText(getString(R.string.evse_present_in_the_cluster, clusterStations.size()));
            // The address shown is taken from the first entry in the list.
            binding.activityMultipleServicesSelectEnichargePlugsViewpagerAddress.setText(clusterStations.get(0).getLocationData().getCompleteAddress());
            // The first page is labelled here because the listener above is only called on later
            // page changes.
            binding.activityMultipleServicesSelectEnichargePlugsViewpagerIndicatorText.setText(getString(R.string.item_count_text, 1, clusterStations.size()));
        }
    }

    @Override
    public void onLoyaltyCodeReceived(LoyaltyCode code) {

        TransactionDigitDialog.ButtonCallback buttonCallback = new TransactionDigitDialog.ButtonCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(MultipleServicesSelectActivity.this, EnterUniqueCodeActivity.class);
                // If code entry is already in the task, the activities above it are closed instead
                // of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        };

        final TransactionDigitDialog dialog = new TransactionDigitDialog().
                setButtonCallback(buttonCallback);
        dialog.setRefreshCallback(MultipleServicesSelectActivity.this);
        dialog.setLoyaltyCode(code);
        dialog.enableQrCode();
        showDialogFragment(dialog);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onTimerFinished() {
        // The dialog's timer has expired, so a new code is requested for the current station;
        // nothing happens without a station.
        if (station != null) {
            requestLoyaltyOtp(station, true, true);
        }
    }


    @Override
    public void onYellowButtonClicked(ElectricStation station) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.station", station);
        openSmartchargeActivity(bundle);
    }

    @Override
    public void onServiceSelected(LibMacros.EniServices serviceCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.station", station);
        switch (serviceCode) {
            case REFUEL:
                onPageTracked("STMSZ_002_A_REFUEL");
                openRefuel(bundle);
                break;
            case PARKING:
                requestParkingDetail(station.getStationID());
                break;
            case ALT:
                Bundle altBundle = new Bundle();
                altBundle.putString("ALT_STATION_ID", station.getStationID());
                altBundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);
                launchActivity(Alt3Activity.class, altBundle);
                break;
            case TELEPASS:
                requestTelepassStationDetail(station.getStationID());
                break;
            case MULTICARD:
                bundle.putString("com.garsalio.mpay.source_type", "SHOP");
                openRefuel(bundle);
                break;
            case RECHARGE:
                onPageTracked("STMSZ_002_B_ENI_CHARGE");
                requestElectricStation(station.getStationID());
                break;
        }

    }


    /**
     * Builds the header and then reads the extras again; onCreate has already read them, so the
     * station is set by the time setupHeader runs.
     */
    public void init() {
        setupHeader();
        readIntentExtras(getIntent());
    }


    public void requestElectricStation(String stationID) {
        RetrieveElectricStationRequest request = new RetrieveElectricStationRequest();
        request.getBody().setCodeType("STATION_ID");
        request.getBody().setStationId(stationID);
        // Asks the server for refreshed data; the stations come back to ElectricStationsCallback.
        request.getBody().setRefresh(Boolean.TRUE);
        getHelper().getElectricStation(request, new ElectricStationsCallback());
    }


    @Override
    public void onClick(View view) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.station", station);

        if (view.getId() == R.id.layout_home_user_location_header_wrong_location) {
            AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();

            openHomeMap(null);
        } else if (view.getId() == R.id.activity_multiple_services_select_back_to_home) {
            onPageTracked("STMSZ_002_C_GO_TO_HOME");
            if (localizationFlow) {
                finish();
            } else {
                openHomeMainActivity(null);
            }
        } else if (view.getId() == R.id.btn_load_payments) {
            onPageTracked("RFNDS_001_A_PROMO");
            if (station != null) {
                requestLoyaltyOtp(station, true, true);
            }
        }
    }

    /**
     * Failed replies go to handleErrorResponse. A successful reply is split into one entry per
     * EVSE and shown in the cluster pager.
     */
    public class ElectricStationsCallback extends ResponseListener<RetrieveElectricStationResponse> {
        @Override
        public void onRequestQueued() {
            hideProgress();
        }

        @Override
        public void hideProgress() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(RetrieveElectricStationResponse param, String errorCode) {
            handleErrorResponse(param, errorCode);
        }

        @Override
        public void onSuccess(RetrieveElectricStationResponse param) {
            // A reply without a body or without stations ends here, and the pager is left
            // unchanged.
            if (param.getBody() == null)
                return;
            List<ElectricStation> stations = param.getBody().getStations();

            if (stations == null) {
                return;
            }


            // one entry per EVSE, each a copy of its station
            electricStations = new ArrayList<>();
            // Null stations are skipped. For example, two stations with 3 EVSEs and 1 EVSE give 4
            // entries, and each entry holds a one-item EVSE list.
            for (ElectricStation station : stations) {
                if (station != null) {
                    for (EvseDetails evseDetails : station.getEvseList()) {
                        ElectricStation newStation = station.copyElectricStation();
                        List<EvseDetails> evseDetailsList = new ArrayList<>();
                        evseDetailsList.add(evseDetails);
                        newStation.setEvseList(evseDetailsList);
                        electricStations.add(newStation);
                    }

                }
            }
            // An empty result shows no pager, because setupClusterPager returns at once.
            setupClusterPager(electricStations);
        }

    }

    private class TelepassDetailCallback extends ResponseListener<GetTelepassBookingStationDetailResponse> {
        @Override
        public void onRequestQueued() {
            hideProgress();
        }

        @Override
        public void hideProgress() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetTelepassBookingStationDetailResponse param, String errorCode) {
            handleErrorResponse(param, errorCode);
        }

        @Override
        public void onSuccess(GetTelepassBookingStationDetailResponse param) {
            // A reply with no body opens nothing.
            if (param != null && param.getBody() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.station", param.getBody().getStation());
                // The services the point books, which the detail offers to choose from.
                bundle.putParcelableArrayList("com.garsalio.mpay.SERVICES", (ArrayList<? extends Parcelable>) param.getBody().getServices());
                openTelepassDetail(bundle);
            }
        }
    }

    /**
     * On success, opens the parking screen for the first station detail and passes on this
     * screen's localization flag.
     */
    public class ParkingDetailCallback extends ResponseListener<GetStationDetailResponse> {

        @Override
        public void onRequestQueued() {
            hideProgress();
        }

        @Override
        public void hideProgress() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GetStationDetailResponse param, String errorCode) {
            handleErrorResponse(param, errorCode);
        }

        @Override
        public void onSuccess(GetStationDetailResponse param) {
            // A null or empty detail list does nothing, and only entry 0 is used when there are
            // several.
            if (param != null && param.getBody().getStationDetailList() != null && !param.getBody().getStationDetailList().isEmpty()) {
                EniParking eniParking = param.getBody().getStationDetailList().get(0);

                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.ENI_PARKING", eniParking);
                bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", localizationFlow);
                openEniParking(bundle);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MultipleServicesSelectBinding) inflateWithBase(R.layout.activity_multiple_services_select);
        setToolbarIcon(R.drawable.ic_ab_up);
        readIntentExtras(getIntent());

        if (station.hasAltService() && !station.hasRefuelService()) {
            setTitleRes(R.string.alt_taste_station);
            binding.userLocationHeader.stationLogoBox.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_card_shape));
            binding.userLocationHeader.locationBoxImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_alt_red));
        } else {
            setTitleRes(R.string.eni_live_station);
        }

        onPageTracked("STMSZ_002_ENTER");
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages for the cluster stations; the page count is fixed when the adapter is built (0 for a
     * null list), so a new result needs a new adapter, as setupClusterPager creates.
     */
    private class ClusterPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        List<ElectricStation> stations;
        private final int count;

        public ClusterPagerAdapter(final androidx.fragment.app.FragmentManager fragmentManager, List<ElectricStation> stations) {
            super(fragmentManager);
            this.stations = stations;

            if (stations != null) {
                count = stations.size();
            } else {
                count = 0;
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Each page gets a fragment for the station at that index, with this activity as its
            // callback, so the yellow button reaches onYellowButtonClicked.
            final EniChargeClusterFragment fragment = EniChargeClusterFragment.newInstance(electricStations.get(i));
            fragment.setCallback(MultipleServicesSelectActivity.this);
            return fragment;
        }
    }

}
