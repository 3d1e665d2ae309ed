/*
 * Lists loyalty boosters in a vertical RecyclerView, taking them from the BOOSTER_LIST intent
 * extra when present and otherwise loading them from the server through BoostersLoadCallback. Both
 * paths end in showBoosters, which sizes each card from the screen width. Tapping a card passes
 * the booster to the detail screen under the LIST_BOOSTER_DETAIL key, and opening the screen logs
 * the LYSF_001 page-enter event.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyBoostersRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyBoostersResponse;

import app.adapters.BoosterAdapter;
import app.databinding.RecyclerContentBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.DpSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyBoosterListActivity extends BaseEmporiumActivity implements
        BoosterAdapter.BoosterClickListener {

    /**
     * Kept so showBoosters can remove the previous decoration before adding a new one;
     * RecyclerView stacks decorations, so each repeat call would otherwise add another round of
     * spacing.
     */
    private DpSpacingItemDecoration itemDecoration;

    private RecyclerContentBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (RecyclerContentBinding) inflateWithBase(R.layout.activity_loyalty_booster_list);

        setToolbarIcon(R.drawable.ic_ab_up);

        setTitleRes(R.string.loyalty_sfide);

        readBoostersFromIntent(getIntent());

        Bundle b = new Bundle();
        b.putString("cta_enter", "LYSF_001_ENTER");
        logAnalyticsEvent("page_enter", b);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadBoosters(){

        GetLoyaltyBoostersRequest request = new GetLoyaltyBoostersRequest();
        getHelper().getLoyaltyBoosters(request, new BoostersLoadCallback());

    }

    private void showBoosters(List<LoyaltyBooster> boosters) {

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // converti px → dp
        float screenWidthDp = dm.widthPixels / dm.density;

        // Cards span the screen width minus 32dp and keep a 343:100 width-to-height ratio; for
        // example, a 1080px screen at density 3 is 360dp wide, giving 328dp width and 328*100/343
        // = 95dp height after integer division.
        int boosterWidthDp = (int) screenWidthDp - 32;

        int boosterHeightDp = boosterWidthDp * 100 / 343;


        // Only the computed height is passed, with 0 in the width position; the second argument is
        // the inverse of the user's new-loyalty flag.
        BoosterAdapter adapter = new BoosterAdapter(boosters,
                !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled(),
                0,boosterHeightDp,true,false, "IMAGE_AREA", this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        binding.itemsList.setLayoutManager(layoutManager);
        binding.itemsList.setAdapter(adapter);

        if (itemDecoration != null) {
            binding.itemsList.removeItemDecoration(itemDecoration);
        }

        itemDecoration = new DpSpacingItemDecoration(this, 16, 16);

        binding.itemsList.addItemDecoration(itemDecoration);
    }

    protected void readBoostersFromIntent(Intent intent) {
        // A missing intent, missing extras or missing BOOSTER_LIST key all fall back to the
        // network load.
        if (intent != null && intent.getExtras() != null) {

            if(intent.getExtras().containsKey("BOOSTER_LIST")){

                List<LoyaltyBooster> boosters =
                        intent.getExtras().getParcelableArrayList("BOOSTER_LIST");

                showBoosters(boosters);
            }else{

                loadBoosters();

            }
        }else{
            loadBoosters();
        }
    }

    @Override
    public void onBoosterSelected(LoyaltyBooster booster) {

        Bundle b = new Bundle();
        // Stored under the key that the detail screen's readBoosterFromIntent looks for.
        b.putSerializable("LIST_BOOSTER_DETAIL", booster);

        openLoyaltyBoosterDetail(b);
    }

    public class BoostersLoadCallback extends ResponseListener<GetLoyaltyBoostersResponse> {

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GetLoyaltyBoostersResponse result, String status) {
            // In the error dialog the positive button closes this screen, while the negative one
            // leaves it open.
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {

                    finish();
                    return true;
                }
            };

            handleStatusResponse(result, status, callback, false);
        }

        @Override
        public void onSuccess(GetLoyaltyBoostersResponse response) {

            // A null response or body shows an empty list instead of skipping showBoosters.
            List<LoyaltyBooster> boosters = new ArrayList<>();

            if(response != null && response.getBody() != null) {
                boosters = response.getBody().getBoosters();
            }

            showBoosters(boosters);
        }
    }
}
