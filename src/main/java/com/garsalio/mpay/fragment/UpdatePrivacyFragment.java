/*
 * Shows privacy and terms documents with their checkboxes and enables the accept button only once
 * every mandatory check is ticked. The host first supplies the documents through setTerms;
 * populateTerms sorts them, may drop one loyalty privacy document based on session data, and gives
 * them to a TermsOfServiceAdapter. The adapter reports tick changes, document taps and link taps
 * back here. Each tick re-runs areMandatoryChecksAccepted to restyle the button. Pressing the
 * button sends a copy of every check to the Callback.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.garsalio.mpay.library.network.message.model.TermsOfServiceCheck;
import com.garsalio.mpay.utility.ClickableLinkMovementMethod;

import app.session.SessionManager;
import app.session2.AppSession;

import app.databinding.UpdatePrivacyFragmentBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.TermsOfServiceAdapter;

public class UpdatePrivacyFragment extends BaseFragment implements TermsOfServiceAdapter.TermsListener, View.OnClickListener {

    private UpdatePrivacyFragmentBinding binding;
    private Callback callback;
    private String headline;
    private String description;
    private List<TermsOfService> terms;
    /**
     * Ids of the two loyalty privacy documents, read from the application settings in
     * populateTerms; either stays null if the settings path is missing.
     */
    private String privacyLoyaltyId;
    private String loyaltyPrivacyId;

    public interface Callback {
        void onSubmit(List<TermsOfServiceCheck> accepted);

        void onError(String error);
    }

    /**
     * Runs before setTerms has supplied any terms, so the mandatory count is 0 and
     * areMandatoryChecksAccepted returns true for this first styling.
     */
    private void bindViews() {
        binding.acceptButton.setOnClickListener(this);
        // Set the button style and status
        boolean visible = areMandatoryChecksAccepted(false);
        styleYellowButton(binding.acceptButton, visible);
    }

    /**
     * Uses binding, so it must run after onCreateView. Reads AppSession and SessionManager at call
     * time, so the result depends on the session state at that moment.
     */
    private void populateTerms() {
        if (AppSession.getInstance().getApplicationSettings() != null
                && AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo() != null
                && AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy() != null) {
            loyaltyPrivacyId = AppSession.getInstance().getApplicationSettings().getLoyaltyTermsInfo().getPrivacy().getId();
        }

        if (AppSession.getInstance().getApplicationSettings() != null
                && AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo() != null
                && AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy() != null) {
            privacyLoyaltyId = AppSession.getInstance().getApplicationSettings().getPrivacyLoyaltyInfo().getPrivacy().getId();
        }

        if (terms != null) {
            // Sorts the caller's own list in place by the natural order of TermsOfService, so the
            // host's list is reordered too.
            Collections.sort(terms);
        }

        if (terms != null) {
            TermsOfService toRemove = null;
            for (TermsOfService term : terms) {
                // A document is dropped only when its id matches one of the two loyalty privacy
                // ids and the user data reports new loyalty as not available. If no user status is
                // loaded, every document is kept.
                if (term.getId().equals(loyaltyPrivacyId)
                        || term.getId().equals(privacyLoyaltyId)) {
                    if (SessionManager.getInstance().getUserData() != null
                            && SessionManager.getInstance().getUserData().getUserStatus() != null
                            && !SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyAvailable()) {
                        toRemove = term;
                    }
                }
            }
            // Removal waits until after the loop, because changing the list while iterating it
            // would throw ConcurrentModificationException. Only the last matching document found
            // is removed.
            if (toRemove != null) {
                terms.remove(toRemove);
            }
        }

        TermsOfServiceAdapter adapter = new TermsOfServiceAdapter();
        adapter.setTerms(terms);
        adapter.setListener(this);
        // Key links inside documents are passed to the host through onError; deep links are
        // ignored here.
        adapter.setDocumentListener(new ClickableLinkMovementMethod.LinkClickListener() {
            @Override
            public void onKeyLinkClicked(String key) {
                if (callback != null) {
                    callback.onError(key);
                }
            }

            @Override
            public void onDeepLinkClicked(String firststring, String secondstring, String uri) {}
        });

        // A null or empty headline leaves contentLayout with its layout visibility and contentText
        // unchanged.
        if (headline != null && !headline.equals("")) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            int bigSize = getResources().getDimensionPixelSize(R.dimen.font_large);
            int smallSize = getResources().getDimensionPixelSize(R.dimen.font_mini);
            // Text before the first newline becomes a large bold title, and the rest becomes small
            // text. For "Privacy\nPlease review", lineBreak is 7: characters 0 to 6 get bigSize
            // and bold, and characters 7 to the end, starting with the newline, get smallSize.
            int lineBreak = headline.indexOf("\n");
            if (lineBreak != -1) {
                SpannableString spanned = new SpannableString(headline);
                spanned.setSpan(new AbsoluteSizeSpan(bigSize), 0, lineBreak, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, lineBreak, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanned.setSpan(new AbsoluteSizeSpan(smallSize), lineBreak, headline.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.contentText.setText(spanned);
            } else {
                binding.contentText.setText(headline);
            }
        }

        binding.linksList.setAdapter(adapter);

        // Set the button style and status
        boolean visible = areMandatoryChecksAccepted(false);
        styleYellowButton(binding.acceptButton, visible);
    }

    /*
     * Submits a copy of every check, with its accepted state, to the callback
     */
    private void submitAcceptedChecks() {
        // Create the checks to submit
        List<TermsOfServiceCheck> checks = new ArrayList<>();
        // Null documents and null check lists are skipped. If terms is null, the callback gets an
        // empty list.
        if (terms != null) {
            for (TermsOfService service : terms) {
                if (service != null && service.getCheckList() != null) {
                    for (TermsOfServiceCheck check : service.getCheckList()) {
                        TermsOfServiceCheck accepted = new TermsOfServiceCheck();
                        accepted.setAccepted(check.isAccepted());
                        accepted.setId(check.getId());
                        accepted.setMandatory(check.isMandatory());
                        checks.add(accepted);
                    }
                }
            }
        }

        if (callback != null) {
            callback.onSubmit(checks);
        }
    }

    /**
     * Counts only mandatory checks across all documents and compares the number ticked with the
     * number that exist. For 3 mandatory checks with 2 ticked it gives 2 != 3, so false. With no
     * mandatory checks it gives 0 == 0, so true. The warn argument does not change the result.
     */
    public boolean areMandatoryChecksAccepted(boolean warn) {
        int acceptedChecks = 0;
        int mandatoryChecks = 0;
        if (terms != null) {
            for (TermsOfService service : terms) {
                if (service.getCheckList() != null) {
                    for (TermsOfServiceCheck check : service.getCheckList()) {
                        if (check.isMandatory()) {
                            mandatoryChecks++;
                            if (check.isAccepted()) {
                                acceptedChecks++;
                            }
                        }
                    }
                }
            }
        }
        return (acceptedChecks == mandatoryChecks);
    }

    @Override
    public void onChecksChanged(TermsOfServiceCheck check, List<TermsOfService> allChecks) {
    }

    /**
     * Opens the history of the tapped document through the host activity, passing its history id
     * and its title as the page title.
     */
    @Override
    public void onServiceSelected(TermsOfService service) {
        Bundle args = new Bundle();
        args.putString("TERMS_GROUP", service.getHistoryId());
        args.putString("com.garsalio.mpay.PAGE_TITLE", service.getTitle());
        getHostActivity().openTermsHistory(args);
    }

    /**
     * Document taps go to the host through the same onError path as key links.
     */
    @Override
    public void onDocumentClicked(String jsonfile) {
        if (callback != null) {
            callback.onError(jsonfile);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Calls populateTerms at once, so it may only be called once the view exists. Keeps a
     * reference to the list rather than a copy.
     */
    public void setTerms(String headline, String description, List<TermsOfService> terms) {
        this.terms = terms;
        this.headline = headline;
        this.description = description;
        populateTerms();
    }

    /**
     * Each tick re-checks every mandatory check, because the adapter reports one check at a time.
     */
    @Override
    public void onCheckAccepted(TermsOfServiceCheck check, boolean isChecked) {
        // Set the button style and status
        boolean visible = areMandatoryChecksAccepted(false);
        styleYellowButton(binding.acceptButton, visible);
    }

    @Override
    public void onClick(View v) {
        // Submits only for the view with this id, and only while every mandatory check is ticked;
        // otherwise the click does nothing.
        if (v.getId() == R.id.fragment_update_privacy_button) {
            if (areMandatoryChecksAccepted(true)) {
                // Submit the checks
                submitAcceptedChecks();
            }
        }
    }

    /**
     * Sets the up icon and the privacy title on the host toolbar as soon as the fragment is
     * created, before its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        //Enable back
        getHostActivity().setToolbarIcon(R.drawable.ic_ab_up);

        // Set the title
        getHostActivity().setToolbarTitle(getString(R.string.registration_privacy_title));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UpdatePrivacyFragmentBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    /**
     * Restyles the button on every return to the foreground, so it matches the check states, which
     * may have changed while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set the button style and status
        boolean visible = areMandatoryChecksAccepted(false);
        styleYellowButton(binding.acceptButton, visible);
    }
}
