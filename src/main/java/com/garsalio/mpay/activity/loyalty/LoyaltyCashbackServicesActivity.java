/*
 * Runs the screen where a user turns loyalty cashback into a voucher. onCreate reads the limits,
 * the balance, the service options and a mode flag from the Intent, then builds the service list,
 * the info footer and the amount field. As the user types, a watcher compares the amount in cents
 * with the balance and, together with the chosen service, enables the submit button. Submitting
 * checks the amount against the minimum and maximum, asks for confirmation and sends a
 * generate-voucher request. Success shows a result dialog and lowers the shown balance; failure
 * offers a retry. The servicesCashback flag picks the title, the reward type sent and the
 * analytics key prefix (LYCB or LYCBS).
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyGenerateVoucherRequest;
import com.garsalio.mpay.utility.DecimalDigitsInputFilter;

import app.adapters.OptionAdapter;
import app.databinding.AbstractRequestCashbackBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.DpSpacingItemDecoration;
import format.Formatters;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener both for service selection in the list and for clicks on the submit
 * button, so both paths read and write the fields below.
 */
public class LoyaltyCashbackServicesActivity extends BaseEmporiumActivity implements OptionAdapter.OptionSelectionListener, View.OnClickListener {

    private AbstractRequestCashbackBinding binding;
    /**
     * Minimum request in cents, from the Intent. It stays 0 when the extra is absent, and it is
     * converted with centsToUnits before being compared to the typed amount.
     */
    private int minAmount;
    /**
     * Maximum request in cents. A value of 0 (also the default when the extra is absent) turns off
     * the upper-bound check in confirmAmount.
     */
    private int maxAmount;
    /**
     * Available cashback balance in cents. The watcher compares the typed amount with it, and each
     * successful voucher request lowers it.
     */
    private int userCashback;
    /**
     * True selects reward type CASHBACK, the services title and LYCB analytics keys. False selects
     * CASHBACK_SERVITO, the other title and LYCBS keys. It also makes a chosen service mandatory
     * before submit can be enabled.
     */
    private boolean servicesCashback;
    /**
     * Option last picked in the list. It is null until onOptionSelected runs and is sent as-is in
     * the voucher request.
     */
    private String service;
    /**
     * Typed amount in units, parsed in confirmAmount. requestVoucher reads it, including on retry,
     * so it must be set before any request is sent.
     */
    private double amount;
    private String amountText;
    /**
     * Starts empty so isEmpty checks work when the Intent carries no service list. If the Intent
     * has one, it replaces this list.
     */
    private List<String> servicesList = new ArrayList<>();
    /**
     * Balance label in the footer. It is null until populateViews runs, which is why the success
     * callback checks it.
     */
    private TextView cardAmountView;
    /**
     * Result of the last amount check in the watcher, kept so that a later service selection can
     * enable submit without parsing the text again.
     */
    private boolean amountWithinBalance = false;


