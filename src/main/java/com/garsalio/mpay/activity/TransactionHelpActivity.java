/*
 * Shows help for one station. onCreate sets the layout, title and page tracking, and finds the
 * help fragment declared in the layout. It then passes the station from the intent to that
 * fragment through init. Without the station extra, the activity finishes at once.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TransactionHelpFragment;
import com.garsalio.mpay.library.network.message.model.Station;

public class TransactionHelpActivity extends BaseEmporiumActivity {

    private TransactionHelpFragment helpFragment;
    private Station station;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    public void init() {
        // Needs helpFragment to be looked up first, which onCreate does before calling this.
        helpFragment.showStation(station);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_help);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.need_help);
        onPageTracked("RFNDS_004_ENTER");
        helpFragment = (TransactionHelpFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_transaction_help_fragment);
        if (getIntent().hasExtra("com.garsalio.mpay.station")) {
            station = (Station) getIntent().getExtras().getSerializable("com.garsalio.mpay.station");
            init();
        } else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home finishes; the method returns false for every item, including home.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return false;
    }
}
