package com.garsalio.mpay.activity;

import android.os.Bundle;

import com.garsalio.enilive.R;

/**
 * The station's promo, opened from the promo footer of the station's services: its title and text
 * (activity_promo_plenitude) with a back arrow.
 */
public class PromoPlenitudeActivity extends BaseEmporiumActivity {

    @Override
    protected String getScreenTitle() {
        return "PromoPlenitude";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateWithBase(R.layout.activity_promo_plenitude);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.banner_promo_plenitude_text);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
