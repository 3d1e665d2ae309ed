/*
 * Shows an error screen whose title and text come from intent extras, rendered by the
 * ErrorFragment declared in the layout. The up icon routes the user onward based on registration
 * state instead of returning to the previous screen.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.ErrorFragment;

public class ErrorActivity extends BaseEmporiumActivity {

    @Override
    protected String getScreenTitle() {
        return "Error";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        setToolbarIcon(R.drawable.ic_ab_up);
        // show warn
        String warnTitle = getIntent().getStringExtra("com.garsalio.mpay.error_title");
        String warnText = getIntent().getStringExtra("com.garsalio.mpay.error_content");
        // The fragment is declared in the layout, so it exists once setContentView has run.
        // Missing extras reach showError as null.
        ErrorFragment fragment = (ErrorFragment)getSupportFragmentManager().findFragmentById(R.id.activity_error_fragment);
        fragment.showError(warnTitle, warnText);
        setToolbarIcon(R.drawable.ic_ab_up);
        setToolbarTitle("");
        refreshUserDataIfLoggedIn(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Registered users are routed by their current state; everyone else goes to the home
            // route.
            if (SessionManager.getInstance().isRegistered()) {
                routeByState(null);
            } else {
                routeToHome();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
