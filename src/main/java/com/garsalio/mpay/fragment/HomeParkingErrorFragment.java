/*
 * Shows a parking error screen whose texts, icon and buttons are chosen from an error-type string
 * passed in the fragment arguments. newInstance stores the type, onCreate reads it back, and
 * onCreateView inflates the layout and then calls configureView to fill the views for that type.
 * The host activity must implement Callback; onAttach stores it and onDetach clears it.
 * Pull-to-refresh asks for a retry with gpsEnabled false, the retry, GPS and update-position
 * buttons ask with true, and the zone-selection button goes to the host activity instead.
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

import app.databinding.AbstractFragmentHomeParkingErrorBinding;

public class HomeParkingErrorFragment extends HomeParkingFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the error type and onCreate reads it back.
     */
    private static final String ARGUMENT_ERROR = "com.garsalio.mpay.ERROR_TYPE";

    /**
     * Error types accepted by newInstance; configureView has a case for each, with ERROR_NO_GPS
     * and ERROR_NO_POSITION sharing one layout.
     */
    public static final String ERROR_WAITING = "waiting_first_response";
    public static final String ERROR_NO_GPS = "no_gps";
    public static final String ERROR_NO_NETWORK = "no_network";
    public static final String ERROR_NO_ZONE = "no_zone";
    public static final String ERROR_NO_POSITION = "no_position";

    private AbstractFragmentHomeParkingErrorBinding binding;

    /**
     * Host activity cast in onAttach and set to null in onDetach, which is why the refresh handler
     * checks it before use.
     */
    private Callback callback;
    /**
     * Read from the arguments in onCreate; stays null when no arguments were set.
     */
    private String errorType;

    public interface Callback {
        void onRetryRequested(boolean gpsEnabled);
    }

    /**
     * Runs from onCreateView right after inflation, so binding is set. The first button is hidden
     * for every type and each case fills the rest. ERROR_WAITING shows only the two texts, hiding
     * the icon and both buttons. A string matching no case leaves the layout defaults for the
     * texts, icon and second and third buttons.
     */
    private void configureView() {
        setHasOptionsMenu(true);
        binding.firstButton.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshGesture);

        switch (errorType) {
            case ERROR_WAITING:
                binding.messageText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.waiting_first_response_station_title);
                binding.iconImage.setVisibility(View.GONE);
                binding.titleText.setText(R.string.waiting_first_response_parking_text);
                binding.secondButton.setVisibility(View.GONE);
                binding.thirdButton.setVisibility(View.GONE);
                break;
            case ERROR_NO_ZONE:
                binding.messageText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.messageText.setText(R.string.parking_not_available_title);
                binding.titleText.setText(R.string.parking_not_available_text);
                binding.secondButton.setText(R.string.update_position);
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.secondButton.setOnClickListener(this::onUpdatePositionClick);
                binding.thirdButton.setText(R.string.parking_selection);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onSelectionButtonClick);
                break;
            case ERROR_NO_NETWORK:
                binding.messageText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.titleText.setText(R.string.parking_no_connection_text);
                binding.messageText.setText(R.string.no_connection_title);
                binding.secondButton.setVisibility(View.GONE);

                binding.thirdButton.setText(R.string.retry);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onRetryButtonClick);
                break;
            case ERROR_NO_GPS:
            case ERROR_NO_POSITION:
                binding.messageText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.messageText.setText(R.string.location_not_enabled);
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.titleText.setText(R.string.find_station_position_not_found);
                binding.secondButton.setVisibility(View.GONE);

                binding.thirdButton.setText(R.string.enable_gps);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onGpsButtonClick);
                break;
        }
        // Forces both buttons to redraw after their text and visibility were changed above.
        binding.secondButton.invalidate();
        binding.thirdButton.invalidate();
    }

    /**
     * Stops the refresh spinner at once because the retry is handled by the host, then asks for a
     * retry without requesting GPS.
     */
    private void onRefreshGesture() {
        binding.refreshLayout.setRefreshing(false);
        if (callback != null)
            callback.onRetryRequested(false);
    }

    /**
     * The GPS, retry and update-position buttons all request a retry with gpsEnabled true.
     */
    private void onGpsButtonClick(View view) {
        callback.onRetryRequested(true);
    }

    private void onRetryButtonClick(View view) {
        callback.onRetryRequested(true);
    }

    private void onUpdatePositionClick(View view) {
        callback.onRetryRequested(true);
    }

    private void onSelectionButtonClick(View view) {
        // Zone selection goes through the host activity rather than through Callback.
        getHostActivity().openParkingZoneSelection();
    }

    /**
     * Returns the base type so callers can place it like other home parking fragments; keeping the
     * type in arguments lets the framework restore it when the fragment is re-created.
     */
    public static HomeParkingFragment newInstance(String error) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_ERROR, error);

        HomeParkingErrorFragment fragment = new HomeParkingErrorFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Throws at attach time if the host does not implement Callback, since the button handlers
     * call it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Callback)
            callback = (Callback) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
    }

    /**
     * Left empty; every button here uses a method-reference listener set in configureView.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            errorType = getArguments().getString(ARGUMENT_ERROR);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_parking_error, container, false);
        configureView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Stops any running refresh animation so the spinner is not left showing when the fragment
     * comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
    }
}
