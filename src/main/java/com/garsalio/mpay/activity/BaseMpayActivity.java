package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import app.session.SessionManager;
import app.widget.FooterMenuLayout;

import com.garsalio.mpay.library.network.message.model.AppLink;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

/**
 * Base for activities that require a registered session and that act on CRM push extras, whether
 * they come with the launching intent or with a later one.
 */
public abstract class BaseMpayActivity extends BaseNavigationActivity {

    private boolean sessionChecked;


    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);
        // Rebuilding the options menu after an error also refreshes the footer through the
        // override below.
        invalidateOptionsMenu();
    }

    /**
     * Optional. While null, invalidateOptionsMenu only rebuilds the standard options menu.
     */
    FooterMenuLayout menuUpdater;

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        if (menuUpdater != null) {
            menuUpdater.updateMenuState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An unregistered session is logged out and the customer login is opened, but onCreate
        // keeps going, so any push extras below are still handled.
        if (!SessionManager.getInstance().isRegistered()) {
            SessionManager.getInstance().logout("CHECK_IS_LOGGED_IN");
            openSingleCustomerLogin();
        }

        // handle app link and push type passed as extras by a salesforce push notification
        if (getIntent().getSerializableExtra("appLink") != null
                && getIntent().getSerializableExtra("type") !=
                null) {
            // get push type from push notification from salesforce cloud
            NotificationMessage.Type type = (NotificationMessage.Type)
                    getIntent().getSerializableExtra("type");
            // get app link from push notification from salesforce cloud
            AppLink appLink = (AppLink)
                    getIntent().getSerializableExtra("appLink");

            //verify push type and proceed
            switch (type) {
                // OPEN_DIRECT, CLOUD_PAGE and OTHER all go to handleCrmPush. Any other type is
                // ignored, but its extras are still removed.
                case OPEN_DIRECT:
                    Log.logDebug("CRM PUSH: Inside OPEN_DIRECT - onCreate(), try to run " +
                            "handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                case CLOUD_PAGE:
                    Log.logDebug("CRM PUSH: Inside CLOUD_PAGE - onCreate(), try to run " +
                            "handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                case OTHER:
                    Log.logDebug("CRM PUSH: Inside OTHER, try to run handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                default:
                    // doing nothing
                    break;
            }

            // remove the handled push extras from the activity intent
            getIntent().removeExtra("appLink");
            // With both extras cleared, this intent no longer meets the check above, so the same
            // push is not handled again from it.
            getIntent().removeExtra("type");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A push delivered to an instance that is already running arrives here rather than in
        // onCreate. It is dispatched the same way.
        super.onNewIntent(intent);
        // handle app link and push type passed as extras by a salesforce push notification
        if (intent.getSerializableExtra("appLink") != null
                && intent.getSerializableExtra("type") != null) {
            // get push type from push notification from salesforce cloud
            NotificationMessage.Type type = (NotificationMessage.Type)
                    intent.getSerializableExtra("type");
            // get app link from push notification from salesforce cloud
            AppLink appLink = (AppLink)
                    intent.getSerializableExtra("appLink");


            // verify push type and proceed
            switch (type) {
                case OPEN_DIRECT:

                    Log.logDebug("CRM PUSH: Inside OPEN_DIRECT, try to run handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                case CLOUD_PAGE:

                    Log.logDebug("CRM PUSH: Inside CLOUD_PAGE, try to run handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                case OTHER:
                    Log.logDebug("CRM PUSH: Inside OTHER, try to run handleSalesforceAppLink");
                    handleCrmPush(appLink, type);
                    break;

                default:
                    // doing nothing
                    break;
            }

            // remove the handled push extras from the activity intent
            getIntent().removeExtra("appLink");
            getIntent().removeExtra("type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // mark the session as checked once the app version is supported
        if (!sessionChecked) {
            if (isAppVersionSupported()) {
                sessionChecked = true;
            }
        }
    }


}
