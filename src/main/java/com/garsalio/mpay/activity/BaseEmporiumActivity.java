/*
 * Base for the shop screens: analytics events reach Firebase only when Google Play services are
 * available, and page tracking does nothing. On creation it takes the application's analytics
 * tracker and resets two session flags before the parent's setup runs.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;

import com.garsalio.mpay.MobilePaymentApplication;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.session2.AppSession;

public abstract class BaseEmporiumActivity extends BaseLoyaltyActivity {

    @Override
    public void onPageTracked(String pageName) {
    }

    @Override
    public void logAnalyticsEvent(String name, Bundle params) {
        if (ExternalAppLauncher.isGmsAvailable(this)) {
            FirebaseAnalytics.getInstance(this).logEvent(name, params);
        }    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentManager = ((MobilePaymentApplication) getApplication()).getAnalyticsTracker();
        AppSession.getInstance().setShowPromoDialog(true);
        AppSession.getInstance().setWalletChecked(false);
        // Called after the assignments above, so the parent's setup runs with them already in
        // place.
        super.onCreate(savedInstanceState);
    }
}
