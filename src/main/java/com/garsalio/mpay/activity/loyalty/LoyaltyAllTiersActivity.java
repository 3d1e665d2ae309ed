/*
 * Lists all loyalty tiers. On creation it logs a page-enter analytics event and requests the
 * tiers; a successful response with a body binds its title, description and sorted tier list into
 * a vertical list. The request callback drives the progress display and passes the response and
 * its action to the shared error handler. Nothing is bound until a response with a body arrives.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyTiersResponse;

import app.adapters.LoyaltyTierAdapter;
import app.databinding.TwoListScreenBinding;
import app.network.ResponseListener;
import app.widget.DpSpacingItemDecoration;

import java.util.Collections;

public class LoyaltyAllTiersActivity extends BaseEmporiumActivity {

    /**
     * Package-private and set in onCreate before loadTiers, so it is ready when the callback binds
     * results.
     */
    TwoListScreenBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TwoListScreenBinding) inflateWithBase(R.layout.activity_loyalty_all_tiers);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.all_clubs);

        Bundle map = new Bundle();
        // The screen code travels under cta_enter with the page_enter event.
        map.putString("cta_enter", "LYHM_002_ENTER");
        logAnalyticsEvent("page_enter", map);

        loadTiers();
    }

    private void loadTiers() {
        GetLoyaltyTiersRequest request = new GetLoyaltyTiersRequest();
        // Runs asynchronously; the result comes back through GetLoyaltyTiersCallback.
        getHelper().getLoyaltyTiers(request, new GetLoyaltyTiersCallback());
    }

    /**
     * Static bridge that lets the inner callback reach the private bindTiers of the enclosing
     * instance.
     */
    static void showTiers(LoyaltyAllTiersActivity activity, GetLoyaltyTiersResponse response) {
        activity.bindTiers(response);
    }

    private void bindTiers(GetLoyaltyTiersResponse response) {
        // The errorText and emptyText views are reused to hold the response title and description.
        binding.errorText.setText(response.getBody().getTitle());
        binding.emptyText.setText(response.getBody().getDescription());
        // Sorts the response's own list in place by the tiers' natural order, so the adapter below
        // receives it already sorted.
        Collections.sort(response.getBody().getTiers());
        LoyaltyTierAdapter tierAdapter = new LoyaltyTierAdapter(response.getBody().getTiers(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(tierAdapter);
        // Each call adds another decoration; loadTiers runs only from onCreate, so one response
        // binds once.
        binding.itemList.addItemDecoration(new DpSpacingItemDecoration(this, 30, 16));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes but is not consumed, so the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class GetLoyaltyTiersCallback extends ResponseListener<GetLoyaltyTiersResponse> {

        @Override
        public void hideProgress() {
            // Progress is updated when the request is queued and dismissed when the listener hides
            // progress.
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(final GetLoyaltyTiersResponse response, String action) {
            handleErrorResponse(response, action);
        }

        @Override
        public void onSuccess(final GetLoyaltyTiersResponse response) {
            // A null response or body leaves the list empty, and this method shows no message.
            if (response != null && response.getBody() != null) {
                showTiers(LoyaltyAllTiersActivity.this, response);
            }
        }
    }

}
