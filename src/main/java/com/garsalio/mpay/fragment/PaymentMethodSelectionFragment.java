/*
 * Shows the payment-method enrollment screen and forwards each tap to a host-supplied Callback.
 * onCreateView inflates the binding and runs updateViewState. That method reads the session's
 * payment data to grey out methods already enrolled, and it swaps in a migrated-methods list when
 * migration or profile mode applies. The host then switches the layout through setProfileMode,
 * startMigration, showNewPaymentMethodInfo or showCardCopyResults. The last of these hands off to
 * setupImportCards, where the terms checkbox and the CardCopyAdapter callbacks feed importChecked,
 * selectedCardCount and importConfirmed into updateSubmitButton. The public mode methods write to
 * binding, so they need onCreateView to have run first.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CardCopyAdapter;
import app.adapters.PaymentMethodAdapter;
import app.databinding.PaymentEnrollBaseBinding;
import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CardCopyResult;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.util.LibConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The host context must implement Callback, which onAttach checks, and setCallback can replace it
 * afterwards.
 */
public class PaymentMethodSelectionFragment extends BaseFragment implements View.OnClickListener, CardCopyAdapter.OnCardSelectionListener {

    private PaymentEnrollBaseBinding binding;
    private Callback callback;
    /**
     * Cards offered for import, stored by showCardCopyResults and passed to CardCopyAdapter and to
     * onImportCards; null until that method runs.
     */
    private List<CardCopyResult> cardCopyResults;
    /**
     * Import count from showCardCopyResults, used in the terms checkbox text and given to
     * CardCopyAdapter.
     */
    private int cardCopyCount;
    /**
     * Mirrors the terms checkbox; setupImportCards resets it to false.
     */
    private boolean importChecked = false;
    /**
     * Set from onDefaultChanged and cleared when the checkbox is unticked or the selection drops
     * to zero; it only gates the button in profile mode.
     */
    private boolean importConfirmed = false;
    /**
     * Becomes true in showCardCopyResults and is not reset anywhere in this class;
     * setPaymentMethodsVisible reads it.
     */
    private boolean importMode;
    /**
     * Set by startMigration; either this or profileMode lets updateViewState show the migrated
     * list.
     */
    private boolean migrationActive;
    private boolean profileMode;
    /**
     * Latest count reported by CardCopyAdapter through onSelectedCountChanged.
     */
    private int selectedCardCount;
    /**
     * A new adapter is built on each setupImportCards call, and the checkbox listener null-checks
     * it because the listener is installed before the first adapter exists.
     */
    private CardCopyAdapter cardCopyAdapter;

    // The import button is enabled only once the terms are accepted and at least one card is selected
    private void updateSubmitButton() {
        // Example: with the box ticked and 2 cards selected, the button enables outside profile
        // mode; in profile mode it stays at half alpha until onDefaultChanged(true) sets
        // importConfirmed.
        if (importChecked && selectedCardCount > 0) {
            if (profileMode && !importConfirmed) {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setAlpha(0.5f);
            } else {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setAlpha(1.0f);
            }
        } else {
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setAlpha(0.5f);
        }
    }

