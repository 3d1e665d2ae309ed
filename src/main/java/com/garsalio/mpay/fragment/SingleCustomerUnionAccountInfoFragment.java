/*
 * Screen that offers to start an account unification or go back to login. Depending on the flow
 * type and two flags, it shows a fiscal code, a registration prompt, or an address that may be
 * masked. newInstance packs the user data, two addresses, the flow type and the two flags into the
 * arguments, and onCreate reads them back. initViews logs a page-enter analytics event and fills
 * the views: the two migration flow types log CLGCF keys, and other flows log UNF keys only when
 * upgradeCe is false. The start button calls onSocialStartUnification or onStartUnification
 * depending on canSkipMigrationForSocial, and the other button calls onBackToLogin.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.CardItemBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.GeoUtils;

public class SingleCustomerUnionAccountInfoFragment extends BaseFragment implements View.OnClickListener {
    private CardItemBinding binding;
    private UserData userData;
    private String     email;
    private Callback callback;
    private String     loginEmail;
    private String idpFlowType;
    /**
     * Selects the social registration layout in initViews and the social start callback in
     * onClick. The layout choice ignores it when the flow type is one of the migration types.
     */
    private boolean canSkipMigrationForSocial = false;
    /**
     * When true, flows other than migration log no analytics events; migration flows log either
     * way.
     */
    private boolean upgradeCe = false;

    public interface Callback {
        void onSocialStartUnification();

        void onStartUnification();

        void onBackToLogin();
    }

    public static SingleCustomerUnionAccountInfoFragment newInstance(UserData userData,
                                                                     String email,
                                                                     String loginEmail, String idpFlowType, boolean canSkipMigrationForSocial, boolean upgradeCE) {
        SingleCustomerUnionAccountInfoFragment fragment = new SingleCustomerUnionAccountInfoFragment();
        Bundle                                 bundle   = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.user_data", userData);
        bundle.putString("EMAIL", email);
        bundle.putString("LOGIN_EMAIL", loginEmail);
        bundle.putString("IDP_FLOW_TYPE", idpFlowType);
        bundle.putBoolean("com.garsalio.mpay.CAN_SKIP_MIGRATION_FOR_SOCIAL", canSkipMigrationForSocial);
        bundle.putBoolean("IDP_UPGRADE_CE", upgradeCE);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            this.userData = (UserData) getArguments().getSerializable("com.garsalio.mpay.user_data");
            this.email = getArguments().getString("EMAIL");
            this.loginEmail = getArguments().getString("LOGIN_EMAIL");
            this.idpFlowType = getArguments().getString("IDP_FLOW_TYPE");
            this.canSkipMigrationForSocial = getArguments().getBoolean("com.garsalio.mpay.CAN_SKIP_MIGRATION_FOR_SOCIAL", false);
            this.upgradeCe = getArguments().getBoolean("IDP_UPGRADE_CE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_customer_union_account_info, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {

        // idpFlowType must not be null here, because it is read with no default and equals is
        // called on it directly.
        if (idpFlowType.equals("IDP_FLOW_MIGRATION") || idpFlowType.equals("IDP_FLOW_SOCIAL_MIGRATION")) {
            if (getHostActivity() != null) {
                Bundle buncle = new Bundle();
                buncle.putString("cta_enter", "CLGCF_001_ENTER");
                getHostActivity().logEvent("page_enter", buncle);
            }
        } else {
            if (getHostActivity() != null && !upgradeCe) {
                Bundle buncle = new Bundle();
                buncle.putString("cta_enter", "UNF_001_ENTER");
                getHostActivity().logEvent("page_enter", buncle);
            }
        }
        binding.actionButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);

        // Every layout gets the back-to-login text, although the social layout then hides this
        // button.
        binding.actionButton.setText(R.string.back_to_login);
        if (idpFlowType.equals("IDP_FLOW_MIGRATION") || idpFlowType.equals("IDP_FLOW_SOCIAL_MIGRATION")) {
            binding.subtitleText.setText(R.string.your_fiscal_code);
            binding.titleText.setText(userData != null ? userData.getFiscalCode() : "");
            binding.footerText.setText(R.string.already_registered_another_eni_service_same_cf);
        } else if (canSkipMigrationForSocial) {
            binding.iconImage.setImageResource(R.drawable.img_welcome_unification);
            binding.footerText.setText(R.string.social_eni_profile_exist_yet);
            binding.footerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            binding.detailText.setText(R.string.complete_registration_and_use_eni_services);
            binding.detailText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            binding.container.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.secondaryButton.setText(R.string.go_on_registration);
        } else {
            // The address is shown in full only when it is the user's own or the login one
            String emailToShow = GeoUtils.maskEmail(email);
            // The comparison ignores case; when both checks fail, the masked form is what gets
            // shown.
            if (userData != null && userData.getSecurityData() != null && userData.getSecurityData().getEmail() != null
                    && userData.getSecurityData().getEmail().equalsIgnoreCase(email)) {
                emailToShow = email;
            } else if (loginEmail != null && loginEmail.equalsIgnoreCase(email)) {
                emailToShow = email;
            }
            binding.titleText.setText(emailToShow);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Both branches do nothing without a callback, and that includes skipping the analytics
        // event.
        if (v.getId() == R.id.fragment_single_customer_union_account_info_start_unification_button) {
            if (callback != null) {
                if (idpFlowType.equals("IDP_FLOW_MIGRATION") || idpFlowType.equals("IDP_FLOW_SOCIAL_MIGRATION")) {
                    if (getHostActivity() != null) {
                        Bundle buncle = new Bundle();
                        buncle.putString("cta_key", "CLGCF_001_A_CONNECT_ACCOUNT");
                        getHostActivity().logEvent("tap_cta", buncle);
                    }
                } else {
                    if (getHostActivity() != null && !upgradeCe) {
                        Bundle buncle = new Bundle();
                        buncle.putString("cta_key", "UNF_001_A_CONNECT_ACCOUNT");
                        getHostActivity().logEvent("tap_cta", buncle);
                    }
                }
                // The choice depends only on the flag, not on the flow type, so a migration flow
                // with the flag set still takes the social path.
                if (canSkipMigrationForSocial) {
                    callback.onSocialStartUnification();
                } else {
                    callback.onStartUnification();
                }
            }
        } else if (v.getId() == R.id.fragment_single_customer_union_account_info_back_to_login_button) {
            if (callback != null) {
                callback.onBackToLogin();
            }
        }
    }

}
