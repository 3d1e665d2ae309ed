/*
 * Lets the user pick one of up to three addresses shown in three rows, and reports the chosen
 * address and an account type string to a Callback. onCreate reads the user data and the optional
 * arguments, and initViews fills the rows and decides which of them are visible. Each row click
 * works like a radio button: it sets its own flag and icon, clears the other two, and stores the
 * address to report in selectedEmail. A continue click maps the set flag to "enilive", "enjoy" or
 * "plenitude", or shows a warning dialog when no row has been chosen. The callback comes from
 * setCallback, and without it a continue click does nothing.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.TransactionSummaryBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;

public class SingleCustomerMigrationMultiChooseAccountFragment extends BaseFragment implements View.OnClickListener {
    private TransactionSummaryBinding binding;
    private UserData userData;
    private Callback callback;
    /**
     * Selection flags. initViews clears all three, and each row click sets exactly one, so at most
     * one is true at any time.
     */
    private boolean enilivesSelected;
    private boolean enjoySelected;
    private boolean plenitudeSelected;
    /**
     * The address reported to the callback. initViews sets it to the account's own address, so it
     * holds a value before any row is clicked; each row click replaces it.
     */
    private String selectedEmail;
    private String idpFlowType;
    private String enjoyEmail;

    public interface Callback {
        void onAccountSelected(String emailSelected, String accountTypeSelected);
    }

    /**
     * Only the user data and the flow type are stored. onCreate reads ENJOY_EMAIL only when that
     * key is present, so instances built here take the second-row address from the user data.
     */
    public static SingleCustomerMigrationMultiChooseAccountFragment newInstance(UserData userData, String idpFlowType){
        SingleCustomerMigrationMultiChooseAccountFragment fragment = new SingleCustomerMigrationMultiChooseAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.user_data", userData);
        bundle.putString("IDP_FLOW_TYPE", idpFlowType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
            // The containsKey guards leave a field null when its key is absent, and initViews
            // treats null as having no separate address.
            if (getArguments().containsKey("ENJOY_EMAIL")) {
                this.enjoyEmail = getArguments().getString("ENJOY_EMAIL");
            }
            if (getArguments().containsKey("IDP_FLOW_TYPE")) {
                this.idpFlowType = getArguments().getString("IDP_FLOW_TYPE");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_customer_migration_multi_choose_account, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // Rows two and three start hidden and all three radio icons start off with every flag
        // false, so a freshly built view has no selection.
        binding.secondRow.setVisibility(View.GONE);
        binding.thirdRow.setVisibility(View.GONE);

        binding.primaryButton.setOnClickListener(this);
        binding.iconView.setImageResource(R.drawable.ic_radiobutton_light_off);
        this.enilivesSelected = false;

        binding.secondIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
        this.enjoySelected = false;

        binding.thirdIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
        this.plenitudeSelected =false;

        this.selectedEmail = userData.getSecurityData().getEmail();
        // The first row always shows the account's own address, which is also the starting value
        // of selectedEmail.
        binding.firstLabel.setText(userData.getSecurityData().getEmail());
        // An enjoyEmail argument takes precedence over the enjoy address in the user data. An
        // empty string counts as missing in both checks.
        if(enjoyEmail != null && !enjoyEmail.isEmpty()) {
            binding.secondRow.setVisibility(View.VISIBLE);
            binding.secondLabel.setText(enjoyEmail);
        } else if (userData.getEnjoyEmail() != null && !userData.getEnjoyEmail().isEmpty()) {
            binding.secondRow.setVisibility(View.VISIBLE);
            binding.secondLabel.setText(userData.getEnjoyEmail());
        } else {
            binding.secondRow.setVisibility(View.GONE);
        }

        // The third row shows only when the user data carries a non-empty plenitude address; none
        // of the later branches make it visible again.
        if(userData.getPlenitudeEmail() != null && !userData.getPlenitudeEmail().isEmpty()){
            binding.thirdRow.setVisibility(View.VISIBLE);
            binding.thirdLabel.setText(userData.getPlenitudeEmail());
        } else {
            binding.thirdRow.setVisibility(View.GONE);
        }
        binding.firstRow.setOnClickListener(this);
        binding.secondRow.setOnClickListener(this);
        binding.thirdRow.setOnClickListener(this);

        // Check if social mail is Idp mail
        if(userData != null && userData.isSocialFromIdp()){
            binding.firstValue.setText(R.string.login_email_hint);
            binding.secondRow.setVisibility(View.GONE);
            binding.thirdRow.setVisibility(View.GONE);
        } else if (userData != null && userData.getIdpSocialProvider() != null && !userData.getIdpSocialProvider().isEmpty()) {
            // Only the first letter is capitalised, so "abc" becomes "Abc"; a one-character
            // provider is used exactly as given.
            String provider = userData.getIdpSocialProvider();
            if(provider.length() > 1)
                provider = provider.substring(0,1).toUpperCase() + provider.substring(1);
            else
                provider = userData.getIdpSocialProvider();
            binding.firstValue.setText(getString(R.string.enilive_label_social_login_email, provider));
            binding.secondRow.setVisibility(View.VISIBLE);
        } else {
            binding.firstValue.setText(R.string.enilive);
            binding.secondRow.setVisibility(View.VISIBLE);
        }
        // Last pass for accounts that are not social-from-IdP: the second row is visible only when
        // the user data has a non-empty enjoy address. This overrides both earlier decisions,
        // including a row made visible only by the enjoyEmail argument.
        if(userData != null && !userData.isSocialFromIdp()){
            if (userData.getEnjoyEmail() != null && !userData.getEnjoyEmail().isEmpty()) {
                binding.secondRow.setVisibility(View.VISIBLE);
            } else {
                binding.secondRow.setVisibility(View.GONE);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The flags are tested in a fixed order, but since row clicks leave at most one set, the
        // order never picks between two.
        if( v.getId() == R.id.fragment_single_customer_migration_multi_choose_account_continue_button ) {
            if(callback != null) {
                String accountTypeSelected = null;
                if(this.enilivesSelected){
                    accountTypeSelected = "enilive";
                } else if (this.enjoySelected) {
                    accountTypeSelected = "enjoy";
                } else if (this.plenitudeSelected){
                    accountTypeSelected = "plenitude";
                }
                // No row has been clicked since the view was built, so a dialog is shown and the
                // callback is not called.
                if(accountTypeSelected == null){
                    getHostActivity().showMessageDialog(R.drawable.ic_circular_warning_yellow,
                            getString(R.string.mail_not_selected_title),
                            getString(R.string.mail_not_selected_message),
                            getString(R.string.close).toUpperCase(),
                            null, null);
                } else {
                    callback.onAccountSelected(selectedEmail, accountTypeSelected);
                }
            }
        } else if (v.getId() == R.id.fragment_single_customer_migration_multi_choose_account_primary_container) {
                binding.iconView.setImageResource(R.drawable.ic_radiobutton_dark_on);
                this.enilivesSelected = true;

                binding.secondIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                this.enjoySelected = false;

                binding.thirdIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                this.plenitudeSelected = false;

                // The own address is read again from the user data, not from the label text.
                this.selectedEmail = userData.getSecurityData().getEmail();
        }
        else if (v.getId() == R.id.fragment_single_customer_migration_multi_choose_account_secondary_container) {
                binding.iconView.setImageResource(R.drawable.ic_radiobutton_light_off);
                this.enilivesSelected = false;

                binding.secondIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                this.enjoySelected = true;

                binding.thirdIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                this.plenitudeSelected = false;

                // The second and third rows report the trimmed text of their labels, so the
                // address sent is the one displayed.
                this.selectedEmail = binding.secondLabel.getText().toString().trim();
            }
        else if (v.getId() == R.id.fragment_single_customer_migration_multi_choose_account_third_container) {
            binding.iconView.setImageResource(R.drawable.ic_radiobutton_light_off);
            this.enilivesSelected = false;

            binding.secondIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
            this.enjoySelected = false;

            binding.thirdIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
            this.plenitudeSelected = true;

            this.selectedEmail = binding.thirdLabel.getText().toString().trim();
        }
    }
}
