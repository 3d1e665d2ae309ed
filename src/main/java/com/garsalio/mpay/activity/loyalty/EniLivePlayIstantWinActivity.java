/*
 * Runs an instant-win play for one promo. It reads the promo id, expiry and optional consolation
 * data from the intent, then shows either the play fragment or, when a consolation prize is
 * already given, its result fragment. When the play animation ends it sends a play request and, on
 * success, swaps in the result fragment. From there the user can play again or enter the lottery,
 * which sends a lottery request and opens the lottery success screen. Both requests read promoId,
 * which is set only in onCreate.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.EniLivePlayInstantWinPlayFragment;
import com.garsalio.mpay.fragment.EniLivePlayInstantWinResultFragment;
import com.garsalio.mpay.library.network.message.InstantWinResponse;
import com.garsalio.mpay.library.network.message.LoyaltyLotteryRequest;
import com.garsalio.mpay.library.network.message.LoyaltyLotteryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutInstantWinPlayRequest;

import app.network.ResponseListener;

public class EniLivePlayIstantWinActivity extends BaseEmporiumActivity implements EniLivePlayInstantWinPlayFragment.Callback, EniLivePlayInstantWinResultFragment.Callback {

    /**
     * Null when the intent lacks the extra; both the play and lottery requests send it unchanged.
     */
    private String promoId;
    /**
     * Zero when the extra is missing, as both the field default and the getLongExtra default.
     */
    private long promoExpiration;
    /**
     * Used only together with isConsolationPrize: init needs the flag true and this response
     * non-null to skip the play fragment.
     */
    private InstantWinResponse consolationPrize;
    private boolean isConsolationPrize = false;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_ID")) {
            this.promoId = getIntent().getStringExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_ID");
        }
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_EXPIRATION")) {
            this.promoExpiration = getIntent().getLongExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_EXPIRATION", 0);
        }
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_IS_CONSOLATION_PRIZE")) {
            this.isConsolationPrize = getIntent().getBooleanExtra("com.garsalio.mpay.ENI_LIVE_PLAY_IS_CONSOLATION_PRIZE", false);
        }
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_CONSOLATION_PRIZE")) {
            // The extra must be a Serializable InstantWinResponse, or this cast throws.
            this.consolationPrize = (InstantWinResponse) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_LIVE_PLAY_CONSOLATION_PRIZE");
        }


        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);

        // Handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Runs after all extras are read because it picks the first fragment from them.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through close like back press and is consumed; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // For example, flag true with a null prize shows the play fragment, and so does flag false
        // with a prize present.
        if (this.isConsolationPrize && this.consolationPrize != null) {
            showResultFragment(this.consolationPrize, true);
        } else {
            showPlayFragment();
        }
    }

    private void close() {
        finish();
    }

    /**
     * Static bridge used by the play callback; it always takes the regular, non-consolation result
     * path.
     */
    static void showResult(EniLivePlayIstantWinActivity activity, InstantWinResponse response) {
        activity.showResultFragment(response);
    }

    @Override
    public void onPlayAnimationEnd() {
        // Sent each time a play animation finishes, so each onPlayAgain leads to another request
        // with the same promo id.
        PutInstantWinPlayRequest request = new PutInstantWinPlayRequest();
        request.getBody().setPromoId(promoId);
        getHelper().putInstantWinPlay(request, new PutInstantWinPlayCallback());
    }

    @Override
    public void onPlayAgain() {
        // Replaces the result fragment with a fresh play fragment built from the same id and
        // expiry.
        showPlayFragment();
    }

    @Override
    public void onParticipateLottery() {
        LoyaltyLotteryRequest request = new LoyaltyLotteryRequest();
        // The lottery entry uses the same promo id as the play.
        request.getBody().setPromoId(promoId);
        getHelper().loyaltyLottery(request, new LoyaltyLotteryCallback());
    }

    private void showPlayFragment() {
        EniLivePlayInstantWinPlayFragment fragment = EniLivePlayInstantWinPlayFragment.newInstance(promoId, promoExpiration);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    private void showResultFragment(InstantWinResponse response) {
        EniLivePlayInstantWinResultFragment fragment = EniLivePlayInstantWinResultFragment.newInstance(response);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    /**
     * Differs from the other overload only in using newConsolationInstance; init is the only
     * caller and always passes true.
     */
    private void showResultFragment(InstantWinResponse response, boolean isConsolationResult) {
        EniLivePlayInstantWinResultFragment fragment = EniLivePlayInstantWinResultFragment.newConsolationInstance(response, isConsolationResult);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }

    /**
     * Shows progress when the request is queued and hides it when the listener asks; deliverResult
     * passes the response and its action to handleErrorResponse. onSuccess shows the result only
     * for a non-null response with a body, otherwise the play fragment stays.
     */
    public class PutInstantWinPlayCallback extends ResponseListener<InstantWinResponse> {

        @Override
        public void hideProgress() {
            EniLivePlayIstantWinActivity.this.hideProgressIndicator();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(final InstantWinResponse response, String action) {
            handleErrorResponse(response, action);
        }

        @Override
        public void onSuccess(final InstantWinResponse response) {
            if (response != null && response.getBody() != null) {
                showResult(EniLivePlayIstantWinActivity.this, response);
            }
        }
    }

    /**
     * Loyalty lottery callback
     */
    public class LoyaltyLotteryCallback extends ResponseListener<LoyaltyLotteryResponse> {

        @Override
        public void hideProgress() {
            EniLivePlayIstantWinActivity.this.hideProgressIndicator();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(final LoyaltyLotteryResponse response, String action) {
            handleErrorResponse(response, action);
        }

        @Override
        public void onSuccess(final LoyaltyLotteryResponse response) {
            Intent intent = new Intent(EniLivePlayIstantWinActivity.this, EniLivePlayLotterySuccessActivity.class);
            // With CLEAR_TOP, if the success screen already exists in the task, the activities
            // above it are closed instead of a new copy being stacked; this activity does not
            // finish itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This flag from the response body decides which button set the success screen shows.
            intent.putExtra("SHOW_CONSOLATION_SCREEN", response.getBody().isShowConsolationScreen());
            startActivity(intent);
        }
    }


}
