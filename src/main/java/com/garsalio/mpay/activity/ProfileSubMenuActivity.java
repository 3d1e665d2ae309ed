/*
 * Shows the profile menu with four entries (user data, payment methods, car plates and linked
 * devices) and opens the screen that is chosen. Each entry carries a numeric id that
 * onItemSelected maps back to its screen, so the ids used when building the list and the switch
 * cases must stay in step. When the intent carries an APP_SECTION extra, onCreate opens the
 * matching screen straight after building the menu.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.SubMenuFragment;
import com.garsalio.mpay.model.IconText;

import java.util.ArrayList;

public class ProfileSubMenuActivity extends BaseEmporiumActivity implements SubMenuFragment.Callback {

    /**
     * Holds the last APP_SECTION value read from the intent; only openSection sets and reads it.
     */
    private String selectedSection;

    @Override
    protected String getScreenTitle() {
        return "Profile-Home";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        ArrayList<IconText> items = new ArrayList<>();
        // Ids are matched in onItemSelected: 1001 user data, 1003 payment methods, 1004 plates,
        // 1005 linked devices.
        items.add(new IconText(1001, R.drawable.ic_user_data_white, getString(R.string.profile_user_data)));
        items.add(new IconText(1003, R.drawable.ic_cards_white, getString(R.string.profile_payment)));
        items.add(new IconText(1004, R.drawable.ic_profile_plates, getString(R.string.car_plates)));
        items.add(new IconText(1005, R.drawable.ic_device_profile_white, getString(R.string.linked_devices)));
        SubMenuFragment subMenuFragment = SubMenuFragment.newInstance(items, true);
        replaceFragment(subMenuFragment, R.id.activity_single_fragment_container);
        // The callback is set after replaceFragment, and item taps then reach onItemSelected.
        subMenuFragment.setCallback(this);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.menu_profile);
        // Runs last, so a requested section opens only after the menu and toolbar are set up.
        openSection(getIntent());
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

    @Override
    public void onItemSelected(IconText item) {
        // An id with no case does nothing.
        switch (item.getId()) {
            case 1001:
                openProfileContact(null);
                break;
            case 1003:
                openProfileCreditCardList();
                break;
            case 1004:
                openProfileCarList();
                break;
            case 1005:
                // Linked devices is launched directly by class instead of through an inherited
                // open method, and it has no APP_SECTION value.
                launchActivity(DevicesConnectedActivity.class, null);
                break;
        }
    }
    /**
     * A missing, null, empty or unknown APP_SECTION value leaves the menu showing; only three
     * sections can be opened this way, and there is no value for linked devices.
     */
    private void openSection(Intent intent) {
        if (getIntent().hasExtra("APP_SECTION")) {
            selectedSection = getIntent().getStringExtra("APP_SECTION");
            if (null != selectedSection && !selectedSection.isEmpty()) {
                switch (selectedSection) {
                    case "PERSONAL_DATA":
                        openProfileContact(null);
                        break;
                    case "PAYMENT_METHODS":
                        openProfileCreditCardList();
                        break;
                    case "PLATES":
                        openProfileCarList();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
