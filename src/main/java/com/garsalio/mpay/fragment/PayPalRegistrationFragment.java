/*
 * Shows a web view for PayPal registration, reusing the web-view handling of
 * DepositCreditCardFragment. onCreateView inflates the layout, and setupBindings hands its web
 * view and switcher to the parent before calling setupWebView. An options menu adds a call-center
 * item that opens the host activity's call-center dialog.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.WebViewSwitcherBinding;

public class PayPalRegistrationFragment extends DepositCreditCardFragment implements View.OnClickListener {

	private WebViewSwitcherBinding binding;

	private void setupBindings() {
		// The inherited fields are assigned before super.setupWebView(), so the parent's setup
		// works on this layout's views.
		webView = binding.webView;
		viewSwitcher = binding.switcher;
		super.setupWebView();
	}

	@Override
	public void setCallback(DepositCreditCardFragment.Callback callback) {
		super.setCallback(callback);
		// As soon as a non-null callback is set, it receives onPinEntered with a null value.
		if (this.callback != null) {
			this.callback.onPinEntered(null);
		}
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.menu_call_center, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paypal_registration, container, false);
		setupBindings();
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_call_center_call) {
			getHostActivity().showCallCenterDialog();
		}

		// The super call runs for every item, including the call-center one.
		return super.onOptionsItemSelected(item);
	}
}
