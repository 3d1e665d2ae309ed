/*
 * Shows the details of one card from the session's multicard data: its designator, its expiry
 * date, and an optional vehicle plate and driver name. The card position arrives in the arguments
 * and is read in onCreateView, before onViewCreated uses it to look the card up.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Card;

import app.databinding.CardDetailBindingBase;
import app.session.SessionManager;
import format.Formatters;

public class MulticardCardDetailInfoFragment extends BaseFragment {

    private int selectedCardIndex;

    private CardDetailBindingBase binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_card_detail_info, container, false);

        // Arguments must be set or this call throws. If the key is missing, getInt gives 0, which
        // selects the first card.
        this.selectedCardIndex = getArguments().getInt("selectedMulticard");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The index must lie within the session's card list, which is read again each time the
        // view is created.
        Card myCard = SessionManager.getInstance().getMulticardData().getCards().get(selectedCardIndex);

        binding.designatorText.setText(myCard.getCardDetail().getDsInterchangeDesignator());
        binding.expirationText.setText(Formatters.normalizeDate(myCard.getCardDetail().getExpirationDate()));

        // A null or empty plate hides the whole row instead of showing a blank value; the driver
        // row below follows the same rule.
        if (myCard.getCardDetail().getVehicleRegNumber() != null && !myCard.getCardDetail().getVehicleRegNumber().isEmpty()) {
            binding.vehicleRegLayout.setVisibility(View.VISIBLE);
            binding.vehicleRegText.setText(myCard.getCardDetail().getVehicleRegNumber());
        } else {
            binding.vehicleRegLayout.setVisibility(View.GONE);
        }

        if (myCard.getCardDetail().getDriverName() != null && !myCard.getCardDetail().getDriverName().isEmpty()) {
            binding.driverLayout.setVisibility(View.VISIBLE);
            binding.driverText.setText(myCard.getCardDetail().getDriverName());
        } else {
            binding.driverLayout.setVisibility(View.GONE);
        }
    }
}
