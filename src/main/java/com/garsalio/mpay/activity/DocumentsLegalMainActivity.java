/*
 * Legal documents menu that opens the terms either plainly or as a loyalty flow that carries
 * cashback data. onCreate requests the loyalty homepage, but the button listeners are attached
 * only inside that request's callback, so the buttons do nothing until a callback runs. onSuccess
 * stores cashback, fuel cashback and minimum cashback before wiring the listeners, so the
 * secondary button's bundle reads the fetched values. deliverResult also wires the listeners after
 * handling errors.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import app.databinding.IconLabelActionsBinding;
import app.network.ResponseListener;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetHomepageLoyaltyResponse;

public class DocumentsLegalMainActivity extends BaseEmporiumActivity {

	private IconLabelActionsBinding binding;
	/**
	 * These stay at zero until onSuccess copies them from the response.
	 */
	private int cashback;
	private int cashbackFuel;
	private int minCashback;

	@Override
	protected String getScreenTitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (IconLabelActionsBinding) inflateWithBase(R.layout.activity_documents_legal_main);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.menu_document);

		handleIntent(getIntent());
		loadLoyaltyHomepage();
	}

	private void handleIntent(Intent intent) {
	}

	private void loadLoyaltyHomepage() {
		GetHomepageLoyaltyRequest request = new GetHomepageLoyaltyRequest();
		getHelper().getLoyaltyHomepage(request, new LoyaltyHomepageCallback());
	}

	private void setupClickListeners() {
		binding.actionPrimary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openTerms(null);
			}
		});

		binding.actionSecondary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("IS_LOYALTY_TERMS_FLOW", true);
				// True when either amount is positive. For example, cashback 0 and fuel 3 give
				// true, while both 0 give false, which is also the result if the values were never
				// loaded.
				bundle.putBoolean("HAS_LOYALTY_CASHBACK", cashbackFuel > 0 || cashback > 0);
				bundle.putInt("LOYALTY_MIN_CASHBACK", minCashback);

				openTerms(bundle);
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

	public class LoyaltyHomepageCallback extends ResponseListener<GetHomepageLoyaltyResponse> {

		@Override
		public void deliverResult(GetHomepageLoyaltyResponse response, String errorDescription) {
			handleErrorResponse(response, errorDescription);
			// Wiring here as well keeps the buttons usable on the error path. Calling it twice
			// only replaces the listeners.
			setupClickListeners();
		}

		@Override
		public void onSuccess(GetHomepageLoyaltyResponse response) {
			// A missing response or body returns before the fields are set and before listeners
			// are attached in this method.
			if (response == null || response.getBody() == null) {
				return;
			}

			cashback = response.getBody().getCashback();
			cashbackFuel = response.getBody().getCashbackFuel();
			minCashback = response.getBody().getMinCashback();

			setupClickListeners();
		}

		@Override
		public void onRequestQueued() {
			updateProgress(100);
		}

		@Override
		public void hideProgress() {
			dismissProgress(200);
		}
	}

}
