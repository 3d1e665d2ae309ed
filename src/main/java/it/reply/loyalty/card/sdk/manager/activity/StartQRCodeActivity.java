/*
 * Runs a continuous camera scan for voucher codes and redeems the first acceptable one through
 * InsertVoucherTask with the caller's userId and sessionToken. The task's Result goes back under
 * the "result" extra with RESULT_OK. Decoded text shorter than the configured minimum only raises
 * a toast, and longer text is cut to the configured maximum. A button opens WriteQRCodeActivity
 * for typing the code by hand, and its outcome is passed on to this screen's caller. Back, from
 * either the nav icon or the system, returns RESULT_CANCELED.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.task.InsertVoucherTask;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.MultiLocaleContextWrapper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public class StartQRCodeActivity extends CaptureActivity {

    /**
     * Tags the manual-entry screen's result so onActivityResult can tell it apart from results
     * meant for CaptureActivity.
     */
    private static final int START_QR_VIEW_REQUEST_CODE = 1991;
    private static final String TAG = StartQRCodeActivity.class.getSimpleName();
    String userId, sessionToken;
    private int voucherMinLength, voucherMaxLength;
    /**
     * Text of the last decoded code. The camera reports the same code frame after frame, and
     * comparing against this field makes the toast, the submission check and the beep run once per
     * distinct code.
     */
    private String lastText;
    private DecoratedBarcodeView qrView;
    private InsertVoucherTask insertVoucherTask;
    /**
     * One-shot gate: the first code of valid length flips it to false and starts the task. Nothing
     * sets it back, so later scans never start a second redemption.
     */
    private AtomicBoolean canCapture;
    private BeepManager beepManager;
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null || result.getText().equals(lastText))
                return;
            lastText = result.getText();
            // A too-short code is not submitted, but execution still falls through to the beep
            // below.
            if (lastText.length() < voucherMinLength)
                Toast.makeText(StartQRCodeActivity.this, R.string.sdk_start_qr_code_error, Toast.LENGTH_SHORT).show();
            // Length is tested before getAndSet so that a too-short code does not use up the gate.
            if (lastText.length() >= voucherMinLength && canCapture.getAndSet(false)) {
                String voucherCode = result.getText();
                // Example: with a maximum of 10, a scanned 14-character text sends only its first
                // 10 characters.
                if (voucherCode.length() > voucherMaxLength) {
                    voucherCode = voucherCode.substring(0, voucherMaxLength);
                }
                CustomLogger.d(TAG, "Barcode Result: " + voucherCode);
                insertVoucherTask = new InsertVoucherTask(
                        new OnCompleteListener() {
                            @Override
                            public void onComplete(Result result) {
                                // Whatever status the Result carries, the caller gets RESULT_OK
                                // and must read the outcome from the Result itself.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", result);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        },
                        userId,
                        sessionToken,
                        voucherCode
                );
                insertVoucherTask.start();
            }
            // Beeps for every new distinct text, including too-short ones and ones scanned after a
            // redemption has started.
            beepManager.playBeepSoundAndVibrate();
        }

        @Override
        public void possibleResultPoints(List resultPoints) {

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLocaleContextWrapper.wrap(newBase));
    }

    @Override
    protected DecoratedBarcodeView initializeContent() {
        // CaptureActivity's onCreate obtains the scanner view from this method, so qrView is
        // already set when this class's onCreate calls decodeContinuous on it.
        setContentView(R.layout.activity_start_qr_code);
        qrView = findViewById(R.id.zxing_barcode_scanner);
        qrView.setStatusText("");
        qrView.getViewFinder().setVisibility(View.GONE);
        return qrView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the manual screen already carries its own result extra, so that intent is
        // passed on as is. Any other code from it, such as a cancel from its back button, keeps
        // the scanner open.
        if (requestCode == START_QR_VIEW_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == 999) {
                // 999: chiusura richiesta dalla schermata di inserimento manuale del codice
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            // Other request codes belong to CaptureActivity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitConfiguration config = LoyaltyDataManager.getInstance().getInitConfiguration();
        voucherMinLength = config.getMinCodeDigitsVoucher();
        voucherMaxLength = config.getMaxCodeDigitsVoucher();
        qrView.decodeContinuous(callback);
        canCapture = new AtomicBoolean(true);
        beepManager = new BeepManager(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        sessionToken = intent.getStringExtra("sessionToken");
        View back_icon = findViewById(R.id.nav_bar_icon);
        View insert_code_button = findViewById(R.id.insert_code_button_start);
        back_icon.setOnClickListener(v -> onBackPressed());
        // The manual screen gets the same credentials, so both paths redeem for the same user.
        insert_code_button.setOnClickListener(v -> {
            Intent writeQRCodeActivity = new Intent(getBaseContext(), WriteQRCodeActivity.class);
            writeQRCodeActivity.putExtra("userId", userId);
            writeQRCodeActivity.putExtra("sessionToken", sessionToken);
            startActivityForResult(writeQRCodeActivity, START_QR_VIEW_REQUEST_CODE);
        });

        // Setta il colore della status bar
        Window window = getWindow();
        final View rootView = window.getDecorView();
        // Posted so the decor view is attached and its root insets are known. A plain view as tall
        // as the status bar, in the SDK's colour, is then laid across the top of the decor.
        rootView.post(() -> {
            WindowInsetsCompat windowInsets = WindowInsetsCompat.toWindowInsetsCompat(getWindow().getDecorView().getRootWindowInsets());
            if (windowInsets != null) {
                int statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                View statusBarView = new View(this);
                statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
                statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_qr_code_activity_status_bar_color));
                ((ViewGroup) getWindow().getDecorView()).addView(statusBarView);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A redemption may still be running when the screen goes away, so its completion listener
        // is removed here.
        if (insertVoucherTask != null)
            insertVoucherTask.removeListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrView.resume();
    }
}
