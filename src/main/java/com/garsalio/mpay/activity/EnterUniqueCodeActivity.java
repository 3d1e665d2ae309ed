/*
 * Hosts the fragment where a unique code is typed or scanned. The activity registers itself as the
 * fragment's callback, so a scan request from the fragment starts the ZXing capture screen, and
 * the scanned text is pushed back through fillFromQrCode. Both back and the toolbar up icon simply
 * finish the activity.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.EnterUniqueCodeFragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class EnterUniqueCodeActivity extends BaseEmporiumActivity implements EnterUniqueCodeFragment.Callback {

    private EnterUniqueCodeFragment uniqueCodeFragment;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setToolbarIcon(R.drawable.ic_ab_up);
        setToolbarTitle(getString(R.string.insert_manual_code_digit_dialog));
        uniqueCodeFragment = EnterUniqueCodeFragment.newInstance();
        // The callback is set before the fragment is attached so that a scan request can reach
        // this activity from the start.
        uniqueCodeFragment.setCallback(this);
        replaceFragment(uniqueCodeFragment, R.id.activity_single_fragment_container);
        onPageTracked("RFNDS_003_ENTER");

        // Registered with the dispatcher, so a back press finishes this screen instead of going
        // through the default back handling.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQrScanRequested() {
        // Opens the scanner with the app's own ScanActivity, passing extras that hide the barcode
        // header and set the QR title.
        new IntentIntegrator(this).setCaptureActivity(ScanActivity.class).addExtra("com.garsalio.mpay.SHOW_BARCODE_HEADER", Boolean.FALSE).addExtra("com.garsalio.mpay.QR_SCAN_TITLE", getString(R.string.scan_qrcode_title)).initiateScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go on to super. A cancelled scan still yields a result with null contents, which is
        // passed to the fragment as it is.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String scanContent = result.getContents();
            if (uniqueCodeFragment != null) {
                uniqueCodeFragment.fillFromQrCode(scanContent);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
