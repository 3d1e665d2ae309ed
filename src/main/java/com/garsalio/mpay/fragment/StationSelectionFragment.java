/*
 * Collects a station code through a PIN-style entry field, with a button that opens a station list
 * instead. The layout is inflated in onCreateView and the listeners are bound in onStart, so they
 * are set again each time the fragment starts. A completed code hides the keyboard and goes to the
 * host through Callback.onPinEntered, and clearPin empties the field so another code can be typed.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.garsalio.enilive.R;

import app.databinding.PinEntryBinding;

public class StationSelectionFragment extends BaseFragment implements View.OnClickListener {

    private PinEntryBinding binding;

    private Callback callback;

    private void bindListeners() {

        binding.confirmButton.setOnClickListener(this);

        binding.pinEntryView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The event is tracked only while the field is still empty, so focusing it after
                // typing has begun records nothing.
                if (binding.pinEntryView.getText() != null && binding.pinEntryView.getText().toString().isEmpty())
                    getHostActivity().trackEvent("RFN_003_A_INSERT_CODE");
            }
        });

        binding.pinEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same empty-field rule for taps, which also covers taps on a field that
                // already has focus and so fires no focus change.
                if (binding.pinEntryView.getText() != null && binding.pinEntryView.getText().toString().isEmpty())
                    getHostActivity().trackEvent("RFN_003_A_INSERT_CODE");
            }
        });

        binding.pinEntryView.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {

                // The keyboard is hidden even when no callback is set.
                hideKeyboard(getHostActivity());

                if (callback != null) callback.onPinEntered(str.toString());
            }
        });
    }

    public void clearPin() {
        // Writes through binding, so the view must already exist.
        binding.pinEntryView.setText("");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_station_selection_choose_from_list_button:
                // Acts only while a host activity is available; showStationList is given null as
                // its argument.
                if (getHostActivity() != null) {
                    getHostActivity().trackEvent("RFN_003_B_CHOOSE_FROM_LIST");
                    hideKeyboard(getHostActivity());
                    getHostActivity().showStationList(null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_station_selection, container, false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Setting a View listener replaces the previous one, so rebinding on each start does not
        // stack handlers.
        bindListeners();
    }

    public interface Callback {
        void onPinEntered(String pin);
    }
}
