/*
 * Abstract activity base that attaches a navigation drawer fragment and turns drawer selections
 * into screen launches, dialogs or SDK start-up. The drawer is looked up in onPostCreate, after
 * the subclass has set its layout, and its items are reloaded on every resume. The toolbar home
 * button opens the drawer, and a back press closes it before normal back handling runs. Logout
 * always goes through a confirmation dialog whose text differs for social-login accounts. Several
 * branches read the shared SessionManager and AppSession singletons to choose a destination.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.sdk.agiprima.sdk.SDKConfig;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardEntryPointActivity;
import com.garsalio.mpay.activity.multicard.MulticardSectionMainActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.NavigationDrawerFragment;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;
import app.session2.AppSession;
import app.session.SessionManager;

public abstract class BaseNavigationActivity extends LocationAwareActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Null until setUpNavigationDrawer runs, and stays null when the current layout has no
     * fragment with the navigation_drawer id; onOptionsItemSelected and onResume check for that.
     */
    protected NavigationDrawerFragment navigationDrawer;

    @Override
    protected void onAuthFailed() {
        super.onAuthFailed();
        checkPendingNotification();
    }

    @Override
    public void onNavigationDrawerItemSelected(int section) {


        // Most branches first record a section key, then open the screen; ids that match no branch
        // do nothing.
        if (section == R.id.slide_menu_profile) {

            putBlueKaiData("section", "menu_profile");

            openProfileSubMenu(null);

        } else if (section == R.id.slide_menu_multicard) {

            putBlueKaiData("section", "menu_multicard");

            UserData userData = SessionManager.getInstance().getUserData();
            // A user with multicard data goes straight to the multicard main screen; a missing
            // user or no multicard data falls back to the entry point.
            if (userData != null && userData.getMulticardData() != null) {
                launchActivity(MulticardSectionMainActivity.class, null);
            } else {
                launchActivity(MulticardEntryPointActivity.class, null);
            }

        } else if (section == R.id.slide_menu_history) {

            putBlueKaiData("section", "menu_history");

            Bundle extras = new Bundle();
            extras.putBoolean("com.garsalio.mpay.IS_FROM_HOME", true);

            openHistoryList(null);

        } else if (section == R.id.slide_menu_voucher) {
            putBlueKaiData("section", "menu_voucher");
            openVoucherList();
        } else if (section == R.id.slide_menu_info) {

            putBlueKaiData("section", "menu_info");

            openInfoSubMenu();

        } else if (section == R.id.slide_menu_promo) {

            // The loyalty tutorial is opened from this entry until the session flag
            // isLoyaltyTutorialVisualized is true.
            if (AppSession.getInstance().isLoyaltyTutorialVisualized()) {
                openLoyalty(null);
            } else {
                openLoyaltyTutorial(null);
            }

        } else if (section == R.id.slide_menu_logout) {

            UserData userData = SessionManager.getInstance().getUserData();

            // An account counts as social if its user data marks it as coming from an identity
            // provider, or if the session's social provider equals the Apple, Google or Facebook
            // login constant. The null check keeps the equals calls from failing when no provider
            // is stored, and a null user always gets the plain logout dialog.
            if (userData != null && (userData.isSocialFromIdp() || (SessionManager.getInstance().getSocialProvider() != null && (SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginApple) || (SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginGoogle)) || SessionManager.getInstance().getSocialProvider().equals(LibConstants.loginFacebook))))) {

                MessageDialog.ButtonCallback socialAccountsLogoutCallback = new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {

                        // Logout is wired to the negative callback, while onPositiveClick only
                        // returns true; the completed event is recorded before performLogout runs.
                        putBlueKaiData("user_action", "logout_completed");
                        performLogout();

                        return true;
                    }
                };

                createDetailedAlertDialog(R.drawable.alert_question, getString(R.string.confirm_exit_question_title), getString(R.string.confirm_exit_logout_social_message), getString(R.string.confirm), getString(R.string.cancel), socialAccountsLogoutCallback);

            } else {
                MessageDialog.ButtonCallback logoutCallback = new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {

                        putBlueKaiData("user_action", "logout_completed");
                        performLogout();

                        return true;
                    }
                };

                // Same negative-button logout as the social branch, but with the shorter action
                // dialog and the generic confirmation text.
                createActionDialog(R.drawable.alert_question, getString(R.string.logout_confirm), getString(R.string.continue_), getString(R.string.cancel), logoutCallback);
            }
        } else if (section == R.id.slide_menu_parking_subscription)
            openParkingSubscriptionsList();
        else if (section == R.id.slide_menu_agi) {
            // Starts the SDK configuration builder with this activity as context and the colours
            // from createSdkColors.
            SDKConfig.loadWith(this).setColors(createSdkColors()).build();
        } else if (section == R.id.slide_menu_enilive_fidelity) {
            Bundle params = new Bundle();
            params.putString("SERVICE_TYPE", "ENI_LIVE_FIDELITY_SERVICE");
            // Marks the fidelity menu entry as checked in the session before opening the service
            // intermediary for the given SERVICE_TYPE.
            AppSession.getInstance().setFidelity3xMenuChecked(true);
            openServiceIntermediary(params);
        } else if (section == R.id.slide_menu_documents) {
            launchActivity(DocumentsAndPrivacyMainActivity.class, null);
        }
    }

    public void setUpNavigationDrawer() {
        navigationDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (navigationDrawer != null)
            navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

        // Recreates the options menu so the action bar is rebuilt now that the drawer is attached.
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press closes the drawer when it is open; otherwise it goes back as usual
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (navigationDrawer.isDrawerOpen()) {
                    navigationDrawer.closeDrawer();
                } else {
                    // With the drawer closed, the callback disables itself and re-dispatches the
                    // press so the next enabled callback or the default back action runs. It then
                    // re-enables itself so later presses are checked against the drawer again;
                    // without the disable, the dispatcher would call this same callback again.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };

        // Bound to this activity's lifecycle, so the dispatcher only calls it while the activity
        // is started and removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button logs the menu tap event first, even when no drawer exists; with a drawer
        // it opens it and consumes the event, otherwise the parent handles the item.
        if (item.getItemId() == android.R.id.home) {

            Bundle extras = new Bundle();
            extras.putString("cta_key", "NVHM_002_A_MENU");
            logAnalyticsEvent("tap_cta", extras);
            if (navigationDrawer != null) {
                navigationDrawer.openDrawer();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after onCreate and state restore, so the subclass layout and its
        // drawer fragment are in place by now.
        setUpNavigationDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Items are reloaded on every resume, not only once at setup.
        if (navigationDrawer != null)
            navigationDrawer.loadMenuItems();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
