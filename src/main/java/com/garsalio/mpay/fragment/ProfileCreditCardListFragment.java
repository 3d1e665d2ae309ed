/*
 * Lists the user's payment methods: the default one in a list header, the rest as rows. On every
 * resume the host refreshes user data. The result is written back into the session, then initList
 * builds a new adapter, adds the header once and calls loadPaymentMethods. loadPaymentMethods
 * reads the session, fills the header through bindDefaultCard and gives the adapter the
 * non-default methods plus built Solrabex and Google Pay entries. Remove, set-default and verify
 * actions from the header menu or the rows go to the host's Callback. Verification opens an amount
 * dialog for most methods and the multicard enrollment screen for multicards.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import app.adapters.ProfilePaymentMethodAdapter;
import app.databinding.NonScrollingListBinding;
import app.session.SessionManager;
import app.session2.AppSession;
import format.Formatters;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardEnrollmentActivity;
import com.garsalio.mpay.library.network.message.model.PaymentData;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.GeoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.grantland.widget.AutofitHelper;

/**
 * Shows the default payment method in a list header and the other methods as rows. Solrabex and
 * Google Pay appear as built entries when the user is enrolled.
 */
public class ProfileCreditCardListFragment extends BaseFragment implements ProfilePaymentMethodAdapter.PaymentMethodListener, View.OnClickListener {

