/*
 * Fills a full-screen message with actions for a home state chosen by an error type passed in the
 * fragment arguments. onAttach requires the host Context to implement Callback, onCreate reads the
 * error type, source type and station from the arguments, and onCreateView inflates the binding
 * and calls setupView. setupView then picks texts, visibility and click handlers per error type.
 * Buttons and pull-to-refresh lead to Callback methods or to the host activity's station
 * selection.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.SwipeRefreshBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Station;

import androidx.core.text.HtmlCompat;

public class HomeNoPositionFragment extends HomePaymentFragment {

    public interface Callback {
        void requestPosition(boolean enableGPS);
        void onStationSelected(Station station);
        void onStationDetailsClicked();
    }

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private Callback callback;
    private SwipeRefreshBinding binding;
    /**
     * Must be present in the arguments, since a switch on a null String throws
     * NullPointerException; a value matching no case leaves the layout defaults.
     */
    private String errorType;
    private String sourceType;
    private Station station;

    /**
     * Needs binding inflated, so it runs from onCreateView after inflate.
     */
    private void setupView() {

        setHasOptionsMenu(true);

        binding.logoImage.setVisibility(View.GONE);

        // Refresh
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());

        // Buttons
        switch (errorType) {
            case "not_enabled":

                binding.logoImage.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                // The loyalty footer appears only for a station whose enabled services include
                // LOYALTY.
                if (station == null || !station.getEnabledServiceList().contains("LOYALTY")) {
                    binding.footer.getRoot().setVisibility(View.GONE);
                } else {
                    binding.footer.getRoot().setVisibility(View.VISIBLE);
                    binding.footer.bodyText.setText(HtmlCompat.fromHtml(getString(R.string.accumulate_live_points_with_cafe_alt_question), HtmlCompat.FROM_HTML_MODE_COMPACT));
                    binding.footer.titleText.setOnClickListener(v -> onLoyaltyClick(v));
                }

                // The header shows the station ID and address only when a station was passed.
                if (station != null) {
                    binding.header.layoutHomeUserLocationHeaderWhereTitle.setText(getString(R.string.where_you_are_station, station.getStationID()));
                    binding.header.layoutHomeUserLocationHeaderWhereContent.setText(station.getLocationData().getAddress());
                }
                binding.header.layoutHomeUserLocationHeaderWrongLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onStationDetailsClicked();
                        }
                    }
                });

                binding.emptyText.setText(R.string.not_enabled_station_title);
                binding.messageText.setText(R.string.not_enabled_station_text);
                binding.primaryButton.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setText(R.string.gps_retry);
                binding.secondaryButton.setOnClickListener(v -> onGpsRetryClick(v));
                break;

            case "waiting_first_response":

                // Hides content and both buttons, so the only action left is pull-to-refresh.
                binding.logoImage.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyText.setText(R.string.waiting_first_response_station_title);
                binding.messageText.setText(R.string.waiting_first_response_station_text);
                binding.primaryButton.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.GONE);
                break;

            // Both cases share the same texts and the enable-GPS action.
            case "no_position":
            case "no_gps":

                binding.logoImage.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.footer.getRoot().setVisibility(View.GONE);
                binding.emptyText.setText(R.string.location_not_enabled);
                binding.messageText.setText(R.string.find_station_position_not_found);
                binding.secondaryButton.setText(R.string.enable_gps);

                binding.primaryButton.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setOnClickListener(v -> onEnableGpsClick(v));
                break;

            case "no_network":

                binding.logoImage.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.footer.getRoot().setVisibility(View.GONE);
                binding.emptyText.setText(R.string.no_connection_title);
                binding.messageText.setText(R.string.no_connection_text);
                binding.secondaryButton.setText(R.string.retry);
                binding.primaryButton.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setOnClickListener(v -> onRetryClick(v));
                break;

            // The primary button asks for a position again; the secondary one opens manual station
            // selection.
            case "no_station":

                binding.logoImage.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.footer.getRoot().setVisibility(View.GONE);
                binding.emptyText.setText(R.string.location_not_available);
                binding.messageText.setText(R.string.find_station_position_not_available);
                binding.secondaryButton.setText(R.string.station_selection);

                binding.primaryButton.setVisibility(View.VISIBLE);
                binding.primaryButton.setOnClickListener(v -> onUpdatePositionClick(v));
                binding.secondaryButton.setOnClickListener(v -> onSelectStationClick(v));
                break;
        }

        // Forces a redraw after the button text and visibility changed above.
        binding.secondaryButton.invalidate();
    }

    /**
     * Stops the spinner at once and asks for a position without the GPS-enabling flag.
     */
    private void onRefresh() {
        binding.refreshLayout.setRefreshing(false);
        if (callback != null) {
            callback.requestPosition(false);
        }
    }

    private void onEnableGpsClick(View v) {
        callback.requestPosition(true);
    }

    private void onRetryClick(View v) {
        callback.requestPosition(true);
    }

    /**
     * Logs the event only when a host activity exists, then asks for a position with GPS enabling.
     */
    private void onUpdatePositionClick(View v) {

        if (getHostActivity() != null) {
            getHostActivity().trackEvent("RFN_002_A_UPDATE_POSITION");
        }

        callback.requestPosition(true);
    }

    /**
     * Opens station selection with the refuel-flow flag set and the received source type passed
     * through.
     */
    private void onSelectStationClick(View v) {

        if (getHostActivity() != null) {
            getHostActivity().trackEvent("RFN_002_B_SELECT_STATION_MANUALLY");
        }

        Bundle args = new Bundle();
        args.putBoolean("com.garsalio.mpay.IS_REFUEL_FLOW", true);
        args.putString("com.garsalio.mpay.source_type", sourceType);

        getHostActivity().showStationSelection(args);
    }

    /**
     * Hands the station from the arguments to the host; it is null when none was passed.
     */
    private void onLoyaltyClick(View v) {

        if (callback != null) {
            callback.onStationSelected(station);
        }
    }

    private void onGpsRetryClick(View v) {
        callback.requestPosition(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement Callback fails at attach with a RuntimeException.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            errorType = getArguments().getString("com.garsalio.mpay.ERROR_TYPE");
            sourceType = getArguments().getString("com.garsalio.mpay.source_type");
            // Read untyped and cast; a stored value of another type throws ClassCastException.
            station = (Station)getArguments().get("com.garsalio.mpay.station");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_no_position, container, false);

        setupView();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }

    @Override
    public void onPause() {
        // Stops any running refresh indicator and animation so none is left showing when the
        // fragment resumes.
        super.onPause();

        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
    }
}
