/*
 * Shows an error or waiting state for the parking home section, choosing texts, icon and buttons
 * from the error type given to newInstance. The type travels in the fragment arguments, is read
 * back in onCreate, and is applied once in setupViews when the view is created. The host activity
 * must implement Callback. Swipe-to-refresh and the error buttons report back through onReload,
 * while the no-parking case also prepares a parking-only map filter and opens the station list
 * directly.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.ChooseStationFromListActivity;
import com.garsalio.mpay.library.network.message.model.Filter;

import app.databinding.HomeParkingErrorBinding;
import app.session2.AppSession;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link HomeEniParkingErrorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeEniParkingErrorFragment extends BaseFragment {

    private Callback callback;
    /**
     * One of no_gps, no_position, no_parking, no_network or waiting_first_response selects a
     * layout in setupViews; any other value leaves the views as inflated.
     */
    private String errorType;

    private HomeParkingErrorBinding binding;


    public HomeEniParkingErrorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HomeEniParkingErrorFragment.
     */
    public static HomeEniParkingErrorFragment newInstance(String errorType) {
        HomeEniParkingErrorFragment fragment = new HomeEniParkingErrorFragment();
        Bundle args = new Bundle();

        // Read back in onCreate with the same key.
        args.putString("com.garsalio.mpay.ERROR_TYPE", errorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement Callback fails at attach time with a RuntimeException.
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
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_eni_parking_error, container, false);

        setupViews();

        return binding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no host reference is kept after detach; onRefresh checks for null because of
        // this.
        callback = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any running refresh spinner and its animation so it is not left spinning when the
        // fragment is shown again.
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.destroyDrawingCache();
        binding.refreshLayout.clearAnimation();
    }

    private void setupViews() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // A switch on a String throws NullPointerException when errorType is null, so newInstance
        // must be given a non-null type.
        switch (errorType) {
            case "no_gps":
            case "no_position":
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(R.string.location_not_enabled);
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.titleText.setText(R.string.eni_parking_location_error);
                binding.secondButton.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.GONE);
                binding.thirdButton.setText(R.string.enable_gps);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onEnableGpsClick);
                break;

            case "no_parking":
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);

                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.subtitleText.setText(R.string.eni_parking_not_found);
                binding.titleText.setText(R.string.eni_parking_not_found_error);
                binding.secondButton.setText(R.string.update_position);
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.secondButton.setOnClickListener(this::onUpdatePositionClick);
                binding.thirdButton.setText(R.string.eni_parking_manual_selection);
                binding.thirdButton.setVisibility(View.VISIBLE);
                // Gives the third button its own background drawable and grey text for the manual
                // selection action.
                binding.thirdButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getHostActivity(), R.drawable.white_black_stroke_button));
                binding.thirdButton.setTextColor(getResources().getColor(R.color.ds_default_grey, null));


                binding.firstButton.setVisibility(View.VISIBLE);
                binding.firstButton.setText(R.string.reserve_or_subscribe_eni_parking);



                // Resets the app-wide map filters held in AppSession, then forces the PARKING
                // filter on and makes it uncheckable. This runs as soon as the view is built,
                // before any button is tapped, and changes state that other screens share.
                AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();
                Filter parkingFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("PARKING");
                parkingFilter.setValue(true);
                parkingFilter.setUncheckable(true);


                View.OnClickListener listener;
                // Both bundles carry the same parking filter object and differ only in the
                // reservation flag: false for manual selection on the third button, true for
                // reserve or subscribe on the first.
                Bundle extras = new Bundle();
                extras.putBoolean("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", false);
                extras.putString("SERVICE_MAP_MANDATORY", "PARKING");
                extras.putSerializable("INITIAL_FILTER", parkingFilter);

                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getHostActivity(), ChooseStationFromListActivity.class);
                        // If a ChooseStationFromListActivity is already in the task, the
                        // activities above it are finished before it is shown.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(extras);

                        startActivity(intent);

                    }
                };

                binding.thirdButton.setOnClickListener(listener);


                Bundle reservationExtras = new Bundle();
                reservationExtras.putBoolean("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", true);
                reservationExtras.putString("SERVICE_MAP_MANDATORY", "PARKING");
                reservationExtras.putSerializable("INITIAL_FILTER", parkingFilter);


                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getHostActivity(), ChooseStationFromListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(reservationExtras);

                        startActivity(intent);

                    }
                };

                binding.firstButton.setOnClickListener(listener);

                break;

            case "no_network":
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.iconImage.setImageResource(R.drawable.img_eni_parking_error);
                binding.titleText.setText(R.string.eni_parking_connection_error);
                binding.subtitleText.setText(R.string.no_connection_title);

                binding.secondButton.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.GONE);
                binding.thirdButton.setText(R.string.retry);
                binding.thirdButton.setVisibility(View.VISIBLE);
                binding.thirdButton.setOnClickListener(this::onRetryClick);
                break;

            case "waiting_first_response":

                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(R.string.waiting_first_response_station_title);
                // Only the waiting state hides the icon; firstButton is not changed here and keeps
                // whatever visibility it already has.
                binding.iconImage.setVisibility(View.GONE);
                binding.titleText.setText(R.string.waiting_first_response_eni_parking_text);
                binding.secondButton.setVisibility(View.GONE);
                binding.thirdButton.setVisibility(View.GONE);

                break;
        }

        // Requests a redraw of the two buttons after their text, background or visibility changed.
        binding.secondButton.invalidate();
        binding.thirdButton.invalidate();


    }


    /**
     * Clears the spinner at once, because the reload is handed to the host rather than tracked
     * here, and passes false for gotoAppSettings.
     */
    private void onRefresh() {
        binding.refreshLayout.setRefreshing(false);

        if(callback != null) {
            callback.onReload(false);
        }
    }

    /**
     * Enable GPS, retry and update position all call onReload with true, unlike swipe-to-refresh,
     * which passes false.
     */
    private void onEnableGpsClick(View view) {
        callback.onReload(true);
    }

    private void onRetryClick(View view) {
        callback.onReload(true);
    }

    private void onUpdatePositionClick(View view) {
        callback.onReload(true);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface Callback {
        /**
         * The argument is true when it comes from the three error buttons and false when it comes
         * from swipe-to-refresh.
         */
        void onReload(boolean gotoAppSettings);
    }
}
