/*
 * Hosts the instant-win promo list. It reads the promos from the launching intent, places a list
 * fragment in the single-fragment container and registers itself as that fragment's callback. Back
 * press and any options item simply finish the activity.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.EniLivePlayPromoListFragment;
import com.garsalio.mpay.library.network.message.model.Promo;

import java.util.List;

public class EniLivePlayInstantWinListActivity extends BaseEmporiumActivity implements EniLivePlayPromoListFragment.Callback {

    private List<Promo> promos;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        // If the extra is absent, promos stays null and the fragment factory receives null.
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS")) {
            this.promos = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.instant_win);

        // Handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item finishes, not only home, and the superclass still receives the item and
        // decides the return value.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        showPromoList();
    }

    private void showPromoList() {
        // Built once from onCreate through init, after setContentView, so the container from
        // activity_single_fragment_white exists when replaceFragment runs.
        EniLivePlayPromoListFragment fragment = EniLivePlayPromoListFragment.newInstance(promos);
        fragment.setCallback(this);
        replaceFragment(fragment, R.id.activity_single_fragment_container);
    }
}
