/*
 * Shows one electric station, passed as a serialized argument, as a card with a reference line,
 * the distance from the session's latest location and one row per known plug type colored by
 * whether any plug of that type is free. onCreate deserializes the station and keeps the first
 * EVSE of its list as the one whose id, floor and owner are shown, and onCreateView inflates the
 * layout and fills it in bindViews. Plug rows and the action button's state come from all EVSEs of
 * the station, not only the first one. The click handler either opens an external map at the
 * station's coordinates or hands the station to the callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import app.databinding.ListItemBinding;
import format.Formatters;
import app.geo.GeoPoint;
import app.session.SessionManager;

/**
 * EniCharge's annotation view
 */
public class EniChargeClusterFragment extends BaseFragment implements
        View.OnClickListener {


    private ListItemBinding binding;
    private ElectricStation station;
    /**
     * First entry of the station's EVSE list, or null when the station is missing or has no EVSEs;
     * set once in onCreate.
     */
    private EvseDetails evse;
    /**
     * May be null; the button click is then ignored.
     */
    private EniChargeClusterCallabck callback;

    /**
     * Bind data to views;
     */
    private void bindViews() {

        // onClick dispatches by view id, so only ids handled in its switch cases trigger anything.
        binding.row3.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        if (station != null) {

            // Provisional state; the enabled flag and text are overwritten further down from the
            // plug availability counts.
            binding.actionButton.setEnabled(true);

            binding.label4.setText(R.string.eni_charge);





            // Service stations show the shown EVSE's id and reference, with the floor when it is
            // non-empty; with no EVSE the station id is shown instead. Both labels set here
            // override the default above.
            if (station.isServiceStation()) {

                if (evse != null) {
                    if (evse.getFloorLevel() != null && !evse.getFloorLevel().isEmpty())
                        binding.label5.setText(getString(R.string.evse_reference_and_floor,evse.getFloorLevel()));
                    else
                        binding.label5.setText(R.string.evse_reference);
                    binding.amountText.setText(evse.getEvseId());
                } else {
                    binding.label5.setText(R.string.where_you_are_basic);
                    binding.amountText.setText(station.getStationID());
                }

                binding.actionButton.setText(R.string.select_this_evse);
                binding.label4.setText(R.string.charge);




            } else {

                // Other stations always show the reference label, with the floor appended when
                // non-empty. When evse is null, amountText and label4 keep their earlier values.
                if (evse != null && evse.getFloorLevel() != null && !evse.getFloorLevel().isEmpty())
                    binding.label5.setText(getString(R.string.evse_reference_and_floor,evse.getFloorLevel()));
                else
                    binding.label5.setText(R.string.evse_reference);

                binding.actionButton.setText(R.string.select_this_evse);

                if (evse != null) {
                    binding.amountText.setText(evse.getEvseId());
                    // Owner matching is case-insensitive and substring-based, so any owner whose
                    // uppercase form contains the checked word gets the localized label; any other
                    // non-empty or empty owner is shown as is.
                    if (evse.getOwner() != null && !evse.getOwner().isEmpty() && evse.getOwner().toUpperCase().contains("PLENITUDE")) {
                        binding.label4.setText(R.string.plenitude);
                    } else {
                        binding.label4.setText(evse.getOwner());
                    }
                }
			}

                // Distance is shown only when the session has a fresh location; otherwise label3
                // keeps its layout text. The station's location data is dereferenced without a
                // null check, so it must be present.
                if (SessionManager.getInstance().getFreshLocation() != null)
                    binding.label3.setText(Formatters.formatDecimalComma(AppUtils.distanceKm(
                            new GeoPoint(station.getLocationData().getLatitude(), station.getLocationData().getLongitude()),
                            new GeoPoint(SessionManager.getInstance().getFreshLocation().getLatitude(), SessionManager
                                    .getInstance().getFreshLocation().getLongitude()))) + " " + getString(R.string.km));



            // For each plug type, found means at least one plug of that type exists on any EVSE,
            // and the counter holds how many of those plugs are available.
            boolean type1Found = false, type2Found = false, type3Found = false, ccsFound = false, chademoFound = false;
            int type1Availables = 0, type2Availables = 0, type3Availables = 0, ccsAvailables = 0, chademoAvailables = 0;

            // The loop variable evse shadows the field, so the EVSE shown above is not changed by
            // this scan.
            if (station != null && station.getEvseList() != null && station.getEvseList().size() > 0) {
                for (EvseDetails evse : station.getEvseList()) {
                    if (evse.getPlugDetails() != null && evse.getPlugDetails().size() > 0) {
                        for (PlugDetails plugDetails : evse.getPlugDetails()) {
                            // Plugs with a null type are skipped, and types matching none of the
                            // five names are ignored. Each label gets the type text as reported;
                            // the last matching plug wins.
                            if (plugDetails.getPlugType() == null)
                                continue;
                            // Example: EVSE A has a free TYPE2 plug, and EVSE B has an occupied
                            // TYPE2 and an occupied CCS plug. That gives type2Availables 1 and
                            // ccsAvailables 0, so the TYPE2 row turns green, the CCS row turns red
                            // with its extra cell shown, and the button stays enabled because one
                            // plug is free.
                            if (plugDetails.getPlugType().equalsIgnoreCase("TYPE1")) {
                                binding.label6.setText(plugDetails.getPlugType());
                                if (plugDetails.isPlugAvailable())
                                    type1Availables++;
                                type1Found = true;
                            } else if (plugDetails.getPlugType().equalsIgnoreCase("TYPE2")) {
                                binding.label7.setText(plugDetails.getPlugType());
                                if (plugDetails.isPlugAvailable())
                                    type2Availables++;
                                type2Found = true;
                            } else if (plugDetails.getPlugType().equalsIgnoreCase("TYPE3")) {
                                binding.label8.setText(plugDetails.getPlugType());
                                if (plugDetails.isPlugAvailable())
                                    type3Availables++;
                                type3Found = true;
                            } else if (plugDetails.getPlugType().equalsIgnoreCase("CCS")) {
                                binding.label1.setText(plugDetails.getPlugType());
                                if (plugDetails.isPlugAvailable())
                                    ccsAvailables++;
                                ccsFound = true;
                            } else if (plugDetails.getPlugType().equalsIgnoreCase("CHADEMO")) {
                                binding.label2.setText(plugDetails.getPlugType());
                                if (plugDetails.isPlugAvailable())
                                    chademoAvailables++;
                                chademoFound = true;
                            }
                        }
                    }
                }

            } else {
                // With no EVSEs every found flag stays false and every counter zero, so all plug
                // rows below are hidden and the button ends up disabled.
                binding.row4.setVisibility(View.GONE);
            }




            // Each plug type follows the same pattern: the row is hidden when the type was not
            // found; otherwise it uses a green background, dark text and a hidden extra cell when
            // at least one plug is free, or a red background, faded text and a visible extra cell
            // when all are occupied.
            if (type1Found) {
                binding.row5.setVisibility(View.VISIBLE);
                if (type1Availables > 0) {
                    binding.cell5.setBackgroundResource(R.drawable.green_circle_bg);
                    binding.label6.setTextColor(getResources().getColor(R.color.font_black_light));
                    binding.cell6.setVisibility(View.GONE);
                } else {
                    binding.cell5.setBackgroundResource(R.drawable.red_circle_bg);
                    binding.label6.setTextColor(getResources().getColor(R.color.black_40));
                    binding.cell6.setVisibility(View.VISIBLE);
                }
            } else {
                binding.row5.setVisibility(View.GONE);
            }




            // TYPE2 uses row6, cell7, cell8 and label7.
            if (type2Found) {
                binding.row6.setVisibility(View.VISIBLE);
                if (type2Availables > 0) {
                    binding.cell7.setBackgroundResource(R.drawable.green_circle_bg);
                    binding.label7.setTextColor(getResources().getColor(R.color.font_black_light));
                    binding.cell8.setVisibility(View.GONE);
                } else {
                    binding.cell7.setBackgroundResource(R.drawable.red_circle_bg);
                    binding.label7.setTextColor(getResources().getColor(R.color.black_40));
                    binding.cell8.setVisibility(View.VISIBLE);
                }
            } else {
                binding.row6.setVisibility(View.GONE);
            }




            // TYPE3 uses row7, cell9, cell10 and label8.
            if (type3Found) {
                binding.row7.setVisibility(View.VISIBLE);
                if (type3Availables > 0) {
                    binding.cell9.setBackgroundResource(R.drawable.green_circle_bg);
                    binding.label8.setTextColor(getResources().getColor(R.color.font_black_light));
                    binding.cell10.setVisibility(View.GONE);
                } else {
                    binding.cell9.setBackgroundResource(R.drawable.red_circle_bg);
                    binding.label8.setTextColor(getResources().getColor(R.color.black_40));
                    binding.cell10.setVisibility(View.VISIBLE);
                }
            } else {
                binding.row7.setVisibility(View.GONE);
            }




            // CCS uses row1, cell1, cell2 and label1.
            if (ccsFound) {
                binding.row1.setVisibility(View.VISIBLE);
                if (ccsAvailables > 0) {
                    binding.cell1.setBackgroundResource(R.drawable.green_circle_bg);
                    binding.label1.setTextColor(getResources().getColor(R.color.font_black_light));
                    binding.cell2.setVisibility(View.GONE);
                } else {
                    binding.cell1.setBackgroundResource(R.drawable.red_circle_bg);
                    binding.label1.setTextColor(getResources().getColor(R.color.black_40));
                    binding.cell2.setVisibility(View.VISIBLE);
                }
            } else {
                binding.row1.setVisibility(View.GONE);
            }




            // CHADEMO uses row2, cell3, cell4 and label2.
            if (chademoFound) {
                binding.row2.setVisibility(View.VISIBLE);
                if (chademoAvailables > 0) {
                    binding.cell3.setBackgroundResource(R.drawable.green_circle_bg);
                    binding.label2.setTextColor(getResources().getColor(R.color.font_black_light));
                    binding.cell4.setVisibility(View.GONE);
                } else {
                    binding.cell3.setBackgroundResource(R.drawable.red_circle_bg);
                    binding.label2.setTextColor(getResources().getColor(R.color.black_40));
                    binding.cell4.setVisibility(View.VISIBLE);
                }
            } else {
                binding.row2.setVisibility(View.GONE);
            }

            // The button is enabled only when at least one plug of a recognized type is free
            // across all EVSEs; this replaces the text set in the branches above.
            if(type1Availables == 0 && type2Availables == 0 && type3Availables == 0 && ccsAvailables == 0 &&  chademoAvailables == 0){
                binding.actionButton.setEnabled(false);
                binding.actionButton.setText(R.string.plugs_occupied);
            }else {
                binding.actionButton.setEnabled(true);
                binding.actionButton.setText(R.string.select_this_evse);
            }

        } else {
            binding.actionButton.setEnabled(false);
        }
    }

    /**
     * EniChargeClusterFragment new instance, providing the station as  parameters.
     *
     * @param electricStation the station
     * @return A new instance of fragment EniChargeClusterFragment.
     */
    public static EniChargeClusterFragment newInstance(ElectricStation electricStation) {
        // A null station leaves the key out of the arguments, so onCreate keeps station null and
        // bindViews shows a disabled button.
        EniChargeClusterFragment fragment = new EniChargeClusterFragment();
        Bundle args = new Bundle();
        if (electricStation != null)
            args.putSerializable("ENI_CHARGE_STATION", electricStation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(EniChargeClusterCallabck callback) {
        this.callback = callback;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fragment_eni_charge_cluster_navigator_button:

                if (station != null) {
                    // Opens an external map on the station's address and coordinates; location
                    // data must be non-null here too.
                    ExternalAppLauncher.openMapLocation(getActivity(), station.getLocationData().getCompleteAddress(), station.getLocationData().getLatitude(), station.getLocationData().getLongitude());

                }

                break;
            case R.id.fragment_eni_charge_cluster_yellow_button:
                if (callback != null) {
                    // Passes the fragment's station object as stored.
                    callback.onYellowButtonClicked(station);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check keeps station and evse null when the fragment was built with a null
        // station.
        if (getArguments() != null && getArguments().containsKey("ENI_CHARGE_STATION")) {

            station = (ElectricStation) getArguments().getSerializable("ENI_CHARGE_STATION");
            if (station != null && station.getEvseList() != null && station.getEvseList().size() > 0)
                evse = station.getEvseList().get(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_charge_cluster, container, false);

        bindViews();

        return binding.getRoot();
    }


    /**
     * The interface Eni charge cluster callabck.
     */
    public interface EniChargeClusterCallabck {


        /**
         * Called when the yellow button below is clicked
         *
         * @param station
         */
        void onYellowButtonClicked(final ElectricStation station);

    }

}
