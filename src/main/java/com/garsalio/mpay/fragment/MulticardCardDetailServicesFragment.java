/*
 * Shows the spending figures of one card from the session's multicard data. These are the daily
 * residual, limit and balance, the monthly balance, the monthly limit and residual when a limit is
 * set, and two text values. The card position is read from the arguments in onCreateView and used
 * in onViewCreated to pick the card.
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

import app.databinding.MulticardCardDetailServicesBinding;
import app.session.SessionManager;
import format.Formatters;

public class MulticardCardDetailServicesFragment extends BaseFragment {

    private int selectedCardIndex;

    private MulticardCardDetailServicesBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_card_detail_services, container, false);

        // A missing key gives 0, so the first card is shown. Arguments must be set or this call
        // throws.
        this.selectedCardIndex = getArguments().getInt("selectedMulticard");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Card myCard = SessionManager.getInstance().getMulticardData().getCards().get(selectedCardIndex);

        // Each amount goes through Formatters with the euro string as its unit.
        binding.dayResidualText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getDayResidual(), getString(R.string.euro)));
        binding.dayLimitText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getDayLimit(), getString(R.string.euro)));
        binding.dayBalanceText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getDayBalance(), getString(R.string.euro)));

        // These two values are set as they come, with no formatting.
        binding.kmCheckText.setText(myCard.getCardDetail().getKmCheck());
        binding.outdoorEnabledText.setText(myCard.getCardDetail().getOutdoorEnabled());

        binding.monthBalanceText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getMonthBalance(), getString(R.string.euro)));

        // The monthly limit alone decides both monthly rows. With no limit, the limit and residual
        // rows are both hidden, even if a residual value exists.
        if (myCard.getCardDetail().getMonthLimit() != null) {
            binding.monthLimitLayout.setVisibility(View.VISIBLE);
            binding.monthLimitText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getMonthLimit(), getString(R.string.euro)));
            binding.monthResidualLayout.setVisibility(View.VISIBLE);
            binding.monthResidualText.setText(Formatters.formatFloatAmountWithUnit(myCard.getCardDetail().getMonthResidual(), getString(R.string.euro)));
        } else {
            binding.monthLimitLayout.setVisibility(View.GONE);
            binding.monthResidualLayout.setVisibility(View.GONE);
        }


    }
}
