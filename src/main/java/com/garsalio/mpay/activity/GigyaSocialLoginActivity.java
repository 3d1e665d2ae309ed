/*
 * Offers social sign-in through the Gigya SDK with Apple, Facebook and Google buttons. onCreate
 * inflates the layout, then wires each button to loginWithProvider with a fixed provider name. The
 * SDK callback logs the outcome and shows the generic error on failure. A close menu item leaves
 * through onBackPressed.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.gigya.GigyaAccount;
import app.databinding.GygiaSocialLoginBindingBase;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;

public class GigyaSocialLoginActivity extends BaseEmporiumActivity {


    /**
     * Set in onCreate; setupClickListeners depends on it being inflated first.
     */
    GygiaSocialLoginBindingBase binding;

    /**
     * Each button is bound to its own handler, and each handler passes a lower-case provider name
     * to the shared login routine.
     */
    private void setupClickListeners() {
        binding.appleButton.setOnClickListener(this::onAppleClick);
        binding.facebookButton.setOnClickListener(this::onFacebookClick);
        binding.googleButton.setOnClickListener(this::onGoogleClick);
    }

    private void onAppleClick(View view) {
        loginWithProvider("apple");
    }

    private void onFacebookClick(View view) {
        loginWithProvider("facebook");
    }

    private void onGoogleClick(View view) {
        loginWithProvider("google");
    }

    /**
     * The provider name is passed as given, with no extra parameters. A success is only logged,
     * so this screen does not navigate; a failure shows the generic error.
     */
    private void loginWithProvider(String provider) {
        // An empty parameter map is passed, and the result is handled asynchronously in the
        // callback.
        getGigya().login(provider, new HashMap<>(), new GigyaLoginCallback<GigyaAccount>() {
            @Override
            public void onSuccess(GigyaAccount userAccount) {
                Log.logDebug("onGigyaLogin with " + provider + " success");
            }

            @Override
            public void onError(GigyaError gigyaError) {
                Log.logDebug("onGigyaLogin with " + provider + " error");
                showGenericError();
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the listeners are attached, because setupClickListeners
        // reads its buttons.
        binding = (GygiaSocialLoginBindingBase) inflateWithBase(R.layout.activity_gigya_social_login);
        initToolbar();
        setTitleRes(R.string.go_on_with_social);
        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the close item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The close item is the only menu item handled here; others go to the superclass.
        if (id == R.id.menu_close_close) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
