/*
 * Full-screen, non-cancelable dialog that shows a loyalty code with a countdown until it expires.
 * The caller sets the code, the callbacks and the QR flag before the view is created;
 * onViewCreated then runs setupViews, which starts a one-second CountDownTimer over the code's
 * validity and optionally renders a QR code of the code joined with the user's first name. When
 * the timer finishes, the refresh callback is notified and the dialog closes; the buttons and
 * onDestroyView cancel the timer so it stops touching the views.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.session.SessionManager;

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;

import app.databinding.AccountSummaryBinding;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.widget.BarcodeRenderer;

public class TransactionDigitDialog extends BaseDialogFragment implements View.OnClickListener {
   private AccountSummaryBinding binding;
   private LoyaltyCode loyaltyCode;
   private RefreshCallabck refreshCallback;
   /**
    * Created only when a loyalty code is set, so it stays null if the dialog dismisses itself for
    * a missing code.
    */
   private CountDownTimer countDownTimer;
   private ButtonCallback buttonCallback;
   /**
    * Read once in setupViews, so enableQrCode must be called before the view is created to have
    * any effect.
    */
   private boolean qrCodeEnabled = false;


   private void setupViews() {
      if (getHostActivity() != null) {
         getHostActivity().trackEvent("RFNDS_002_ENTER");
      }

      binding.primaryButton.setOnClickListener(this);
      binding.secondaryButton.setOnClickListener(this);
      String rawString = getHostActivity().getString(R.string.digit_transaction_dialog_qrcode_message);
      // The two placeholder substrings inside the message are drawn in the bundled bold font.
      SpannableString boldString = TextSpanUtils.applyTypefaceSpans(
            rawString,
            Arrays.asList(
                  getHostActivity().getString(R.string.alt_stazione_del_gusto_placeholder),
                  getHostActivity().getString(R.string.enilive_cafe_placeholder)

            ),
            Typeface.createFromAsset(getHostActivity().getAssets(), "fonts/EniTabBol.otf")
      );

      binding.valueLabel.setText(boldString);

      if (this.loyaltyCode != null) {
         binding.statusLabel.setText(this.loyaltyCode.getCode());
         // Validity is taken as seconds: 180 becomes 180000 ms, counted down in one-second ticks.
         long millisInFuture = this.loyaltyCode.getValidity() * 1000L;
         final long millisTotal = millisInFuture;
         countDownTimer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onFinish() {
               // Only when a refresh callback is set does the finish notify it, cancel the timer
               // and dismiss; without one the dialog stays open showing the last tick.
               if (refreshCallback != null) {
                  refreshCallback.onTimerFinished();
                  countDownTimer.cancel();
                  dismissAllowingStateLoss();
               }
            }

            @Override
            public void onTick(long millisUntilFinished) {
               // Formats the remainder as mm:ss; for 125000 ms, minutes are 2 and seconds are 125
               // minus 120, which gives "02:05".
               String minutes = String.format(Locale.ITALY,
                     "%02d:%02d",
                     TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                     TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
               binding.secondaryText.setText(minutes);

               // Progress falls from 100 toward 0; with 180000 ms in total and 45000 left, 135000
               // have elapsed, 135000*100/180000 is 75, and the bar shows 25.
               long count = 100 - (millisTotal - millisUntilFinished) * 100 / millisTotal;
               binding.loadingProgress.setProgress((int) count);
            }
         }.start();

         if (qrCodeEnabled) {
            // The QR code is drawn only when user data exists and the code is non-empty; it
            // encodes the code and first name joined by "|" in a 100 dp square.
            if (SessionManager.getInstance().getUserData() != null && !this.loyaltyCode.getCode().isEmpty()) {
               binding.statusIcon.setVisibility(View.VISIBLE);
               String codeValue = this.loyaltyCode.getCode() + "|" + SessionManager.getInstance().getUserData().getFirstName();
               BarcodeRenderer.showQrCodeWithMargin(codeValue,
                     binding.statusIcon,
                     AppUtils.dipToPx(getHostActivity(), 100f),
                     AppUtils.dipToPx(getHostActivity(), 100f),
                     getHostActivity(),
                     0
               );
            }
         } else {
            binding.statusIcon.setVisibility(View.GONE);
         }
      } else {
         // Without a code there is nothing to show, so the dialog dismisses at once.
         dismissAllowingStateLoss();
      }
   }

   /**
    * Returns this so the setter can be chained when building the dialog.
    */
   public TransactionDigitDialog setButtonCallback(ButtonCallback buttonCallback) {
      this.buttonCallback = buttonCallback;

      return this;
   }

   public void setLoyaltyCode(LoyaltyCode loyaltyCode) {
      this.loyaltyCode = loyaltyCode;
   }

   public void setRefreshCallback(RefreshCallabck refreshCallback) {
      this.refreshCallback = refreshCallback;
   }

   public void enableQrCode() {
      this.qrCodeEnabled = true;
   }

   //region OnClickLister
   @Override
   public void onClick(View v) {
      // Both buttons cancel the timer and dismiss; the add-code button also tracks an event and
      // calls the confirm callback first when one is set.
      if (v.getId() == R.id.dialog_transaction_digit_add_code_button) {
         if (getHostActivity() != null) {
            getHostActivity().trackEvent("RFNDS_002_A_RECEIPT_CODE");
         }

         if (this.buttonCallback != null) {
            this.buttonCallback.onConfirm();
            dismissAllowingStateLoss();
            countDownTimer.cancel();
         } else {
            dismissAllowingStateLoss();
            countDownTimer.cancel();
         }
      } else if (v.getId() == R.id.dialog_transaction_digit_close_button) {
         countDownTimer.cancel();
         dismissAllowingStateLoss();
      }
   }

   //endregion

   //region LifeCycle
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The window is made full size with a transparent background and a dim behind it before the
      // content is inflated.
      if (getDialog() != null) {
         if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         }

         getDialog().setCancelable(false);
      }

      binding = DataBindingUtil.inflate(inflater, R.layout.dialog_transaction_digit, container, false);
      return binding.getRoot();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Uses the frameless style with MpDialog, which the transparent window setup relies on.
      setStyle(STYLE_NO_FRAME, R.style.MpDialog);
   }

   @Override
   public void onDestroyView() {
      // Cancelling here stops ticks from writing to the binding after the view is gone.
      if (countDownTimer != null) {
         countDownTimer.cancel();
      }
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setupViews();
   }
   //endregion

   //region Interface
   public interface ButtonCallback {
      void onConfirm();
   }

   public interface RefreshCallabck {
      void onTimerFinished();
   }
   //endregion
}
