/*
 * Shows how much a user owes and lists their pending payments for one of three error types, then
 * passes the user's choice to the host. The error type comes from the fragment arguments and is
 * read in onCreate. onAttach requires the host context to implement Callback and keeps it until
 * onDetach. onCreateView inflates the layout and calls setupViews, which picks the session list
 * for the error type, sums its amounts and fills the title and the list. One button sends a cancel
 * to the host; the other sends back the same list that was loaded.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;

import app.adapters.PendingPaymentAdapter;
import app.databinding.AbstractDefaultingCustomerBinding;
import app.session.SessionManager;

import format.Formatters;

import java.util.List;

public class DefaultingCustomerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate; setupViews calls equals on it, so it must be non-null
     * by the time onCreateView runs.
     */
    private String errorType;
    private Callback callback;
    /**
     * Filled by setupViews and passed unchanged to onPayPendingPayments; stays null for an
     * unrecognised error type or when the session returns no list.
     */
    private List<PendingPaymentData> pendingPayments;
    private AbstractDefaultingCustomerBinding binding;

    private void setupViews() {

        setHasOptionsMenu(true);
        binding.secondaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        // Empty default, so the title stays blank when no branch matches or when the chosen list
        // is null.
        Spanned spanned = Html.fromHtml("");

        // The three branches differ only in the session getter and the message string resource
        // they use.
        if (errorType.equals("PENDING_PAYMENT_ENIPARKING")) {
            pendingPayments = SessionManager.getInstance().getUserData().getDefaultingEniParking();
            if (pendingPayments != null) {
                // Amounts are summed as ints and given to formatCentsWithUnit with the euro
                // string; for example, 250 and 1200 add up to 1450.
                int defaultingAmount = 0;
                for (PendingPaymentData pendingPaymentData : pendingPayments) {
                    defaultingAmount += pendingPaymentData.getAmount();
                }
                // The message is passed through Html.fromHtml, so the string resource can carry
                // markup around the formatted amount.
                spanned = Html.fromHtml(getString(R.string.eniparking_defaulting_customer_message, Formatters.formatCentsWithUnit(defaultingAmount, getString(R.string.euro))));
                PendingPaymentAdapter adapter = new PendingPaymentAdapter(pendingPayments, false, getActivity());
                binding.serviceList.setAdapter(adapter);
            }
        } else if (errorType.equals("PENDING_PAYMENT_ENICHARGE")) {
            pendingPayments = SessionManager.getInstance().getUserData().getDefaultingEniCharge();
            if (pendingPayments != null) {
                int defaultingAmount = 0;
                for (PendingPaymentData pendingPaymentData : pendingPayments) {
                    defaultingAmount += pendingPaymentData.getAmount();
                }
                spanned = Html.fromHtml(getString(R.string.enicharge_defaulting_customer_message, Formatters.formatCentsWithUnit(defaultingAmount, getString(R.string.euro))));
                PendingPaymentAdapter adapter = new PendingPaymentAdapter(pendingPayments, false, getActivity());
                binding.serviceList.setAdapter(adapter);
            }
        } else if (errorType.equals("PENDING_PAYMENT_MULTIPLE")) {
            // The multiple case uses the general pending payment list rather than a per-service
            // one.
            pendingPayments = SessionManager.getInstance().getUserData().getPendingPaymentsData();
            if (pendingPayments != null) {
                int defaultingAmount = 0;
                for (PendingPaymentData pendingPaymentData : pendingPayments) {
                    defaultingAmount += pendingPaymentData.getAmount();
                }
                spanned = Html.fromHtml(getString(R.string.defaulting_customer_message, Formatters.formatCentsWithUnit(defaultingAmount, getString(R.string.euro))));
                PendingPaymentAdapter adapter = new PendingPaymentAdapter(pendingPayments, false, getActivity());
                binding.serviceList.setAdapter(adapter);
            }
        }

        binding.titleText.setText(spanned);
    }

    /**
     * Stores the error type under the same key that onCreate reads back; fragment arguments are
     * kept when the system re-creates the fragment.
     */
    public static DefaultingCustomerFragment newInstance(String errorType) {
        DefaultingCustomerFragment fragment = new DefaultingCustomerFragment();
        Bundle args = new Bundle();
        args.putString("com.garsalio.mpay.ERROR_TYPE", errorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            errorType = getArguments().getString("com.garsalio.mpay.ERROR_TYPE");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host cannot receive the button events.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_defaulting_customer, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // One button id cancels; the other asks the host to pay the list loaded in setupViews.
        if (id == R.id.fragment_defaulting_customer_grey_button) {
            if (callback != null) {
                callback.onCancelDefaulting();
            }
        } else if (id == R.id.fragment_defaulting_customer_yellow_button) {
            if (callback != null) {
                // The list may be null if setupViews found nothing to load.
                callback.onPayPendingPayments(pendingPayments);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops clicks from reaching a host the fragment is no longer
        // attached to.
        callback = null;
    }

    public interface Callback {
        void onPayPendingPayments(List<PendingPaymentData> defaultingEniParking);
        void onCancelDefaulting();
    }
}
