/*
 * Shows one multicard payment method as a card item and lets the user start its verification.
 * onCreateView inflates the layout, then initViews looks up the embedded card item's views and
 * gives it a yellow background. If a PaymentMethod is already stored, updateViews then fills the
 * views from it. setPaymentMethod can run before or after the view exists: it refreshes at once
 * only when the views are already found. A click on the verify button hands the stored method to
 * the Callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;

import format.Formatters;

import app.databinding.FragmentProfileCreditCardDetailBinding;

import me.grantland.widget.AutofitHelper;

public class ProfileMulticardDetailFragment extends BaseFragment implements View.OnClickListener {

    private Callback callback;
    private PaymentMethod paymentMethod;
    private FragmentProfileCreditCardDetailBinding binding;
    private TextView statusText;
    private TextView brandText;
    private TextView panText;
    private View arrowView;

    /**
     * Implemented by the host to run card verification. The click handler always passes true for
     * both flags. paymentMethod is null if the click comes before setPaymentMethod.
     */
    public interface Callback {

        public void onVerifyCard(PaymentMethod paymentMethod, boolean hideAmount, boolean animate);
    }

    /**
     * Needs initViews to have run and paymentMethod to be non-null. The masked identifier is
     * trimmed and then split into groups of four characters. The arrow is always hidden in this
     * screen, and the brand label is always the multicard string, whatever the method holds.
     */
    private void updateViews() {
        panText.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.GONE);
        panText.setText(Formatters.groupFourChars(paymentMethod.getTrimmedMaskedIdentifier()));

        // status 2 means the card is verified
        if (paymentMethod.getStatus() == 2) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(getString(R.string.user_status_pan_not_verified_title));
        }
        // AutofitHelper shrinks panText's text size so the grouped number fits on its line.
        AutofitHelper.create(panText);
        brandText.setText(R.string.multicard);
    }


    private void initViews() {
        binding.actionButton.setOnClickListener(this);


        // The card item is the layout's included list_item_payment_method.
        View view = binding.getRoot();

        brandText = (TextView) view.findViewById(R.id.list_item_payment_method_brand);
        panText = (TextView) view.findViewById(R.id.list_item_payment_method_pan);
        statusText = (TextView) view.findViewById(R.id.list_item_payment_method_status);
        arrowView = view.findViewById(R.id.list_item_payment_method_arrow);

        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.default_item_square);
        rootView.setBackgroundResource(R.drawable.yellow_card_shape);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        // panText is only assigned in initViews, so a non-null value shows the views exist. Before
        // onCreateView the method is only stored, and onCreateView displays it later.
        if (panText != null) {
            updateViews();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the verify-card id is handled; clicks from any other id do nothing.
        switch (v.getId()) {

            case R.id.fragment_profile_credit_card_detail_verify_card:

                if (callback != null) {
                    callback.onVerifyCard(paymentMethod, true, true);
                }

                break;

            default:

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_multicard_detail, container, false);
        initViews();
        if (paymentMethod != null) {
            updateViews();
        }
        return binding.getRoot();
    }
}
