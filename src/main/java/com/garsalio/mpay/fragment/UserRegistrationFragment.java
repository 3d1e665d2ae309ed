package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.View;

import com.garsalio.mpay.library.network.message.model.UserData;

import java.util.List;

/**
 * It's the abstract superclass for every user registration step which defines methods and
 * attributes that are common to all of them
 */
public abstract class UserRegistrationFragment extends BaseFragment {

    /**
     * Receives each step's number together with the shared UserData.
     */
    public interface Callback {

        void onUserDataReady(int step, UserData userData);

        void onKeyLinkClicked(String key);
    }

    /**
     * List that contains locked fields
     */
    List<String> lockedFields;

    /**
     * Step to set up
     */
    int registrationStep;

    /**
     * Container user data
     */
    protected UserData userData;

    /**
     * Listener
     */
    protected Callback callback;

    /**
     * Initialize fragment views
     */
    public void onSetupViews() {

    }

    /**
     * Check if form inputs are valid
     */
    public abstract boolean isInputValid(boolean notifyErrors);

    /**
     * Collect data inserted in form inputs
     */
    public abstract void collectInput();

    /**
     * Validates with errors shown. Only on success is input collected and the callback told which
     * step finished.
     */
    void submitIfValid() {
        if (isInputValid(true)) {
            collectInput();
            if (callback != null)
                callback.onUserDataReady(registrationStep, userData);
        }
    }

    /**
     * Notifies with the current userData without validating or collecting input.
     */
    void notifyCallback() {
        if (callback != null)
            callback.onUserDataReady(registrationStep, userData);
    }

    /**
     * Setter for callback object
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The list may stay null, and subclasses pass it on as is.
     */
    public void setLockedFields(List<String> fieldList) {
        this.lockedFields = fieldList;
    }

    /**
     * Setter for stored UserData object
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass setup runs once the view exists, so onSetupViews can use its binding.
        onSetupViews();
    }
}
