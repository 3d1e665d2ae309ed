/*
 * Hosts EniParkingSelectionFragment in the activity's single fragment container. The fragment is
 * built from two optional intent flags: the subscription flow flag defaults to false and the
 * localization flow flag defaults to true when absent. getScreenTitle returns null. The toolbar
 * home button is forwarded to onBackPressed, and the item is still passed on to super.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.EniParkingSelectionFragment;

public class EniParkingSelectionActivity extends BaseEmporiumActivity {

    private EniParkingSelectionFragment selectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eni_parking_selection);
        selectionFragment = EniParkingSelectionFragment.newInstance(getIntent().hasExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW") ? getIntent().getBooleanExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", false) : false,
                getIntent().hasExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW") ? getIntent().getBooleanExtra("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true) : true);
        replaceFragment(selectionFragment, R.id.activity_eni_parking_selection_fragment);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
