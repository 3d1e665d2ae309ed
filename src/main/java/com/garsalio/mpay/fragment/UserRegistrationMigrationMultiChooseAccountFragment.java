/*
 * Lets the user pick between a customer and a business migrated account, then reports the choice
 * to the callback on continue. Both accounts come in through the serialized arguments, together
 * with userData. Two flags and two radio icons track the choice, and the customer account is
 * preselected when the view is built. Tapping a container switches only when the other option is
 * currently selected. selectedAccount changes together with the flags, so the continue click
 * reports it without further checks.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.MigratedUser;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.AbstractFragmentUserRegistrationMigrationMultiChooseAccountBinding;

/**
 * UserRegistration callbackFragment for action required before user migration
 */
public class UserRegistrationMigrationMultiChooseAccountFragment extends BaseFragment implements View.OnClickListener {

    private AbstractFragmentUserRegistrationMigrationMultiChooseAccountBinding binding;

    public interface Callback {
        void onAccountChosen(MigratedUser migratedUser);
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
     * After bindViews, exactly one of these flags is true, and each toggle flips both of them
     * together.
     */
    private boolean customerSelected;
    private boolean businessSelected;

    private MigratedUser customerAccount;
    private MigratedUser businessAccount;
    private MigratedUser selectedAccount;

    /**
     * Requires both accounts to be non-null, since their emails are read here; onCreate loads them
     * from arguments first. iconEnd and footerText go with the customer option, and iconStart and
     * labelText with the business option.
     */
    private void bindViews() {
        binding.actionButton.setOnClickListener(this);
        binding.iconEnd.setImageResource(R.drawable.ic_radiobutton_dark_on);
        customerSelected = true;
        binding.iconStart.setImageResource(R.drawable.ic_radiobutton_light_off);
        businessSelected = false;
        selectedAccount = customerAccount;
        binding.footerText.setText(customerAccount.getEmail());
        binding.labelText.setText(businessAccount.getEmail());
        binding.footerLayout.setOnClickListener(this);
        binding.optionsLayout.setOnClickListener(this);
    }

    public static UserRegistrationMigrationMultiChooseAccountFragment newInstance(UserData userData, MigratedUser customerAccount, MigratedUser businessAccount) {
        UserRegistrationMigrationMultiChooseAccountFragment fragment = new UserRegistrationMigrationMultiChooseAccountFragment();

        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.user_data", userData);
        args.putSerializable("com.garsalio.mpay.CUSTOMER_MIGRATED_USER", customerAccount);
        args.putSerializable("com.garsalio.mpay.BUSINESS_MIGRATED_USER", businessAccount);
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /*
    Fragment methods
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fragment_user_registration_migration_multi_choose_account_continue_button: {
                if (callback != null) {
                    // Reports whichever account was picked by the default or by the last toggle.
                    callback.onAccountChosen(selectedAccount);
                }
                break;
            }

            case R.id.fragment_user_registration_migration_multi_choose_account_customer_container: {

                // The guard makes a tap on the already selected option do nothing.
                if (!customerSelected && businessSelected) {
                    binding.iconEnd.setImageResource(R.drawable.ic_radiobutton_dark_on);
                    customerSelected = true;
                    binding.iconStart.setImageResource(R.drawable.ic_radiobutton_light_off);
                    businessSelected = false;
                    selectedAccount = customerAccount;
                }

                break;
            }

            case R.id.fragment_user_registration_migration_multi_choose_account_business_container: {

                // This is the mirror of the customer branch and runs only while the customer
                // option is selected.
                if (customerSelected && !businessSelected) {
                    binding.iconEnd.setImageResource(R.drawable.ic_radiobutton_light_off);
                    customerSelected = false;
                    binding.iconStart.setImageResource(R.drawable.ic_radiobutton_dark_on);
                    businessSelected = true;
                    selectedAccount = businessAccount;
                }

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Missing keys give null values here, and a null account makes bindViews fail when it
        // reads the emails.
        if (getArguments() != null) {
            userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
            customerAccount = (MigratedUser) getArguments().getSerializable("com.garsalio.mpay.CUSTOMER_MIGRATED_USER");
            businessAccount = (MigratedUser) getArguments().getSerializable("com.garsalio.mpay.BUSINESS_MIGRATED_USER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_user_registration_migration_multi_choose_account,
                container,
                false);

        // bindViews writes to binding, so it runs after inflation.
        bindViews();
        return binding.getRoot();
    }
}
