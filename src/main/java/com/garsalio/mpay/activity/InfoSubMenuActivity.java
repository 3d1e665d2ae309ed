/*
 * Shows a two-item info menu, FAQ (id 1003) and support (id 1001); the numeric ids link each item
 * to its action in onItemSelected. When the intent's APP_SECTION is SUPPORT, the support fragment
 * shows at once in place of the menu.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.SubMenuFragment;
import com.garsalio.mpay.fragment.SupportFragment;
import com.garsalio.mpay.model.IconText;

import java.util.ArrayList;

public class InfoSubMenuActivity extends BaseEmporiumActivity implements SubMenuFragment.Callback {

	@Override
	protected String getScreenTitle() {
		return "Profile-Home";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_fragment_white);
		ArrayList<IconText> items = new ArrayList<>();

		items.add(new IconText(1003, R.drawable.ic_support_faq, getString(R.string.support_faq_title)));
		items.add(new IconText(1001, R.drawable.ic_support, getString(R.string.menu_support)));

		SubMenuFragment fragment = SubMenuFragment.newInstance(items, false);
		// openSupportActivity opens this screen on its support section: the support contacts
		replaceFragment("SUPPORT".equals(getIntent().getStringExtra("APP_SECTION")) ? new SupportFragment() : fragment, R.id.activity_single_fragment_container);
		// The callback is set even when the menu fragment is not the one displayed.
		fragment.setCallback(this);
		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.menu_info);
	}

	@Override
	public void onItemSelected(IconText item) {
		// Id 1001 opens support and 1003 opens the FAQ; any other id does nothing.
		switch (item.getId()) {
			case 1001: {
				openSupportActivity();
			}
			break;

			case 1003: {
				openFaq(false);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up behaves the same as system back.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
