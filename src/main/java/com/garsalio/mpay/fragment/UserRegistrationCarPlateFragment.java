/*
 * Collects one car plate and its description as a registration step. Two text fields, each needing
 * 2 to 255 characters, become a single default CarPlate in the shared userData, and the inherited
 * callback is then notified with the step number. Setup runs on every onStart. It re-reads any
 * stored plate into the fields and restyles the button from the current validity. Live validators
 * re-run the full check on each change, so the button style follows the input. A skip click clears
 * the fields, drops the first stored plate and tells a separate plate callback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CarPlate;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.AuthConfig;

import validation.InputValidator;
import validation.LengthValidator;

import app.databinding.ProgressStepFormBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * UserRegistrationFragment for user car plate number insertion
 */

public class UserRegistrationCarPlateFragment extends UserRegistrationFragment implements
        View.OnClickListener,
        InputValidator.ValidationListener{

    /**
     * Data binding class
     */
    private ProgressStepFormBinding binding;

    /**
     * Lets the host react when the user skips plate entry. It is fired only from the skip branch
     * of onClick, after both fields are cleared.
     */
    public interface UserPlateCallback{
        void onSkipped();
    }

    /**
     * Stores the migration flag in the arguments. onCreate reads it back under the same key
     * string, so the two keys must stay identical.
     */
    public static UserRegistrationCarPlateFragment newInstance(boolean singleMigrationFlow) {
        UserRegistrationCarPlateFragment fragment = new UserRegistrationCarPlateFragment();

        Bundle args = new Bundle();
        args.putBoolean("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", singleMigrationFlow);
        fragment.setArguments(args);

        return fragment;
    }

    /*
    UserRegistrationFragment methods
    */

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInputValid(boolean notifyErrors) {

        // Fields are checked in order and the method returns at the first failure, so at most one
        // field shows an error per call. For example, a one-character plate fails here and the
        // description is never checked.
        if (!InputValidator.isValid(binding.firstField, new LengthValidator(2, 255))) {
            if (notifyErrors)
                InputValidator.showError(binding.firstField, null);

            return false;
        }

        if (!InputValidator.isValid(binding.secondField, new LengthValidator(2, 255))) {
            if (notifyErrors)
                InputValidator.showError(binding.secondField, null);

            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSetupViews() {
        binding.previousButton.setText(R.string.continue_);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.formLayout.setVisibility(View.GONE);

        // singleMigrationFlow is read in onCreate, which runs before onStart calls this method, so
        // the flag is already set here.
        if (singleMigrationFlow)
            binding.progressStep.setVisibility(View.GONE);
        else
            binding.progressStep.setVisibility(View.VISIBLE);

        // The four branches cover every combination of the two AuthConfig flags, so exactly one
        // title string is applied.
        if (AuthConfig.pinningEnabled && AuthConfig.loggingEnabled) {
            // hybrid
            binding.titleText.setText(R.string.insert_plate_message_smartcharge);
        }
        else if(!AuthConfig.pinningEnabled && AuthConfig.loggingEnabled) {
            // only digitalParking
            binding.titleText.setText(R.string.insert_plate_message_parking);
        }
        else if(AuthConfig.pinningEnabled && !AuthConfig.loggingEnabled) {
            // only smartCharging
            binding.titleText.setText(R.string.insert_plate_message_smartcharge_no_parking);
        }
        else if(!AuthConfig.pinningEnabled && !AuthConfig.loggingEnabled) {
            // neither logging nor pinning
            binding.titleText.setText(R.string.insert_plate_message_no_parking_no_smartcharge);
        }

        // Errors are cleared and stored data is copied into the fields before the button is
        // styled. This makes the style reflect the prefilled values rather than empty fields.
        clearFieldErrors();
        populateFields();
        styleYellowButton(binding.previousButton, isInputValid(false));

        // lockIfNeeded matches the keys "licensePlate" and "carDescription" against lockedFields,
        // which stays null unless setLockedFields was called.
        InputValidator.addValidator(binding.firstField, new LengthValidator(2, 255), this);
        InputValidator.lockIfNeeded(binding.firstField, "licensePlate", lockedFields);
        InputValidator.addValidator(binding.secondField, new LengthValidator(2, 255), this);
        InputValidator.lockIfNeeded(binding.secondField, "carDescription", lockedFields);
    }

    @Override
    public void collectInput() {
        // Without userData nothing is built and the callback is not notified.
        if (userData != null) {

            // Replaces any existing plate list with a new one-element list marked as default, so
            // earlier plates in userData are dropped.
            CarPlate carPlate = new CarPlate(
                    binding.firstField.getText().toString(),
                    binding.secondField.getText().toString()
            );

            carPlate.setDefaultPlateNumber(true);

            List<CarPlate> carPlateList = new ArrayList<>();
            carPlateList.add(carPlate);

            userData.setCarPlateList(carPlateList);

            // No validity check runs in this method; the callback receives the field text as it
            // stands.
            if (callback != null)
                callback.onUserDataReady(registrationStep, userData);
        }
    }

    public void clearFieldErrors() {
        InputValidator.clearError(binding.firstField);
        InputValidator.clearError(binding.secondField);
    }

    /**
     * Only the first plate in the list is shown. A null or empty list leaves the fields untouched.
     */
    public void populateFields() {
        if (userData != null &&
                userData.getCarPlateList() != null &&
                userData.getCarPlateList().size() > 0) {
            InputValidator.setText(binding.firstField,userData.getCarPlateList().get(0).getPlateNumber());
            InputValidator.setText(binding.secondField, userData.getCarPlateList().get(0).getDescription());
        }
    }

    /**
     * Separate from the inherited Callback. While it is null, a skip still clears the data but
     * notifies no one.
     */
    private UserPlateCallback plateCallback;

    public void setPlateCallback(UserPlateCallback callback) {
        plateCallback = callback;
    }

    /*
    InputValidator.ValidationListener methods
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public void onValidationChanged(View v, String inputText, boolean hasFocus) {
        // Re-runs the whole check without showing errors, so only the button style changes.
        styleYellowButton(binding.previousButton, isInputValid(false));
    }

    /*
    View.OnClickListener methods
     */

    @Override
    public void onClick(View v) {
        // Save collects input and notifies the registration callback. Skip resets both fields and
        // removes the stored plate.
        switch (v.getId()) {
            case R.id.fragment_add_car_save_button: {
                collectInput();
                break;
            }

            case R.id.fragment_add_car_skip_button: {
                binding.firstField.setText("");
                binding.secondField.setText("");
                // Removing index 0 undoes what collectInput stores, since that method always
                // stores a single-plate list.
                if (userData.getCarPlateList() != null && userData.getCarPlateList().size() > 0)
                    userData.getCarPlateList().remove(0);
                if (plateCallback != null)
                    plateCallback.onSkipped();
                break;
            }
        }
    }

    private boolean singleMigrationFlow;

    /*
    BaseFragment methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // With no arguments the flag stays false, so the progress step stays visible.
        if (getArguments() != null)
            singleMigrationFlow = getArguments().getBoolean("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW");

        getHostActivity().setTitle(getString(R.string.car_plate_data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must exist before onSetupViews, which runs from the inherited onViewCreated and
        // again from onStart.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_car,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup is repeated on each start, so prefilled values and the button style are refreshed
        // whenever the fragment comes back to the foreground.
        onSetupViews();
    }
}
