/*
 * Shows the loyalty information page, whose cards lead to points history, FAQ, legal documents and
 * privacy preferences, each tap logged as an analytics event before navigation. onCreate reads the
 * cashback flag and minimum cashback from the intent and logs the page entry. onResume
 * re-registers the listeners and sets the heading text and privacy card visibility from the
 * session user's status, so status changes are picked up whenever the screen returns. The two
 * cashback values are only forwarded to the terms screen.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.databinding.RewardsCardsBindingBase;

import app.session.SessionManager;

public class LoyaltyInfoActivity extends BaseEmporiumActivity implements View.OnClickListener {

    /**
     * These keep false and 0 when the intent lacks the extras. Both are passed on to the terms
     * screen from either the legal or the privacy card.
     */
    private boolean hasCashback = false;
    private int minCashback;
    private RewardsCardsBindingBase binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (RewardsCardsBindingBase) inflateWithBase(R.layout.activity_loyalty_acitvity_info);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enilive_insieme);
        if (getIntent().hasExtra("HAS_LOYALTY_CASHBACK")) {
            hasCashback = getIntent().getBooleanExtra("HAS_LOYALTY_CASHBACK", false);
        }
        if (getIntent().hasExtra("LOYALTY_MIN_CASHBACK")) {
            minCashback = getIntent().getIntExtra("LOYALTY_MIN_CASHBACK", 0);
        }
        // Logged once per creation, not on each resume.
        Bundle newBundle = new Bundle();
        newBundle.putString("cta_enter", "LYEN_001_ENTER");
        logAnalyticsEvent("page_enter", newBundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching id finishes the activity but still passes the item to the superclass, whose
        // result is returned.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLoyaltyState();
    }

    private void refreshLoyaltyState() {
        this.binding.cardPointsRewardsHistory.setOnClickListener(this);
        this.binding.cardFaq.setOnClickListener(this);
        this.binding.cardLegalDocuments.setOnClickListener(this);
        this.binding.cardPreferencePrivacy.setOnClickListener(this);
        // The heading changes only when the new program is unavailable; nothing here sets it back
        // otherwise.
        if (!SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()) {
            this.binding.pointsTitle.setText(R.string.how_get_points);
        }
        // The privacy card is shown only when the new program is both enabled and available; if
        // either flag is false, it is hidden.
        if (SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled() && SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()) {
            this.binding.cardPreferencePrivacy.setVisibility(View.VISIBLE);
        } else {
            this.binding.cardPreferencePrivacy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not matched below leave this bundle unused, so nothing is logged or opened.
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.card_points_rewards_history) {
            bundle.putString("cta_key", "LYEN_001_A_HISTORIC");
            logAnalyticsEvent("tap_cta", bundle);
            openLoyaltyStorico(null);
        } else if (view.getId() == R.id.card_faq) {
            bundle.putString("cta_key", "LYEN_001_B_FAQ");
            logAnalyticsEvent("tap_cta", bundle);
            openFaqLoyalty(false);
        } else if (view.getId() == R.id.card_legal_documents) {
            bundle.putString("cta_key", "LYEN_001_C_LEGAL");
            logAnalyticsEvent("tap_cta", bundle);
            // The legal and privacy cards both open the terms screen and differ only in which flow
            // flag is set to true.
            Bundle termsExtras = new Bundle();
            termsExtras.putBoolean("IS_LOYALTY_TERMS_FLOW", true);
            termsExtras.putBoolean("HAS_LOYALTY_CASHBACK", hasCashback);
            termsExtras.putInt("LOYALTY_MIN_CASHBACK", minCashback);
            openTerms(termsExtras);
        } else if (view.getId() == R.id.card_preference_pricacy) {
            bundle.putString("cta_key", "LYEN_001_D_PRIVACY");
            logAnalyticsEvent("tap_cta", bundle);
            Bundle privacyExtras = new Bundle();
            privacyExtras.putBoolean("IS_LOYALTY_PRIVACY_FLOW", true);
            privacyExtras.putBoolean("HAS_LOYALTY_CASHBACK", hasCashback);
            privacyExtras.putInt("LOYALTY_MIN_CASHBACK", minCashback);
            openTerms(privacyExtras);
        }
    }
}
