/*
 * Third registration step: shows terms groups as a checkbox list, plus a master checkbox for the
 * mandatory items, and styles the submit button by whether every mandatory check is accepted.
 * Terms arrive through arguments in onCreate or later through setTerms. onSetupViews sorts and
 * filters them, builds the TermsGroupAdapter, and then updateCheckReferences finds five consent
 * checks by id. Each adapter toggle goes through onCheckChanged, which runs updateCheckState to
 * cascade accepted and enabled states among those five, restyles the button and redraws the list.
 * Link taps send tracking events and open a details dialog, and collectInput copies the final
 * choices into userData.
 */
package com.garsalio.mpay.fragment;

import android.text.Html;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.utility.ClickableLinkMovementMethod;

import app.adapters.TermsGroupAdapter;
import app.databinding.UserRegistrationPrivacyFragmentBinding;
import app.session.SessionManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserRegistrationPrivacyFragment extends UserRegistrationFragment implements TermsGroupAdapter.CheckChangeListener, View.OnClickListener {

    private TermsGroupAdapter adapter;
    private UserRegistrationPrivacyFragmentBinding binding;
    /**
     * When true, the progress step view is hidden in onSetupViews.
     */
    private boolean isSingleMigrationFlow;
    /**
     * onSetupViews sorts and trims this list in place, and the checkbox logic changes the accepted
     * and enabled states of its check objects directly.
     */
    private List<TermsOfService> termsOfServices;
    private String mandatoryLabel;

    // Detect if OPZIONE UTENTE and PARTNER unchecked
    private boolean profilingEnabled = false;
    /**
     * partnerEnabled controls whether the loyalty email check can be toggled, and
     * loyaltyPushEnabled does the same for the loyalty push check. The shown code always sets the
     * two together.
     */
    private boolean partnerEnabled = false;
    private boolean loyaltyPushEnabled = false;

    // section for detect OPZIONE ENI
    private TermsOfServiceCheck eniCommsCheck = null;

    // detect and uncheck PROFILAZIONE UTENTE
    private TermsOfServiceCheck profilingCheck = null;

    // detect and uncheck INVIO_COMUNICAZIONI_PARTNER
    private TermsOfServiceCheck partnerCommsCheck = null;

    // detect and uncheck INVIO_COMUNICAZIONI_EXTRA_LOYALTY_EMAIL
    private TermsOfServiceCheck loyaltyEmailCheck = null;

    // detect and uncheck INVIO_COMUNICAZIONI_EXTRA_LOYALTY_PUSH
    private TermsOfServiceCheck loyaltyPushCheck = null;

    // region override fragment methods

    public UserRegistrationPrivacyFragment() {

        // set registration step
        registrationStep = 3;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.fragment_user_registration_next_step_button) {

            submitIfValid();
        }
    }

    /**
     * The containsKey guards matter: arguments from newInstance carry neither key, so a label and
     * list given earlier through setTerms survive. Arguments from newInstanceWithTerms replace
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // get params from bundle
        if (getArguments() != null) {

            isSingleMigrationFlow = getArguments().getBoolean("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW");
            if (getArguments().containsKey("com.garsalio.mpay.MANDATORY_LABEL"))
                mandatoryLabel = getArguments().getString("com.garsalio.mpay.MANDATORY_LABEL");

            if (getArguments().containsKey("com.garsalio.mpay.TERMS_OF_SERVICE"))
                termsOfServices = getArguments().getParcelableArrayList("com.garsalio.mpay.TERMS_OF_SERVICE");
        }

        // track event
        getHostActivity().trackScreen("Registration-Privacy");
        getHostActivity().putBlueKaiData("user_action", "register_step3");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = UserRegistrationPrivacyFragmentBinding.inflate(inflater, container, false);
        onSetupViews();
        return binding.getRoot();
    }

    /**
     * Restyles the button from the current mandatory state each time the fragment resumes.
     */
    @Override
    public void onResume() {

        super.onResume();
        styleYellowButton(binding.submitButton, isInputValid(false));
    }

    /**
     * Cascades one toggled check through the five referenced consents, then pushes the three
     * enable flags onto the check objects. A null check, or one that is none of the five, changes
     * only the enable states.
     */
    private void updateCheckState(TermsOfServiceCheck check) {

        if (check == null)
            return;

        // set enabled on OPZIONE_PROFILAZIONE
        if (eniCommsCheck != null && check == eniCommsCheck) {
            if (eniCommsCheck.isAccepted()) {
                profilingEnabled = true;
            } else {
                profilingEnabled = false;
                if (profilingCheck != null)
                    profilingCheck.setAccepted(false);
            }
        }

        // set enabled on INVIO_COMUNICAZIONI_PARTNER
        if (eniCommsCheck != null && check == eniCommsCheck || profilingCheck != null && check == profilingCheck ||
            partnerCommsCheck != null && check == partnerCommsCheck) {

            if (check.isAccepted()) {

                if (!partnerEnabled) {
                    partnerEnabled = true;
                    if (loyaltyEmailCheck != null) {
                        loyaltyEmailCheck.setAccepted(true);
                    }
                }

                if (!loyaltyPushEnabled) {
                    loyaltyPushEnabled = true;

                    if (loyaltyPushCheck != null) {
                        loyaltyPushCheck.setAccepted(true);
                    }
                }

            } else if (eniCommsCheck != null && profilingCheck != null && partnerCommsCheck != null &&
                       !eniCommsCheck.isAccepted() && !profilingCheck.isAccepted() && !partnerCommsCheck.isAccepted()) {

                // Reached only when all three primary consents exist and are unaccepted. For
                // example, unchecking partner while profiling is still accepted leaves the loyalty
                // checks untouched.
                partnerEnabled = false;

                if (loyaltyEmailCheck != null) {
                    loyaltyEmailCheck.setAccepted(false);
                }

                loyaltyPushEnabled = false;

                if (loyaltyPushCheck != null) {
                    loyaltyPushCheck.setAccepted(false);
                }
            }
        }

        // UNDO disable on INVIO_COMUNICAZIONI_PARTNER buttons
        if (check == loyaltyEmailCheck || check == loyaltyPushCheck) {
            if (!check.isAccepted() && loyaltyEmailCheck != null && !loyaltyEmailCheck.isAccepted() &&
                loyaltyPushCheck != null && !loyaltyPushCheck.isAccepted()) {

                if (eniCommsCheck != null)
                    eniCommsCheck.setAccepted(false);

                if (profilingCheck != null) {
                    profilingCheck.setAccepted(false);
                    profilingEnabled = false;
                }

                if (partnerCommsCheck != null) {
                    partnerCommsCheck.setAccepted(false);
                }
                partnerEnabled = false;
                loyaltyPushEnabled = false;
            }
        }

        // The adapter shows these enable states once onCheckChanged calls notifyDataSetChanged.
        if (profilingCheck != null) {
            profilingCheck.setEnabled(profilingEnabled);
        }

        if (loyaltyEmailCheck != null) {
            loyaltyEmailCheck.setEnabled(partnerEnabled);
        }

        if (loyaltyPushCheck != null) {
            loyaltyPushCheck.setEnabled(loyaltyPushEnabled);
        }
    }

    /**
     * The master checkbox sets or clears only the mandatory checks, leaving optional ones as they
     * are, and it does not pass through updateCheckState.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {

        setAllChecks(isChecked);
    }

    // endregion

    // region utility methods

    public static UserRegistrationPrivacyFragment newInstance(boolean isSingleMigrationFlow) {

        UserRegistrationPrivacyFragment fragment = new UserRegistrationPrivacyFragment();
        Bundle args = new Bundle();
        args.putBoolean("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", isSingleMigrationFlow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is cast to ArrayList, so the caller must pass an ArrayList or a subclass, or a
     * ClassCastException is thrown.
     */
    public static UserRegistrationPrivacyFragment newInstanceWithTerms(boolean isSingleMigrationFlow, String mandatoryLabel,
                                                                       List<TermsOfService> termsOfServices) {

        UserRegistrationPrivacyFragment fragment = new UserRegistrationPrivacyFragment();
        Bundle args = new Bundle();
        args.putBoolean("com.garsalio.mpay.IS_SINGLE_MIGRATION_FLOW", isSingleMigrationFlow);
        args.putString("com.garsalio.mpay.MANDATORY_LABEL", mandatoryLabel);
        args.putParcelableArrayList("com.garsalio.mpay.TERMS_OF_SERVICE", (ArrayList<? extends Parcelable>) termsOfServices);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the master state to every mandatory check in every group, then restyles the button
     * from the resulting validity.
     */
    private void setAllChecks(boolean checked) {

        if (termsOfServices != null) {
            for (TermsOfService termsOfService: termsOfServices) {

                if (termsOfService.getCheckList() != null) {
                    for (TermsOfServiceCheck terms: termsOfService.getCheckList()) {

                        if (terms.isMandatory()) {
                            terms.setAccepted(checked);
                        }
                    }
                }
            }
        }

        boolean active = isInputValid(false);
        styleYellowButton(binding.submitButton, active);
    }

    /**
     * When both title and text are empty but a key is given, they are looked up from the check
     * whose id matches the key. A dialog opens if either the title or the text is non-empty,
     * otherwise nothing happens.
     */
    private void showTermsDialog(String title, String descriptionText, String key)
    {
        if ( ( title==null || title.isEmpty() ) &&
             ( descriptionText==null || descriptionText.isEmpty() ) &&
             ( key!=null && !key.isEmpty() ) &&
             ( termsOfServices!=null ) )
        {
            boolean found = false;
            for (TermsOfService termsOfService : termsOfServices)
            {
                if ( termsOfService.getCheckList() != null &&
                     !termsOfService.getCheckList().isEmpty() )
                {
                    for (TermsOfServiceCheck check : termsOfService.getCheckList())
                    {
                        // Ids are matched ignoring case, and the first match ends both loops
                        // through the found flag.
                        if ( check.getId().equalsIgnoreCase(key) )
                        {
                            title = check.getTitle();
                            descriptionText = check.getText();
                            found = true;
                            break;
                        }
                    }
                }

                if ( found ) break;
            }
        }

        if ( ( title!=null && !title.isEmpty() ) ||
             ( descriptionText!=null && !descriptionText.isEmpty() ) )
        {
            // Text wrapped in a single <p>...</p> pair passes style 2 to the dialog; any other
            // text passes null.
            Integer typographyStyle = null;
            if ( descriptionText != null && descriptionText.startsWith("<p>") &&
                 descriptionText.endsWith("</p>") )
                typographyStyle = 2;

            final Integer finalTypographyStyle = typographyStyle;
            // A null description is rendered as an empty string so Html.fromHtml always gets a
            // value.
            getHostActivity().showMessageDialog(title,
                    Html.fromHtml(descriptionText != null ? descriptionText : "", Html.FROM_HTML_MODE_COMPACT),
                    getHostActivity().getString(R.string.close).toUpperCase(), finalTypographyStyle, new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            });

            // A switch on a null String throws NullPointerException, hence the guard. The case
            // labels match exactly, unlike the case-insensitive lookup above, and other keys send
            // no event.
            if (key != null)
            {
                Bundle bundle = new Bundle();
                switch (key) {
                    case "INVIO_COMUNICAZIONI_ENI_NEW_1":
                        bundle.putString("cta_enter", "CNSPP_002_ENTER");

                        getHostActivity().trackEvent("page_enter", bundle);
                        break;
                    case "PROFILAZIONE_UTENTE":
                        bundle.putString("cta_enter", "CNSPP_003_ENTER");

                        getHostActivity().trackEvent("page_enter", bundle);
                        break;
                    case "INVIO_COMUNICAZIONI_PARTNER_NEW_1":
                        bundle.putString("cta_enter", "CNSPP_004_ENTER");

                        getHostActivity().trackEvent("page_enter", bundle);
                        break;
                }
            }
        }
    }

    /**
     * Sends the tap event for the three known consent keys before showTermsDialog opens the
     * details; any other key sends nothing.
     */
    private void trackTermsDetails(String key)
    {
        if ( key != null )
        {
            Bundle bundle = new Bundle();
            switch (key) {
                case "INVIO_COMUNICAZIONI_ENI_NEW_1":
                    bundle.putString("cta_key", "CNSPP_001_D_MORE_DETAILS_1");

                    getHostActivity().trackEvent("tap_cta", bundle);
                    break;
                case "PROFILAZIONE_UTENTE":
                    bundle.putString("cta_key", "CNSPP_001_E_MORE_DETAILS_2");

                    getHostActivity().trackEvent("tap_cta", bundle);
                    break;
                case "INVIO_COMUNICAZIONI_PARTNER_NEW_1":
                    bundle.putString("cta_key", "CNSPP_001_F_MORE_DETAILS_3");

                    getHostActivity().trackEvent("tap_cta", bundle);
                    break;

            }
        }
    }

    // endregion

    // region implement UserRegistrationFragment methods

    @Override
    public boolean isInputValid(boolean isRelease) {

        int totalMandatory = 0;
        int totalAccepted = 0;
        if (termsOfServices != null)
        {
            for (TermsOfService termsOfService : termsOfServices)
            {
                if (termsOfService.getCheckList() != null)
                {
                    for (TermsOfServiceCheck terms : termsOfService.getCheckList())
                    {
                        if (terms.isMandatory())
                        {
                            totalMandatory ++;
                            if (terms.isAccepted())
                                totalAccepted ++;
                        }
                    }
                }
            }
        }

        return totalAccepted == totalMandatory;
    }

    /**
     * Also runs from setTerms, so each call re-sorts the list, rebuilds the adapter and recomputes
     * the check references.
     */
    @Override
    public void onSetupViews() {

        binding.submitButton.setOnClickListener(this);

        if (isSingleMigrationFlow) {

            binding.progressStepView.setVisibility(View.GONE);
        } else
            binding.progressStepView.setVisibility(View.VISIBLE);

        // setup view

        boolean existsMandatory = false;
        boolean existsOptional = false;
        TermsOfService loyaltyTerms = null;
        if (termsOfServices != null)
        {
            // Sorts by the natural ordering of TermsOfService, changing the shared list itself.
            Collections.sort(termsOfServices);
            for (TermsOfService termsOfService : termsOfServices)
            {
                // The LOYALTY_TERMS group is dropped when the session user's status reports that
                // new loyalty is not available, so session user data and its status must be
                // present here. Removal waits until after the loop, because removing inside a
                // for-each would throw ConcurrentModificationException, and only the last matching
                // group is removed.
                if ( termsOfService.getId().equalsIgnoreCase("LOYALTY_TERMS") )
                {
                    UserData userData = SessionManager.getInstance().getUserData();
                    if ( !userData.getUserStatus().isNewLoyaltyAvailable() )
                    {
                        loyaltyTerms = termsOfService;
                    }
                }

                // Both flags are computed before the removal, so the removed group's checks still
                // count toward showing the mandatory and optional sections.
                if ( !existsMandatory &&
                     termsOfService.getCheckList() != null )
                {
                    for (TermsOfServiceCheck check : termsOfService.getCheckList())
                    {
                        if (check.isMandatory())
                        {
                            existsMandatory = true;
                            break;
                        }
                    }
                }

                if ( !existsOptional &&
                     termsOfService.getCheckList() != null )
                {
                    for (TermsOfServiceCheck check : termsOfService.getCheckList())
                    {
                        if (!check.isMandatory())
                        {
                            existsOptional = true;
                            break;
                        }
                    }
                }
            }

            if ( loyaltyTerms != null )
            {
                termsOfServices.remove(loyaltyTerms);
            }
        }

        // With mandatory items present, the privacy text gets web links and deep-link handling,
        // and the master checkbox is wired to setAllChecks.
        if ( existsMandatory )
        {
            binding.privacyLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            Linkify.addLinks(binding.privacyText, Linkify.WEB_URLS);
            binding.privacyText.setMovementMethod(new ClickableLinkMovementMethod(null, null, getHostActivity(),
                    new ClickableLinkMovementMethod.LinkClickListener() {

                        @Override
                        public void onKeyLinkClicked(String link) {
                            if (callback != null)
                                callback.onKeyLinkClicked(link);
                        }

                        @Override
                        public void onDeepLinkClicked(String title, String descriptionText, String key){
                            trackTermsDetails(key);
                            showTermsDialog(title,descriptionText,key);
                        }
                    }));
            binding.privacyText.setText(mandatoryLabel != null ? Html.fromHtml(mandatoryLabel, Html.FROM_HTML_MODE_COMPACT) : "");
            binding.acceptCheckBox.setOnCheckedChangeListener((compoundButton, b) -> onSwitchChanged(compoundButton, b));
        } else
        {
            binding.titleText.setVisibility(View.GONE);
            binding.privacyLayout.setVisibility(View.GONE);

            // With only optional items, the link text is enlarged to 24sp.
            if ( existsOptional )
            {
                binding.linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
            }
        }

        binding.linkText.setVisibility(existsOptional ? View.VISIBLE : View.GONE);
        binding.detailText.setVisibility(existsOptional ? View.VISIBLE : View.GONE);
        binding.subtitleText.setVisibility(existsOptional ? View.VISIBLE : View.GONE);


        // The adapter gets this same list, so its rows reflect state changes made on the check
        // objects.
        adapter = new TermsGroupAdapter(termsOfServices, this);
        adapter.setHasStableIds(true);
        adapter.setLinkListener(new ClickableLinkMovementMethod.LinkClickListener() {

            @Override
            public void onKeyLinkClicked(String link) {
                if (callback != null)
                    callback.onKeyLinkClicked(link);
            }

            @Override
            public void onDeepLinkClicked(String title, String descriptionText, String key) {
                trackTermsDetails(key);
                showTermsDialog(title,descriptionText,key);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.optionsList.setLayoutManager(layoutManager);
        // The adapter is wired before updateCheckReferences runs, so that method's closing
        // notifyDataSetChanged redraws the rows with the computed enable states.
        binding.optionsList.setAdapter(adapter);

        // check references for dynamic control
        updateCheckReferences();
    }

    /**
     * Copies only id, accepted and mandatory into new check objects, leaving out title, text and
     * enabled state. With no terms an empty list is stored, and nothing is stored when userData is
     * null.
     */
    @Override
    public void collectInput()
    {
        List<TermsOfServiceCheck> termsOfServiceCheckList = new ArrayList<>();
        if ( termsOfServices != null )
        {
            for (TermsOfService termsOfService : termsOfServices)
            {
                if (termsOfService.getCheckList() != null)
                {
                    for (TermsOfServiceCheck check : termsOfService.getCheckList())
                    {
                        TermsOfServiceCheck otsc = new TermsOfServiceCheck();
                        otsc.setAccepted(check.isAccepted());
                        otsc.setId(check.getId());
                        otsc.setMandatory(check.isMandatory());
                        termsOfServiceCheckList.add(otsc);
                    }
                }
            }
        }

        if ( userData != null )
        {
            userData.setTermsOfService(termsOfServiceCheckList);
        }
    }

    /**
     * Relies on the check's own accepted state rather than on the checked argument, then
     * revalidates, restyles and redraws every row so the cascaded changes show.
     */
    @Override
    public void onCheckChanged(TermsOfServiceCheck check, boolean checked) {

        updateCheckState(check);
        boolean active = isInputValid(false);
        styleYellowButton(binding.submitButton, active);
        if ( adapter != null )
            adapter.notifyDataSetChanged();
    }

    /**
     * Ids are matched exactly, and the last check with a given id wins. The fields are only
     * assigned here, never reset to null.
     */
    public void updateCheckReferences()
    {
        if ( termsOfServices != null )
        {
            for ( TermsOfService terms:termsOfServices)
            {
                if ( terms.getCheckList() !=null)
                {
                    for (TermsOfServiceCheck check:terms.getCheckList())
                    {
                        if ( check.getId().equals("INVIO_COMUNICAZIONI_ENI_NEW_1") )
                        {
                            eniCommsCheck = check;
                        }

                        if ( check.getId().equals("PROFILAZIONE_UTENTE") )
                        {
                            profilingCheck = check;
                        }

                        if ( check.getId().equals("INVIO_COMUNICAZIONI_PARTNER_NEW_1") )
                        {
                            partnerCommsCheck = check;
                        }

                        if ( check.getId().equals("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_EMAIL") )
                        {
                            loyaltyEmailCheck = check;
                        }

                        if ( check.getId().equals("INVIO_COMUNICAZIONI_EXTRA_LOYALTY_PUSH") )
                        {
                            loyaltyPushCheck = check;
                        }
                    }
                }
            }
        }

        // Starting flags: profiling is enabled only when eniCommsCheck is accepted. The loyalty
        // checks are enabled unless all three primary consents exist and are unaccepted, so if any
        // of the three is missing from the terms, loyalty stays enabled.
        profilingEnabled = (eniCommsCheck != null && eniCommsCheck.isAccepted());
        if (eniCommsCheck != null && profilingCheck != null && partnerCommsCheck != null &&
            !eniCommsCheck.isAccepted() && !profilingCheck.isAccepted() && !partnerCommsCheck.isAccepted()) {
            partnerEnabled = false;
            loyaltyPushEnabled = false;
        } else {
            partnerEnabled = true;
            loyaltyPushEnabled = true;
        }

        if (profilingCheck != null) {
            profilingCheck.setEnabled(profilingEnabled);
        }

        if (loyaltyEmailCheck != null) {
            loyaltyEmailCheck.setEnabled(partnerEnabled);
        }

        if (loyaltyPushCheck != null) {
            loyaltyPushCheck.setEnabled(loyaltyPushEnabled);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Before onCreateView binding is null, so the values are only stored and onCreateView builds
     * the views from them. Afterwards the views are rebuilt at once.
     */
    public void setTerms(String mandatoryLabel, List<TermsOfService> termsOfServiceList) {
        this.termsOfServices = termsOfServiceList;
        this.mandatoryLabel = mandatoryLabel;
        if (binding != null) {
            onSetupViews();
        }
    }

    // endregion
}
