/*
 * Hosts the credit card deposit fragment in a white single-fragment layout. It reuses the deposit
 * logic of DepositCreditCardActivity and adds only the layout, toolbar and title.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.DepositCreditCardFragment;

public class ProfileCreditCardDepositActivity extends DepositCreditCardActivity {
    @Override
    protected String getScreenTitle() {
        return "Profile-Payment-Add";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);

        // pin is the inherited value as it stands after super.onCreate.
        depositFragment = DepositCreditCardFragment.newInstance(pin);

        replaceFragment(depositFragment, R.id.activity_single_fragment_container);
        // The callback is set after replaceFragment, on the same instance that was placed in the
        // container.
        depositFragment.setCallback(this);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.set_payment_method));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
