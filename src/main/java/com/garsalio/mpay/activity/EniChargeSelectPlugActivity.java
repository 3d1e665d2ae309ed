/*
 * Lets the user pick one available plug on a charging point before starting or reserving a charge.
 * The TransactionDataCollector from the intent supplies the station and the selected EVSE.
 * populateView fills the footer text, the floor badge and a tappable address that opens a map, and
 * lists only the plugs that report themselves as available. The continue button becomes enabled
 * once onPlugSelected stores a plug. Continue logs a tracking event for the flow type, then
 * startTransaction writes the plug and a StartTransactionData built from the station id, EVSE id
 * and plug number into the collector and passes it to openTransactionConfirmPayment.
 */
package com.garsalio.mpay.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PlugDetailsAdapter;
import app.databinding.ListContentBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import java.util.ArrayList;
import java.util.List;

public class EniChargeSelectPlugActivity extends BaseEmporiumActivity implements View.OnClickListener, PlugDetailsAdapter.PlugSelectionListener {

    private ListContentBinding binding;
    /**
     * Null when the intent lacks the collector extra; populateView then fills nothing beyond the
     * button listener.
     */
    private TransactionDataCollector collector;
    /**
     * Null until the user taps a plug; startTransaction reads its plug number.
     */
    private PlugDetails selectedPlug;

    /**
     * Created only when at least one plug is available.
     */
    private PlugDetailsAdapter plugAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ListContentBinding) inflateWithBase(R.layout.activity_eni_charge_select_plug);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.plug_choice);

        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            collector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }

        populateView();
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void populateView() {
        binding.actionButton.setOnClickListener(this);
        if (collector != null) {

            // The tracking event depends on the flow; when neither flag is set, no event is
            // logged.
            if(collector.isEniCharge()){
                onPageTracked("ECIZRC_002_ENTER");
            }else if(collector.isEniChargeReservation()){
                onPageTracked("ECPRC_003_ENTER");
            }

            ElectricStation station = collector.getElectricStation();
            EvseDetails evseDetails = collector.getSelectedEvse();

            if (station != null) {

                // A plain charge shows the same footer at any station, while a reservation at a
                // station that is not a service station also names the EVSE owner.
                if (collector.getElectricStation().isServiceStation()) {

                    if (collector.isEniCharge()) {
                        binding.footerText.setText(getString(R.string.you_choosed_recharge_station));
                    } else {
                        binding.footerText.setText(getString(R.string.you_reserving_enicharge_evse_in));
                    }

                } else {

                    if (collector.isEniCharge()) {

                        binding.footerText.setText(getString(R.string.you_choosed_recharge_station));
                    } else {
                        binding.footerText.setText(getString(R.string.you_reserving_enicharge_evse_owner_in, collector.getSelectedEvse().getOwner()));

                    }

                }
            }

            if (evseDetails != null) {
                binding.subtitleText.setText(evseDetails.getEvseId());

                // The floor badge appears only for a non-empty floor level and is hidden
                // otherwise.
                if (evseDetails.getFloorLevel() != null && !evseDetails.getFloorLevel().isEmpty()) {
                    binding.badgeText.setVisibility(View.VISIBLE);

                    binding.badgeText.setText(getString(R.string.floor_info_label, evseDetails.getFloorLevel()));
                } else {
                    binding.badgeText.setVisibility(View.GONE);
                }



            }

            if (station != null && station.getLocationData() != null) {
                binding.titleText.setText(station.getLocationData().getAddress());
                // The underline flag is OR-ed into the existing flags so the other paint flags are
                // kept.
                binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map opens with the complete address and coordinates, read from the
                        // station when the click happens.
                        ExternalAppLauncher.openMapLocation(EniChargeSelectPlugActivity.this, station.getLocationData().getCompleteAddress(),
                                station.getLocationData().getLatitude(), station.getLocationData().getLongitude());
                    }
                });
            }

            showPlugs(evseDetails);

            // selectedPlug is still null on first creation, so the button starts disabled.
            binding.actionButton.setEnabled(selectedPlug != null);
        }

    }

    private void showPlugs(EvseDetails details) {
        List<PlugDetails> plugs = new ArrayList<>();

        if (details != null) {
            // Only available plugs are listed, for example three plugs with one available give a
            // one-row list.
            for (PlugDetails plug : details.getPlugDetails()) {
                if (plug.isPlugAvailable()) {
                    plugs.add(plug);
                }
            }
        }

        if (!plugs.isEmpty()) {
            binding.emptyText.setVisibility(View.GONE);

            plugAdapter = new PlugDetailsAdapter(plugs, this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.itemsList.setLayoutManager(layoutManager);
            binding.itemsList.setAdapter(plugAdapter);
        } else {
            // With no available plugs, no adapter exists and onPlugSelected can never fire, so the
            // button stays disabled.
            binding.itemsList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlugSelected(PlugDetails plugDetails) {

        selectedPlug = plugDetails;
        if (plugAdapter != null) {
            // Every row is redrawn so the adapter can show the new selection.
            plugAdapter.notifyDataSetChanged();
        }

        // Enabling the button here ties continuing to a prior plug selection.
        binding.actionButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is handled; other views registered with this listener do
        // nothing.
        if (v.getId() == R.id.activity_eni_charge_select_plug_continue_button) {

            if (collector != null && collector.isEniCharge()) {
                onPageTracked("ECIZRC_002_A_PROCEED");
            } else if(collector != null && collector.isEniChargeReservation()){
                onPageTracked("ECPRC_003_A_PROCEED");
            }

            startTransaction();
        }
    }

    private void startTransaction() {

        // Relies on selectedPlug being set, which the button's enabled state links to an earlier
        // onPlugSelected.
        collector.setSelectedPlug(selectedPlug);

        StartTransactionData startTransactionData = new StartTransactionData();
        startTransactionData.setStationID(collector.getElectricStation().getStationID());
        startTransactionData.setEvseId(collector.getSelectedEvse().getEvseId());
        startTransactionData.setPlugNumber(selectedPlug.getPlugNumber());
        // This screen always sends the out-of-range flag as false.
        startTransactionData.setOutOfRange(false);

        collector.setElectricStartTransactionData(startTransactionData);
        openTransactionConfirmPayment(collector, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the screen and returns to the previous one.
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_close_close) {
            // Close leaves routing to routeByState with no argument, then still falls through to
            // the superclass.
            routeByState(null);
        }
        return super.onOptionsItemSelected(item);
    }
}
