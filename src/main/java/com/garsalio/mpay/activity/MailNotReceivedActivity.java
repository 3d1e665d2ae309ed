/*
 * Hosts the mail-not-received fragment, and the activity is its callback, under a toolbar with an
 * up icon and a call-center menu item. Up finishes the activity, and the call item opens the
 * call-center dialog.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MailNotReceivedFragment;

public class MailNotReceivedActivity extends BaseEmporiumActivity implements MailNotReceivedFragment.Callback {

	@Override
	protected String getScreenTitle() {
		return "Registration-Mail-Not-Received";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_white);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleText(getString(R.string.mail_not_received));

		MailNotReceivedFragment fragment = MailNotReceivedFragment.newInstance();
		// The callback is attached before the fragment is added to the container.
		fragment.setCallback(this);
		replaceFragment(fragment, R.id.activity_single_fragment_container);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_call_center, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		if (itemId == android.R.id.home) {
			finish();
			return true;
		} else if (itemId == R.id.menu_call_center_call) {
			// After the dialog opens, the event still falls through to the superclass handler.
			showCallCenterDialog();
		}

		return super.onOptionsItemSelected(item);
	}
}
