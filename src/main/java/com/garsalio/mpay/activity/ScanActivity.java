/*
 * Hosts a camera barcode scanner. It builds a ZXing embedded CaptureManager on a
 * CompoundBarcodeView and can replace the scanner's prompt with a title taken from the intent.
 * onCreate creates the manager and starts decoding. The lifecycle callbacks pass pause, resume,
 * save and destroy on to the manager, so the scan follows the activity's state.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ScanActivity extends Activity{
	
	private CompoundBarcodeView scannerView;
	private CaptureManager barcodeManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_scan);

		scannerView = findViewById(R.id.activity_scan_scanner);
		String message =  null;
		if(getIntent().hasExtra("com.garsalio.mpay.QR_SCAN_TITLE")) {
			message = getIntent().getStringExtra("com.garsalio.mpay.QR_SCAN_TITLE");
		}
		// The prompt view is looked up inside the scanner view. Its text changes only when that
		// view exists and a title extra was given; otherwise the layout's own text stays.
		TextView view = scannerView.findViewById(R.id.custom_qrcode_scanner_message);
		if(view != null && message != null) {
			view.setText(message);
		}
		barcodeManager = new CaptureManager(this, scannerView);
		// Scan options are read from this same intent, and any saved state is restored, before
		// decode() starts the scan.
		barcodeManager.initializeFromIntent(getIntent(), savedInstanceState);
		barcodeManager.decode();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		barcodeManager.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		barcodeManager.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		barcodeManager.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		barcodeManager.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
