/*
 * Shows terms of service in a list through a TermsOfServiceAdapter in switch mode. Each adapter
 * event is forwarded to the Callback and dropped when no callback is set. setTerms sorts the given
 * list in place and pushes it to the adapter, so it only works after onCreateView has created that
 * adapter. Inside documents, key links are reported as messages, just like document clicks, and
 * deep links are ignored.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.utility.ClickableLinkMovementMethod;

import app.adapters.TermsOfServiceAdapter;

import app.databinding.ListViewBinding;

import java.util.Collections;
import java.util.List;

/**
 * A fragment for viewing the list of terms and conditions (communications).
 */
public class CommunicationsFragment extends BaseFragment implements TermsOfServiceAdapter.TermsListener {

	/**
	 * Callback for user interaction on the terms/conditions.
	 */
	public interface Callback {
		void onTermSelected(TermsOfService term);
		void onMessageReceived(String message);
		void onCheckChanged(TermsOfServiceCheck check, boolean checked);
		void onTermsChecked(TermsOfServiceCheck parentCheck, List<TermsOfService> terms);
	}

	private ListViewBinding binding;

	/**
	 * The same list object passed to setTerms, so the caller's list is also reordered by the sort.
	 */
	private List<TermsOfService> terms;
	private TermsOfServiceAdapter adapter;

	private Callback callback;

	/**
	 * Set the callback to receive the event of user interaction.
	 *
	 * @param callback An implementation of the {@link Callback}
	 */
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Set the list of terms/conditions (communications).
	 *
	 * @param terms The list of terms/conditions
	 */
	public void setTerms(List<TermsOfService> terms) {
		this.terms = terms;
		// The list must be non-null and hold mutually comparable terms, or Collections.sort
		// throws.
		Collections.sort(this.terms);
		// adapter is only created in onCreateView, so calling this earlier throws a
		// NullPointerException.
		this.adapter.setTerms(this.terms);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_communications, container, false);

		setupAdapter();
		return binding.getRoot();
	}

	private void setupAdapter() {
		adapter = new TermsOfServiceAdapter();
		adapter.enableSwitchMode();
		adapter.setListener(this);
		binding.listView.setAdapter(adapter);

		// Deep links do nothing here; key links reach the callback as onMessageReceived, the same
		// path as onDocumentClicked.
		ClickableLinkMovementMethod.LinkClickListener linkClickListener = new ClickableLinkMovementMethod.LinkClickListener() {
			@Override
			public void onDeepLinkClicked(String method, String linkId, String token) {

			}

			@Override
			public void onKeyLinkClicked(String messageKey) {
				if (callback != null) {
					callback.onMessageReceived(messageKey);
				}
			}
		};
		adapter.setDocumentListener(linkClickListener);
	}

	/**
	 * This and the three listener methods below pass their arguments to the callback unchanged.
	 */
	@Override
	public void onServiceSelected(TermsOfService term) {
		if (this.callback != null) {
			this.callback.onTermSelected(term);
		}
	}

	@Override
	public void onDocumentClicked(String documentKey) {
		if (this.callback != null) {
			this.callback.onMessageReceived(documentKey);
		}
	}

	@Override
	public void onCheckAccepted(TermsOfServiceCheck check, boolean accepted) {
		if (this.callback != null) {
			this.callback.onCheckChanged(check, accepted);
		}
	}

	@Override
	public void onChecksChanged(TermsOfServiceCheck check, List<TermsOfService> terms) {
		if (this.callback != null) {
			this.callback.onTermsChecked(check, terms);
		}
	}
}
