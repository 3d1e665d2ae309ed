/*
 * Error screen with a title, a subtitle and a close button that sends the user onward. Close sends
 * a registered session through routeByState with a null argument, and sends everyone else to the
 * home screen.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.TwoButtonTextBinding;
import app.session.SessionManager;

public class ErrorFragment extends BaseFragment implements View.OnClickListener {

    private TwoButtonTextBinding binding;

    private void setupViews() {
        this.binding.primaryButton.setOnClickListener(this);
    }

    /**
     * Call only after onCreateView, since the binding is null until then. The title goes to
     * secondaryText and the subtitle to primaryText.
     */
    public void showError(String errorTitle, String errorSubtitle) {
        this.binding.secondaryText.setText(errorTitle);
        this.binding.primaryText.setText(errorSubtitle);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks on other views are ignored.
        if (v.getId() == R.id.fragment_error_close_button) {
            if(SessionManager.getInstance().isRegistered()) {
                getHostActivity().routeByState(null);
            }else {
                getHostActivity().routeToHome();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false);
        setupViews();
        return binding.getRoot();
    }

}
