/*
 * Asks whether to enroll a multicard and reports confirm or skip to the host activity. The host
 * must implement Callback, or attaching fails. Both buttons share one onClick, which picks the
 * action from the view id.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.ImageActionBinding;

public class MulticardEnrollmentFragment extends BaseFragment implements View.OnClickListener {

    public interface Callback {

        void onEnrollmentSkipped();

        void onEnrollmentConfirmed();
    }

    private Callback callback;
    private ImageActionBinding binding;

    public MulticardEnrollmentFragment() {
        // Required empty public constructor
    }

    private void setupListeners() {
        // cancelButton is the confirm button and okButton the skip button (MulticardEnrollmentBinding).
        // onClick acts by view id, so a view's id must match a case below for its click to do anything.
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    /**
     * The host is checked at attach time, so a wrong host fails at once with a RuntimeException
     * rather than at the first click.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onClick(View view) {
        Bundle state = new Bundle();
        // Views whose id matches neither case do nothing when clicked.
        switch (view.getId()) {
            case R.id.fragment_multicard_enrollment_button:
                if (callback != null) {
                    callback.onEnrollmentConfirmed();
                }
                break;
            case R.id.fragment_multicard_enrollment_skip_button:
                if (callback != null) {
                    callback.onEnrollmentSkipped();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multicard_enrollment, container, false);

        setupListeners();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
