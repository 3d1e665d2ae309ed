/*
 * Shows a camera barcode scanner and reports decoded text to the host. onCreateView builds a
 * CaptureManager around the inflated barcode view, and bindViews then wires the manual-entry
 * button and asks the view for a single decode into barcodeResult. The pause, resume, destroy and
 * state-saving overrides forward to the CaptureManager so the scanner follows the fragment's
 * lifecycle. The host gets the scanned text, or a request to type the code by hand, through
 * SmartchargeQrCodeScannerCallback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import app.databinding.BarcodeScannerBinding;

import java.util.List;

public class SmartchargeQrcodeScannerFragment extends BaseFragment implements View.OnClickListener, BarcodeCallback {
    BarcodeScannerBinding binding;

    private CaptureManager scanner;

    private SmartchargeQrCodeScannerCallback callback;

    private void bindViews() {
        // The manual-insert button sits inside the barcode view's layout, so it is found there
        // rather than through the binding.
        binding.barcodeView.findViewById(R.id.fragment_smartcharge_qrcode_scanner_manual_insert_button).setOnClickListener(this);
        // decodeSingle reports one result and then stops decoding, so a later scan would need
        // another decode request.
        binding.barcodeView.decodeSingle(this);
    }

    public static SmartchargeQrcodeScannerFragment newInstance() {
        return new SmartchargeQrcodeScannerFragment();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Scans are dropped when no callback is set or when the text is null.
        if (callback != null && result.getText() != null) callback.onCodeScanned(result.getText());
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    public void setCallback(SmartchargeQrCodeScannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Only the manual-insert button is wired to this listener; without a callback the click
        // does nothing.
        if (view.getId() == R.id.fragment_smartcharge_qrcode_scanner_manual_insert_button) {
            if (callback != null) callback.onManualInsertRequested();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smartcharge_qrcode_scanner, container, false);
        scanner = new CaptureManager(getActivity(), binding.barcodeView);

        // Reads scanner options from the host activity's intent and restores earlier scanner state
        // when savedInstanceState holds it.
        scanner.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
        scanner.decode();

        bindViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Called after super so the CaptureManager releases its resources as the fragment is
        // destroyed.
        scanner.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        scanner.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        scanner.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the CaptureManager add its own state, which initializeFromIntent reads back when
        // the view is rebuilt.
        scanner.onSaveInstanceState(outState);
    }

    public interface SmartchargeQrCodeScannerCallback {
        void onManualInsertRequested();

        void onCodeScanned(String input);
    }
}
