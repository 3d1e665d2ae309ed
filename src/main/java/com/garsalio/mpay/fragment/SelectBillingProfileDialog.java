/*
 * Lets the user choose how to bill, with a personal profile, a business profile or none, drawn as
 * three radio rows, and reports the choice as "PERSONAL", "BUSINESS" or "NONE". The caller sets
 * availability, texts, title and checkbox visibility before the view exists, because
 * setUpSelection reads those fields only once, from onViewCreated. Three flags track the selection
 * and exactly one of them is true at any time, since each handler switches one on and the other
 * two off. The positive and negative buttons ask the callback whether the dialog may close, and a
 * checked remember box saves an accepted choice as the session's default billing profile.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.ConfirmDialogBinding;
import app.session2.AppSession;

public class SelectBillingProfileDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Selection flags: the defaults mark "none" as selected, and setUpSelection and every row
     * click keep exactly one of the three true.
     */
    private boolean privateSelected = false;
    private boolean companySelected = false;
    private boolean noProfileSelected = true;
    private ConfirmDialogBinding binding;
    private ButtonCallback callback;
    /**
     * Zero means no title was set, so the layout keeps its own message text.
     */
    private int titleResId = 0;
    private boolean checkboxHidden = false;
    private boolean hasPrivateProfile;
    private boolean hasCompanyProfile;
    /**
     * True starts with "none" selected; false starts with the personal profile selected and hides
     * actionLayout.
     */
    private boolean preselectNoProfile;
    private String companyProfileText;
    private String privateProfileText;

    private void setUpSelection() {
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // leftIcon shows the no-profile choice, rightIcon the personal one and closeIcon the
        // business one; onClick uses the same mapping.
        if(preselectNoProfile) {
            binding.leftIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
            noProfileSelected = true;
            binding.rightIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
            privateSelected = false;
            binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
            companySelected = false;
        } else {
            binding.leftIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
            noProfileSelected = false;
            binding.rightIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
            privateSelected = true;
            binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
            companySelected = false;
        }
        // Without a personal profile its row and divider are removed; a null text shows as empty.
        if (hasPrivateProfile) {
            binding.titleText.setText(privateProfileText != null ? privateProfileText : "");
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        if (hasCompanyProfile) {
            binding.subtitleText.setText(companyProfileText != null ? companyProfileText : "");
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.footerDivider.setVisibility(View.GONE);
        }
        // footerDivider ends up hidden when either the company profile is missing or
        // preselectNoProfile is false.
        if (!preselectNoProfile) {
            binding.actionLayout.setVisibility(View.GONE);
            binding.footerDivider.setVisibility(View.GONE);
        }
        if (titleResId != 0) {
            binding.messageText.setText(titleResId);
        }
        // A hidden checkbox is also unchecked, so it can never save a default on confirm.
        if (checkboxHidden) {
            binding.rememberCheckBox.setVisibility(View.GONE);
            binding.rememberCheckBox.setChecked(false);
        }
        binding.footerLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.actionLayout.setOnClickListener(this);
    }

    /**
     * Like the setters below, this only stores a value that setUpSelection reads once, so it must
     * be called before the view is created.
     */
    public void hideCheckbox () {
        this.checkboxHidden = true;
    }

    public void setProfileAvailability(boolean hasPersonalProfile, boolean hasCompanyProfile, boolean preselectNoProfile) {
        this.hasPrivateProfile = hasPersonalProfile;
        this.hasCompanyProfile = hasCompanyProfile;
        this.preselectNoProfile = preselectNoProfile;
    }

    public void setProfileTexts(String privateProfileText, String companyProfileText) {
        this.companyProfileText = companyProfileText;
        this.privateProfileText = privateProfileText;
    }

    public SelectBillingProfileDialog setCallback(ButtonCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_select_billing_profile_private_profile) {
            // Because exactly one flag is true, this condition means only that the personal row is
            // not already selected; tapping the selected row again changes nothing.
            if (!privateSelected && ((companySelected) || noProfileSelected)) {
                binding.rightIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                privateSelected = true;
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                companySelected = false;
                binding.leftIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                noProfileSelected = false;
            }
        } else if (i == R.id.dialog_select_billing_profile_company_profile) {
            // Same rule for the business row: it switches only when business is not already
            // selected.
            if (!companySelected && ((privateSelected) || noProfileSelected)) {
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                companySelected = true;
                binding.rightIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                privateSelected = false;
                binding.leftIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                noProfileSelected = false;
            }
        } else if (i == R.id.dialog_select_billing_profile_no_profile) {
            // Same rule for the no-profile row.
            if (!noProfileSelected && ((companySelected) || privateSelected)) {
                binding.leftIcon.setImageResource(R.drawable.ic_radiobutton_dark_on);
                noProfileSelected = true;
                binding.closeIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                companySelected = false;
                binding.rightIcon.setImageResource(R.drawable.ic_radiobutton_light_off);
                privateSelected = false;
            }
        } else if (i == R.id.dialog_message_positive_button) {
            if (callback != null) {
                String billingProfile;
                // Maps the flags to the reported string: with companySelected true the result is
                // "BUSINESS", and with neither personal nor business selected it is "NONE".
                if (privateSelected) {
                    billingProfile = "PERSONAL";
                } else if(companySelected){
                    billingProfile = "BUSINESS";
                } else {
                    billingProfile = "NONE";
                }
                // A false return keeps the dialog open and saves nothing; the default is stored
                // only when the callback accepts and the remember box is checked.
                if (callback.onPositiveClicked(billingProfile)) {
                    if (binding.rememberCheckBox.isChecked())
                        AppSession.getInstance().setDefaultBillingProfile(billingProfile);
                    // dismissAllowingStateLoss still dismisses after the host has saved its state,
                    // where dismiss would throw.
                    dismissAllowingStateLoss();
                }
            } else {
                // Without a callback both buttons just close the dialog, and the choice is neither
                // reported nor saved.
                dismissAllowingStateLoss();
            }

        } else if (i == R.id.dialog_message_negative_button) {
            if (callback != null) {
                if (callback.onNegativeClicked()) {
                    dismissAllowingStateLoss();
                }
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the MpDialog theme leaves the framing and background to the layout
        // and the window settings in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.MpDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs while the fragment is shown as a dialog, where getDialog() returns its dialog; the
        // window is made full-size, dimmed behind and given a transparent background.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_billing_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The selection is set up once the view has been created, from the fields the caller set
        // beforehand.
        setUpSelection();
    }

    public interface ButtonCallback {
        // returns true if dialog can be closed, false otherwise
        boolean onPositiveClicked(String billingProfile);

        // returns true if dialog can be closed, false otherwise
        boolean onNegativeClicked();
    }
}