    @Override
    protected String getScreenTitle() {
        // Returns null here; onCreate sets the real title with setTitle once the mode flag is
        // known.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractRequestCashbackBinding) inflateWithBase(R.layout.activity_loyalty_cashback_request);
        // Must run after the binding exists, because it can hide list views through
        // hideServiceList, and before setupViews, which reads servicesList and the amounts.
        readIntentExtras(getIntent());
        setToolbarIcon(R.drawable.ic_ab_up);

        Bundle bundle = new Bundle();
        if (servicesCashback) {
            setTitle(getString(R.string.cashback_servizi));
            bundle.putString("cta_enter", "LYCB_001_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        } else {
            setTitle(getString(R.string.cashback_piu_servito));
            bundle.putString("cta_enter", "LYCBS_001_ENTER");
            logAnalyticsEvent("page_enter", bundle);
        }

        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation just closes the screen; the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on submit and validates the amount field. A value below the minimum or above a nonzero
     * maximum shows an error dialog and logs step 004. Any other value opens a confirmation
     * dialog, and only confirming there sends the request. Text that does not parse as a number
     * does nothing.
     */
    private void confirmAmount() {
        amountText = binding.editInput.getText().toString();
        // Accepts a comma as the decimal separator, so "12,50" parses as 12.5.
        amountText = amountText.replace(",", ".");
        try {
            amount = Double.parseDouble(amountText);

            // With minAmount 500, centsToUnits gives the same units as the typed value, so typing
            // "4.99" lands here and the minimum is shown with formatWholeUnits.
            if (amount < Formatters.centsToUnits(minAmount)) {

                createDetailedAlertDialog(R.drawable.alert_error, getString(R.string.dialog_importo_minimo, Formatters.formatWholeUnits(minAmount)), null, getString(R.string.retry), null, new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        return true;
                    }
                });

                Bundle bundle = new Bundle();
                if (servicesCashback) {
                    bundle.putString("cta_enter", "LYCB_004_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                } else {
                    bundle.putString("cta_enter", "LYCBS_004_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                }
                return;
            } else if (maxAmount > 0 && amount > Formatters.centsToUnits(maxAmount)) {
                createDetailedAlertDialog(R.drawable.alert_error,
                        getString(R.string.dialog_importo_max, Formatters.formatWholeUnits(maxAmount)), null,
                        getString(R.string.retry), null, new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                return true;
                            }
                        });

                Bundle bundle = new Bundle();
                if (servicesCashback) {
                    bundle.putString("cta_enter", "LYCB_004_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                } else {
                    bundle.putString("cta_enter", "LYCBS_004_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                }
                return;
            } else if (amount >= Formatters.centsToUnits(minAmount)) {
                int messageId;
                // The confirmation text depends on the service: ENJOY and EMPORIUM
                // (case-insensitive) have their own messages, and any other value, including null,
                // uses the refuel message.
                if (service != null && service.equalsIgnoreCase("ENJOY")) {
                    messageId = R.string.conferma_vouncher_enjoy;
                } else if (service != null && service.equalsIgnoreCase("EMPORIUM")) {
                    messageId = R.string.conferma_vouncher_emporium;
                } else {
                    messageId = R.string.refuel_voucher_confirm_message;
                }

                MessageDialog messageDialog = new MessageDialog();
                // The positive button shows "cancel" and the negative one "confirm", with swapped
                // styling. So onPositiveClick below is the cancel path and onNegativeClick sends
                // the request.
                messageDialog.withImageResource(R.drawable.ic_alert_emporium)
                        .withTitle(getString(R.string.confermi_la_tua_scelta))
                        .withMessage(getString(messageId, Formatters.formatOptionalDecimal(amount)))
                        .withSwappedButtonStyle()
                        .withPositiveText(getString(R.string.cancel))
                        .withNegativeText(getString(R.string.confirm))
                        .withCloseCallback(DialogFragment::dismiss)
                        .withButtonCallback(new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                Bundle bundle = new Bundle();
                                if (servicesCashback) {
                                    bundle.putString("cta_key", "LYCB_002_B_CANCEL");
                                    logAnalyticsEvent("tap_cta", bundle);
                                } else {
                                    bundle.putString("cta_key", "LYCBS_002_B_CANCEL");
                                    logAnalyticsEvent("tap_cta", bundle);
                                }
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                Bundle bundle = new Bundle();
                                if (servicesCashback) {
                                    bundle.putString("cta_key", "LYCB_002_A_CONFIRM");
                                    logAnalyticsEvent("tap_cta", bundle);
                                } else {
                                    bundle.putString("cta_key", "LYCBS_002_A_CONFIRM");
                                    logAnalyticsEvent("tap_cta", bundle);
                                }
                                // The request is sent only from this confirm path, after the
                                // confirm tap is logged.
                                requestVoucher();
                                return true;
                            }
                        });
                showDialogFragment(messageDialog);

                // The confirmation screen is logged as step 002 right after the dialog is shown,
                // not when it is dismissed.
                Bundle bundle = new Bundle();
                if (servicesCashback) {
                    bundle.putString("cta_enter", "LYCB_002_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                } else {
                    bundle.putString("cta_enter", "LYCBS_002_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                }
            }
        } catch (NumberFormatException e) {
            // do nothing
        }
    }

    /**
     * Builds the generate-voucher request from the mode flag, the selected service and the amount
     * converted to cents, then sends it through the helper. The listener shows the outcome.
     * Retrying from the error dialog calls this method again with the same fields.
     */
    private void requestVoucher() {

        PutLoyaltyGenerateVoucherRequest request = new PutLoyaltyGenerateVoucherRequest();
        if(servicesCashback){
            request.getBody().setRewardType("CASHBACK");
        }else{request.getBody().setRewardType("CASHBACK_SERVITO");}
        request.getBody().setService(service);
        // The server gets cents, so an amount of 12.5 is sent as toCents(12.5).
        request.getBody().setAmount(Formatters.toCents(amount));

        getHelper().putLoyaltyGenerateVoucher(request, new ResponseListener<GenericResponse>() {
            @Override
            public void onSuccess(GenericResponse genericResponse) {
                // ENJOY vouchers change the success dialog: a send-to-email message and one
                // button, "back to homepage".
                final boolean enjoy = service != null && service.equalsIgnoreCase("ENJOY");
                MessageDialog messageDialog = new MessageDialog();
                MessageDialog.ButtonCallback buttonCallback;
                MessageDialog.SingleButtonCallback singleButtonCallback = new MessageDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MessageDialog dialog) {
                        dialog.dismiss();
                    }
                };
                buttonCallback = new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        Bundle bundle = new Bundle();
                        if (servicesCashback) {
                            if (!enjoy) {
                                bundle.putString("cta_key", "LYCB_003_B_GO_TO_HOME");
                                logAnalyticsEvent("tap_cta", bundle);
                            }
                        } else {
                            bundle.putString("cta_key", "LYCBS_003_B_GO_TO_HOME");
                            logAnalyticsEvent("tap_cta", bundle);
                        }
                        openLoyalty(null);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        // This negative button shows "view voucher" normally and opens the voucher
                        // list. For ENJOY it shows "back to homepage", so it goes to the loyalty
                        // home instead.
                        if (enjoy) {
                            openLoyalty(null);
                        } else {
                            Bundle bundle = new Bundle();
                            if (servicesCashback) {
                                bundle.putString("cta_key", "LYCB_003_A_SEE_VOUCHER");
                                logAnalyticsEvent("tap_cta", bundle);
                            } else {
                                bundle.putString("cta_key", "LYCBS_003_A_SEE_VOUCHER");
                                logAnalyticsEvent("tap_cta", bundle);
                            }
                            openVoucherList();
                        }
                        return true;
                    }
                };

                String message = getString(R.string.can_you_find_in_voucher_section);
                String positiveText = getString(R.string.view_voucher);
                String negativeText = getString(R.string.back_to_homepage);
                if(enjoy){
                    message = getString(R.string.send_voucher_to_email);
                    positiveText = getString(R.string.back_to_homepage);
                    // For ENJOY the positive button gets null text, leaving "back to homepage" on
                    // the negative button, which is handled in onNegativeClick above.
                    negativeText = null;
                }
                messageDialog.withImageResource(R.drawable.alert_success)
                        .withTitle(getString(R.string.loyalty_generate_voucher_success_title))
                        .withMessage(message)
                        .withSwappedButtonStyle()
                        .withPositiveText(negativeText)
                        .withNegativeText(positiveText)
                        .withButtonCallback(buttonCallback)
                        .withCloseCallback(singleButtonCallback);

                showDialogFragment(messageDialog);
                Bundle bundle = new Bundle();
                if (servicesCashback) {
                    bundle.putString("cta_enter", "LYCB_003_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                } else {
                    bundle.putString("cta_enter", "LYCBS_003_ENTER");
                    logAnalyticsEvent("page_enter", bundle);
                }

                // Lowers the local balance so the footer card and later watcher checks use the new
                // value without reloading. For example, 2000 cents minus a 12.5 request leaves
                // 750. The submit button state is not checked again until the text changes.
                userCashback -= Formatters.toCents(amount);
                if (cardAmountView != null) {
                    cardAmountView.setText(Formatters.formatCentsWithComma(userCashback));
                }
            }

            @Override
            public void onRequestQueued() {
                // Progress hooks from the network listener; only the values passed to
                // updateProgress and dismissProgress are set here.
                updateProgress(100);
            }

            @Override
            public void hideProgress() {
                dismissProgress(200);
            }

            @Override
            public void deliverResult(GenericResponse result, String rawResult) {
                // Used as the failure path: it logs the request error, shows a retry dialog and
                // logs step 005. The response contents are not read.
                Bundle bundle = new Bundle();
                if (servicesCashback) {
                    bundle.putString("cta_error", "LYCB_001_A_REQUEST_VOUCHER_ERROR");
                    logAnalyticsEvent("tap_cta", bundle);
                } else {
                    bundle.putString("cta_error", "LYCBS_001_A_REQUEST_VOUCHER_ERROR");
                    logAnalyticsEvent("tap_cta", bundle);
                }
                createDetailedAlertDialog(R.drawable.alert_error, getString(R.string.attention_request_failed), null,
                        getString(R.string.retry), getString(R.string.cancel), new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                Bundle bundle = new Bundle();
                                if (servicesCashback) {
                                    bundle.putString("cta_key", "LYCB_005_B_CANCEL");
                                    logAnalyticsEvent("tap_cta", bundle);
                                } else {
                                    bundle.putString("cta_key", "LYCBS_005_B_CANCEL");
                                    logAnalyticsEvent("tap_cta", bundle);
                                }
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                Bundle bundle = new Bundle();
                                if (servicesCashback) {
                                    bundle.putString("cta_key", "LYCB_005_A_TRY_AGAIN");
                                    logAnalyticsEvent("tap_cta", bundle);
                                } else {
                                    bundle.putString("cta_key", "LYCBS_005_A_TRY_AGAIN");
                                    logAnalyticsEvent("tap_cta", bundle);
                                }
                                // Retry sends a new request with the current service and amount
                                // fields; no new confirmation is asked for.
                                requestVoucher();
                                return true;
                            }
                        });

                Bundle bundle1 = new Bundle();
                if (servicesCashback) {
                    bundle1.putString("cta_enter", "LYCB_005_ENTER");
                    logAnalyticsEvent("page_enter", bundle1);
                } else {
                    bundle1.putString("cta_enter", "LYCBS_005_ENTER");
                    logAnalyticsEvent("page_enter", bundle1);
                }
            }
        });
    }

