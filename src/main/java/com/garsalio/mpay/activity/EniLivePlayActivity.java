/*
 * Drives the loyalty play screen: each resume reloads the session's user data and redraws the main
 * message, showing the play rows only when the user status reports new loyalty available. Taps on
 * the action views start a promos or prizes request, show a confirmation popup, download the
 * loyalty terms document or open the voucher list. The two nested listeners turn a successful
 * response into a Bundle and pass it to the matching navigation method. Boolean extras read in
 * onCreate set one-shot flags that the first refreshUi acts on and then clears, so the request or
 * popup happens once per instance, not on every resume.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.GenericPopupDialog;
import com.garsalio.mpay.library.network.message.GetLoyaltyPrizesRequest;
import com.garsalio.mpay.library.network.message.GetLoyaltyPrizesResponse;
import com.garsalio.mpay.library.network.message.GetUserPromosRequest;
import com.garsalio.mpay.library.network.message.GetUserPromosResponse;
import com.garsalio.mpay.library.network.message.model.Prize;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.network.ResponseListener;
import app.databinding.OrderTotalsBinding;
import app.session2.AppSession;
import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EniLivePlayActivity extends BaseEmporiumActivity implements View.OnClickListener{

    /**
     * Set from the "LOYALTY" extra; refreshUi requests user promos while it is true and resets it,
     * so later resumes do not repeat the request.
     */
    private boolean loyaltyRequested = false;
    /**
     * Set from the "EMOZIONIX2" extra; refreshUi shows the confirmation popup once and resets it.
     */
    private boolean emozionix2Requested = false;


    /**
     * Assigned in onCreate, which the lifecycle runs before onResume, so init and refreshUi can
     * use it.
     */
    private OrderTotalsBinding binding;



    /**
     * Re-read from SessionManager on every init; a null value is treated the same as no new
     * loyalty available.
     */
    private UserData userData;


    //region CALLBACK
    public class LoyaltyPrizesCallback extends ResponseListener<GetLoyaltyPrizesResponse>{

        /**
         * The progress hooks call through to the activity, so the indicator shown when the request
         * is queued is the one hidden here.
         */
        @Override
        public void hideProgress() {
            EniLivePlayActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            EniLivePlayActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetLoyaltyPrizesResponse i_Response, String errorMessage) {
            // Non-success results go to the base error handling and no screen is launched.
            handleErrorResponse(i_Response, errorMessage);
        }

        @Override
        public void onSuccess(GetLoyaltyPrizesResponse i_Response) {
            // Starts as an empty list so that a null response or body still opens the prizes
            // screen, with no entries.
            List<Prize> prizes = new ArrayList<>();

            if(i_Response != null && i_Response.getBody() != null){
                prizes = i_Response.getBody().getPrizes();
            }

            Bundle bundle = new Bundle();
            // The cast requires getPrizes to return an ArrayList; the key must match the one
            // EniLivePlayPrizesListActivity reads in onCreate.
            bundle.putParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES", (ArrayList<? extends Parcelable>) prizes);

            launchPrizesList(bundle);
        }
    }

    public class UserPromosCallback extends ResponseListener<GetUserPromosResponse>{

        @Override
        public void hideProgress() {
            EniLivePlayActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            EniLivePlayActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetUserPromosResponse i_Response, String errorMessage) {
            handleErrorResponse(i_Response, errorMessage);
        }

        @Override
        public void onSuccess(GetUserPromosResponse i_Response) {
            // Same empty default as for prizes, so a missing body still opens the instant-win
            // list.
            List promos = new ArrayList<>();

            if(i_Response != null && i_Response.getBody() != null){
                promos = i_Response.getBody().getPromos();
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS", (ArrayList) promos);

            openEniLivePlayInstantWinList(bundle);
        }
    }

    private void requestLoyaltyPrizes(){
        GetLoyaltyPrizesRequest request = new GetLoyaltyPrizesRequest();

        // A new listener is created per request, so concurrent requests do not share listener
        // state.
        getHelper().getLoyaltyPrizes(request, new LoyaltyPrizesCallback());
    }

    private void requestUserPromos(){
        GetUserPromosRequest request = new GetUserPromosRequest();

        getHelper().getUserPromos(request, new UserPromosCallback());
    }

    //endregion

    //region INIT

    private void init() {

        // Loyalty initialisation is skipped while the session reports an update request.
        if(!AppSession.getInstance().isUpdateRequested()){
            startLoyaltyInit(true, false, -1, true);
        }

        userData =  SessionManager.getInstance().getUserData();

        refreshUi();
    }


    private void refreshUi() {

        //set onclick listeners
        binding.headerContainer.setOnClickListener(this);
        binding.rowContainer.setOnClickListener(this);
        binding.rightContainer.setOnClickListener(this);
        binding.leftContainer.setOnClickListener(this);
        binding.bodyContainer.setOnClickListener(this);

        // A null user, a null status or the flag being false all select the under-18 message and
        // hide the row and top layouts.
        if(userData== null || userData.getUserStatus() == null || !userData.getUserStatus().isNewLoyaltyAvailable()){
            binding.valueText.setText(Html.fromHtml(getString(R.string.eni_live_play_under_18_main_message)));
            binding.rowLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }else{
            binding.valueText.setText(Html.fromHtml(getString(R.string.eni_live_play_main_message)));
            binding.rowLayout.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.VISIBLE);
        }

        binding.rowValueText.setText(getString(R.string.how_to_play));
        binding.totalText.setText(getString(R.string.find_out_how));

        // do request
        if(loyaltyRequested){
            requestUserPromos();
            loyaltyRequested = false;
        }

        if(emozionix2Requested){
            showJakalaDialog();
            emozionix2Requested = false;
        }

    }

    //endregion

    private void showJakalaDialog(){
        GenericPopupDialog dialog = GenericPopupDialog.newInstance()
                .setMessage(getString(R.string.jakala_confirmation_dialog_content))
                .setImageRes(R.drawable.img_jakala_x2)
                .setPrimaryButtonText(getString(R.string.go_on))
                .setSecondaryButtonText(getString(R.string.cancel));

        dialog.setCallback(new GenericPopupDialog.DialogCallback() {
            @Override
            public void onSecondaryClick(boolean willBeReopened) {

            }

            @Override
            public void onCloseClick(boolean willBeReopened) {

            }

            @Override
            public void onPrimaryClick(boolean willBeReopened) {
                // Only the primary button acts; the secondary and close handlers are empty.
                requestJakalaUrl("x2");
            }
        });

        dialog.show(getSupportFragmentManager(), "jakalaX2COnfirmationDialog");
    }

    //region ABSTRACT
    @Override
    protected String getScreenTitle() {
        return null;
    }

    //endregion

    //region LIFECYCLE

    @Override
    public void onClick(View i_View) {
        // Ids that match no case are ignored.
        switch (i_View.getId()) {
            case R.id.activity_eni_live_play_instant_win_button:
                requestUserPromos();
                break;
            case R.id.activity_eni_live_play_check_regulation_cta:
                // The document key is taken from the loyalty terms privacy entry of the
                // application settings.
                downloadDocument(AppSession.getInstance().getApplicationSettings()
                        .getLoyaltyTermsInfo().getPrivacy()
                        .getDocumentKey());
                break;
            case R.id.activity_eni_live_play_instant_win_show_prize_button:
                requestLoyaltyPrizes();
                break;
            case R.id.activity_eni_live_play_jakalax2_button:
                showJakalaDialog();
                break;
            case R.id.activity_eni_live_play_go_to_voucher_button:
                // A null bundle opens the voucher list with no extra arguments.
                launchVoucherList(null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = inflateWithBase(R.layout.activity_eni_live_play);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);

        // Each extra is read only when present, so an absent extra leaves its flag at false.
        if(getIntent().hasExtra("LOYALTY")) loyaltyRequested = getIntent().getBooleanExtra("LOYALTY",false);
        if(getIntent().hasExtra("EMOZIONIX2")) emozionix2Requested = getIntent().getBooleanExtra("EMOZIONIX2",false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so returning from another screen refreshes the user data and
        // UI; the one-shot flags stop repeated requests.
        init();
    }

    //endregion
}
