/*
 * Shows a full-screen dialog that the user cannot cancel, listing payment methods and vouchers so
 * the user can pick one and confirm it. newInstance packs the transaction data, the preselected
 * method and the voucher flag into arguments, and onCreate reads them back. onCreateView inflates
 * the layout, wires the close button and builds the list through refreshContent. The adapter's
 * listener writes the user's choice into selectedPaymentMethod and useVoucher, which
 * onConfirmClicked stores on the transaction data and hands to the Callback. setPaymentMethods and
 * setVouchers rebuild the list, so they need the view inflated first.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Voucher;

import app.adapters.TransactionPaymentMethodAdapter;
import app.databinding.RecyclerScrollBinding;

import java.util.List;

public class TransactionChangePaymentMethodFragment extends BaseDialogFragment {
    /**
     * Read from arguments in onCreate; when it is null, refreshContent builds nothing and
     * confirming skips the transaction update.
     */
    private TransactionDataCollector transactionData;
    private List<PaymentMethod> paymentMethods;
    private List<Voucher> vouchers;
    /**
     * Starts as the method passed to newInstance; refreshContent falls back to the first list
     * entry, and the adapter listener replaces it on each pick.
     */
    private PaymentMethod selectedPaymentMethod;
    /**
     * Overwritten from arguments in onCreate and by both adapter listener methods, then passed as
     * is to the callback on confirm.
     */
    private boolean useVoucher = false;
    private Callback callback;

    private RecyclerScrollBinding binding;

    /**
     * The argument keys written here must match those read in onCreate; a null payment method
     * leaves the default choice to refreshContent.
     */
    public static TransactionChangePaymentMethodFragment newInstance(TransactionDataCollector transactionData, PaymentMethod paymentMethod,boolean isUseVoucher) {
        TransactionChangePaymentMethodFragment fragment = new TransactionChangePaymentMethodFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionData);
        arguments.putSerializable("com.garsalio.mpay.payment_method", paymentMethod);
        arguments.putBoolean("com.garsalio.mpay.IS_USE_VOUCHER",isUseVoucher);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupCloseButton() {
        // Logs the enter event only when isEniCharge or isEniChargeReservation holds and a host
        // activity exists.
        if (transactionData != null) {
            if (transactionData.isEniCharge() || transactionData.isEniChargeReservation()) {
                if (getHostActivity() != null)
                    getHostActivity().trackEvent("ECPGFT_001_ENTER");
            }
        }
        // The footer icon only dismisses the dialog; it neither notifies the callback nor changes
        // the transaction.
        binding.footerIcon.setOnClickListener(v -> dismiss());
    }

    private void onConfirmClicked(View v) {
        if (transactionData != null) {
            if (transactionData.isEniCharge() || transactionData.isEniChargeReservation()) {
                if (getHostActivity() != null)
                    getHostActivity().trackEvent("ECPGFT_001_A_CONFIRM_PAYMENT");
            }
            // Stores the choice on the transaction data before the callback runs; with no
            // preselection and an empty or null list, this stores null.
            transactionData.setPaymentMethod(selectedPaymentMethod);
        }
        // The dialog is dismissed here only when a callback is set; without one, the confirm
        // button leaves it open.
        if (callback != null) {
            callback.onPaymentMethodSelected(selectedPaymentMethod,useVoucher);
            dismiss();
        }
    }

    /**
     * Builds a new adapter from the current lists on every call, so each setter replaces the whole
     * list; binding is touched only when transactionData is set, and then it must already be
     * inflated by onCreateView.
     */
    private void refreshContent() {
        if (transactionData != null) {
            if (selectedPaymentMethod == null) {
                // With no preselection the first method becomes the default, e.g. a list [A, B]
                // leaves A selected and checked; a null or empty list leaves nothing selected.
                if (paymentMethods != null && !paymentMethods.isEmpty()) {
                    selectedPaymentMethod = paymentMethods.get(0);
                    selectedPaymentMethod.setChecked(true);
                }
            } else {
                selectedPaymentMethod.setChecked(true);
            }
            // For ALT transactions the source type is overwritten before it is read below, so the
            // adapter receives "ALT" in that case.
            if (transactionData.isAlt()) {
                transactionData.setSourceType("ALT");
            }


            TransactionPaymentMethodAdapter adapter = new TransactionPaymentMethodAdapter(paymentMethods,
                    vouchers,
                    transactionData.getSourceType(),
                    useVoucher,
                    getActivity(),
                    new TransactionPaymentMethodAdapter.PaymentListener() {
                        @Override
                        public void onMethodSelected(PaymentMethod method, boolean isUseVoucher) {
                            selectedPaymentMethod = method;
                            useVoucher = isUseVoucher;
                        }

                        @Override
                        public void onVoucherToggled(boolean isUseVoucher) {
                            useVoucher = isUseVoucher;

                        }
                    });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            // The listener reads the fields at click time, so it sees every later pick made
            // through the adapter listener.
            binding.submitButton.setOnClickListener(this::onConfirmClicked);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        refreshContent();
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
        refreshContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            transactionData = (TransactionDataCollector) getArguments().getSerializable("com.garsalio.mpay.transaction_data_collector");
            selectedPaymentMethod = (PaymentMethod) getArguments().getSerializable("com.garsalio.mpay.payment_method");
            useVoucher=getArguments().getBoolean("com.garsalio.mpay.IS_USE_VOUCHER",false);
        }
    }
    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout rootView = new RelativeLayout(getActivity());
        rootView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        // requireContext throws if the fragment is not attached.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // Back presses and outside taps do not close the dialog; onCreateView sets the same on the
        // fragment.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stretches the window to full screen with a transparent background and a dim behind it,
        // so only the inflated layout is visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DataBindingUtil.
                inflate(inflater,
                        R.layout.fragment_transaction_change_payment_method,
                        container,
                        false);
        setCancelable(false);
        // Both calls dereference binding, so they must run after it is assigned.
        setupCloseButton();
        refreshContent();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface Callback {
        void onPaymentMethodSelected(PaymentMethod selectedPaymentMethod,boolean isUseVoucher);
    }
}
