/*
 * Handles the deposit error dialog's buttons: either button finishes a PayPal activity, and the
 * positive one first removes the payment method.
 */
package com.garsalio.mpay.activity;

import com.garsalio.mpay.fragment.MessageDialog;

class ErrorDialogCallback implements MessageDialog.ButtonCallback {
    final DepositCreditCardActivity activity;

    ErrorDialogCallback(DepositCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNegativeClick(MessageDialog dialog) {
        if (activity.isPaypal) activity.finish();
        return true;
    }

    @Override
    public boolean onPositiveClick(MessageDialog dialog) {
        // Removal runs before a possible finish.
        activity.removePaymentMethod();
        if (activity.isPaypal) activity.finish();
        return true;
    }
}
