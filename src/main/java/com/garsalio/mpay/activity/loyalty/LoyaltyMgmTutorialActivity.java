/*
 * Shows a one-page tutorial for the member-get-member feature on a reused settings form layout,
 * hiding its header and switch panels. Both the continue button and the underlined close footer
 * mark the tutorial as seen in the session and finish. Continue also logs an analytics tap and
 * opens LoyaltyMgmDetailActivity, forwarding the special flag read from the launching intent.
 * onCreate logs a page-enter event after the views are set up.
 */
package com.garsalio.mpay.activity.loyalty;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.session2.AppSession;
import app.databinding.SettingsFormBinding;

public class LoyaltyMgmTutorialActivity extends BaseEmporiumActivity {

    private SettingsFormBinding binding;

    private void setupViews() {
        binding.headerPanel.setVisibility(View.GONE);
        binding.switchPanel.setVisibility(View.GONE);

        binding.iconImage.setImageResource(R.drawable.tutorial_loyalty_img_5);
        binding.titleText.setText(R.string.loyalty_mgm_tutorial_info_text);

        binding.secondaryButton.setEnabled(true);
        binding.secondaryButton.setOnClickListener(this::onContinueClicked);

        binding.footerPanel.setVisibility(View.VISIBLE);
        binding.footerText.setText(R.string.close);
        // ORs the underline flag into the existing paint flags so any other flags already on the
        // footer text are kept.
        binding.footerText.setPaintFlags(binding.footerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener sits on the whole footer panel, so taps anywhere on it close the tutorial,
        // not only on its text.
        binding.footerPanel.setOnClickListener(this::onSkipClicked);
    }

    private void onContinueClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("cta_key", "LYHM_004_A_CONTINUE");
        logAnalyticsEvent("tap_cta", bundle);

        // The seen flag is set on this path and on the close path alike, so either way out marks
        // the tutorial as visualized.
        AppSession.getInstance().setLoyaltyMgmVisualized(true);
        Bundle extras = new Bundle();
        // Forwards the value read in onCreate under the same extra key, false when the launching
        // intent lacked it.
        extras.putBoolean("com.garsalio.mpay.IS_LOYALTY_MGM_SPECIAL", isMgmSpecial);
        launchActivity(LoyaltyMgmDetailActivity.class, extras);
        // Finishing after the launch keeps the tutorial from sitting behind the detail screen on
        // the back stack.
        finish();
    }

    private void onSkipClicked(View view) {
        AppSession.getInstance().setLoyaltyMgmVisualized(true);
        finish();
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Assigned at the end of onCreate, after setupViews; it is only read when continue is tapped,
     * by which time onCreate has run.
     */
    private boolean isMgmSpecial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SettingsFormBinding) inflateWithBase(R.layout.activity_loyalty_tutorial);
        setupViews();

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "LYHM_004_ENTER");
        logAnalyticsEvent("page_enter", bundle);

        isMgmSpecial = getIntent().getBooleanExtra("com.garsalio.mpay.IS_LOYALTY_MGM_SPECIAL", false);
    }
}
