/*
 * Shows one multicard in the detail fragment and answers its verify request by resending the
 * multicard activation mail; when the base class reports the mail as sent, the animation dialog is
 * shown. On an error code the method is looked up again in the updated user data by id and type.
 * If it is still there the fragment shows the new copy, otherwise the card list screen opens.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.ProfileMulticardDetailFragment;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;

/**
 * Detail screen for one multicard, read from the intent extra "com.garsalio.mpay.payment_method".
 */
public class ProfileMulticardDetailActivity extends BaseEmporiumActivity implements ProfileMulticardDetailFragment.Callback {

    private ProfileMulticardDetailFragment detailFragment;
    private PaymentMethod paymentMethod;

    @Override
    protected String getScreenTitle() {
        return "Profile-Payment-Detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_credit_card_detail);
        // Without the extra, paymentMethod and detailFragment stay null and the fragment gets no
        // callback; handleErrorCode reads both, so it assumes the screen was opened with the
        // extra.
        if (getIntent().hasExtra("com.garsalio.mpay.payment_method")) {
            paymentMethod = (PaymentMethod) getIntent().getSerializableExtra("com.garsalio.mpay.payment_method");
            detailFragment = (ProfileMulticardDetailFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_credit_card_detail_fragment);
            detailFragment.setCallback(this);
            detailFragment.setPaymentMethod(paymentMethod);
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.profile_payment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return false;
    }

    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);
        // The held method is replaced by the copy in the updated payment data; the lookup returns
        // null when no method with that id and type remains.
        paymentMethod = userData.getPaymentData().getPaymentMethod(paymentMethod.getId(), paymentMethod.getType());
        if (paymentMethod != null) {
            detailFragment.setPaymentMethod(paymentMethod);
        } else {
            openProfileCreditCardList();
        }
    }

    @Override
    public void onVerifyCard(PaymentMethod paymentMethod, boolean hideAmount, boolean animate) {
        resendMcActivationMail(paymentMethod);
    }

    @Override
    public void onMcCardMailSent() {
        super.onMcCardMailSent();
        // Passing null gives the animation dialog no follow-up action, so the screen stays open.
        showAnimationDialog(null);
    }

}
