/*
 * Hosts the PayPal registration fragment using the deposit-flow base activity. onCreate sets the
 * layout, sets isPaypal and reads the registration flag before init, so both are set when the
 * fragment is wired. init looks up the fragment in the layout, replaces it into that same
 * container and registers this activity as its callback.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.PayPalRegistrationFragment;

public class PayPalRegistrationActivity extends DepositCreditCardActivity {

    @Override
    protected String getScreenTitle() {
        return null;
    }

    public void init() {
        depositFragment = (PayPalRegistrationFragment) getSupportFragmentManager().findFragmentById(R.id.activity_paypal_registration_fragment);
        replaceFragment(depositFragment, R.id.activity_paypal_registration_fragment);
        depositFragment.setCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_registration);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.set_payment_method);
        isPaypal = true;
        isRegistration = getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false);
        init();
    }

    /**
     * Up runs the default back handling. The method returns false for every item, home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return false;
    }
}
