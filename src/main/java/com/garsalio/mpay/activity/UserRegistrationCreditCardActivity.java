/*
 * Reuses the deposit credit-card screen for the registration card step. onCreate places a
 * UserRegistrationCreditCardFragment, built from the inherited pin and pendingUrl, into the
 * single-fragment container, with this activity as its callback. Back and up both just finish the
 * activity, unlike the other registration steps, which route home.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationCreditCardFragment;

public class UserRegistrationCreditCardActivity extends DepositCreditCardActivity {

    @Override
    protected String getScreenTitle() {
        return "Registration-Credit-Card";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        // Records the card registration user action before the fragment is created.
        putBlueKaiData("user_action", "card_registration");
        depositFragment = UserRegistrationCreditCardFragment.newInstance(pin, pendingUrl);
        replaceFragment(depositFragment, R.id.activity_single_fragment_container);
        depositFragment.setCallback(this);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitle(getString(R.string.add_credit_card_title));

        // Enabled from the start and registered with this activity as lifecycle owner, so the
        // system back gesture only finishes the activity while the activity is alive.
        final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // break lets the home item also reach super.onOptionsItemSelected after finish.
            case android.R.id.home:
            {
                finish();
                break;
            }
            case R.id.menu_call_center_call:
            {
                showCallCenterDialog();
                break;
            }
     }
        return super.onOptionsItemSelected(item);
    }


}
