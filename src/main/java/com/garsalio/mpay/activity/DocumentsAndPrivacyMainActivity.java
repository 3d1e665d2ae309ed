/*
 * Menu screen with two actions, one opening the legal documents screen and one opening the privacy
 * screen. onCreate inflates the layout through the base activity, sets the up icon and title, then
 * wires both buttons. The toolbar up item behaves like back.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import app.databinding.IconActionsBinding;

public class DocumentsAndPrivacyMainActivity extends BaseEmporiumActivity {

	private IconActionsBinding binding;

	@Override
	protected String getScreenTitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupClickListeners dereferences this binding, so it must run after this assignment.
		binding = (IconActionsBinding) inflateWithBase(R.layout.activity_documents_and_privacy_main);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.legal_documents_and_privacy);

		setupClickListeners();
	}

	private void setupClickListeners() {
		binding.primaryAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither launch passes extras; the bundle argument is null.
				launchActivity(DocumentsLegalMainActivity.class, null);
			}
		});

		binding.secondaryAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchActivity(PrivacyMainActivity.class, null);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
