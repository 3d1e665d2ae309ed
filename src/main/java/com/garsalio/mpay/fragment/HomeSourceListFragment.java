/*
 * Lists the pumps (source type "FUEL") or cash desks ("SHOP") of a station given in the arguments,
 * in a two-column grid below a full-width header. onCreate reads the station and source type.
 * onCreateView builds the header, which holds the location, loyalty and promo banners, HVO info
 * and an optional dynamic popup, and then the list, padded with disabled placeholders up to eight
 * entries. Item selection, wrong-location, load-payments and pull-to-refresh go to the Callback
 * the host activity must implement; help, promo and the popup's follow-up request go through the
 * host activity directly.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.PromoPlenitudeActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest;
import com.garsalio.mpay.ui.MultipleFontTextView;
import com.garsalio.mpay.utility.AppUtils;

import app.adapters.HeaderFooterAdapter;
import app.adapters.StationSourceAdapter;
import app.databinding.SwipeListBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the pumps or cash desks of a station from which a payment can be started.
 */
public class HomeSourceListFragment extends HomePaymentFragment implements HeaderFooterAdapter.OnPositionSelectedListener, View.OnClickListener {

    private SwipeListBinding binding;
    private Station station;
    /**
     * Only "FUEL" and "SHOP" fill the list; with any other value the adapter shows just the
     * header.
     */
    private String sourceType;
    private StationSourceAdapter adapter;
    private GridLayoutManager layoutManager;
    private Callback callback;
    /**
     * Kept as fields because setupList changes them after setupHeader has found them. Inside
     * setupHeader a local headerTitle (the location title) hides this field, which holds the list
     * title view.
     */
    private TextView helpText, headerText, headerTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Station and source type are read only when the station key is present; otherwise both
        // stay null.
        if (getArguments() != null)
            if (getArguments().containsKey("com.garsalio.mpay.station")) {
                station = (Station) getArguments().get("com.garsalio.mpay.station");
                sourceType = getArguments().getString("com.garsalio.mpay.source_type");
            }
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_source_list, container, false);

        // setupHeader must run first: it creates the adapter and fills the header fields that
        // setupList then uses.
        setupHeader();
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            this.callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the swipe spinner and its animation when the fragment leaves the foreground.
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.destroyDrawingCache();
        binding.swipeRefresh.clearAnimation();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id from the header: wrong location and load payments go to the
        // callback, and help logs a page event and opens transaction help with the station.
        if (v.getId() == R.id.layout_home_user_location_header_wrong_location) {
            if (callback != null) {
                callback.onWrongLocationClick();
            }
        } else if (v.getId() == R.id.select_pump_header_help) {
            if (getHostActivity() != null) {
                getHostActivity().onPageTracked("RFNDS_002_B_HELP");
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.garsalio.mpay.station", station);
            getHostActivity().openTransactionHelp(bundle);
        }else if (v.getId() == R.id.btn_load_payments) {
            if (callback != null) {
                callback.onLoadPaymentsRequested(station);
            }
        }
    }


    /**
     * Sets up the header containing information about the user's current location.
     */
    private void setupHeader() {
        // Logs the page-entry tracking event each time the header is built.
        if (getHostActivity() != null) {
            getHostActivity().onPageTracked("RFNDS_001_ENTER");
        }
        binding.retryButton.setVisibility(View.GONE);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        // Inflating with a null parent drops the root layout params from the XML, so full-width,
        // wrap-content params are set by hand for the header row.
        ViewGroup header = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.list_item_source_header, null);
        header.setLayoutParams(lp);


        helpText = header.findViewById(R.id.select_pump_header_help);
        TextView headerInfoBottomText = header.findViewById(R.id.list_item_source_header_info_bottom_text);
        TextView headerTitle = header.findViewById(R.id.layout_home_user_location_header_where_title);
        TextView headerContent = header.findViewById(R.id.layout_home_user_location_header_where_content);
        TextView wrongLocation  = header.findViewById(R.id.layout_home_user_location_header_wrong_location);
        headerText =  header.findViewById(R.id.list_item_source_header_text);
        this.headerTitle = header.findViewById(R.id.list_item_source_header_title_text);
        TextView fuelInfoText = header.findViewById(R.id.list_item_source_header_fuel_info_text);
        // Hidden by default and shown again only for a FUEL station with an HVO pump.
        fuelInfoText.setVisibility(View.GONE);

        wrongLocation.setOnClickListener(this);

        // Handle refresh of the station list.
        binding.swipeRefresh.setOnRefreshListener(this::refreshSources);

        // Set the text properly.
        headerTitle.setText(getString(R.string.where_you_are_station, station.getStationID()));
        headerContent.setText(station.getLocationData().getAddress());

        adapter = new StationSourceAdapter();
        adapter.setHeaderView(header);

        helpText.setOnClickListener(this);

        // Loyalty banner
        ConstraintLayout loyaltyBanner = (ConstraintLayout) header.findViewById(R.id.layout_loyalty_banner_accumulate_points);
        AppCompatTextView loadPaymentsButton = (AppCompatTextView) header.findViewById(R.id.btn_load_payments);

        MultipleFontTextView loyaltyBannerText = (MultipleFontTextView) loyaltyBanner.findViewById(R.id.loyalty_banner_text);
        loyaltyBannerText.setText(HtmlCompat.fromHtml(getString(R.string.accumulate_live_points_with_cafe_alt_question), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Set Listener to loadPayments btn
        loadPaymentsButton.setOnClickListener(this);


        // Promo banner layout and listener
        ConstraintLayout promoBanner = (ConstraintLayout) header.findViewById(R.id.layout_banner_promo);
        // The loyalty banner needs "LOYALTY" among the enabled services, and the bottom info text
        // also needs FUEL; for example, services ["LOYALTY"] with SHOP shows the banner but hides
        // the text.
        if (station != null && station.getEnabledServiceList() != null && !station.getEnabledServiceList().isEmpty() && station.getEnabledServiceList().contains("LOYALTY")) {
            loyaltyBanner.setVisibility(View.VISIBLE);
            if(sourceType != null && sourceType.equals("FUEL"))
                headerInfoBottomText.setVisibility(View.VISIBLE);
            else
                headerInfoBottomText.setVisibility(View.GONE);
        } else {
            loyaltyBanner.setVisibility(View.GONE);
            headerInfoBottomText.setVisibility(View.GONE);
        }
        // The promo banner shows only when "PROMO_PLENITUDE" is enabled and the source is FUEL;
        // its click listener is set either way.
        if (station != null && station.getEnabledServiceList() != null && !station.getEnabledServiceList().isEmpty() && station.getEnabledServiceList().contains("PROMO_PLENITUDE") && sourceType != null && sourceType.equals("FUEL")) {
            promoBanner.setVisibility(View.VISIBLE);
        } else {
            promoBanner.setVisibility(View.GONE);
        }
        promoBanner.setOnClickListener(this::onPromoClick);

        if(station != null && sourceType != null && sourceType.equals("SHOP"))
            headerInfoBottomText.setVisibility(View.GONE);

        // The dynamic popup is offered only on the pump list, never for cash desks.
        if (station != null && sourceType != null && sourceType.equals("FUEL"))
            showPopup(station.getPopUpData());

        // The extra container is shown only with an HVO pump on a FUEL list, and is hidden in
        // every other case.
        if(station != null && station.hasPumpWithHvo() && sourceType != null && sourceType.equals("FUEL")){
            fuelInfoText.setVisibility(View.VISIBLE);
            fuelInfoText.setText(R.string.hvo_availability_info_text);
            binding.container.setVisibility(View.VISIBLE);
        }
        else
            binding.container.setVisibility(View.GONE);
    }

    /**
     * Stops the refresh indicator and asks the callback to reload the sources.
     */
    private void refreshSources() {
        // The spinner stops at once, and the callback does the actual reload.
        binding.swipeRefresh.setRefreshing(false);

        if (callback != null) {
            callback.onRefreshRequested();
        }
    }

    private void onPromoClick(View v) {
        getHostActivity().launchActivity(PromoPlenitudeActivity.class, null);
    }

    /**
     * Displays the recycler view containing the pumps or the cash desks, padded with
     * disabled entries up to eight items.
     */
    private void setupList() {
        // The adapter shows pumps or cash desks according to the source type, each padded to a
        // full grid of eight entries.
        List<Pump> pumpList;

        if (station != null && sourceType != null && sourceType.equals("FUEL")) {
            pumpList = new ArrayList<Pump>();
            if (station.getPumpList() != null) {
                pumpList.addAll(station.getPumpList());
                int pumps = pumpList.size();
                // Pads to eight with disabled entries numbered from 1000. For example, 3 pumps add
                // 5 placeholders numbered 1000 to 1004; with 8 or more pumps, 8 - pumps is zero or
                // less and none are added. A null pump list shows an empty list.
                for (int i = 0; i < 8 - pumps; i++) {
                    Pump pump = new Pump();
                    pump.setEnabled(false);
                    pump.setNumber(1000 + i);
                    pumpList.add(pump);
                }
            }
            adapter.showPumpList(pumpList);
        }else if(station != null && sourceType != null && sourceType.equals("SHOP")){
            // Help does not apply to cash desks, so it is hidden for SHOP.
            helpText.setVisibility(View.GONE);
            List<Cash> cashList = new ArrayList<>();
            // With cash desks, the header texts change and padding works as for pumps; with none,
            // only the "no cash available" message is set and an empty list is shown.
            if(station.getCashList() != null && !station.getCashList().isEmpty()){
                headerTitle.setText(R.string.cash_header_text);
                headerText.setText(R.string.select_cash_header_message);
                cashList.addAll(station.getCashList());
                int pumps = cashList.size();
                for (int i = 0; i < 8 - pumps; i++) {
                    Cash cash = new Cash();
                    cash.setEnabled(false);
                    cash.setNumber(1000+i);
                    cashList.add(cash);
                }
            }else{
                headerText.setText(R.string.no_cash_available_message);
            }
            adapter.showCashList(cashList);
        }

        layoutManager = new GridLayoutManager(getHostActivity(), 2);
        // The header at position 0 spans the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 is the header and spans both columns; every other entry takes one
                // column, so eight entries fill four rows under the header.
                if (i == 0) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        adapter.setOnPositionListener(this);
    }




    /**
     * Shows the station's dynamic popup unless the session's check map holds true for the id that
     * AppUtils.buildDynamicDialogId builds. For example, with no map, an empty map, a missing key
     * or a false value it is shown, and with the value true it is skipped.
     */
    public void showPopup(@Nullable PopupData popupData) {
        if(popupData != null) {
            if ( AppSession.getInstance().getDynamicPopupChecks() == null
                    || AppSession.getInstance().getDynamicPopupChecks().isEmpty()
                    || !AppSession.getInstance().getDynamicPopupChecks().containsKey(AppUtils.buildDynamicDialogId(popupData.getId()))
                    || (AppSession.getInstance().getDynamicPopupChecks().containsKey(AppUtils.buildDynamicDialogId(popupData.getId())) && !AppSession.getInstance().getDynamicPopupChecks().get(AppUtils.buildDynamicDialogId(popupData.getId()))) ) {
                final DynamicPopupDialog dialog = DynamicPopupDialog.newInstance(popupData);
                // Closing the dialog does nothing; a reception notice is forwarded to the host,
                // and an API link click sends a request whose success refreshes the user.
                dialog.setCallback(new DynamicPopupDialog.DialogCallback() {
                    @Override
                    public void onDialogClosed(boolean result, PopupData popup) {

                    }

                    @Override
                    public void onNotifyReception(String msgId) {
                        if (getHostActivity() != null) {
                            getHostActivity().postPopupReception(msgId);
                        }
                    }

                    @Override
                    public void onApiLinkClicked(String apiLink) {
                        GetDynamicPopupApiLinkRequest request = new GetDynamicPopupApiLinkRequest();
                        request.setApiLink(apiLink);
                        getService().getDynamicPopupApiLink(request, new GetDynamicPopupApiLinkResponseListener());
                    }
                });
                if (getActivity() != null) {
                    // The tag includes the popup id, so each popup gets its own fragment tag.
                    dialog.show(getActivity().getSupportFragmentManager(), "dynamic_popup_dialog" + popupData.getId());
                }
            }
        }
    }
    @Override
    public void onItemSelected(int position) {
        // The selected position is used directly as an index into the station's own pump or cash
        // list, and the result is sent as a "QR-CODE" request with that item's id.
        if ( station != null && sourceType != null && sourceType.equals("FUEL")) {
            Pump selectedPump = station.getPumpList().get(position);

            if (callback != null) {
                callback.onQrCodeRequested("QR-CODE", selectedPump.getPumpID());
            }

        }else if(station != null && sourceType != null && sourceType.equals("SHOP")){
            Cash selectedCash = station.getCashList().get(position);

            if (callback != null) {
                callback.onQrCodeRequested("QR-CODE", selectedCash.getCashID());
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach rejects any host without it.
     */
    public interface Callback {
        void onWrongLocationClick();
        void onLoadPaymentsRequested(Station station);
        void onQrCodeRequested(String type, String pumpId);

        void onRefreshRequested();
    }

    public class GetDynamicPopupApiLinkResponseListener extends ResponseListener<GenericResponse> {
        @Override
        public void onSuccess(GenericResponse response) {
            // A successful API-link call refreshes the user through the host activity.
            getHostActivity().refreshUser(1199);
        }

        @Override
        public void deliverResult(@Nullable GenericResponse response, String errorMessage) {
            // Results and errors are handled by the fragment's handleResponse; progress hiding and
            // queuing need no action here.
            HomeSourceListFragment.this.handleResponse(response, errorMessage);
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }


}
