/*
 * Shows a full-screen, dimmed dialog that lists either parkings or stations so the user can pick
 * where they are. The lists and flags come from the fragment arguments read in onCreate.
 * onCreateView then sizes the window, inflates the layout and wires the list. Each pick or button
 * press is passed to the callback given through setCallback, and is dropped if none was set.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.Station;

import app.adapters.ParkingAdapter;
import app.adapters.StationAdapter;
import app.databinding.MultiGeolocatedStationBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiGeolocatedStationDialog extends BaseDialogFragment {

    /**
     * Argument keys. Only the parking list key is written by newInstance; when a key is absent,
     * onCreate reads false for the flags and null for the lists.
     */
    private static final String IS_LOCALIZATION_FLOW = "com.garsalio.mpay.IS_LOCALIZATION_FLOW";
    private static final String IS_REFUEL_FLOW = "com.garsalio.mpay.IS_REFUEL_FLOW";
    private static final String STATION_LIST = "com.garsalio.mpay.station_list";
    private static final String ENI_PARKING_LIST = "com.garsalio.mpay.ENI_PARKING_LIST";

    private boolean isLocalizationFlow = false;
    private boolean isRefuelFlow = false;

    private MultiGeolocatedStationBinding binding;

    private List<Station> stationList;
    private List<EniParking> parkingList;
    /**
     * Receiver of user choices. It is a plain field and not part of the arguments, so it must be
     * set again whenever the fragment is recreated.
     */
    private MultiGeolocatedStationDialogCallback callback;

    /**
     * The list is cast to ArrayList before it is stored, so the caller must pass an ArrayList. A
     * non-null list here makes the dialog use the parking adapter.
     */
    public static MultiGeolocatedStationDialog newInstance(List<EniParking> eniParkingList) {
        MultiGeolocatedStationDialog multiGeolocatedStationDialog = new MultiGeolocatedStationDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ENI_PARKING_LIST, (ArrayList<? extends Parcelable>) eniParkingList);
        multiGeolocatedStationDialog.setArguments(args);
        return multiGeolocatedStationDialog;
    }

    public void setCallback(MultiGeolocatedStationDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both lists stay null, so setupStationList falls through to the station
        // adapter with a null list.
        if (getArguments() != null) {
            isLocalizationFlow = getArguments().getBoolean(IS_LOCALIZATION_FLOW);
            isRefuelFlow = getArguments().getBoolean(IS_REFUEL_FLOW);
            stationList = getArguments().getParcelableArrayList(STATION_LIST);
            parkingList = getArguments().getParcelableArrayList(ENI_PARKING_LIST);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog body is an empty, full-size RelativeLayout with no title bar; the visible
        // content is the view returned from onCreateView.
        Dialog dialog = new Dialog(requireContext());
        RelativeLayout relative = new RelativeLayout(getActivity());
        relative.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relative);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stretches the window over the whole screen, dims what lies behind, and clears the
        // default background so only the inflated layout shows.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multiple_geolocated_stations, container, false);

        setCancelable(true);
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs after the binding is inflated, because it sets the fixed title and the close and locate
     * listeners on bound views before filling the list.
     */
    private void setupViews() {
        binding.toolbar.closeButton.setOnClickListener(this::handleCloseClick);
        binding.toolbar.titleText.setText(R.string.where_you_are_question_title);
        binding.imgNavigator.setVisibility(View.VISIBLE);
        binding.imgNavigator.setOnClickListener(this::handleLocationClick);

        setupStationList();
    }

    private void setupStationList() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.stationRecycler.setLayoutManager(llm);
        // A non-null parking list wins even if a station list was also passed. For example,
        // newInstance(parkings) with a non-null list shows parkings here.
        if (parkingList != null) {
            ParkingAdapter parkingAdapter = new ParkingAdapter(parkingList,
                    true, getHostActivity(),
                    this::dispatchParkingSelected);
            binding.stationRecycler.setAdapter(parkingAdapter);
        } else {
            StationAdapter stationAdapter = new StationAdapter(stationList,
                    true, getHostActivity(),
                    this::dispatchStationSelected);
            binding.stationRecycler.setAdapter(stationAdapter);
        }
    }

    private void dispatchParkingSelected(EniParking parking) {
        if (callback != null) {
            callback.onParkingSelected(parking);
        }
    }

    private void dispatchStationSelected(Station station) {
        if (callback != null) {
            callback.onStationSelected(station);
        }
    }

    /**
     * Dismisses first and only then notifies, so the callback runs after the dialog has been asked
     * to close.
     */
    private void handleCloseClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onCloseRequested();
        }
    }
    /**
     * Unlike close, this does not dismiss; the dialog stays open while the host handles the
     * location request.
     */
    private void handleLocationClick(View view) {
        if (callback != null) {
            callback.onLocationRequested();
        }
    }

    /**
     * Implemented by the host to learn which parking or station was picked, or that close or
     * locate was pressed.
     */
    public interface MultiGeolocatedStationDialogCallback {

        void onParkingSelected(EniParking parking);
        void onLocationRequested();
        void onStationSelected(Station station);
        void onCloseRequested();
    }
}
