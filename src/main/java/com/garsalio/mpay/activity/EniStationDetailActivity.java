/*
 * Shows the details of one station passed in through the launching intent, and chooses which
 * buttons, labels and facility lists appear from the station's services, its filters and two flags
 * in AuthConfig. onCreate reads the intent extras, then calls bindStationDetails, which fills the
 * header and then calls setupFilterLists to sort the station's filters into four grids.
 * hasRefuelFilter is checked again in several branches and in both click handlers, so the station
 * must be set before any of them run. Tapping the action button logs an analytics event in some
 * cases and then asks for the full station detail.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SimpleTextAdapter;
import app.databinding.ExpandableListsBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.RetrieveDocumentRequest;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.utility.AuthConfig;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import java.util.ArrayList;
import java.util.List;

public class EniStationDetailActivity extends LocationAwareActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate; when it is absent, bindStationDetails leaves the layout as
     * inflated.
     */
    private LocationData station;
    private EniParking eniParking;
    /**
     * Optional; with AuthConfig.pinningEnabled on, a non-null station that is not a service
     * station hides the second section and the action button.
     */
    private ElectricStation electricStation;
    /**
     * Screen the user came from, used only as the switch key in onBackPressed.
     */
    private String previousActivity;
    private boolean isVisible = true;
    private ExpandableListsBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * True at the first filter whose category contains "REFUEL" in any letter case and whose value
     * is true, so a category of "Refuel_Fuel" counts. An empty filter list gives false. It needs a
     * non-null station and filter list.
     */
    private boolean hasRefuelFilter() {
        for(Filter filter : station.getFilters())
            if (filter.getCategory().toUpperCase().contains("REFUEL") && filter.isValue()) {
                return true;
            }
        return false;
    }



    private void bindStationDetails() {

        if (station != null) {
            // With neither a refuel filter nor the alternative service, there is nothing for the
            // button to lead to, so it is hidden.
            if (!hasRefuelFilter() && !station.hasAltService()) {
                binding.actionButton.setVisibility(View.GONE);
            } else {
                binding.actionButton.setOnClickListener(this);
                binding.actionButton.setVisibility(View.VISIBLE);
                // With the alternative service but no refuel filter, the page-enter event is
                // logged and the button text becomes "enter". A station that has both keeps the
                // layout's default text.
                if (!hasRefuelFilter() && station.hasAltService()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cta_enter", "ALT_019_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                    binding.actionButton.setText(R.string.enter);
                }
            }
            binding.titleText.setText(station.getAddress());
            // Header one is shown only for stations without loyalty enabled.
            if (!station.isLoyaltyEnabled()) {
                binding.listHeaderOne.setVisibility(View.VISIBLE);
            } else {
                binding.listHeaderOne.setVisibility(View.GONE);
            }

            // An enabled station shows its code, and tapping header two opens an external map at
            // its full address and coordinates. A disabled station shows its status in red
            // instead, with header two hidden.
            if (station.isEnabled()) {
                binding.labelTwo.setText(getString(R.string.station_code, station.getStationId()));
                binding.listHeaderTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!hasRefuelFilter() && station.hasAltService()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cta_key", "ALT_019_A_NAVIGATE");
                            logAnalyticsEvent("tap_cta", bundle);
                        }
                        ExternalAppLauncher.openMapLocation(
                                EniStationDetailActivity.this,
                                station.getCompleteAddress(),
                                station.getLatitude(),
                                station.getLongitude()
                        );
                    }
                });
            } else {
                binding.labelTwo.setText(station.getStatus());
                binding.labelTwo.setTextColor(getResources().getColor(R.color.red));
                binding.listHeaderTwo.setVisibility(View.GONE);
            }

            // Picks the first label from the services. This test is false only when logging is
            // enabled and the station has parking but neither recharge nor a refuel filter. Those
            // stations get the parking label.
            if (!AuthConfig.loggingEnabled || station.hasRechargeService() || hasRefuelFilter() || !station.hasParkingService()) {
                // False only with pinning enabled, recharge, no refuel filter, no parking, and a
                // non-null electric station that is a service station. That case gets the charge
                // label.
                if (!AuthConfig.pinningEnabled || !station.hasRechargeService() || hasRefuelFilter() || station.hasParkingService() || electricStation == null || !electricStation.isServiceStation()) {
                    // This runs after the button was made visible above, so it overrides that
                    // choice and hides the button along with the second section.
                    if (AuthConfig.pinningEnabled && electricStation != null && !electricStation.isServiceStation()) {
                        binding.secondSection.setVisibility(View.GONE);
                        binding.actionButton.setVisibility(View.GONE);
                    } else {
                        // Stations with the alternative service but no refuel-category service get
                        // the alternative label; all others get the basic one.
                        if (!station.hasRefuelCategoryService() && station.hasAltService()) {
                            binding.labelOne.setText(getString(R.string.alt_taste_station));
                        } else {
                            binding.labelOne.setText(getString(R.string.where_you_are_basic));
                        }                    }
                } else {
                    binding.labelOne.setText(getString(R.string.charge));
                }
            } else {
                binding.labelOne.setText(getString(R.string.parking_service));
            }
            setupFilterLists();
        }
    }

    /**
     * Sorts each filter whose value is true into four buckets by substring of its upper-cased
     * category: refuel, products, others and payment. The tests are independent, so a category
     * such as "REFUEL_PRODUCTS" lands in both the first and the second bucket. Each non-empty
     * bucket fills a two-column grid and shows its container; an empty one hides it.
     */
    private void setupFilterLists() {
        List<String> cat1 = new ArrayList<>();
        List<String> cat2 = new ArrayList<>();
        List<String> cat3 = new ArrayList<>();
        List<String> cat4 = new ArrayList<>();

        for(Filter filter : station.getFilters()) {
            if (filter.getCategory().toUpperCase().contains("REFUEL") && filter.isValue())
                cat1.add(filter.getLabel());

            if (filter.getCategory().toUpperCase().contains("PRODUCTS") && filter.isValue())
                cat2.add(filter.getLabel());

            if (filter.getCategory().toUpperCase().contains("OTHERS") && filter.isValue())
                cat3.add(filter.getLabel());

            if (filter.getCategory().toUpperCase().contains("PAYMENT") && filter.isValue())
                cat4.add(filter.getLabel());
        }

        // The refuel labels go to listFour, shown under listFooterThree. The pairing between
        // buckets and views is not in order, so keep it when editing the layout.
        if (cat1.size() > 0) {
            binding.listFooterThree.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.listFour.setLayoutManager(gridLayoutManager);
            RecyclerView.Adapter adapter = new SimpleTextAdapter(cat1);
            binding.listFour.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.listFooterThree.setVisibility(View.GONE);
        }

        if (cat2.size() > 0) {
            binding.listFooterTwo.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.listThree.setLayoutManager(gridLayoutManager);
            RecyclerView.Adapter adapter = new SimpleTextAdapter(cat2);
            binding.listThree.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.listFooterTwo.setVisibility(View.GONE);
        }
        if (cat3.size() > 0) {
            binding.listHeaderThree.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.listOne.setLayoutManager(gridLayoutManager);
            RecyclerView.Adapter adapter = new SimpleTextAdapter(cat3);
            binding.listOne.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.listHeaderThree.setVisibility(View.GONE);
        }

        if (cat4.size() > 0) {
            binding.listFooterOne.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.listTwo.setLayoutManager(gridLayoutManager);
            RecyclerView.Adapter adapter = new SimpleTextAdapter(cat4);
            binding.listTwo.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.listFooterOne.setVisibility(View.GONE);
        }

    }

    /**
     * A null id is ignored. Otherwise the request is sent through the helper, and
     * BaseFlowActivity.DocumentCallback handles the reply.
     */
    @Override
    public void downloadDocument(String documentId) {
        if (documentId != null) {
            RetrieveDocumentRequest request = new RetrieveDocumentRequest();
            request.getBody().setDocumentId(documentId);
            getHelper().retrieveDocument(request, new BaseFlowActivity.DocumentCallback());
        }
    }

    @Override
    public void onBackPressed() {
        // A null previous screen maps to the empty string so the switch does not throw. Every
        // case, including the default, falls back to the superclass behaviour.
        switch (previousActivity == null ? "" : previousActivity) {
            case "com.garsalio.mpay.HOME_MAP":
                super.onBackPressed();
                break;
            case "com.garsalio.mpay.MAP_LIST":
                super.onBackPressed();
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the button with this id is handled, and that id must match the action button bound
        // in the layout. The analytics event fires under the same no-refuel, alternative-service
        // rule as in bindStationDetails.
        if (v.getId() == R.id.activity_eni_station_detail_goto_enilive_station_button) {
            if (station != null && !hasRefuelFilter() && station.hasAltService()) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_key", "ALT_019_B_ENTER_STATION");
                logAnalyticsEvent("tap_cta", bundle);
            }
            requestStationDetail(station.getStationId());
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before bindStationDetails runs, because every view access there
        // goes through it.
        binding = (ExpandableListsBinding) inflateWithBase(R.layout.activity_eni_station_detail);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.detail);
        // Each extra is optional and read only when present, so a missing one leaves its field
        // null.
        if (getIntent().hasExtra("com.garsalio.mpay.station")) {
            station = (LocationData)getIntent().getSerializableExtra("com.garsalio.mpay.station");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING")) {
            eniParking = (EniParking) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING");
        }

        if (getIntent().hasExtra("ENI_CHARGE_STATION")) {
            electricStation = (ElectricStation) getIntent().getSerializableExtra("ENI_CHARGE_STATION");
        }

        if (getIntent().hasExtra("PREV_ACTIVITY")) {
            previousActivity = (String)getIntent().getStringExtra("PREV_ACTIVITY");
        }

        bindStationDetails();
    }
}
