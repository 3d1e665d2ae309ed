/*
 * Shows the outcome of a pending-payments operation as a full-screen dialog that lists the
 * payments and reports close or retry to a ButtonCallback. The three-argument constructor keeps
 * the list and status both in fields and in the arguments bundle. onCreate reads them back from
 * the arguments when the dialog is re-created, onCreateView sizes the window and inflates the
 * layout, and onViewCreated fills the views.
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
import androidx.fragment.app.DialogFragment;

import app.adapters.PendingPaymentAdapter;
import app.databinding.ListActionBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;

import java.util.ArrayList;
import java.util.List;

public class PendingPaymentsResultDialog extends BaseDialogFragment implements View.OnClickListener {

    private ListActionBinding binding;
    private ButtonCallback callback;
    private List<PendingPaymentData> pendingPayments;
    private String status;

    public interface ButtonCallback {
        void onClose();

        void onRetry(List<PendingPaymentData> pendingPayments);
    }

    /**
     * The system re-creates the dialog through this constructor when the process is restored;
     * onCreate then reads the list and the status back from the arguments.
     */
    public PendingPaymentsResultDialog() {
    }

    /**
     * The list is copied into an ArrayList so it can be stored as a Serializable. The callback is
     * kept only in the field, so after re-creation it is null and onClick skips both actions,
     * including the dismiss.
     */
    public PendingPaymentsResultDialog(List<PendingPaymentData> pendingPayments, String status, ButtonCallback callback) {
        this.pendingPayments = pendingPayments;
        this.status = status;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable("pendingPayments", new ArrayList<>(pendingPayments));
        args.putString("status", status);
        setArguments(args);
    }

    private void setupViews() {
        if(isAdded() && getActivity()!=null) {
            binding.primaryButton.setOnClickListener(this);
            binding.secondaryButton.setOnClickListener(this);
            PendingPaymentAdapter adapter;
            // The match is exact and case-sensitive: "SUCCESS" hides the secondary button, and any
            // other status shows the error icon and keeps both buttons.
            if (status.equals("SUCCESS")) {
                binding.iconView.setImageResource(R.drawable.alert_success);
                binding.messageText.setText(getActivity().getString(R.string.pending_payment_success_text));
                binding.secondaryButton.setVisibility(View.GONE);
            } else {
                binding.iconView.setImageResource(R.drawable.alert_error);
                binding.messageText.setText(getActivity().getString(R.string.pending_payment_error_text));
            }

            adapter = new PendingPaymentAdapter(pendingPayments, true, getActivity());

            binding.itemsList.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v){
        // The dialog is dismissed before the callback runs, and only when a callback is set.
        if(v.getId() == R.id.dialog_pending_payments_result_close_button){
            if(callback != null){
                dismiss();
                callback.onClose();
            }
        } else if(v.getId() == R.id.dialog_pending_payments_result_retry_button){
            if(callback != null){
                dismiss();
                callback.onRetry(pendingPayments);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created dialog reads from the arguments; on first creation the fields from the
        // constructor are kept.
        if (savedInstanceState != null) {
            pendingPayments = (List<PendingPaymentData>) getArguments().getSerializable("pendingPayments");
            status = getArguments().getString("status");
        }
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MpDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window fills the screen, dims what is behind it and gets a transparent background,
        // so only the inflated layout is drawn.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = (ListActionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pending_payments_result, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs here, after onCreateView, so binding is already inflated.
        setupViews();
    }

}
