/*
 * Lets the user type a voucher code and redeems it through InsertVoucherTask with the userId and
 * sessionToken passed in. The task's Result goes back under "result" with RESULT_OK, the same
 * shape the scanner returns. Minimum and maximum code lengths come from the SDK's init
 * configuration, and text shorter than the minimum shows an error instead of being submitted. Back
 * returns RESULT_CANCELED, while the close icon returns 999 so the scanning screen that opened it
 * closes too.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.task.InsertVoucherTask;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.ui.SdkEditText;

import java.util.concurrent.atomic.AtomicBoolean;

public class WriteQRCodeActivity extends BaseActivity {

    private InsertVoucherTask insertVoucherTask;
    /**
     * One-shot gate: the first valid tap sets it to false and nothing resets it, so further taps
     * start no second task.
     */
    private AtomicBoolean canSubmit;
    private int voucherMinLength, voucherMaxLength;

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_qr_code);
        LoyaltyDataManager.getInstance().putBusinessTheme(false);
        InitConfiguration config = LoyaltyDataManager.getInstance().getInitConfiguration();
        voucherMinLength = config.getMinCodeDigitsVoucher();
        voucherMaxLength = config.getMaxCodeDigitsVoucher();

        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        String sessionToken = intent.getStringExtra("sessionToken");
        TextView description_text = findViewById(R.id.description_text);
        description_text.setText(getString(R.string.sdk_write_qr_code_description_text, voucherMaxLength));

        SdkEditText sdk_edit_text = findViewById(R.id.sdk_edit_text);
        // The field is given the maximum length, and unlike the scanner no truncation is done
        // before submitting.
        sdk_edit_text.setMaxLength(voucherMaxLength);
        Button add_qr_code_button = findViewById(R.id.add_qr_code_button);
        canSubmit = new AtomicBoolean(true);
        findViewById(R.id.nav_bar_icon).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.nav_bar_icon_close).setOnClickListener(v -> {
            // 999: chiude anche la schermata di scansione chiamante
            setResult(999);
            finish();
        });
        add_qr_code_button.setOnClickListener(v -> {
            // Example: with a minimum of 8, a 5-character entry shows an error, while an
            // 8-character one is submitted.
            if (sdk_edit_text.getText().toString().length() >= voucherMinLength) {
                if (canSubmit.getAndSet(false)) {
                    insertVoucherTask = new InsertVoucherTask(
                            result -> {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", result);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            },
                            userId,
                            sessionToken,
                            sdk_edit_text.getText().toString()
                    );
                    insertVoucherTask.start();
                }
            } else {
                // Empty input gets its own message; otherwise the too-short message is formatted
                // with the maximum length.
                if (sdk_edit_text.getText().length() == 0) {
                    sdk_edit_text.setState(SdkEditText.State.ERROR, getString(R.string.sdk_write_qr_code_edit_empty_error));
                } else {
                    sdk_edit_text.setState(SdkEditText.State.ERROR, getString(R.string.sdk_write_qr_code_edit_error, voucherMaxLength));
                }
            }
        });

        setStatusBarColor(R.color.sdk_white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A submitted redemption may outlive the screen, so its completion listener is removed on
        // destroy.
        if (insertVoucherTask != null) {
            insertVoucherTask.removeListener();
        }
    }
}
