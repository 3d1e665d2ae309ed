/*
 * Shows a two-card choice screen whose title, texts and card actions depend on which of three
 * boolean intent flags is set, checked in the fixed order isEpipoli, isCadhocFlow, isCadhocDigit.
 * The left card always goes through openInfoPage and the right card through openAddFlow, and each
 * picks a web page or next screen for the active flag. With isCadhocFlow the right card relaunches
 * this same activity with IS_CADHOC_DIGIT set, so the screen is shown twice in a chain. With no
 * flag set every text stays empty and all four views are hidden.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.session2.AppSession;
import app.databinding.DualItemBinding;

import com.garsalio.enilive.R;

public class AddVoucherChooseActivity extends BaseActivity {

    private DualItemBinding binding;

    private boolean isEpipoli;
    private boolean isCadhocFlow;
    private boolean isCadhocDigit;


    /**
     * A null intent leaves all flags false, which hides every text and card in setupViews.
     */
    private void readIntentFlags(Intent intent) {
        if (intent == null) return;
        isEpipoli = intent.getBooleanExtra("IS_EPIPOLI", false);
        isCadhocFlow = intent.getBooleanExtra("IS_CADHOC_FLOW", false);
        isCadhocDigit = intent.getBooleanExtra("IS_CADHOC_DIGIT", false);
    }

    /**
     * Only the first true flag counts, so an intent with both IS_EPIPOLI and IS_CADHOC_FLOW is
     * treated as isEpipoli; with no flag set, no title is set here.
     */
    private void setTitleFromFlags() {
        if (isEpipoli) {
            setTitleRes(R.string.physical_refuel_vouchers);
        } else if (isCadhocFlow) {
            setTitleRes(R.string.cadhoc_up_day_vouchers_title);
        } else if (isCadhocDigit) {
            setTitleRes(R.string.cadhoc_digital_voucher_and_in_app);
        }
    }

    private void setupViews() {
        setTitleFromFlags();
        // Empty strings are the signal used below: any text left empty hides its view instead of
        // setting it.
        String texRIGHT = "";
        String texLEFT = "";
        String textCLickRight = "";
        String textCLickLeft = "";

        // The listeners are attached before the mode is checked, and the click handlers decide
        // what to open from the flags at click time.
        binding.leftItem.cardView.setOnClickListener(this::onEpipoliClicked);
        binding.rightItem.cardView.setOnClickListener(this::onCadhocClicked);
        if (isEpipoli) {

            texRIGHT = getString(R.string.activate_or_digitalize_physical_eni_voucher_title);
            texLEFT = getString(R.string.activate_or_digitalize_physical_eni_voucher_message);
            textCLickLeft = getString(R.string.activate_enilive_refuel_voucher);
            textCLickRight = getString(R.string.digitalize_enilive_refuel_voucher);
        } else if (isCadhocFlow) {

            texRIGHT = getString(R.string.select_your_voucher_type);
            texLEFT = getString(R.string.select_cadhoc_voucher_type_subtitle);
            textCLickLeft = getString(R.string.cadhoc_paper_voucher);
            textCLickRight = getString(R.string.cadhoc_digital_voucher_and_in_app);
        } else if (isCadhocDigit) {


            texRIGHT = getString(R.string.choose_how_add_cadhoc_voucher);
            texLEFT = getString(R.string.scan_voucher_or_add_manually);
            textCLickLeft = getString(R.string.scan_bar_code);
            textCLickRight = getString(R.string.insert_serial_and_pin);

        }
        if(!texRIGHT.isEmpty()) {
            binding.rightText.setText(texRIGHT);
        }else {binding.rightText.setVisibility(View.GONE);}
        if(!texLEFT.isEmpty()) {
            binding.leftText.setText(texLEFT);
        }else {binding.leftText.setVisibility(View.GONE);}
        if(!textCLickLeft.isEmpty()) {
            binding.leftItem.titleView.setText(textCLickLeft);
        }else {binding.leftItem.cardView.setVisibility(View.GONE);}
        if(!textCLickRight.isEmpty()) {
            binding.rightItem.titleView.setText(textCLickRight);
        }else {binding.rightItem.cardView.setVisibility(View.GONE);}
    }


    private void onEpipoliClicked(View v) {
        openInfoPage();

    }

    private void onCadhocClicked(View v) {

        openAddFlow();
    }

    private void openInfoPage() {
        // Both URLs are read up front; isEpipoli uses the first, and the other two modes use the
        // second, each with its own letter and boolean argument.
        String epipoliUrl = AppSession.getInstance().getApplicationSettings().getStaticPage().getEpipoliUrl();
        String cadhocUrl = AppSession.getInstance().getApplicationSettings().getStaticPage().getEpipoliCadhocUrl();
        if (isEpipoli) {
            openCadhocVoucherPage(epipoliUrl, false);
        } else if (isCadhocFlow) {
            openCadhocVoucherWeb(cadhocUrl, "C", false);
        } else if (isCadhocDigit) {
            openCadhocVoucherWeb(cadhocUrl, "D", true);
        }
    }

    private void openAddFlow() {
        if (isEpipoli) {
            String dematurl = AppSession.getInstance().getApplicationSettings().getStaticPage().getEpipoliDematUrl();
            openCadhocVoucherPage(dematurl, true);
        } else if (isCadhocFlow) {
            Bundle data = new Bundle();
            data.putBoolean("IS_CADHOC_DIGIT", true);
            // Opening a new instance of this screen with only IS_CADHOC_DIGIT set moves the flow
            // to the isCadhocDigit step.
            launchActivityPlain(AddVoucherChooseActivity.class, data);
        } else if (isCadhocDigit) {
            String cadhocUrl = AppSession.getInstance().getApplicationSettings().getStaticPage().getEpipoliCadhocUrl();
            openCadhocVoucherWeb(cadhocUrl, "M", true);
        }
    }


    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DualItemBinding) inflateWithBase(R.layout.activity_add_voucher_choose);
        setToolbarIcon(R.drawable.ic_ab_up);
        // Flags must be read before setupViews, since both the texts and the title depend on them.
        readIntentFlags(getIntent());
        setupViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
