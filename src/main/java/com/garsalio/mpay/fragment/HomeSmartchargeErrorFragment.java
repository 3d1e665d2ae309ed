/*
 * Shows a full-screen status page for the smart-charge home, chosen by a PositionError value:
 * location or network missing, waiting for a first response, no nearby zone, or localized.
 * newInstance stores the value in the arguments, onCreate reads it back, and onCreateView inflates
 * the shared parking error layout, where bindErrorState sets the icon, the two texts and up to
 * three buttons for that value. Button taps and pull-to-refresh go to the host activity, which
 * must implement Callback; this is checked in onAttach, and the reference is cleared in onDetach.
 * The map button instead resets the central map filters and opens the home map through the host
 * activity.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.utility.PositionError;

import app.databinding.AbstractFragmentHomeParkingErrorBinding;
import app.session2.AppSession;

import java.util.ArrayList;

public class HomeSmartchargeErrorFragment extends HomeParkingFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate and switched on in bindErrorState; switching on a null
     * enum throws NullPointerException, so the argument must be set before the view is created.
     */
    private PositionError positionError;
    private Callback callback;
    private AbstractFragmentHomeParkingErrorBinding binding;

    @NonNull
    public static HomeSmartchargeErrorFragment newInstance(PositionError errorType) {
        HomeSmartchargeErrorFragment fragment = new HomeSmartchargeErrorFragment();

        final Bundle args = new Bundle();
        // This key must match the one read in onCreate, or positionError stays null.
        args.putSerializable("com.garsalio.mpay.ERROR_TYPE", errorType);

        fragment.setArguments(args);
        return fragment;
    }

    private void bindErrorState() {
        // Pull-to-refresh is wired for every state, including WAITING_FIRST_RESPONSE, which shows
        // no retry button.
        binding.refreshLayout.setOnRefreshListener(this::refreshFromPull);

        // Each case sets only the views it uses; for example WAITING_FIRST_RESPONSE hides the icon
        // and the second and third buttons but leaves firstButton as inflated, and any value not
        // listed leaves the whole layout as inflated.
        switch(positionError) {
            // NO_GPS and NO_POSITION fall through to the same screen, with one "enable GPS" button
            // that requests a retry.
            case NO_GPS:
            case NO_POSITION:
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.location_not_enabled);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.smartcharge_position_not_available_text);

                binding.secondButton.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.GONE);

                binding.thirdButton.setText(R.string.enable_gps);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onEnableGpsClick);
                break;
            case NO_NETWORK:
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.no_connection_title);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.parking_no_connection_text);

                binding.secondButton.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.GONE);

                binding.thirdButton.setText(R.string.retry);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onRetryClick);
                break;
            // NO_NEAR_ZONE and LOCALIZED share the landing image and three buttons, and differ
            // only in the title and the callbacks behind each button.
            case NO_NEAR_ZONE:
                binding.iconImage.setImageResource(R.drawable.img_enicharge_landing);

                binding.messageText.setVisibility(View.GONE);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.enicharge_not_localized_landing_message);

                binding.secondButton.setVisibility(View.VISIBLE);
                binding.secondButton.setText(R.string.update_position);
                binding.secondButton.setOnClickListener(this::onUpdatePositionClick);

                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setText(R.string.open_map);
                binding.thirdButton.setOnClickListener(this::openRechargeMap);

                binding.firstButton.setVisibility(View.VISIBLE);
                binding.firstButton.setOnClickListener(this::onInfoClick);
                break;
            case WAITING_FIRST_RESPONSE:
                binding.iconImage.setVisibility(View.GONE);

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.waiting_first_response_station_title);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.smartcharge_waiting_first_response_text);

                binding.thirdButton.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.GONE);
                break;
            case LOCALIZED:
                binding.iconImage.setImageResource(R.drawable.img_enicharge_landing);

                binding.messageText.setVisibility(View.GONE);

                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.enicharge_localized_landing_message);

                binding.secondButton.setVisibility(View.VISIBLE);
                binding.secondButton.setText(R.string.not_in_eni_live_station_text);
                binding.secondButton.setOnClickListener(this::onNotInStationClick);

                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setText(R.string.evse_list);
                binding.thirdButton.setOnClickListener(this::onEvseListClick);

                binding.firstButton.setVisibility(View.VISIBLE);
                binding.firstButton.setOnClickListener(this::onLocalizedInfoClick);
                break;
        }

        // The buttons are redrawn after their text and visibility change.
        binding.thirdButton.invalidate();
        binding.secondButton.invalidate();
    }

    private void refreshFromPull() {
        // The indicator is stopped at once because the reload is left to the callback;
        // pull-to-refresh passes false for both flags, while the retry buttons pass true for both.
        binding.refreshLayout.setRefreshing(false);

        if (callback != null) {
            callback.onRetryRequested(false, false);
        }
    }

    private void onEnableGpsClick(View view) {
        // Enable-GPS, retry and update-position all send the same request, with the back option
        // and the progress indicator both on.
        callback.onRetryRequested(true, true);
    }

    private void onRetryClick(View view) {
        callback.onRetryRequested(true, true);
    }

    private void onUpdatePositionClick(View view) {
        callback.onRetryRequested(true, true);
    }

    private void openRechargeMap(View view) {
        ArrayList filterList = new ArrayList<>();
        // All central map filter values are reset first, so only the RECHARGE filter below is set
        // when the map opens.
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();
        Filter search = new Filter();
        search = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("RECHARGE");

        // The RECHARGE filter is marked as set and made uncheckable, then passed both as the only
        // item in the filter list and as the initial filter.
        search.setValue(true);
        search.setUncheckable(true);
        filterList.add(search);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filterList);
        bundle.putString("SERVICE_MAP_MANDATORY", "RECHARGE");
        bundle.putSerializable("INITIAL_FILTER", search);
        // The bundle also names RECHARGE as the mandatory map service and asks the map to filter
        // to the nearest points of interest.
        bundle.putBoolean("IS_FILTER_NEAREST_POI", true);
        getHostActivity().openHomeMap(bundle);
    }

    /**
     * In the NO_NEAR_ZONE state the info button requests the QR code screen, just as
     * onLocalizedInfoClick does for LOCALIZED.
     */
    private void onInfoClick(View view) {
        if (callback != null) {
            callback.onQrCodeRequested();
        }
    }

    private void onNotInStationClick(View view) {
        callback.onNotInStationRequested();
    }

    private void onEvseListClick(View view) {
        if (callback != null) {
            callback.onEvseListRequested();
        }
    }

    private void onLocalizedInfoClick(View view) {
        if (callback != null) {
            callback.onQrCodeRequested();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host context must implement Callback; any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    /**
     * Left empty because every button gets its own method-reference listener in bindErrorState.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            positionError = (PositionError) getArguments().getSerializable("com.garsalio.mpay.ERROR_TYPE");
            getArguments().getString("com.garsalio.mpay.MESSAGE_STATUS");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_parking_error, container, false);

        bindErrorState();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the handlers that check for null do nothing.
        callback = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the refresh spinner and its animation when the fragment leaves the foreground, so
        // it is not still spinning when the fragment returns.
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
    }

    /**
     * Implemented by the host activity. For onRetryRequested, button taps pass true for both flags
     * and pull-to-refresh passes false for both.
     */
    public interface Callback {
        void onRetryRequested(boolean backOption, boolean showProgress);
        void onEvseListRequested();
        void onQrCodeRequested();
        void onNotInStationRequested();
    }
}
