/*
 * Shows the privacy preferences screen, where two actions both open the terms screen, each with
 * its own bundle of flags. On creation the activity inflates its layout and sets the toolbar and
 * title, then sends a loyalty homepage request. HomepageLoyaltyCallback copies the three cashback
 * amounts from the response into the activity fields and binds the views again. bindLoyaltyViews
 * reads those fields only when a click happens, so the second action passes whatever amounts are
 * stored at tap time. Whether that action shows depends on two loyalty flags of the session user.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.databinding.PrivacyMainBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyResponse;

public class PrivacyMainActivity extends BaseEmporiumActivity {
    /**
     * Set in onCreate before the loyalty request is sent, because the callback's bindLoyaltyViews
     * uses it.
     */
    private PrivacyMainBinding binding;

    public class HomepageLoyaltyCallback extends ResponseListener<GetHomepageLoyaltyResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetHomepageLoyaltyResponse response, String errorMsg) {
            handleErrorResponse(response, errorMsg);
            // Views are bound on this path too. The actions therefore get listeners, and the
            // second action its visibility, even when the response has no body and onSuccess skips
            // binding.
            bindLoyaltyViews();
        }

        @Override
        public void onSuccess(GetHomepageLoyaltyResponse response) {
            // With a null response or body the fields keep their previous values, which start at
            // 0.
            if (response != null && response.getBody() != null) {
                cashback = response.getBody().getCashback();
                cashbackFuel = response.getBody().getCashbackFuel();
                minCashback = response.getBody().getMinCashback();

                bindLoyaltyViews();
            }
        }
    }

    /**
     * All three amounts stay 0 until a response with a body arrives.
     */
    private int minCashback;
    private int cashbackFuel;
    private int cashback;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is cast to the layout's binding class. It must be assigned before
        // requestHomepageLoyalty, because that request's callback touches it.
        binding = (PrivacyMainBinding) inflateWithBase(R.layout.activity_privacy_main);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.preferenze_privacy);


        processIntent(getIntent());

        requestHomepageLoyalty();
    }

    // Nothing is read from the launching intent.
    private void processIntent(Intent intent){

    }

    private void requestHomepageLoyalty() {
        GetHomepageLoyaltyRequest request = new GetHomepageLoyaltyRequest();
        // A fresh callback is made for each request; progress, results and errors reach this
        // activity through it.
        getHelper().getLoyaltyHomepage(request, new HomepageLoyaltyCallback());
    }

    private void bindLoyaltyViews(){
        // Each call replaces the listeners, so binding more than once still leaves one listener
        // per action.
        binding.firstAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_PRIVACY_APP_FLOW", true);
                openTerms(bundle);
            }
        });

        binding.secondAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOYALTY_PRIVACY_FLOW", true);
                // True when either amount is positive. For example, cashback 0 and cashbackFuel 3
                // gives true, while both 0 gives false, as before any response arrives.
                bundle.putBoolean("HAS_LOYALTY_CASHBACK", cashbackFuel > 0 || cashback > 0);
                bundle.putInt("LOYALTY_MIN_CASHBACK", minCashback);
                openTerms(bundle);
            }
        });

        // The second action shows only when both flags are true. GONE removes it from the layout
        // rather than leaving a blank gap.
        if(SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled() &&
                SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()){
            binding.secondAction.setVisibility(View.VISIBLE);
        }else{
            binding.secondAction.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // The toolbar up icon behaves like the back button.
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
