/*
 * Displays one charging point of a station and lets the user start a charge, reserve, open a map
 * or see tariffs. newInstance packs the station and an out-of-range flag into the arguments.
 * onCreate unpacks the station and keeps only its first EVSE. onCreateView inflates the binding
 * and calls setupViews, which fills the address, EVSE id, floor, owner label and plug-type rows
 * and sets button state, then logs an entry event. Clicks route through onClick to launchPayment,
 * the map launcher or the tariff screens. The public update methods touch the binding, so they
 * work only after onCreateView has run.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import app.session2.AppSession;

import app.databinding.OptionsPanelBinding;

import java.util.ArrayList;

public class EniChargeEvseDetailFragment extends HomePaymentFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; setupViews, updatePlugTypes and updateStationInfo all dereference
     * it, so none of them may run before inflation.
     */
    private OptionsPanelBinding binding;
    private ElectricStation station;
    /**
     * First entry of the station's EVSE list, or null when the station is missing or its list is
     * null or empty; null greys both buttons, hides the cancel button and hides rowFour.
     */
    private EvseDetails evse;
    /**
     * Assigned only in onCreate's second branch, that is, when the arguments carry no station key.
     */
    private boolean outOfRange;
    private ArrayList<PlugDetails> plugDetails = new ArrayList<>();

    /**
     * Builds a TransactionDataCollector from the current EVSE and station and hands it to the host
     * activity with a false flag; unlike the tracking calls in onClick, it does not check the host
     * activity for null, so it assumes the fragment is attached.
     */
    private void launchPayment(boolean isReserve) {
        TransactionDataCollector dataCollection = new TransactionDataCollector();
        dataCollection.setSelectedEvse(evse);
        // The source type is the only difference between the two flows: false gives "ENICHARGE",
        // true gives "RESERVE_ENICHARGE".
        if (!isReserve) {
            dataCollection.setSourceType("ENICHARGE");
        } else {
            dataCollection.setSourceType("RESERVE_ENICHARGE");
        }
        dataCollection.setElectricStation(station);
        getHostActivity().startTransaction(dataCollection, false);
    }

    /**
     * The station is optional: a null station leaves its key out of the bundle, and onCreate then
     * falls through to reading the flag, which is always stored.
     */
    public static EniChargeEvseDetailFragment newInstance(ElectricStation station, boolean outOfRange) {
        EniChargeEvseDetailFragment fragment = new EniChargeEvseDetailFragment();
        Bundle args = new Bundle();
        if (station != null) {
            args.putSerializable("com.garsalio.mpay.station", station);
        }
        args.putBoolean("com.garsalio.mpay.station.out_of_range", outOfRange);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers this fragment as the click listener for four views, fills the text and plug rows,
     * and then decides button visibility and styling from the EVSE.
     */
    private void setupViews() {
        binding.cancelButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.rowThree.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        updateStationInfo();
        updatePlugTypes();
        // The cancel button is shown only for a bookable EVSE and stays hidden when the EVSE is
        // null.
        if (evse != null && evse.isBookable()) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
        // With no EVSE, or none of its plugs available, both buttons get the grey style; a
        // bookable EVSE with no free plug therefore shows a grey cancel button.
        if (evse == null || !evse.hasPlugsAvailable()) {
            styleGreyButton(binding.actionButton, false);
            styleGreyButton(binding.cancelButton, false);
        }
    }

    // Shows each plug type offered by the EVSE, marked green when at least one plug of that type is available
    public void updatePlugTypes() {
        // Each Found flag marks that the type occurs at least once, and each Available flag marks
        // that at least one plug of that type is free; flags are only ever set to true, so a TYPE2
        // pair with one busy and one free plug ends green.
        boolean type1Found = false, type1Available = false, type2Found = false, type2Available = false,
                type3Found = false, type3Available = false, ccsFound = false, ccsAvailable = false,
                chademoFound = false, chademoAvailable = false;
        if (evse != null) {
            if (evse.getPlugDetails() != null && !evse.getPlugDetails().isEmpty()) {
                for (PlugDetails plug : evse.getPlugDetails()) {
                    // Plugs with a null type, or a type outside the five names, are skipped.
                    // Matching ignores case, so "type2" fills the TYPE2 row, and the label shows
                    // the raw "type2" text.
                    if (plug.getPlugType() != null) {
                        if (plug.getPlugType().equalsIgnoreCase("TYPE1")) {
                            type1Found = true;
                            binding.labelFive.setText(plug.getPlugType());
                            if (plug.isPlugAvailable()) {
                                type1Available = true;
                            }
                        } else if (plug.getPlugType().equalsIgnoreCase("TYPE2")) {
                            type2Found = true;
                            binding.labelSix.setText(plug.getPlugType());
                            if (plug.isPlugAvailable()) {
                                type2Available = true;
                            }
                        } else if (plug.getPlugType().equalsIgnoreCase("TYPE3")) {
                            type3Found = true;
                            binding.labelSeven.setText(plug.getPlugType());
                            if (plug.isPlugAvailable()) {
                                type3Available = true;
                            }
                        } else if (plug.getPlugType().equalsIgnoreCase("CCS")) {
                            ccsFound = true;
                            binding.textTwo.setText(plug.getPlugType());
                            if (plug.isPlugAvailable()) {
                                ccsAvailable = true;
                            }
                        } else if (plug.getPlugType().equalsIgnoreCase("CHADEMO")) {
                            chademoFound = true;
                            binding.labelText.setText(plug.getPlugType());
                            if (plug.isPlugAvailable()) {
                                chademoAvailable = true;
                            }
                        }
                    }
                }
            }
        } else {
            // Only a null EVSE hides rowFour; all Found flags then stay false, so the five type
            // rows below are hidden too.
            binding.rowFour.setVisibility(View.GONE);
        }
        // Every type block follows one pattern. A present type shows its row. If any plug of that
        // type is available, the row gets a green circle, font_black_light text and a hidden
        // second card. Otherwise it gets a red circle, black_40 text and a visible second card. An
        // absent type hides the row.
        if (type1Found) {
            binding.rowSix.setVisibility(View.VISIBLE);
            if (type1Available) {
                binding.cardThree.setBackgroundResource(R.drawable.green_circle_bg);
                binding.labelFive.setTextColor(getResources().getColor(R.color.font_black_light, null));
                binding.cardFour.setVisibility(View.GONE);
            } else {
                binding.cardThree.setBackgroundResource(R.drawable.red_circle_bg);
                binding.labelFive.setTextColor(getResources().getColor(R.color.black_40, null));
                binding.cardFour.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowSix.setVisibility(View.GONE);
        }
        if (type2Found) {
            binding.rowSeven.setVisibility(View.VISIBLE);
            if (type2Available) {
                binding.cardFive.setBackgroundResource(R.drawable.green_circle_bg);
                binding.labelSix.setTextColor(getResources().getColor(R.color.font_black_light, null));
                binding.cardSix.setVisibility(View.GONE);
            } else {
                binding.cardFive.setBackgroundResource(R.drawable.red_circle_bg);
                binding.labelSix.setTextColor(getResources().getColor(R.color.black_40, null));
                binding.cardSix.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowSeven.setVisibility(View.GONE);
        }
        if (type3Found) {
            binding.rowEight.setVisibility(View.VISIBLE);
            if (type3Available) {
                binding.cardSeven.setBackgroundResource(R.drawable.green_circle_bg);
                binding.labelSeven.setTextColor(getResources().getColor(R.color.font_black_light, null));
                binding.cardEight.setVisibility(View.GONE);
            } else {
                binding.cardSeven.setBackgroundResource(R.drawable.red_circle_bg);
                binding.labelSeven.setTextColor(getResources().getColor(R.color.black_40, null));
                binding.cardEight.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowEight.setVisibility(View.GONE);
        }
        if (ccsFound) {
            binding.rowOne.setVisibility(View.VISIBLE);
            if (ccsAvailable) {
                binding.buttonOne.setBackgroundResource(R.drawable.green_circle_bg);
                binding.textTwo.setTextColor(getResources().getColor(R.color.font_black_light, null));
                binding.buttonTwo.setVisibility(View.GONE);
            } else {
                binding.buttonOne.setBackgroundResource(R.drawable.red_circle_bg);
                binding.textTwo.setTextColor(getResources().getColor(R.color.black_40, null));
                binding.buttonTwo.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowOne.setVisibility(View.GONE);
        }
        if (chademoFound) {
            binding.rowTwo.setVisibility(View.VISIBLE);
            if (chademoAvailable) {
                binding.cardOne.setBackgroundResource(R.drawable.green_circle_bg);
                binding.labelText.setTextColor(getResources().getColor(R.color.font_black_light, null));
                binding.cardTwo.setVisibility(View.GONE);
            } else {
                binding.cardOne.setBackgroundResource(R.drawable.red_circle_bg);
                binding.labelText.setTextColor(getResources().getColor(R.color.black_40, null));
                binding.cardTwo.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rowTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the station is null; the address falls back to an empty string when
     * location data is missing.
     */
    public void updateStationInfo() {
        if (station != null) {
            binding.titleText.setText(station.getLocationData() != null ? station.getLocationData().getCompleteAddress() : "");
            if (evse != null) {
                binding.valueText.setText(evse.getEvseId());
                // The floor line is hidden for a null or empty floor level; otherwise the level is
                // formatted into the floor_info_label string.
                if (evse.getFloorLevel() != null && !evse.getFloorLevel().isEmpty()) {
                    binding.textThree.setVisibility(View.VISIBLE);
                    binding.textThree.setText(getString(R.string.floor_info_label, evse.getFloorLevel()));
                } else {
                    binding.textThree.setVisibility(View.GONE);
                }
            }
            // Service stations always get the charge label. Other stations get the EVSE owner, and
            // fall back to the eni_charge string only when the EVSE itself is null.
            if (station.isServiceStation()) {
                binding.labelFour.setText(R.string.charge);
            } else {
                binding.labelFour.setText(evse != null ? evse.getOwner() : getString(R.string.eni_charge));
            }
        }
    }

    /**
     * Dispatches on the clicked view's id among four resource ids; tracking events are sent only
     * while a host activity is present, while the actions themselves run regardless.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_eni_charge_detail_recharge_button) {
            if (getHostActivity() != null) {
                getHostActivity().trackEvent("ECIZRC_001_A_START_CHARGE");
            }
            launchPayment(false);
        } else if (v.getId() == R.id.fragment_eni_charge_detail_navigator_button) {
            // The map opens only when location data exists, passing the address with the latitude
            // and longitude; otherwise the click has no effect.
            if (station != null && station.getLocationData() != null) {
                ExternalAppLauncher.openMapLocation(getHostActivity(), station.getLocationData().getCompleteAddress(), station.getLocationData().getLatitude(), station.getLocationData().getLongitude());
            }
        } else if (v.getId() == R.id.fragment_eni_charge_detail_show_tariff_container) {
            if (station != null) {
                if (getHostActivity() != null) {
                    getHostActivity().trackEvent("ECPRC_002_ENTER");
                }
                // The price-chart screen is chosen only when every link is present: an EVSE, a
                // non-empty base64 chart, application settings, a dynamic page and a recharge
                // price chart URL. If any link is null or empty, the tariff detail opens with the
                // station serialized under "ENI_CHARGE_STATION".
                if (evse != null && evse.getPriceChartBase64() != null && !evse.getPriceChartBase64().isEmpty() && AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage().getRechargePriceChartUrl() != null) {
                    getHostActivity().openRechargePriceChart(evse.getPriceChartBase64());
                } else {
                    Bundle args = new Bundle();
                    args.putSerializable("ENI_CHARGE_STATION", station);
                    getHostActivity().openChargeTariffDetail(args);
                }
            }
        } else if (v.getId() == R.id.fragment_eni_charge_detail_reserve_button) {
            if (getHostActivity() != null) {
                getHostActivity().trackEvent("ECPRC_001_A_BOOK");
            }
            launchPayment(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The station key wins. The out-of-range flag is read only when that key is absent, which,
        // with arguments from newInstance, happens only for a null station.
        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.station")) {
            station = (ElectricStation) getArguments().get("com.garsalio.mpay.station");
            if (station != null && station.getEvseList() != null && !station.getEvseList().isEmpty()) {
                // Only the first EVSE is shown; later entries in the list are ignored.
                evse = station.getEvseList().get(0);
                plugDetails = new ArrayList<>();
                // This unchecked cast requires getPlugDetails to return an ArrayList at runtime;
                // any other List type throws ClassCastException here.
                plugDetails = (ArrayList<PlugDetails>) evse.getPlugDetails();
            }
        } else if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.station.out_of_range")) {
            outOfRange = getArguments().getBoolean("com.garsalio.mpay.station.out_of_range");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, and setupViews must follow
        // this line because it dereferences the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_charge_evse_detail, container, false);
        setupViews();
        if (getHostActivity() != null) {
            // The entry event mirrors the cancel-button rule: a bookable EVSE logs
            // ECPRC_001_ENTER, and a null or non-bookable one logs ECIZRC_001_ENTER.
            if (evse != null && evse.isBookable()) {
                getHostActivity().trackEvent("ECPRC_001_ENTER");
            } else {
                getHostActivity().trackEvent("ECIZRC_001_ENTER");
            }
        }
        return binding.getRoot();
    }
}
