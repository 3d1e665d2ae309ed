/*
 * Confirms that a parking subscription was cancelled: the system back action is disabled, so the
 * only way on is the single button, which opens the parking subscriptions list.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;

import app.databinding.AbstractParkingCancelSuccessBinding;

public class EniParkingCancelSubscribeSuccessActivity extends BaseEmporiumActivity {


    private AbstractParkingCancelSuccessBinding binding;

    //Actions
    private void setupClickListeners(){
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openParkingSubscriptionsList();
            }
        });
    }


    //region ABSTRACT

    @Override
    protected String getScreenTitle() {
        return null;
    }

    //endregion

    //region LIFECYCLE

    @Override
    public void onBackPressed() {
        //no op
    }

    /**
     * The click listener is attached right after inflation because binding is null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.activity_eni_parking_cancel_subscription_success);

        setupClickListeners();

    }

    //endregion

}
