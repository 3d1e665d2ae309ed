/*
 * Shows one of two screens for Multicard, chosen on every resume by whether the session's user
 * data already holds Multicard data. If it does, the card data is fetched from the server, saved
 * in the session and shown in a services fragment. If it does not, an authentication fragment is
 * shown, and it reports the entered credentials back through the callback, which sends them in an
 * account-matching request. A successful match refreshes the user data and then opens the
 * Multicard section screen. The system Back key and the toolbar Up button both go through
 * handleBackPress.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.session2.AppSession;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.MulticardAuthenticationFragment;
import com.garsalio.mpay.fragment.MulticardServicesFragment;
import com.garsalio.mpay.library.network.message.MatchMulticardAccountRequest;
import com.garsalio.mpay.library.network.message.MatchMulticardAccountResponse;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataRequest;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;

/**
 * Acts as the authentication fragment's callback, so the credentials typed there arrive at
 * onCredentialsSubmitted.
 */
public class MulticardServicesActivity extends BaseEmporiumActivity implements MulticardAuthenticationFragment.Callback {
    /**
     * Container whose id is the target of every fragment replace, so only one of the two fragments
     * is attached at a time.
     */
    private FrameLayout frameContainer;
    /**
     * Read once in onCreate from the intent extra; false when the extra is absent.
     */
    private boolean fromEntryPoint = false;

    /**
     * Handles back navigation and the Up button.
     */
    private void handleBackPress() {
        // Uses the same session check as showContent, so the back action matches whichever
        // fragment is currently shown.
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null && userData.getMulticardData() != null) {
            // Multicard services are already displayed – navigate back to the previous screen
            if(fromEntryPoint){
                // Only when Multicard data is present and the screen was opened from the entry
                // point does Back route onward instead of closing.
                routeByState(null);
            }else{
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCredentialsSubmitted(String username, String code) {
                    // Username and code come straight from the authentication fragment; no checks
                    // are done on them here.
                    MatchMulticardAccountRequest request=new MatchMulticardAccountRequest();
                    request.getBody().setUsername(username);
                    request.getBody().setCode(code);
                    // Progress is updated when the request is queued and dismissed when it
                    // completes; failures go to deliverResult, success to onSuccess.
                    getHelper().matchMulticardAccount(request, new ResponseListener<MatchMulticardAccountResponse>() {
                        @Override
                        public void hideProgress() {
                            MulticardServicesActivity.this.dismissProgress(200);
                        }

                        @Override
                        public void onRequestQueued() {
                            MulticardServicesActivity.this.updateProgress(100);
                        }

                        @Override
                        public void deliverResult(MatchMulticardAccountResponse response, String fail) {
                            // For error or status results, choosing the positive button closes
                            // this whole activity rather than going back to the credential form.
                            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    return true;
                                }

                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    MulticardServicesActivity.this.finish();
                                    return true;
                                }
                            };
                            MulticardServicesActivity.this.handleStatusResponse(response, fail, buttonCallback, false);
                        }

                        @Override
                        public void onSuccess(MatchMulticardAccountResponse response) {
                            // Success is shown as a dialog with a single close button, since the
                            // negative label is null.
                            showAlertDialog(R.drawable.alert_success,
                                    getString(R.string.multicard_authentication_success),
                                    getString(R.string.close),
                                    null,
                                    new MessageDialog.ButtonCallback() {
                                        @Override
                                        public boolean onNegativeClick(MessageDialog dialog) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onPositiveClick(MessageDialog dialog) {
                                            // The section screen opens only after the user data
                                            // has been refreshed, not as soon as the dialog is
                                            // closed.
                                            refreshUserData(data -> openMulticardSection(data), false);
                                            return true;
                                        }

                                        private void openMulticardSection(UserData data) {
                                            launchActivity(MulticardSectionMainActivity.class, null);

                                        }
                                    });
                        }
                    });
    }

    @Override
    protected String getScreenTitle() {
        // The title passed to the base class is the activity's local class name.
        return getLocalClassName();
    }

    /**
     * Called on every onResume, so with data present a new retrieve request is sent each time the
     * activity comes back to the foreground.
     */
    public void showContent() {
        UserData userData = SessionManager.getInstance().getUserData();
        if (userData != null && userData.getMulticardData() != null) {
            setTitle(getString(R.string.multicard_services));
            loadMulticardServices(this); // Pass the activity context
        } else {
            setTitle(getString(R.string.connect_multicard_account));

            MulticardAuthenticationFragment multicardAuthentication =new MulticardAuthenticationFragment();
            multicardAuthentication.setCallback(this);

            // A new authentication fragment replaces whatever is in the container on each call,
            // and its callback is set again each time.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(frameContainer.getId(), multicardAuthentication)
                    .commit();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);
        setToolbarIcon(R.drawable.ic_ab_up);

        // Defaults to false, which makes Back simply finish.
        this.fromEntryPoint = getIntent().getBooleanExtra("com.garsalio.mpay.IS_FROM_ENTRY_POINT", false);
        frameContainer = findViewById(R.id.activity_single_fragment_container);
        
        Log.logDebug("MulticardServicesActivity initLoyaltySdk");
        // Loyalty initialisation is skipped while an app update has been requested.
        if (!AppSession.getInstance().isUpdateRequested()) {
            startLoyaltyInit(true, true, -1, true);
        }

        // Created enabled, so it handles every Back press; because it is registered with this
        // activity as lifecycle owner, it is removed when the activity is destroyed.
        androidx.activity.OnBackPressedCallback onBackPressedCallback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        
        // Register the callback
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through the same logic as Back, so the two never behave differently.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Showing content here instead of in onCreate makes the screen re-check the session after
        // returning from other screens, such as the section screen.
        showContent();
    }

    /**
     * Carica i dati delle carte Multicard
     */
    private void loadMulticardServices(MulticardServicesActivity activity) {
        // The activity argument is passed unchanged to MulticardServicesFragment.newInstance on
        // success.
        RetrieveMulticardDataRequest multicardRequest = new RetrieveMulticardDataRequest();
        
        getHelper().retrieveMulticardData(multicardRequest, new ResponseListener<RetrieveMulticardDataResponse>() {

            @Override
            public void hideProgress() {
                MulticardServicesActivity.this.dismissProgress(200);
            }

            @Override
            public void onRequestQueued() {
                MulticardServicesActivity.this.updateProgress(100);
            }

            @Override
            public void deliverResult(RetrieveMulticardDataResponse response, String fail) {
                MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        MulticardServicesActivity.this.finish();
                        return true;
                    }
                };
                MulticardServicesActivity.this.handleStatusResponse(response, fail, buttonCallback, false);
            }

            @Override
            public void onSuccess(RetrieveMulticardDataResponse response) {
                // Salva i dati Multicard nella sessione
                SessionManager.getInstance().setMulticardData(response.getBody());
                
                // Mostra MulticardServicesFragment con i dati caricati
                MulticardServicesFragment servicesFragment = MulticardServicesFragment.newInstance(activity);
                // The response can arrive after onSaveInstanceState, and committing then would
                // throw IllegalStateException, so the transaction is dropped instead; the next
                // onResume calls showContent and loads the data again.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(MulticardServicesActivity.this.frameContainer.getId(), servicesFragment);
                if (!getSupportFragmentManager().isStateSaved()) {
                    transaction.commit();
                }
            }
        });

    }

}
