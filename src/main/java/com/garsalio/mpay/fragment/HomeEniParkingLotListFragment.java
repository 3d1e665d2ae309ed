/*
 * Shows the details of one parking and lists its slots two per row, then reports the user's
 * choices to the host activity. onAttach takes the Callback from the host and throws if the host
 * lacks it. onCreate reads a serialized TransactionDataCollector and a subscription flag from the
 * arguments that newInstance stores. onCreateView then builds the header and the slot list from
 * that data. Tapping a slot writes the slot id into the collector and passes the collector to
 * Callback.openParkingFlow.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.SingleLotForAdapter;
import com.garsalio.mpay.library.network.message.model.SingleSlotDetail;

import app.adapters.ParkingLotAdapter;
import app.databinding.LinearRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeEniParkingLotListFragment extends BaseFragment implements ParkingLotAdapter.LotSelectListener {

    /**
     * Comes from the arguments. It supplies the parking, and its reservation flag picks the header
     * texts and what the change-parking link does. onLotSelected writes into it.
     */
    private TransactionDataCollector transactionDataCollector;
    /**
     * Stays null when the arguments hold no collector or the collector has no parking; in that
     * case neither the header nor the slot list is filled.
     */
    private EniParking eniParking;
    private Callback callback;
    TextView parkingZoneTitle;
    TextView parkingAddress;
    ImageView infoButton;
    TextView wrongLocation;
    TextView freeSpotsText;
    private LinearRecyclerBinding binding;

    static Callback getCallback(HomeEniParkingLotListFragment instance) {
        return instance.callback;
    }

    /**
     * When true, the header row is hidden and only the slot list is built.
     */
    private boolean subscriptionFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.transaction_data_collector")) {
            transactionDataCollector = (TransactionDataCollector) getArguments().get("com.garsalio.mpay.transaction_data_collector");

            if (transactionDataCollector != null && transactionDataCollector.getEniParking() != null)
                eniParking = transactionDataCollector.getEniParking();
        }


        if (getArguments() != null && getArguments().containsKey("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW")) {
            subscriptionFlow = getArguments().getBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before initViews, because initViews looks up every view through
        // binding's root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_eni_parking_lot_list, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Both modes hide the info button and turn wrongLocation into a blue link to
     * onChangeParkingClick. The reservation mode and the at-the-parking mode differ only in their
     * texts.
     */
    private void showParkingDetails() {
        if (eniParking != null) {
            freeSpotsText.setVisibility(View.VISIBLE);
            freeSpotsText.setText(getString(R.string.free_parking, eniParking.getNumFreeSpot()));
            parkingAddress.setText(eniParking.getAddress());

            if (transactionDataCollector!= null && transactionDataCollector.isEniParkingReservation()){
                wrongLocation.setText(R.string.change_parking_underline);
                parkingZoneTitle.setText(getString(R.string.reserving_parking));
            }
            else {
                wrongLocation.setText(R.string.enistation_location_error_);
                parkingZoneTitle.setText(getString(R.string.are_in_parking));
            }

            infoButton.setVisibility(View.GONE);
            wrongLocation.setVisibility(View.VISIBLE);
            wrongLocation.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.eni_ocean_blue));
            wrongLocation.setOnClickListener(this::onChangeParkingClick);
        }
    }

    /**
     * Pairs slots into rows. With 5 slots, i=0 pairs 0 and 1, i=2 pairs 2 and 3, and i=4 gives a
     * row with only a left element, so there are 3 rows. An empty slot list gives an adapter with
     * no rows.
     */
    private void setupSlotList() {
        if (eniParking != null && eniParking.getSingleSlotDetails() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerList.setLayoutManager(linearLayoutManager);
            List<SingleLotForAdapter> list = new ArrayList<>();

            // Group the slots two per row
            for (int i = 0; i < eniParking.getSingleSlotDetails().size(); i++) {

                if (i % 2 == 0) {
                    SingleLotForAdapter singleLotForAdapter = new SingleLotForAdapter();
                    singleLotForAdapter.setLeftElement(eniParking.getSingleSlotDetails().get(i));
                    if (i + 1 < eniParking.getSingleSlotDetails().size())
                        singleLotForAdapter.setRightElement(eniParking.getSingleSlotDetails().get(i + 1));
                    list.add(singleLotForAdapter);
                }
            }
            // Passing this fragment as the LotSelectListener sends slot taps back to
            // onLotSelected.
            ParkingLotAdapter parkingLotAdapter = new ParkingLotAdapter(list, this, getHostActivity());
            binding.recyclerList.setAdapter(parkingLotAdapter);
        }
    }

    private void initViews() {
        parkingZoneTitle = binding.getRoot().findViewById(R.id.layout_parking_zone_where_title);
        parkingAddress = binding.getRoot().findViewById(R.id.layout_parking_zone_where_content);
        infoButton = binding.getRoot().findViewById(R.id.layout_parking_zone_info_button);
        wrongLocation = binding.getRoot().findViewById(R.id.layout_parking_zone_wrong_location);
        freeSpotsText = binding.getRoot().findViewById(R.id.layout_parking_zone_where_title_more_info);
        // Tapping this area asks the host for parking info; nothing happens if no callback is set.
        binding.compatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeEniParkingLotListFragment.getCallback(HomeEniParkingLotListFragment.this) != null)
                    HomeEniParkingLotListFragment.getCallback(HomeEniParkingLotListFragment.this).onParkingInfoRequested();
            }
        });

        // Runs after the view lookups above, because showParkingDetails writes into those fields.
        // The slot list is built in both flows.
        if (!subscriptionFlow)
            showParkingDetails();
        else
            binding.rowLayout.setVisibility(View.GONE);

        setupSlotList();
    }

    /**
     * During a reservation, it asks the host to reload with false. Otherwise it opens parking
     * selection with both the subscription flag and the localization flag set to false.
     */
    private void onChangeParkingClick(View view) {
        if (transactionDataCollector!= null && transactionDataCollector.isEniParkingReservation()){
            if (callback != null)
                callback.onReload(false);
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false);
            bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", false);
            getHostActivity().launchParkingSelection(bundle);
        }
    }

    /**
     * The argument keys written here must match the ones onCreate checks; otherwise the collector
     * or the flag is silently skipped.
     */
    public static HomeEniParkingLotListFragment newInstance(TransactionDataCollector transactionDataCollector, boolean isSubscriptionFlow) {
        HomeEniParkingLotListFragment fragment = new HomeEniParkingLotListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
        bundle.putBoolean("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", isSubscriptionFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLotSelected(SingleSlotDetail eniParkingSlotDetail) {
        // The slot's id string is parsed to an Integer before it is stored in the collector, which
        // is then passed on.
        transactionDataCollector.setEniParkingSingleLotSelected(Integer.valueOf(eniParkingSlotDetail.getId()));
        if (callback != null)
            callback.openParkingFlow(transactionDataCollector);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement Callback, so after a successful attach the callback field is
        // set.
        if (context instanceof Callback)
            callback = (Callback) context;
        else
            throw new RuntimeException(context.toString() + " must implement Callback");
    }

    /**
     * The host activity implements this to handle reloads, info requests and the start of the
     * parking flow for a chosen slot.
     */
    public interface Callback {
        void onReload(boolean isReserved);

        void onParkingInfoRequested();

        void openParkingFlow(TransactionDataCollector transactionDataCollector);
    }
}
