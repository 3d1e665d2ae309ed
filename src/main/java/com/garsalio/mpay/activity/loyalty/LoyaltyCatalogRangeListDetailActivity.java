/*
 * Shows a vertical list of loyalty rewards passed in through the launching intent, and opens a
 * detail screen when one is tapped. onCreate inflates the layout, reads the extras into fields,
 * then builds the list. The catalog version, available points and nation list are not used for
 * display; they are forwarded unchanged with each selected reward. The activity is itself the
 * adapter's click listener.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;
import com.garsalio.mpay.library.network.message.model.Nation;

import app.databinding.RecyclerContentBinding;

import java.util.ArrayList;
import java.util.List;

import app.widget.DpSpacingItemDecoration;

import app.adapters.LoyaltyRewardsAdapter;

import app.session.SessionManager;

public class LoyaltyCatalogRangeListDetailActivity extends BaseEmporiumActivity implements LoyaltyRewardsAdapter.RewardClickListener {

    private RecyclerContentBinding binding;
    private String catalogVersion;
    private int availablePoints;
    private List<Nation> nations;
    private List<LoyaltyRewardPoint> rewardPoints;
    private DpSpacingItemDecoration itemDecoration;

    /**
     * When the intent carries no extras, nothing is read: the title is not set, the reward list
     * stays null and availablePoints keeps its default of 0. When there are extras but no page
     * title key, the default catalog title resource is used.
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("com.garsalio.mpay.LOYALTY_REWARD_POINT_LIST")) {
                this.rewardPoints = intent.getExtras().getParcelableArrayList("com.garsalio.mpay.LOYALTY_REWARD_POINT_LIST");
            }
            if (intent.getExtras().containsKey("com.garsalio.mpay.PAGE_TITLE")) {
                setTitle(intent.getExtras().getString("com.garsalio.mpay.PAGE_TITLE"));
            } else {
                setTitleRes(R.string.prizes_catalog);
            }
            if (intent.hasExtra("com.garsalio.mpay.CATALOG_VERSION")) {
                this.catalogVersion = intent.getStringExtra("com.garsalio.mpay.CATALOG_VERSION");
            }
            if (intent.hasExtra("com.garsalio.mpay.AVAILABLE_POINTS")) {
                this.availablePoints = intent.getIntExtra("com.garsalio.mpay.AVAILABLE_POINTS", 0);
            }
            if (intent.hasExtra("com.garsalio.mpay.NATION_LIST")) {
                this.nations = intent.getParcelableArrayListExtra("com.garsalio.mpay.NATION_LIST");
            }
        }
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void setupRewardList(List<LoyaltyRewardPoint> list) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // larghezza dello schermo in dp ridotta di 32, poi scalata a 64/200 per l'adapter
        int listWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density) - 32;
        // Example: a 1080 px wide screen at density 3 is 360 dp, minus 32 gives 328, and 328 * 64
        // / 200 gives 104 after integer division. The second argument is true only when the new
        // loyalty program is not enabled for the session user.
        LoyaltyRewardsAdapter loyaltyRewardsAdapter = new LoyaltyRewardsAdapter(list, !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled(), (listWidthDp * 64) / 200, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.binding.itemsList.setLayoutManager(linearLayoutManager);
        this.binding.itemsList.setAdapter(loyaltyRewardsAdapter);
        // The previous decoration is removed before a new one is added, so repeated calls do not
        // stack the 16 dp spacing.
        if (this.itemDecoration != null) {
            this.binding.itemsList.removeItemDecoration(this.itemDecoration);
        }
        this.itemDecoration = new DpSpacingItemDecoration(this, 16, 16);
        this.binding.itemsList.addItemDecoration(this.itemDecoration);
    }

    private void showRewardList() {
        // The empty text is hidden in every case, even when rewardPoints is null or empty.
        this.binding.emptyText.setVisibility(View.GONE);
        setupRewardList(this.rewardPoints);
    }

    @Override
    public void onRewardSelected(LoyaltyRewardPoint loyaltyRewardPoint) {
        // The detail screen receives the selected reward along with the catalog version, available
        // points and nation list exactly as read from this activity's intent. Values never found
        // in the extras are sent as null or 0.
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.LOYALTY_REWARD_POINT", loyaltyRewardPoint);
        bundle.putString("com.garsalio.mpay.CATALOG_VERSION", this.catalogVersion);
        bundle.putInt("com.garsalio.mpay.AVAILABLE_POINTS", this.availablePoints);
        bundle.putParcelableArrayList("com.garsalio.mpay.NATION_LIST", (ArrayList) this.nations);
        openLoyaltyRewardPointDetail(bundle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be assigned before showRewardList, which reads it. The extras must be
        // read before the list is built, because the list comes from them.
        this.binding = (RecyclerContentBinding) inflateWithBase(R.layout.activity_loyalty_booster_list);
        setToolbarIcon(R.drawable.ic_ab_up);
        readIntentExtras(getIntent());
        showRewardList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items with any other id go to the superclass. The matching id closes the activity and
        // reports the event as handled, without calling the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
