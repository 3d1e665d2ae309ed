/*
 * Shows the email held in userData and asks the user to confirm it was verified. On the verify
 * click, a checkbox decides whether the callback gets onVerified or onNotVerified; both receive
 * the stored userData. userData is loaded from the serialized arguments in onCreate. It can be
 * replaced later through updateUserData, which also refreshes the message. A "not received" click
 * opens a separate activity.
 */
package com.garsalio.mpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.MailNotReceivedActivity;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.FragmentUserRegistrationMailConfirmBinding;

/**
 * UserRegistration callbackFragment for confirm steps before user registration
 */
public class UserRegistrationMailConfirmFragment extends BaseFragment implements View.OnClickListener {

    private FragmentUserRegistrationMailConfirmBinding binding;

    public interface Callback {
        void onVerified(UserData userData);
        void onNotVerified(UserData userData);
    }

    /**
     * Stored user data
     */
    private UserData userData;

    /**
     * Callback
     */
    private Callback callback;

    /**
     * Requires userData and its security data to be set. onCreate loads them from arguments before
     * onCreateView calls this method.
     */
    private void bindInfo() {
        binding.messageText.setText(getString(R.string.registration_mail_confirm_info_row_1, userData.getSecurityData().getEmail()));
        // Both buttons route to onClick, which branches on the view id.
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public static UserRegistrationMailConfirmFragment newInstance(UserData userData) {
        UserRegistrationMailConfirmFragment fragment = new UserRegistrationMailConfirmFragment();

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.user_data", userData);
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Update stored user data object
     */
    public void updateUserData(UserData userData) {
        // Writes to binding, so it works only after onCreateView has run.
        this.userData = userData;
        binding.messageText.setText(getString(R.string.registration_mail_confirm_info_row_1, userData.getSecurityData().getEmail()));
    }

    /*
    Fragment methods
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, so the title and close icon can be applied to it.
        getHostActivity().setTitle(getString(R.string.mail_verification_title));
        getHostActivity().setToolbarIcon(R.drawable.ic_close_white);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_user_registration_mail_confirm_not_received: {

                Intent intent = new Intent(getContext(), MailNotReceivedActivity.class);
                // With CLEAR_TOP, an existing instance of that activity is brought forward and the
                // activities above it are finished, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;
            }

            case R.id.fragment_user_registration_mail_confirm_verifiy_button: {

                if (callback != null) {
                    // The checkbox state alone picks the callback method; nothing else is checked
                    // before reporting.
                    if (binding.checkBox.isChecked()){
                        callback.onVerified(userData);
                    }else{
                        callback.onNotVerified(userData);
                    }
                }


                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the key is absent, userData stays unset.
        if (getArguments() != null &&
                getArguments().containsKey("com.garsalio.mpay.user_data"))
            userData =(UserData) getArguments().get("com.garsalio.mpay.user_data");

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentUserRegistrationMailConfirmBinding.inflate(inflater, container, false);

        bindInfo();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
