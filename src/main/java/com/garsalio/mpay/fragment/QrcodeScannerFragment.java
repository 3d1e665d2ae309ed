/*
 * Runs a continuous barcode scanner inside a fragment and reports each decoded text to a
 * QrCodeScannerCallback, with an optional manual-insert button. onCreateView creates a
 * CaptureManager bound to the scanner view and initializes it from the activity's intent and saved
 * state. setupViews then registers the fragment for continuous decoding. The fragment forwards
 * onResume, onPause, onSaveInstanceState and onDestroy to the CaptureManager. After a result,
 * capture is paused until the host calls resumeScanning.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ScannerBinding;

import com.garsalio.enilive.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.util.List;

public class QrcodeScannerFragment extends BaseFragment implements View.OnClickListener, BarcodeCallback {

    public interface QrCodeScannerCallback {
        void onManualInsertClicked();

        void onScanned(String barcode);
    }

    ScannerBinding binding;

    private CaptureManager capture;
    private QrCodeScannerCallback callback;
    private String message;
    /**
     * Read from the BOOLEAN_FLAG argument; it is false when absent, as with the one-argument
     * newInstance.
     */
    private boolean showManualInsert;

    private void setupViews() {

        binding.bottomContainer.setOnClickListener(this);

        binding.captionText.setText(message);
        binding.scannerView.decodeContinuous(this);
        binding.scannerView.setStatusText("");
        // The viewfinder overlay is hidden and the status text is blank, so only the camera
        // preview and the caption show.
        binding.scannerView.getViewFinder().setVisibility(View.INVISIBLE);

        if (showManualInsert)
            binding.bottomContainer.setVisibility(View.VISIBLE);
        else binding.bottomContainer.setVisibility(View.GONE);
    }

    /**
     * Without the flag argument, getBoolean's default of false keeps the manual-insert container
     * hidden.
     */
    public static QrcodeScannerFragment newInstance(String message) {

        QrcodeScannerFragment fragment = new QrcodeScannerFragment();

        Bundle args = new Bundle();
        args.putString("com.garsalio.mpay.MESSAGE", message);
        fragment.setArguments(args);

        return fragment;
    }

    public static QrcodeScannerFragment newInstance(String message, boolean showManualInsert) {

        QrcodeScannerFragment fragment = new QrcodeScannerFragment();

        Bundle args = new Bundle();
        args.putString("com.garsalio.mpay.MESSAGE", message);
        args.putBoolean("com.garsalio.mpay.BOOLEAN_FLAG", showManualInsert);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Results are dropped while no callback is set; otherwise capture is paused before
        // reporting, so the host receives the code with scanning stopped.
        if (callback != null && result.getText() != null) {

            capture.onPause();
            callback.onScanned(result.getText());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // do nothing.
    }

    /**
     * The host calls this after handling onScanned to restart the camera and decoding.
     */
    public void resumeScanning() {
        capture.onResume();
    }

    public void setCallback(QrCodeScannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // Only clicks from the view with the manual-insert id reach the callback; other ids are
        // ignored.
        switch (v.getId()) {

            case R.id.fragment_qrcode_scanner_manual_insert_button:
                if (callback != null)
                    callback.onManualInsertClicked();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("com.garsalio.mpay.MESSAGE");
            showManualInsert = getArguments().getBoolean("com.garsalio.mpay.BOOLEAN_FLAG", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qrcode_scanner, container, false);
        // CaptureManager needs the host activity; initializeFromIntent reads scan settings from
        // the activity's intent and restores state from savedInstanceState.
        capture = new CaptureManager(getActivity(), binding.scannerView);
        capture.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
        capture.decode();

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the CaptureManager save its state, which initializeFromIntent reads back when the
        // view is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the CaptureManager's resources together with the fragment.
        capture.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

}
