/*
 * Offers three ways to add a voucher. The first row refreshes the user with status flag 2222, and
 * the handleErrorCode override answers that flag by starting the voucher insertion flow through
 * resultLauncher2. The other two rows open AddVoucherChooseActivity with IS_CADHOC_FLOW or
 * IS_EPIPOLI. The middle row and the title text are shown only when the session's user data has
 * cadhoc enabled. The launcher callback turns the returned Result status code into a success
 * dialog, a single retry of loyalty initialisation, or an error dialog.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.ActionRowBinding;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.UserData;

import it.reply.loyalty.card.sdk.Result;

public class AddVoucherOrBceActivity extends BaseActivity {


    private ActionRowBinding binding;

    /**
     * Stays true until the first 1300, 1400 or 2400 result and is never reset, so each instance of
     * this screen retries at most once, and later such codes show an error dialog.
     */
    private boolean isPendingResult = true;


    private void init() {

        binding.firstAction.card.setOnClickListener(this::onDigitalClicked);
        // Each bundle is built once here and captured by its listener, so every click passes the
        // same extras.
        Bundle data = new Bundle();
        data.putBoolean("IS_EPIPOLI", true);
        binding.thirdAction.card.setOnClickListener(v -> onPhysicalClicked(data, v));
        Bundle dataCadhoc = new Bundle();
        dataCadhoc.putBoolean("IS_CADHOC_FLOW", true);
        binding.secondAction.card.setOnClickListener(v -> onCadhocClicked(dataCadhoc, v));
        binding.firstAction.title.setText(R.string.digital_voucher_and_bce_enilive);
        binding.firstAction.subtitle.setText(R.string.digital_voucher_and_bce_enilive_subtitle);

        binding.thirdAction.title.setText(R.string.physical_enilive_bce);
        binding.thirdAction.subtitle.setText(R.string.physical_enilive_bce_subtitle);

        // Both views use the same test, and a null user data hides them just as a disabled flag
        // does.
        binding.titleText.setVisibility(SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().isCadhocEnabled() ? View.VISIBLE : View.GONE);
        binding.secondAction.getRoot().setVisibility(SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().isCadhocEnabled() ? View.VISIBLE : View.GONE);
        binding.secondAction.title.setText(R.string.cadhoc_up_day_vouchers_title);
        binding.secondAction.subtitle.setText(R.string.cadhoc_up_day_vouchers_subtitle);
    }

    private void onDigitalClicked(View v) {

        refreshUser(2222);
    }

    private void onPhysicalClicked(Bundle data, View v) {

        launchActivity(AddVoucherChooseActivity.class, data);
    }

    private void onCadhocClicked(Bundle data, View v) {

        launchActivity(AddVoucherChooseActivity.class, data);
    }


    @Override
    protected String getScreenTitle() {
        return null;
    }


    @Override
    public void handleErrorCode(UserData userData, int statusFlag) {
        // 2222 is the same value onDigitalClicked passes to refreshUser; every other flag keeps
        // the base handling.
        if (statusFlag == 2222) {
            startInsertVoucher(resultLauncher2);
        } else {
            super.handleErrorCode(userData, statusFlag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActionRowBinding) inflateWithBase(R.layout.activity_add_voucher_or_bce);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.add);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> resultLauncher2 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // The indicator is shown and hidden within this one call, and any dialog
                    // opened below stays after hideProgress runs.
                    showProgressIndicator();
                    // Without a result extra, or with a null Result, nothing is shown beyond the
                    // brief progress indicator.
                    if (result.getData() != null && result.getData().hasExtra("result")) {
                        Result resultHpp = (Result) result.getData().getSerializableExtra("result");
                        if (resultHpp != null) {
                            switch (resultHpp.getStatusCode()) {
                                case "1300":
                                case "1400":
                                case "2400":
                                    // First failure retries the loyalty initialisation once
                                    if (isPendingResult) {
                                        isPendingResult = false;
                                        // The retry reuses resultLauncher2, so its result returns
                                        // to this same callback with isPendingResult now false.
                                        startLoyaltyInitDefault(resultLauncher2);
                                    } else {
                                        showLoyaltyErrorDialog(resultHpp.getStatusCode(), true, true);
                                    }
                                    break;
                                case "2200":
                                    // 2200 differs from the default case only in the second
                                    // argument passed to showLoyaltyErrorDialog.
                                    showLoyaltyErrorDialog(resultHpp.getStatusCode(), false, true);
                                    break;
                                case "1000":
                                    MessageDialog.ButtonCallback callBack = new MessageDialog.ButtonCallback() {
                                        @Override
                                        public boolean onNegativeClick(MessageDialog dialog) {
                                            return true;
                                        }

                                        @Override
                                        public boolean onPositiveClick(MessageDialog dialog) {
                                            // The positive button of the success dialog also
                                            // closes this screen, while the negative button only
                                            // returns true.
                                            finish();
                                            return true;
                                        }
                                    };
                                    createDetailedDialog(R.drawable.alert_success, getString(R.string.voucher_added), getString(R.string.voucher_inserted), getString(R.string.close), null, callBack);
                                    break;

                                default:
                                    showLoyaltyErrorDialog(resultHpp.getStatusCode(), true, true);
                                    break;
                            }
                        }
                    }
                    hideProgress();
                }
            });


}