    /**
     * Checks only the balance while the user types. The minimum and maximum are checked later, in
     * confirmAmount. Every edit resets amountWithinBalance, which onOptionSelected depends on.
     */
    private void watchAmountInput() {

        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // User input
                if (editable != null && editable.length() > 0) {
                    binding.textCounter.setVisibility(View.VISIBLE);
                    String amount = editable.toString();
                    amount = amount.replace(",", ".");

                    try {
                        // Binary doubles can sit just below the typed value. For example, "0.29"
                        // gives 28.999999999999996, so the value is rounded to 29 cents.
                        int amountCents = (int) Math.round(Double.parseDouble(amount) * 100);

                        // With userCashback 1000, typing "10,5" gives 1050 cents, which exceeds
                        // the balance and disables submit; "10" gives 1000 and passes.
                        if(amountCents > userCashback){
                            binding.buttonSubmit.setEnabled(false);
                            amountWithinBalance = false;
                        }else {
                            // When a service choice exists (services mode, or a non-empty list),
                            // submit also needs a non-empty selected service. Otherwise a valid
                            // amount alone enables it.
                            if(servicesCashback || !servicesList.isEmpty()) {
                                binding.buttonSubmit.setEnabled(service != null && !service.isEmpty());
                            }else{
                                binding.buttonSubmit.setEnabled(true);
                            }
                            amountWithinBalance = true;
                        }

                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as a lone ".", counts as out of
                        // balance.
                        binding.buttonSubmit.setEnabled(false);
                        amountWithinBalance = false;
                    }
                    // Short hint while an amount is entered
                    binding.editInput.setHint("00");

                } else {
                    // Hide the counter
                    binding.textCounter.setVisibility(View.GONE);
                    // Reset hint
                    binding.editInput.setHint(getString(R.string._0_00));
                    // Disable submit button
                    binding.buttonSubmit.setEnabled(false);
                    // Clearing the field also clears the flag, so picking a service afterwards
                    // cannot enable submit.
                    amountWithinBalance = false;
                }
            }
        });
    }

    @Override
    public void onOptionSelected(String option) {
        // Sets the service and enables submit only if the last typed amount fit the balance. Until
        // some text has been typed, the flag stays false.
        service = option;
        // This does not check again whether a service is needed; any selection together with a
        // balance-valid amount enables submit.
        binding.buttonSubmit.setEnabled(amountWithinBalance);

    }

    /**
     * Copies each extra only if its key is present, so missing keys keep the field defaults (0,
     * false, empty list). The list must be read before the services flag, because hiding the list
     * depends on it.
     */
    private void readIntentExtras(Intent intent) {
        if(intent != null && intent.getExtras() != null){
            Bundle bundle = intent.getExtras();
            if(bundle.containsKey("SERVICES_REQUEST_CASHBACK_IMPORT")) {
                minAmount = intent.getIntExtra("SERVICES_REQUEST_CASHBACK_IMPORT", 0);
            }
            if(bundle.containsKey("LOYALTY_MAX_CASHBACK")){
                maxAmount = intent.getIntExtra("LOYALTY_MAX_CASHBACK", 0);
            }
            if(bundle.containsKey("SERVICES_REQUEST_CASHBACK_LIST_SERVICES")) {
                servicesList = bundle.getStringArrayList("SERVICES_REQUEST_CASHBACK_LIST_SERVICES");
            }
            if(bundle.containsKey("SERVICES_REQUEST_CASHBACK")){
                servicesCashback = intent.getBooleanExtra("SERVICES_REQUEST_CASHBACK", false);
                // Runs only when the services flag extra is present. With an empty list, the list
                // and its hint are hidden, and the button can then be enabled by amount alone in
                // non-services mode.
                hideServiceList(servicesList.isEmpty());
            }
            if(bundle.containsKey("LOYALTY_USER_CASHBACK")) {
                userCashback = intent.getIntExtra("LOYALTY_USER_CASHBACK", 0);
            }
        }

    }

    private void hideServiceList(boolean empty) {
        if(empty){
            binding.recyclerItems.setVisibility(View.GONE);
            binding.textHint.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the footer and the limit labels. The minimum and maximum are shown in whole units and
     * the balance with a comma. It also stores the balance view for updates after a successful
     * request.
     */
    private void populateViews() {
        View footer = binding.includeFooter.getRoot();
        TextView textGreeting = footer.findViewById(R.id.textViewGreeting);
        cardAmountView = footer.findViewById(R.id.tv_amount_card_user_info);
        TextView textInfo = footer.findViewById(R.id.textViewInfo);
        TextView textMin = binding.textStatus;
        TextView textMax = binding.textError;

        // The greeting uses the first name from the current session's user data.
        textGreeting.setText(getString(R.string.ciao_tommaso_hai_a_disposizione, SessionManager.getInstance().getUserData().getFirstName()));
        textMin.setText(getString(R.string.min_placeholder_euro, Formatters.formatWholeUnits(minAmount)));
        textMax.setText(getString(R.string.max_placeholder_euro, Formatters.formatWholeUnits(maxAmount)));
        textInfo.setText(getString(R.string.info_cashback_services, Formatters.formatWholeUnits(minAmount),
                Formatters.formatWholeUnits(maxAmount)));

        cardAmountView.setText(Formatters.formatCentsWithComma(userCashback));
    }

    private void setupRecycler() {
        RecyclerView recyclerView = binding.recyclerItems;
        // The activity is passed twice, once as context and once as the OptionSelectionListener,
        // which routes taps to onOptionSelected.
        OptionAdapter adapter = new OptionAdapter(servicesList, this, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DpSpacingItemDecoration(this, 16, 16));
    }

    /**
     * Order matters: the recycler needs servicesList from the extras, and populateViews must set
     * cardAmountView before any request can succeed.
     */
    private void setupViews() {
        setupRecycler();
        populateViews();
        watchAmountInput();
        // Limits the format of what can be typed in the amount field, so only input accepted by
        // DecimalDigitsInputFilter reaches the watcher.
        binding.editInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 2)});
        binding.buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the voucher request button is handled. The request tap is logged before validation,
        // so it is logged even when confirmAmount then rejects the amount.
        if (view.getId() == R.id.btn_request_vouncher) {
            Bundle bundle = new Bundle();
            if (servicesCashback) {
                bundle.putString("cta_key", "LYCB_001_A_REQUEST_VOUCHER");
                logAnalyticsEvent("tap_cta", bundle);
            } else {
                bundle.putString("cta_key", "LYCBS_001_A_REQUEST_VOUCHER");
                logAnalyticsEvent("tap_cta", bundle);
            }
            confirmAmount();
        }
    }
}
