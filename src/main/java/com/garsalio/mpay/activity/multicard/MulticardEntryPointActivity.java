/*
 * Hub screen for Multicard: the header opens a configured info URL, and the two buttons open the
 * Multicard type list and the services screen.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.AbstractMulticardEntryPointBinding;
import app.session2.AppSession;

public class MulticardEntryPointActivity extends BaseEmporiumActivity {
    private AbstractMulticardEntryPointBinding binding;

    private void bindListeners() {
        binding.headerText.setOnClickListener(this::onGeneralInfoClicked);
        binding.negativeButton.setOnClickListener(this::onTypeListClicked);
        binding.positiveButton.setOnClickListener(this::onServicesClicked);
    }

    private void onGeneralInfoClicked(View view) {
        // Each link in the settings chain is null-checked and an empty URL is ignored, so the
        // header does nothing until a URL is configured.
        if (AppSession.getInstance().getApplicationSettings() != null &&
                AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null &&
                AppSession.getInstance().getApplicationSettings().getServiziMulticard().getGeneralInfoUrl() != null &&
                !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getGeneralInfoUrl().isEmpty()) {
            AppUtils.openUrl(this, AppSession.getInstance().getApplicationSettings().getServiziMulticard().getGeneralInfoUrl());
        }
    }

    private void onTypeListClicked(View view) {
        launchActivity(MulticardTypeListActivity.class, null);
    }

    private void onServicesClicked(View view) {
        Bundle bundle = new Bundle();
        // Tells the services screen that it was opened from this hub.
        bundle.putBoolean("com.garsalio.mpay.IS_FROM_ENTRY_POINT", true);

        launchActivity(MulticardServicesActivity.class, bundle);
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractMulticardEntryPointBinding) inflateWithBase(R.layout.activity_multicard_entry_point);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.multicard);
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the hub and reports the event as handled; other items go to the
        // base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
