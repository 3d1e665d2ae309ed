/*
 * Shows the multicard services menu: card list, locked cards, personal info, and an enrollment
 * prompt when the user has neither a multicard payment method nor a driver code. setupViews
 * decides what is shown once, from the session data. Each tile click starts its own activity,
 * using the activity field as the Intent context.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardCardListActivity;
import com.garsalio.mpay.activity.multicard.MulticardLockedCardListActivity;
import com.garsalio.mpay.activity.multicard.MulticardPersonalInfoActivity;
import com.garsalio.mpay.activity.multicard.MulticardServicesActivity;

import app.databinding.CardGridBinding;
import app.session.SessionManager;

/**
 * The type Multicard services fragment.
 */
public class MulticardServicesFragment extends BaseFragment implements View.OnClickListener {

    private CardGridBinding binding;
    /**
     * Set by newInstance, then overwritten in onCreateView with the attached activity. That
     * activity must be a MulticardServicesActivity, or the cast fails.
     */
    private MulticardServicesActivity activity;

    private void setupViews() {
        setToolbarTitle(R.string.multicard_services);
        // Enrollment is offered only when both conditions hold: there is no multicard payment
        // method, and the driver code is null or empty. Otherwise the title and button keep the
        // visibility set in the layout.
        if (SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethod() == null && (SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode() == null || SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode().length() == 0)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(this);
        }

        // A non-empty driver code hides the fourth tile. Its listener is still set below, but a
        // view that is gone gets no clicks.
        if (SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode() != null &&
                !SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode().isEmpty()) {
            binding.fourthCard.setVisibility(View.GONE);
        }
        binding.secondCard.setOnClickListener(this);
        binding.bottomCard.setOnClickListener(this);
        binding.fourthCard.setOnClickListener(this);

        notifyHostActivity();
    }

    public static MulticardServicesFragment newInstance(MulticardServicesActivity activity) {
        return new MulticardServicesFragment().withActivity(activity);
    }

    private MulticardServicesFragment withActivity(MulticardServicesActivity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id, so each tile's id must match a case. The enrollment
        // button opens enrollment through the host with the three flags shown.
        switch (view.getId()) {
            case R.id.multicard_services_card_list_layout:
                startActivity(new Intent(activity, MulticardCardListActivity.class));
                break;
            case R.id.multicard_services_card_lock_layout:
                startActivity(new Intent(activity, MulticardLockedCardListActivity.class));
                break;
            case R.id.multicard_services_user_info_layout:
                startActivity(new Intent(activity, MulticardPersonalInfoActivity.class));
                break;
            case R.id.multicard_services_enrollment_button:
                getHostActivity().openMulticardEnrollment(false,
                        false, true);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_services, container, false);
        // Reading the attached activity here sets the field even when the fragment was not created
        // through newInstance, such as after it is restored.
        activity = (MulticardServicesActivity) getActivity();
        setupViews();
        return binding.getRoot();
    }
}