    /**
     * The header widgets below are looked up only when the header is first added in initList.
     * bindDefaultCard and loadPaymentMethods use them afterwards.
     */
    private TextView panText;
    private TextView brandText;
    private TextView statusText;
    private View arrowView;
    private Callback callback;
    private ProfilePaymentMethodAdapter adapter;
    private View headerView;
    private TextView otherTitle;
    private TextView paymentTitle;
    private View defaultSquare;
    private NonScrollingListBinding binding;
    private ImageView brandImage;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_profile_payment_method_add_button) {
            getHostActivity().openPaymentMethodSelection();
        }
    }

    private void onUserDataLoaded(UserData userData) {
        // Keeps the existing user and loyalty tickets and replaces only the user data, so
        // loadPaymentMethods reads the fresh data from SessionManager.
        SessionManager.getInstance().setUserSession(userData, SessionManager.getInstance().getUserTicket(), SessionManager.getInstance().getLoyaltyTicket());
        initList();
    }

    public ProfileCreditCardListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NonScrollingListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_credit_card_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on other screens show when the user comes
        // back.
        getHostActivity().refreshUserData(this::onUserDataLoaded, true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The popup is always anchored to the header arrow, whatever view was tapped.
     */
    private void onPaymentMethodMenuClicked(final PaymentMethod paymentMethod, View v) {
        showPaymentMethodMenu(getContext(), paymentMethod, arrowView);
    }

    /**
     * Returns true when the item was handled, which consumes the click. A null item or an
     * unrecognised id returns false.
     */
    private boolean onMenuItemSelected(PaymentMethod paymentMethod, MenuItem menuItem) {
        if (menuItem == null) {
            return false;
        }

        if (menuItem.getItemId() == R.id.menu_payment_method_remove) {
            // Solrabex removal goes to its own callback. A Google Pay entry does nothing here but
            // still consumes the click. Everything else goes through onRemoveRequested.
            if (paymentMethod.getType().equalsIgnoreCase("solrabex")) {
                if (callback != null) {
                    callback.onSolrabexRemoveRequested();
                }
            } else if (!paymentMethod.getType().equalsIgnoreCase("googlepay")) {
                onRemoveRequested(paymentMethod);
            }
            return true;
        } else if (menuItem.getItemId() == R.id.menu_payment_method_set_default) {
            onSetDefaultRequested(paymentMethod);

            return true;
        } else if (menuItem.getItemId() == R.id.menu_payment_method_verify) {
            onVerifyRequested(paymentMethod);
            return true;
        }

        return false;
    }

    /**
     * Fills the header for the default method, or shows the missing-default message when given
     * null. The brand is checked before the type. For example, a method with brand "Visa" and type
     * "paypal" is labelled Visa and keeps its masked number instead of an email.
     */
    private void bindDefaultCard(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            panText.setVisibility(View.VISIBLE);
            panText.setText(Formatters.groupFourChars(paymentMethod.getTrimmedMaskedIdentifier()));

            // Status 2 is the only value treated as verified. Any other status shows the
            // not-verified label, and showPaymentMethodMenu offers the verify item on the same
            // test.
            if (paymentMethod.getStatus() != 2) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getLocalizedString(R.string.user_status_pan_not_verified_title));
            } else {
                statusText.setVisibility(View.GONE);
            }

            AutofitHelper.create(panText);

            brandText.setVisibility(View.VISIBLE);

            if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("MasterCard"))) {
                brandText.setText(R.string.card_brand_mastercard);
                defaultSquare.setVisibility(View.VISIBLE);
            } else if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("Visa"))) {
                brandText.setText(R.string.card_brand_visa);
                defaultSquare.setVisibility(View.VISIBLE);
            } else if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("Amex"))) {
                brandText.setText(R.string.card_brand_amex);
                defaultSquare.setVisibility(View.VISIBLE);
            } else if ((paymentMethod.getType() != null) && (paymentMethod.getType().equalsIgnoreCase("paypal"))) {
                brandText.setText(R.string.paypal_label);

                // PayPal puts the account email in the number slot and hides that slot when there
                // is no email.
                if ((paymentMethod.getEmail() != null) && (!paymentMethod.getEmail().isEmpty())) {
                    panText.setText(paymentMethod.getEmail());
                    panText.setVisibility(View.VISIBLE);
                } else {
                    panText.setVisibility(View.GONE);
                }

                defaultSquare.setVisibility(View.VISIBLE);
            } else if ((paymentMethod.getType() != null) && (paymentMethod.getType().equalsIgnoreCase("multicard"))) {
                String label;

                // A multicard with an unlisted or null brand falls back to the same label as brand
                // "MULTICARD".
                if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("EASY"))) {
                    label = getLocalizedString(R.string.multicard_easy);
                } else if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("MULTICARD"))) {
                    label = getLocalizedString(R.string.multicard);
                } else if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("TRUCKPASS"))) {
                    label = getLocalizedString(R.string.multicard_truckpass);
                } else if ((paymentMethod.getBrand() != null) && (paymentMethod.getBrand().equalsIgnoreCase("ENIPEOPLE"))) {
                    label = getLocalizedString(R.string.enipeople);
                } else {
                    label = getLocalizedString(R.string.multicard);
                }

                brandText.setText(label);
                defaultSquare.setVisibility(View.VISIBLE);
            } else {
                // Unknown brands set no visibility on defaultSquare, so it keeps whatever state it
                // had before.
                brandText.setText(R.string.card_brand_unknown);
            }

            arrowView.setVisibility(View.VISIBLE);
            arrowView.setOnClickListener(v -> onPaymentMethodMenuClicked(paymentMethod, v));

            // A non-empty driver code hides the arrow after it was made visible, so the listener
            // set just above cannot be reached.
            if ((paymentMethod.getDriverCode() != null) && (!paymentMethod.getDriverCode().isEmpty())) {
                arrowView.setVisibility(View.GONE);
            }

            brandImage.setImageResource(GeoUtils.getCardLogo(paymentMethod.getBrand()));
        } else {
            // No default method: the payment title and brand are hidden and the number slot
            // carries the missing-default message instead.
            paymentTitle.setVisibility(View.GONE);
            brandText.setVisibility(View.GONE);
            panText.setVisibility(View.VISIBLE);
            panText.setText(getLocalizedString(R.string.user_status_missing_default_card));
            statusText.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            defaultSquare.setVisibility(View.VISIBLE);

            brandImage.setImageResource(R.drawable.ic_credit_card_selection);
        }
    }

    private void showPaymentMethodMenu(Context context, PaymentMethod paymentMethod, View view) {
        PopupMenu popup = new PopupMenu(context, view);

        // The remove menu is always added. The verify item is added only for methods whose status
        // is not 2.
        popup.getMenuInflater().inflate(R.menu.menu_payment_method_remove, popup.getMenu());

        if (paymentMethod.getStatus() != 2) {
            popup.getMenuInflater().inflate(R.menu.menu_payment_method_verify, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(paymentMethod, item));
        popup.show();
    }

    /**
     * Asks for a verification amount and passes it to Callback.onValidateAmount. The negative
     * button returns true with no other effect.
     */
    private void showValidateDialog(PaymentMethod paymentMethod) {
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());
        View contentView = inflater.inflate(R.layout.dialog_content_validate_payment_method, null);
        EditText verifyText = contentView.findViewById(R.id.dialog_content_validate_payment_method_verify_text);
        TextView errorText = contentView.findViewById(R.id.dialog_content_validate_payment_method_error_text);

        errorText.setVisibility(View.INVISIBLE);

        MessageDialog.ButtonCallback onButtonClicked = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                try {
                    // Double.parseDouble accepts "12.5" and passes 12.5 on. "12,5" or an empty
                    // field throws, which shows errorText, logs the exception and returns false
                    // instead of true. The field is cleared only on success.
                    double amount = Double.parseDouble(verifyText.getText().toString());
                    verifyText.setText("");
                    callback.onValidateAmount(amount, paymentMethod);

                    return true;
                } catch (Exception e) {
                    errorText.setVisibility(View.VISIBLE);

                    Log.logException(e);
                }

                return false;
            }
        };

        // Without an insert date the generic text is used. Otherwise the message is formatted with
        // the brand, the trimmed identifier and the formatted date.
        String dialogMessage = getLocalizedString(R.string.credit_card_verification_code_no_date);

        if (paymentMethod.getInsertDate() != null) {
            dialogMessage = getFormattedString(R.string.confirm_amount_home_title, paymentMethod.getBrand(), paymentMethod.getTrimmedIdentifier(), Formatters.formatDate(paymentMethod.getInsertDate().getCalendar().getTime()));
        }

        getHostActivity().showMessageDialogWithView(R.drawable.alert_credit_card, dialogMessage, contentView, getLocalizedString(R.string.validate_card_now), getLocalizedString(R.string.validate_card_delay), onButtonClicked);
    }

    /**
     * Runs after each user data refresh and creates a new adapter each time. The header count
     * check makes sure the header and its view lookups happen only once per list. On the first run
     * the header is added before setAdapter.
     */
    public void initList() {
        binding.paymentMethodList.setVisibility(View.VISIBLE);
        adapter = new ProfilePaymentMethodAdapter();

        binding.addButton.setOnClickListener(this);

        if (binding.paymentMethodList.getHeaderViewsCount() == 0) {
            headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.layout_credit_card_header, null);
            brandText = headerView.findViewById(R.id.list_item_payment_method_brand);
            panText = headerView.findViewById(R.id.list_item_payment_method_pan);
            statusText = headerView.findViewById(R.id.list_item_payment_method_status);
            otherTitle = headerView.findViewById(R.id.layout_credit_card_header_other_title);
            arrowView = headerView.findViewById(R.id.list_item_payment_method_arrow);
            defaultSquare = headerView.findViewById(R.id.default_item_square);
            paymentTitle = headerView.findViewById(R.id.layout_credit_card_header_payment_title);
            brandImage = headerView.findViewById(R.id.list_item_payment_method_image);

            binding.paymentMethodList.addHeaderView(headerView);
        }

        binding.paymentMethodList.setAdapter(adapter);
        adapter.setListener(this);

        loadPaymentMethods();
    }

    /**
     * Reads headerView and the header views, so initList must run first. Without user data or
     * payment data nothing changes. The empty view replaces the list when the method list is null,
     * or when nothing is active and neither Solrabex nor Google Pay is enrolled.
     */
    public void loadPaymentMethods() {
        if (SessionManager.getInstance().getUserData() != null) {
            PaymentData paymentData = SessionManager.getInstance().getUserData().getPaymentData();
            List<PaymentMethod> itemList = new ArrayList<>();
            // Header, list and empty view are reset to the populated state first. The early
            // returns below then switch to the empty view.
            headerView.setVisibility(View.VISIBLE);
            binding.paymentMethodList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            if (paymentData != null) {

                if ((paymentData.getPaymentMethodList() == null)) {
                    headerView.setVisibility(View.GONE);
                    binding.paymentMethodList.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);

                    return;
                }

                if (paymentData.getActivePaymentMethodList(false, true, true, true, true).isEmpty() && !paymentData.isSolrabexEnrolled() && !paymentData.isGooglePayEnrolled()) {
                    headerView.setVisibility(View.GONE);
                    binding.paymentMethodList.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);

                    return;
                }

                // list non-default cards and PayPal accounts with a status other than 0, plus non-default multicards
                for (PaymentMethod paymentMethod : paymentData.getPaymentMethodList()) {
                    // For example, a non-default card with status 0 is left out, one with status 2
                    // is listed, and a non-default multicard is listed whatever its status.
                    if (paymentMethod.getType().equals("credit_card") || paymentMethod.getType().equals("paypal")) {

                        if (!paymentMethod.isDefaultMethod() && paymentMethod.getStatus() != 0) {
                            itemList.add(paymentMethod);
                        }
                    }

                    if (paymentMethod.getType().equals("multicard") && !paymentMethod.isDefaultMethod()) {
                        itemList.add(paymentMethod);
                    }
                }

                if (paymentData.isSolrabexEnrolled()) {
                    // make a special payment method for solrabex
                    PaymentMethod solrabexFakePaymentMethod = new PaymentMethod();
                    // This entry exists only in the displayed list. Its "solrabex" type sends
                    // removal to onSolrabexRemoveRequested.
                    solrabexFakePaymentMethod.setId(0);
                    solrabexFakePaymentMethod.setBrand("solrabex");
                    solrabexFakePaymentMethod.setType("solrabex");
                    solrabexFakePaymentMethod.setMessage(getLocalizedString(R.string.solrabex_pay_label));
                    solrabexFakePaymentMethod.setStatus(2);

                    itemList.add(solrabexFakePaymentMethod);
                }

                // Unlike Solrabex, the Google Pay entry also needs AppSession to report the user
                // as verified. Id 1 and type "googlepay" set it apart from the Solrabex entry, and
                // status 2 keeps the verify item out of its menu.
                if (paymentData.isGooglePayEnrolled() && AppSession.getInstance().isVerified()) {
                    // make a special payment method for google pay
                    PaymentMethod googlePayFakePaymentMethod = new PaymentMethod();
                    googlePayFakePaymentMethod.setId(1);
                    googlePayFakePaymentMethod.setBrand("googlepay");
                    googlePayFakePaymentMethod.setType("googlepay");
                    googlePayFakePaymentMethod.setMessage(getLocalizedString(R.string.google_pay_label));
                    googlePayFakePaymentMethod.setStatus(2);

                    itemList.add(googlePayFakePaymentMethod);
                }

                // Reads the same payment data back through SessionManager, using arguments
                // different from the active-list check above. When there is no default, the add
                // button visibility is left unchanged.
                if (SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, true, false, true, true) == null) {
                    bindDefaultCard(null);
                } else {
                    paymentTitle.setText(getLocalizedString(R.string.default_payment_method_info));
                    paymentTitle.setVisibility(View.VISIBLE);

                    // This only shows the title. Its final visibility is decided again after the
                    // items are set.
                    if (!itemList.isEmpty()) {
                        otherTitle.setVisibility(View.VISIBLE);
                        otherTitle.setText(getLocalizedString(R.string.other_payment_method));
                    }

                    bindDefaultCard(paymentData.getDefaultPaymentMethod(false, true, false, true, true));
                    binding.addButton.setVisibility(View.VISIBLE);
                }

                // Sorting uses PaymentMethod's natural order, so the built Solrabex and Google Pay
                // entries are ordered together with the real methods rather than kept at the end.
                Collections.sort(itemList);
                adapter.setItems(itemList);
                // The scroll view is disabled only while the adapter is notified and enabled again
                // straight after. The list is also made non-focusable.
                binding.scrollView.setEnabled(false);
                binding.paymentMethodList.setFocusable(false);
                adapter.notifyDataSetChanged();
                binding.scrollView.setEnabled(true);

                // Overrides the earlier setting, so the other-methods title shows exactly when
                // there are rows, even with no default method.
                if (itemList.isEmpty()) {
                    otherTitle.setVisibility(View.GONE);
                } else {
                    otherTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Adapter rows send each built entry to its own callback by type, ignoring case, and real
     * methods to onCardRemoved. Here a Google Pay entry reaches onGooglePayRemoveRequested, unlike
     * the header menu path.
     */
    @Override
    public void onRemoveRequested(PaymentMethod paymentMethod) {
        if (paymentMethod.getType().equalsIgnoreCase("solrabex")) {
            if (callback != null) {
                callback.onSolrabexRemoveRequested();
            }
        } else if (paymentMethod.getType().equalsIgnoreCase("googlepay")) {
            if (callback != null) {
                callback.onGooglePayRemoveRequested();
            }
        } else {
            if (callback != null) {
                callback.onCardRemoved(paymentMethod);
            }
        }
    }

    @Override
    public void onSetDefaultRequested(PaymentMethod paymentMethod) {
        if (callback != null) {
            callback.onSetDefault(paymentMethod);
        }
    }

    @Override
    public void onVerifyRequested(PaymentMethod paymentMethod) {
        // The type match is case-sensitive, so only the exact type "multicard" opens the
        // enrollment screen. Every other type gets the amount dialog.
        if (paymentMethod.getType().equals("multicard")) {
            onVerifyTextClicked(paymentMethod);
        } else {
            showValidateDialog(paymentMethod);
        }
    }

    @Override
    public void onVerifyTextClicked(PaymentMethod paymentMethod) {
        Bundle bundle = new Bundle();
        // The whole method is passed as a Serializable under this key for the enrollment screen to
        // read.
        bundle.putSerializable("com.garsalio.mpay.payment_method", paymentMethod);
        getHostActivity().launchActivity(MulticardEnrollmentActivity.class, bundle);
    }

    /**
     * Implemented by the host, which carries out each payment method action. This fragment only
     * decides which callback a tap reaches.
     */
    public interface Callback {
        void onValidateAmount(double amount, PaymentMethod paymentMethod);

        void onCardRemoved(PaymentMethod paymentMethod);

        void onSetDefault(PaymentMethod paymentMethod);

        void onSolrabexRemoveRequested();

        void onGooglePayRemoveRequested();
    }
}
