/*
 * Shows a loyalty code as text and as a Code 128 barcode in a full-screen, non-cancelable dialog,
 * with a countdown and a draining progress bar for the code's validity. The code arrives as a
 * Serializable argument read in onCreate, or through setLoyaltyCode, and setupViews uses it once
 * the view exists in onViewCreated. The countdown is cancelled by the close button and in
 * onDestroyView; when it finishes, the RefreshCallabck is told the code expired and the dialog
 * dismisses itself.
 */
package com.garsalio.mpay.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.AppUtils;

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;

import app.databinding.ProgressButtonBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.widget.BarcodeRenderer;

public class VoucherDigitDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * When null, no timer or barcode is set up, yet the container is still made visible.
     */
    private LoyaltyCode loyaltyCode;
    private CountDownTimer countDownTimer;
    private ProgressButtonBinding binding;

    private RefreshCallabck refreshCallback;

    private void setupViews() {
        binding.actionButton.setOnClickListener(this);

        if (loyaltyCode != null) {
            binding.messageText.setText(getString(R.string.digit_voucher_dialog_message));
            // Validity is treated as seconds and converted to milliseconds; a validity of 90 gives
            // 90000 ms.
            long totalSeconds = loyaltyCode.getValidity() * 1000L;

            countDownTimer = new CountDownTimer(totalSeconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are total seconds minus whole minutes times 60: 75000 ms gives 1
                    // minute and 75 − 60 = 15, shown as "01:15".
                    String durationString = String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    binding.titleText.setText(durationString);

                    // Remaining share as a percentage: with 90000 total and 45000 left, 100 −
                    // (45000 × 100 / 90000) = 50; integer division rounds the elapsed share down.
                    long barSeconds = 100 - (((totalSeconds - millisUntilFinished) * 100) / totalSeconds);
                    binding.progressBar.setProgress((int) barSeconds);
                }

                @Override
                public void onFinish() {
                    if (refreshCallback != null) {
                        refreshCallback.onCodeExpired();
                        countDownTimer.cancel();
                        dismissAllowingStateLoss();
                    }
                }
            }.start();
        }
        binding.containerLayout.setVisibility(View.VISIBLE);

        if (loyaltyCode != null) {
            binding.subtitleText.setText(loyaltyCode.getCode());
            BarcodeRenderer.showCode128(loyaltyCode.getCode(), binding.iconImage, AppUtils.dipToPx(getActivity(), 280.0F), AppUtils.dipToPx(getActivity(), 80.0F), getActivity());
        }
    }

    /**
     * The code is stored as a Serializable argument, so onCreate can restore it when the dialog is
     * recreated.
     */
    public static VoucherDigitDialog newInstance(LoyaltyCode loyaltyCode) {

        VoucherDigitDialog dialog = new VoucherDigitDialog();

        Bundle arguments = new Bundle();
        arguments.putSerializable("loyaltyCode", loyaltyCode);
        dialog.setArguments(arguments);

        return dialog;
    }

    /**
     * Takes effect only if called before onViewCreated, and onCreate replaces it whenever the
     * arguments contain a code.
     */
    public void setLoyaltyCode(LoyaltyCode loyaltyCode) {
        this.loyaltyCode = loyaltyCode;
    }

    public void setRefreshCallback(RefreshCallabck refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onClick(View view) {
        // Cancelling before dismissing stops further ticks from updating the countdown and bar.
        if (view.getId() == R.id.dialog_transaction_digit_close_button) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MpDialog);
        if (getArguments() != null) {
            if (getArguments().containsKey("loyaltyCode")) {
                loyaltyCode = (LoyaltyCode) getArguments().getSerializable("loyaltyCode");
            }

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Full-size transparent window with dimming behind; setCancelable(false) leaves the close
        // button and expiry as the only ways to dismiss.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().setCancelable(false);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voucher_digit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops ticks before the view and its binding are torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews needs the binding inflated in onCreateView, which is available by this point.
        setupViews();
    }

    /**
     * Has one method, onCodeExpired, which the dialog calls when the validity countdown finishes.
     */
    public interface RefreshCallabck {
        void onCodeExpired();
    }
}
