/*
 * Runs the car-plate step of registration. onCreate takes user data from the session, lets intent
 * extras override it and set the migration flags, and then installs a plate fragment that reports
 * back to this activity through two callbacks. When the fragment hands over user data, the first
 * plate is sent as a put-plate request; when the user skips, a skip request is sent instead. On
 * success, either request rebuilds the session from this activity's userData and refreshes the
 * user data. The two migration flags are set only in onCreate; they choose the toolbar icon, the
 * fragment's mode, and whether back returns to the caller or routes home.
 */
package com.garsalio.mpay.activity;

import app.session.SessionManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.network.ResponseListener;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationCarPlateFragment;
import com.garsalio.mpay.fragment.UserRegistrationFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.SkipPlateNumberStepRequest;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutPlateNumberRequest;

public class UserRegistrationCarPlateActivity extends BaseEmporiumActivity implements UserRegistrationFragment.Callback, UserRegistrationCarPlateFragment.UserPlateCallback {

    /**
     * Starts as the session's user data, is replaced by the user_data intent extra when present,
     * and is replaced again in onUserDataReady; both success callbacks write this value into the
     * session, so it must hold the latest data before a request completes.
     */
    private UserData userData;
    /**
     * True only when the caller passed IS_SINGLE_MIGRATION_FLOW as true; together with
     * multiMigrationFlow it decides navigation and fragment mode.
     */
    private boolean singleMigrationFlow;
    private boolean multiMigrationFlow;
    private String migrationType;
    private MigratedUser migratedUser;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onUserDataReady(int fragmentId, UserData userData) {

        // Stored so that PutPlateCallback.onSuccess can put the same data into the session.
        this.userData = userData;
        // Only the first plate in the list is sent, so the fragment must deliver at least one
        // plate.
        putPlateNumber(userData.getCarPlateList().get(0));
    }

    /**
     * Copies the plate's description and number into the request body; PutPlateCallback handles
     * progress, errors and success.
     */
    public void putPlateNumber(CarPlate plate) {
        PutPlateNumberRequest request = new PutPlateNumberRequest();
        request.getBody().setDescription(plate.getDescription());
        request.getBody().setPlateNumber(plate.getPlateNumber());
        getHelper().putPlateNumber(request, new PutPlateCallback());
    }

    @Override
    public void onBackPressed() {

        // In either migration flow, back behaves as usual and returns to the calling screen;
        // otherwise the activity routes home and finishes.
        if (singleMigrationFlow || multiMigrationFlow) {
            super.onBackPressed();
        } else {
            routeToHome();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_white);

        // The session's user data is the default; the user_data extra, when present, takes its
        // place.
        userData = SessionManager.getInstance().getUserData();
        if (getIntent().hasExtra("com.garsalio.mpay.user_data")) {
            userData = (UserData) getIntent().getExtras().get("com.garsalio.mpay.user_data");
        }
        // Each flag stays false unless its extra is present and true.
        if (getIntent().hasExtra("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW")) {
            this.singleMigrationFlow =  this.getIntent().getBooleanExtra("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", false);
        }
        if (getIntent().hasExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW")) {
            this.multiMigrationFlow =  this.getIntent().getBooleanExtra("com.garsalio.mpay.IS_MULTI_MIGRATION_FLOW", false);
        }
        if(getIntent().hasExtra("com.garsalio.mpay.MIGRATION_TYPE")) {
            this.migrationType = getIntent().getStringExtra("com.garsalio.mpay.MIGRATION_TYPE");
        }
        if(getIntent().hasExtra("com.garsalio.mpay.MIGRATED_USER")) {
            this.migratedUser = (MigratedUser) getIntent().getSerializableExtra("com.garsalio.mpay.MIGRATED_USER");
        }


        // The up arrow matches the back-to-caller behaviour of the migration flows, and the close
        // icon matches the route-home behaviour of the normal flow.
        if (singleMigrationFlow || multiMigrationFlow) {
            setToolbarIcon(R.drawable.ic_ab_up);
        } else {
            setToolbarIcon(R.drawable.ic_close_white);
        }
        setTitle(getString(R.string.car_plate_data));

        // The fragment gets true in either migration flow; its data and both callbacks are set
        // before it goes to replaceFragment.
        UserRegistrationCarPlateFragment registrationCarPlateFragment = UserRegistrationCarPlateFragment.newInstance((singleMigrationFlow || multiMigrationFlow) ? true : false);
        registrationCarPlateFragment.setUserData(userData);
        registrationCarPlateFragment.setCallback(this);
        registrationCarPlateFragment.setPlateCallback(this);
        replaceFragment(registrationCarPlateFragment, R.id.activity_single_fragment_container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            // The toolbar up button follows the same rule as onBackPressed and returns true to
            // consume the event.
            case android.R.id.home:
            {
                if (singleMigrationFlow || multiMigrationFlow) {
                    super.onBackPressed();
                } else {
                    routeToHome();
                    finish();
                }
                return true;
            }
            // break lets the call-center item also reach super.onOptionsItemSelected after the
            // dialog is shown.
            case R.id.menu_call_center_call:
            {
                showCallCenterDialog();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onKeyLinkClicked(String key) {

    }

    /**
     * Shows progress when the request is queued, hides it through the activity, and sends failures
     * to handleErrorResponse.
     */
    public class PutPlateCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            UserRegistrationCarPlateActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // The current user and loyalty ticket strings are read back from the session, so only
            // the user data part of the session changes.
            String ticketId = SessionManager.getInstance().getUserTicket();
            String loyaltySessionId = SessionManager.getInstance().getLoyaltyTicket();

            SessionManager.getInstance().setUserSession(userData, ticketId, loyaltySessionId);
            // true is passed to refreshUserDataIfLoggedIn once the session holds the updated data.
            refreshUserDataIfLoggedIn(true);
        }
    }

    /**
     * The skip request is sent with a freshly built body; SkipPlateCallback handles the reply.
     */
    private void skipPlateNumberStep() {
        SkipPlateNumberStepRequest request = new SkipPlateNumberStepRequest();
        getHelper().skipPlateNumberStep(request, new SkipPlateCallback());
    }

    /**
     * Mirrors PutPlateCallback, so a skipped step stores userData exactly as the activity held it.
     */
    public class SkipPlateCallback extends ResponseListener<GenericResponse> {

        @Override
        public void hideProgress() {
            UserRegistrationCarPlateActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);
        }

        @Override
        public void onSuccess(GenericResponse response) {
            String ticketId = SessionManager.getInstance().getUserTicket();
            String loyaltySessionId = SessionManager.getInstance().getLoyaltyTicket();

            SessionManager.getInstance().setUserSession(userData, ticketId, loyaltySessionId);
            refreshUserDataIfLoggedIn(true);
        }
    }

    @Override
    public void onSkipped() {
        skipPlateNumberStep();
    }
}
