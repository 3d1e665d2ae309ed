/*
 * Scans one QR code with the camera and hands its text to the host through
 * EpipoliQrCodeScannerCallback, or lets the user ask for manual entry instead. onCreate registers
 * the permission launcher and asks for the camera permission. Scanning starts from the permission
 * result, or from onResume once permission is granted, but only when the layout binding exists.
 * The CaptureManager and barcode view follow the fragment lifecycle: paused in onPause, restarted
 * in onResume, destroyed in onDestroy. An optional title comes from the arguments, and a
 * window-insets listener pushes the back button below the system bars.
 */
package com.garsalio.mpay.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import app.databinding.EpipoliQrScannerBaseBinding;

import java.util.List;

public class EpipoliQrcodeScannerFragment extends BaseFragment implements View.OnClickListener, BarcodeCallback {

	/**
	 * Registered in onCreate. registerForActivityResult must be called before the fragment is
	 * started, so this cannot move to a later callback.
	 */
	private ActivityResultLauncher<String> permissionLauncher;

	EpipoliQrScannerBaseBinding binding;
	private CaptureManager scannerView;
	private String title;

	public interface EpipoliQrCodeScannerCallback {
		void onCodeScanned(String code);
		void onManualInsertRequested();
	}

	private EpipoliQrCodeScannerCallback callback;

	/**
	 * Called from onCreate, before onCreateView. If permission is already granted, startScanning
	 * finds no binding and does nothing, and onResume starts the scan instead.
	 */
	private void requestCameraPermission() {
		if (getContext() == null) return;

		if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED) {
			startScanning();
		} else {
			permissionLauncher.launch(android.Manifest.permission.CAMERA);
		}
	}

	private void setupViews() {
		// Manual insert button
		binding.manualInsertButton.setOnClickListener(this);

		binding.barcodeView.setStatusText("");
		// Clears the scanner's status text and hides its viewfinder overlay.
		binding.barcodeView.getViewFinder().setVisibility(View.INVISIBLE);

		// Back button
		binding.backButton.setOnClickListener(view -> {
			if (getActivity() != null) {
				getActivity().finish();
			}
		});

		// Imposta il titolo se presente
		if (title != null && !title.isEmpty()) {
			binding.titleText.setText(title);
		}
	}

	/**
	 * On denial a toast is shown, and scanning stays off until a later onResume finds the
	 * permission granted.
	 */
	private void onPermissionResult(boolean isGranted) {
		if (isGranted) {
			startScanning();
		} else {
			Toast.makeText(getContext(), "Permesso camera non concesso", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Sposta il pulsante indietro in base all'inset di sistema.
	 */
	private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// Inset di sistema usato per il margine superiore
		int topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;

		// Applica il margine: inset di sistema + padding_24
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.backButton.getLayoutParams();
		// The top margin is the system bars' top inset plus padding_24: a 63 px inset and a 72 px
		// dimension give 135 px.
		params.topMargin = (int) (topInset + getResources().getDimension(R.dimen.padding_24));
		binding.backButton.setLayoutParams(params);

		return insets;
	}

	public static EpipoliQrcodeScannerFragment newInstance() {
		return new EpipoliQrcodeScannerFragment();
	}

	/**
	 * The title goes into the arguments so it is still there when the fragment is re-created.
	 */
	public static EpipoliQrcodeScannerFragment newInstanceWithTitle(String title) {
		EpipoliQrcodeScannerFragment fragment = new EpipoliQrcodeScannerFragment();
		Bundle bundle = new Bundle();
		bundle.putString("com.garsalio.mpay.PAGE_TITLE", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Registra il listener degli inset sulla radice del layout
	 */
	private void setupWindowInsets() {
		// The listener sits on the layout root, so the margin is recomputed whenever insets are
		// dispatched to it, for example after rotation.
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
			return onApplyWindowInsets(v, insets);
		});
	}


	/**
	 * decodeSingle decodes one code and stops, so each start delivers a single barcodeResult.
	 */
	private void startScanning() {
		if (binding != null) {
			binding.barcodeView.resume();
			binding.barcodeView.decodeSingle(this);
		}
	}

	@Override
	public void possibleResultPoints(List<ResultPoint> list) {
	}

	@Override
	public void barcodeResult(BarcodeResult result) {
		// Results without text are ignored, and so is every result while no callback is set.
		if (callback != null && result.getText() != null) {
			String code = result.getText();
			callback.onCodeScanned(code);
		}
	}

	public void setCallback(EpipoliQrCodeScannerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.fragment_epipoli_qrcode_scanner_manual_insert_button) {
			if (callback != null) {
				callback.onManualInsertRequested();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString("com.garsalio.mpay.PAGE_TITLE");
		}
		permissionLauncher = registerForActivityResult(
				new ActivityResultContracts.RequestPermission(),
				isGranted -> {
					onPermissionResult(isGranted);
				}
		);

		requestCameraPermission();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ds_epipoli_qrcode_scanner, container, false);

		if (getActivity() != null) {
			// The capture manager takes its settings from the host activity's intent and from any
			// saved state.
			scannerView = new CaptureManager(getActivity(), binding.barcodeView);
			scannerView.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
		}

		setupWindowInsets();
		setupViews();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (scannerView != null) {
			scannerView.onDestroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (binding != null) {
			binding.barcodeView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Permission is checked again here because it can change while the fragment is paused, for
		// example through system settings.
		if (ContextCompat.checkSelfPermission(getHostActivity(), Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED) {
			startScanning();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the capture manager's state along with the fragment's saved state.
		scannerView.onSaveInstanceState(outState);
	}
}
