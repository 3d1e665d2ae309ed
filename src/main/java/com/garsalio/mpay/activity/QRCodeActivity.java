/*
 * Shows the code string from the launching intent both as text and as a Code 128 barcode image,
 * and hides the header badge. onCreate inflates the layout through the base class, reads the
 * extra, and then init fills the views.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import app.widget.BarcodeRenderer;
import app.databinding.AvatarHeaderBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.AppUtils;

public class QRCodeActivity extends BaseEmporiumActivity {

    private AvatarHeaderBinding binding;

    private String barcodeCode;

    private void init() {

        binding.nameText.setText(barcodeCode);
        // The barcode is drawn at 340 by 60 dp, converted to pixels for this screen. If the intent
        // had no code extra, barcodeCode is still null here and is passed on as it is.
        BarcodeRenderer.showCode128(barcodeCode, binding.avatarImage,
                AppUtils.dipToPx(this, 340.0F), AppUtils.dipToPx(this, 60.0F), this);

        binding.badgeImage.setVisibility(View.GONE);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before init runs, because init reads its views.
        binding = (AvatarHeaderBinding) inflateWithBase(R.layout.activity_qrcode);

        if (getIntent().hasExtra("com.garsalio.mpay.BARCODE_CODE")) {
            barcodeCode = getIntent().getExtras().getString("com.garsalio.mpay.BARCODE_CODE");
        }
        init();
    }
}
