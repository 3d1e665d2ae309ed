/*
 * Shows a station help screen that offers two refuelling modes, Self and Servito. showStation
 * fills the header with the station's ID and address, then dims and disables each mode the station
 * lacks and swaps its icon for a text label. Clicks on either mode layout reach onClick, which
 * records a tracking page and asks the host activity to open the source list with the station,
 * source type FUEL and the chosen mode. showStation writes into the binding made in onCreateView,
 * so it must be called after the view exists.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Station;

import app.databinding.FragmentTransactionHelpBinding;

public class TransactionHelpFragment extends BaseFragment implements View.OnClickListener {
    private FragmentTransactionHelpBinding binding;
    private Station station;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionHelpBinding.inflate(inflater, container, false);
        // Both mode layouts share this fragment as their listener, and onClick tells them apart by
        // the clicked view's ID.
        bindClickListeners();

        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.containerLayout.setOnClickListener(this);
        binding.bodyLayout.setOnClickListener(this);
    }

    public void showStation(Station station) {
        // The station is kept so that onClick can later pass it on to the source list.
        this.station = station;

        binding.helpBinding.layoutHomeUserLocationHeaderWhereTitle.setText(getString(R.string.where_you_are_long, this.station.getStationID()));
        binding.helpBinding.layoutHomeUserLocationHeaderWhereContent.setText(this.station.getLocationData().getAddress());

        if (station != null) {
            // A station offering Self gets full opacity and a tappable layout with its icon;
            // otherwise the layout is drawn at half opacity, disabled so it ignores taps, and
            // shows a text label instead of the icon.
            if (station.hasMode("Self")) {
                binding.containerLayout.setAlpha(1f);
                binding.containerLayout.setEnabled(true);
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.containerLayout.setAlpha(0.5f);
                binding.containerLayout.setEnabled(false);
                binding.iconImage.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
            }

            // The same rule applies to Servito on the body layout, independently of the Self
            // result, so a station can have both, one or neither mode enabled.
            if (station.hasMode("Servito")) {
                binding.bodyLayout.setAlpha(1f);
                binding.bodyLayout.setEnabled(true);
                binding.arrowImage.setVisibility(View.VISIBLE);
                binding.bodyText.setVisibility(View.GONE);

            } else {
                binding.bodyLayout.setAlpha(0.5f);
                binding.bodyLayout.setEnabled(false);
                binding.arrowImage.setVisibility(View.GONE);
                binding.bodyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        // The two branches differ only in the source mode; the station and the FUEL type are
        // passed the same way in both.
        Bundle args = new Bundle();
        if (view.getId() == R.id.fragment_transaction_help_iperself_button) {
            if (getHostActivity() != null) getHostActivity().onPageTracked("RFNDS_004_B_IPERSELF");
            args.putSerializable("com.garsalio.mpay.station", station);
            args.putSerializable( "com.garsalio.mpay.source_type", "FUEL");
            args.putSerializable( "com.garsalio.mpay.source_mode", "Self");

            getHostActivity().openTransactionSourceList(args);
        } else if (view.getId() == R.id.fragment_transaction_help_servito_button) {
            if (getHostActivity() != null) getHostActivity().onPageTracked("RFNDS_004_A_SERVED");
            args.putSerializable("com.garsalio.mpay.station", station);
            args.putSerializable( "com.garsalio.mpay.source_type", "FUEL");
            args.putSerializable( "com.garsalio.mpay.source_mode", "Servito");

            getHostActivity().openTransactionSourceList(args);
        }
    }
}