    /**
     * Points every clickable row and button at this fragment (onClick sorts them by view id), then
     * recomputes each method's enabled or greyed state from the current session data. Each run
     * overwrites the previous listeners and states, so the mode methods rerun it after changing
     * the layout.
     */
    private void updateViewState() {
        binding.formContainer.setOnClickListener(this);
        binding.secondMethodContainer.setOnClickListener(this);
        binding.firstMethodContainer.setOnClickListener(this);
        binding.extraLayout.setOnClickListener(this);
        binding.progressContainer.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.confirmContainer.setOnClickListener(this);
        binding.thirdMethodContainer.setOnClickListener(this);
        binding.extraContainer.setOnClickListener(this);
        binding.firstMethodEnroll.setOnClickListener(this);
        binding.footerMethodEnroll.setOnClickListener(this);
        binding.secondMethodEnroll.setOnClickListener(this);
        binding.lastEnroll.setOnClickListener(this);
        binding.thirdMethodEnroll.setOnClickListener(this);
        binding.extraEnroll.setOnClickListener(this);

        // The progress view's skip goes through onSkipClicked, which logs and calls onSkip the
        // same way as the skip button in onClick.
        binding.progressView.setOnSkipClickListener(this::onSkipClicked);

        // Hidden by default; only the migrated-list branch below shows it again.
        binding.submitButton.setVisibility(View.GONE);

        // When user data or payment data is missing the list stays empty, the loop does nothing
        // and every method below stays enabled.
        List<PaymentMethod> list = new ArrayList<>();
        boolean eniPeoplePresent = false;
        boolean multiCardPresent = false;
        boolean paypalPresent = false;

        if (SessionManager.getInstance().getUserData() != null
                && SessionManager.getInstance().getUserData().getPaymentData() != null) {
            list = SessionManager.getInstance().getUserData().getPaymentData().getPaymentMethodList();
        }

        // Detect which payment methods the user has already enrolled
        for (PaymentMethod p : list) {
            // The type test here is case-sensitive, unlike the PayPal test. Multicard entries
            // split by brand: brand ENIPEOPLE (any case) marks the first method and any other
            // brand marks the second, but only for status 0, 1 or 2. Example: brand "enipeople"
            // with status 1 sets eniPeoplePresent, while a null brand or status 3 sets neither
            // flag.
            if ("multicard".equals(p.getType())) {
                if (p.getBrand() != null && p.getBrand().equalsIgnoreCase("ENIPEOPLE") && (p.getStatus() == 2 || p.getStatus() == 1 || p.getStatus() == 0)) {
                    eniPeoplePresent = true;
                } else if (p.getBrand() != null && !p.getBrand().equalsIgnoreCase("ENIPEOPLE") && (p.getStatus() == 2 || p.getStatus() == 1 || p.getStatus() == 0)) {
                    multiCardPresent = true;
                }
            }
            // PayPal counts as present for every status except 0, so status 3 marks it while
            // status 0 does not; this is the opposite of the multicard rule, where 0 counts.
            if (p.getType() != null && p.getType().equalsIgnoreCase("paypal") && p.getStatus() != 0) {
                paypalPresent = true;
            }
        }

        // An enrolled method is shown at half alpha and disabled, and its icon is swapped for its
        // title; the same pattern repeats for each method below.
        if (multiCardPresent) {
            binding.secondMethodContainer.setAlpha(0.5f);
            binding.secondMethodContainer.setEnabled(false);
            binding.secondMethodIcon.setVisibility(View.GONE);
            binding.secondMethodTitle.setVisibility(View.VISIBLE);
        } else {
            binding.secondMethodContainer.setAlpha(1.0f);
            binding.secondMethodContainer.setEnabled(true);
            binding.secondMethodIcon.setVisibility(View.VISIBLE);
            binding.secondMethodTitle.setVisibility(View.GONE);
        }

        if (eniPeoplePresent) {
            binding.firstMethodContainer.setAlpha(0.5f);
            binding.firstMethodContainer.setEnabled(false);
            binding.firstMethodIcon.setVisibility(View.GONE);
            binding.firstMethodTitle.setVisibility(View.VISIBLE);
        } else {
            binding.firstMethodContainer.setAlpha(1.0f);
            binding.firstMethodContainer.setEnabled(true);
            binding.firstMethodIcon.setVisibility(View.VISIBLE);
            binding.firstMethodTitle.setVisibility(View.GONE);
        }

        // This row depends on a payment-data flag rather than on the method list scanned above.
        if (SessionManager.getInstance().getUserData() != null
                && SessionManager.getInstance().getUserData().getPaymentData() != null
                && SessionManager.getInstance().getUserData().getPaymentData().isSolrabexEnrolled()) {
            binding.extraLayout.setAlpha(0.5f);
            binding.extraLayout.setEnabled(false);
            binding.extraIcon.setVisibility(View.GONE);
            binding.lastTitle.setVisibility(View.VISIBLE);
        } else {
            binding.extraLayout.setAlpha(1.0f);
            binding.extraLayout.setEnabled(true);
            binding.extraIcon.setVisibility(View.VISIBLE);
            binding.lastTitle.setVisibility(View.GONE);
        }

        // The Google Pay row appears only for a verified session, and inside it the enrolled flag
        // greys it out.
        if (AppSession.getInstance().isVerified()) {
            binding.thirdMethodContainer.setVisibility(View.VISIBLE);
            if (SessionManager.getInstance().getUserData() != null
                    && SessionManager.getInstance().getUserData().getPaymentData() != null
                    && SessionManager.getInstance().getUserData().getPaymentData().isGooglePayEnrolled()) {
                binding.thirdMethodContainer.setAlpha(0.5f);
                binding.thirdMethodContainer.setEnabled(false);
                binding.thirdMethodIcon.setVisibility(View.GONE);
                binding.thirdMethodTitle.setVisibility(View.VISIBLE);
            } else {
                binding.thirdMethodContainer.setAlpha(1.0f);
                binding.thirdMethodContainer.setEnabled(true);
                binding.thirdMethodIcon.setVisibility(View.VISIBLE);
                binding.thirdMethodTitle.setVisibility(View.GONE);
            }
        } else {
            binding.thirdMethodContainer.setVisibility(View.GONE);
        }
        // The settings switch hides the PayPal row entirely and takes priority over paypalPresent.
        if(AppSession.getInstance().getApplicationSettings().isDisablePaypal()) {
            binding.extraContainer.setVisibility(View.GONE);
        } else if (paypalPresent) {
            binding.extraContainer.setVisibility(View.VISIBLE);
            binding.extraContainer.setAlpha(0.5f);
            binding.extraContainer.setEnabled(false);
            binding.footerMethodTitle.setVisibility(View.GONE);
            binding.extraTitle.setVisibility(View.VISIBLE);
        } else {
            binding.extraContainer.setVisibility(View.VISIBLE);
            binding.extraContainer.setAlpha(1.0f);
            binding.extraContainer.setEnabled(true);
            binding.footerMethodTitle.setVisibility(View.VISIBLE);
            binding.extraTitle.setVisibility(View.GONE);
        }

        // The migrated list replaces the normal rows only when it is non-empty and either profile
        // mode or migration is active; otherwise the footer views keep whatever state the mode
        // methods set.
        if (SessionManager.getInstance().getUserData() != null
                && SessionManager.getInstance().getUserData().getPaymentData() != null
                && SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList() != null
                && !SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList().isEmpty()
                && (profileMode || migrationActive)) {
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
            // On the first call, from onCreateView, getView() is still null because the view has
            // not been returned yet, so the description is only set on later calls.
            if (getView() != null) {
                ((TextView) getView().findViewById(R.id.payment_method_description)).setText(getString(R.string.payment_method_selection_profile));
            }
            // Keeps the combined label unless the migrated user type equals one of the two
            // LibConstants values.
            String partnerType = getString(R.string.enistationplus_or_business);
            if (SessionManager.getInstance().getUserData().getUserStatus().getMigratedUserType() == LibConstants.defaultPriority) {
                partnerType = getString(R.string.enistationplus);
            } else if (SessionManager.getInstance().getUserData().getUserStatus().getMigratedUserType() == LibConstants.maxPriority) {
                partnerType = getString(R.string.enistationbusiness);
            }
            binding.footerTitle.setText(getString(R.string.method_selection_migration_title, partnerType));
            binding.stepDescription.setText(getString(R.string.method_selection_migration_subtitle));
            // A new adapter is built on every run from the session's migrated list.
            PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList(),
                    getActivity(), null);
            binding.methodsRecycler.setAdapter(paymentMethodAdapter);
            binding.submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the skip event only in profile mode with a host activity; onSkip is called whenever a
     * callback is set, whether or not logging happened.
     */
    private void onSkipClicked(View v) {
        if (callback != null) {
            Bundle params;
            if (getHostActivity() != null && profileMode) {
                params = new Bundle();
                params.putString("cta_key", "PGFTT_001_A_SKIP");
                getHostActivity().logEvent("tap_cta", params);
            }
            callback.onSkip();
        }
    }

    /**
     * Resets all import state and rebuilds the import list; showCardCopyResults calls it after
     * storing cardCopyResults and cardCopyCount, which it reads.
     */
    public void setupImportCards() {
        importConfirmed = false;
        selectedCardCount = 0;
        // The listener is detached before setChecked(false), so the reset does not fire the old
        // listener against the previous adapter.
        binding.termsCheckBox.setOnCheckedChangeListener(null);
        importChecked = false;
        binding.termsCheckBox.setChecked(importChecked);
        // The count fills the string's placeholder, so for cardCopyCount 3 the text carries 3.
        binding.termsCheckBox.setText(getString(R.string.accept_import_cards_text, new Object[]{Integer.valueOf(cardCopyCount)}));
        binding.termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                importChecked = checked;
                // Unticking drops the confirmation, so in profile mode ticking again needs a fresh
                // onDefaultChanged(true) before the button enables.
                if (!importChecked) {
                    importConfirmed = false;
                }
                if (cardCopyAdapter != null) {
                    cardCopyAdapter.setSelectionEnabled(importChecked);
                }
                updateSubmitButton();
            }
        });
        // The layout switch only runs once a view exists, but the adapter below is built either
        // way.
        if (getView() != null) {
            if (!profileMode) {
                binding.progressView.setVisibility(View.GONE);
                binding.listTitle.setText(getString(R.string.other_payment_methods_eni_services));
            } else {
                binding.progressView.setVisibility(View.VISIBLE);
                binding.listTitle.setText(getString(R.string.otherm_payemtn_methods_eni_services_registration));
            }
            binding.footerLayout.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.GONE);
            binding.footerContainer.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.headerTitle.setVisibility(View.GONE);
            binding.profileHint.setVisibility(View.GONE);
            binding.extraHint.setVisibility(View.GONE);
            binding.confirmButton.setText(getString(R.string.import_cards_number));
            updateSubmitButton();
        }
        // The adapter starts with selection disabled because importChecked was just set to false.
        // This fragment is its listener, so onSelectedCountChanged and onDefaultChanged come back
        // here.
        cardCopyAdapter = new CardCopyAdapter(cardCopyResults, cardCopyCount, false, profileMode, this);
        cardCopyAdapter.setSelectionEnabled(importChecked);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.bottomRecycler.setLayoutManager(layoutManager);
        binding.bottomRecycler.setAdapter(cardCopyAdapter);
    }

    /**
     * Outside profile mode, with a view present, this restores the plain footer layout. In profile
     * mode it shows the header, hint and bottom container and sets the loyalty tutorial flag,
     * without a view check. Both paths end in updateViewState, which can still overlay the
     * migrated list.
     */
    public void setProfileMode(boolean mode) {
        profileMode = mode;
        if (!profileMode && getView() != null) {
            ((TextView) getView().findViewById(R.id.payment_method_description)).setText(getString(R.string.payment_method_selection_profile));
            binding.listContainer.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);
            binding.progressView.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.headerTitle.setVisibility(View.GONE);
            binding.profileHint.setVisibility(View.GONE);
            binding.extraHint.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        if (profileMode) {
            AppSession.getInstance().setLoyaltyTutorialFlag(true);
            binding.listTitle.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
            binding.progressView.setVisibility(View.VISIBLE);
            binding.headerTitle.setVisibility(View.VISIBLE);
            binding.headerTitle.setText(R.string.choose_a_payment_method);
            binding.profileHint.setVisibility(View.VISIBLE);
            binding.profileHint.setText(R.string.can_change_or_add_from_profile);
            binding.extraHint.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
        }
        updateViewState();
    }

    /**
     * Order matters here: the fields are stored before setupImportCards reads them, and
     * updateViewState runs first so that, when a view exists, the import layout set afterwards
     * hides the footer and migrated views it may have shown.
     */
    public void showCardCopyResults(List<CardCopyResult> cardCopyResults, int importCount) {
        importMode = true;
        this.cardCopyResults = cardCopyResults;
        cardCopyCount = importCount;
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.bottomContainer.setVisibility(View.GONE);
        updateViewState();
        setupImportCards();
    }

    /**
     * The end state, with a view present, leaves footerContainer and footerLayout visible and the
     * rest hidden; updateViewState then fills the migrated list when the session has one.
     */
    public void startMigration() {
        migrationActive = true;
        if (getView() != null) {
            binding.progressView.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.headerTitle.setVisibility(View.GONE);
            binding.profileHint.setVisibility(View.GONE);
            binding.extraHint.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
        updateViewState();
    }

    public void setCallback(Callback callback2) {
        callback = callback2;
    }

    /**
     * Hides everything except the footer layout, then in profile mode swaps to the header, hint
     * and bottom container instead. Unlike the other mode methods, it does not rerun
     * updateViewState.
     */
    public void showNewPaymentMethodInfo() {
        binding.listTitle.setText(getString(R.string.configure_new_payment_method_info_text));
        binding.listContainer.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.footerContainer.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.headerTitle.setVisibility(View.GONE);
        binding.profileHint.setVisibility(View.GONE);
        binding.extraHint.setVisibility(View.GONE);
        binding.bottomContainer.setVisibility(View.GONE);
        if (profileMode) {
            binding.headerTitle.setVisibility(View.VISIBLE);
            binding.headerTitle.setText(R.string.choose_a_payment_method);
            binding.profileHint.setVisibility(View.VISIBLE);
            binding.profileHint.setText(R.string.can_change_or_add_from_profile);
            binding.extraHint.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden, or a non-empty migrated list, hides the progress layout. Otherwise the progress
     * layout shows with its container hidden, and the list title is also shown whenever importMode
     * is true. Example: importMode true and profileMode false reach the last branch and show the
     * title, while importMode false only shows the progress layout.
     */
    public void setPaymentMethodsVisible(boolean visible) {
        if (visible) {
            if (SessionManager.getInstance().getUserData() != null
                    && SessionManager.getInstance().getUserData().getPaymentData() != null
                    && SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList() != null
                    && !SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList().isEmpty()) {
                binding.progressLayout.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.GONE);
            } else if (!importMode || profileMode) {
                if (importMode) {
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    binding.listTitle.setVisibility(View.VISIBLE);
                    binding.progressContainer.setVisibility(View.GONE);
                } else {
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    binding.progressContainer.setVisibility(View.GONE);
                }
            } else {
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.listTitle.setVisibility(View.VISIBLE);
                binding.progressContainer.setVisibility(View.GONE);
            }
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement Callback fails fast here with a RuntimeException.
        if (context instanceof Callback) {
            callback = (Callback) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement Callback");
    }

    /**
     * Each method has two button ids that lead to the same callback. The analytics event is logged
     * only for skip, multicard, payment card and EniPeople, and only in profile mode. Every branch
     * does nothing when no callback is set.
     */
    @Override
    public void onClick(View view) {
        String event = "tap_cta";
        if (view.getId() == R.id.fragment_payment_method_selection_multicard_button || view.getId() == R.id.fragment_payment_method_selection_multicard_button_refactor) {
            if (callback != null) {
                Bundle params;
                if (getHostActivity() != null && profileMode) {
                    params = new Bundle();
                    params.putString("cta_key", "PGFTT_001_B_MULTICARD");
                    getHostActivity().logEvent(event, params);
                }
                callback.onMulticard();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_credit_card_button || view.getId() == R.id.fragment_payment_method_selection_credit_card_button_refactor) {
            if (callback != null) {
                Bundle params;
                if (getHostActivity() != null && profileMode) {
                    params = new Bundle();
                    params.putString("cta_key", "PGFTT_001_D_PAYMENT_CARD");
                    getHostActivity().logEvent(event, params);
                }
                callback.onCreditCard();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_enipeople_button || view.getId() == R.id.fragment_payment_method_selection_enipeople_button_refactor) {
            if (callback != null) {
                Bundle params;
                if (getHostActivity() != null && profileMode) {
                    params = new Bundle();
                    params.putString("cta_key", "PGFTT_001_C_ENI_PEOPLE");
                    getHostActivity().logEvent(event, params);
                }
                callback.onEniPeople();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_solrabex_button || view.getId() == R.id.fragment_payment_method_selection_solrabex_button_refactor) {
            if (callback != null) {
                callback.onSolrabex();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_google_pay_button || view.getId() == R.id.fragment_payment_method_selection_google_pay_button_refactor) {
            if (callback != null) {
                callback.onGooglePay();
            }
        } else if(view.getId() == R.id.fragment_payment_method_selection_paypal_button || view.getId() == R.id.fragment_payment_method_selection_paypal_button_refactor){
            if(callback != null){
                callback.onPaypal();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_skip_button) {
            if (callback != null) {
                Bundle params;
                if (getHostActivity() != null && profileMode) {
                    params = new Bundle();
                    params.putString("cta_key", "PGFTT_001_A_SKIP");
                    getHostActivity().logEvent(event, params);
                }
                callback.onSkip();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_clone_button) {
            if (callback != null) {
                callback.onClone();
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_other_payment_methods_import_button) {
            if (callback != null) {
                // Passes the list stored by showCardCopyResults, which is null if that method
                // never ran.
                callback.onImportCards(cardCopyResults);
            }
        } else if (view.getId() == R.id.fragment_payment_method_selection_other_payment_methods_new_method_cta) {
            if (callback != null) {
                callback.onNewMethod();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // updateViewState runs before the view is returned, so its getView()-guarded step is
        // skipped on this first pass.
        binding = (PaymentEnrollBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method_selection, container, false);
        updateViewState();
        return binding.getRoot();
    }

    @Override
    public void onSelectedCountChanged(int selectedCount) {
        selectedCardCount = selectedCount;
        if (selectedCount == 0) {
            importConfirmed = false;
        }
        binding.confirmButton.setText(getString(R.string.import_cards_number));
        updateSubmitButton();
    }

    @Override
    public void onDefaultChanged(boolean hasDefault) {
        importConfirmed = hasDefault;
        updateSubmitButton();
    }

    /**
     * Each method matches one branch of onClick; onSkip is also reached from the progress view's
     * skip.
     */
    public interface Callback {
        void onNewMethod();

        void onSolrabex();

        void onPaypal();

        void onEniPeople();

        void onMulticard();

        void onImportCards(List<CardCopyResult> list);

        void onGooglePay();

        void onClone();

        void onSkip();

        void onCreditCard();
    }
}
