/*
 * Confirmation dialog handler for a partner benefit request: the positive button sends the voucher
 * request through the detail screen's static bridges, and the negative button does nothing else.
 */
package com.garsalio.mpay.activity.loyalty;

import com.garsalio.mpay.fragment.MessageDialog;

class ConfirmDialogCallback implements MessageDialog.ButtonCallback {
    
    final LoyaltyPartnerBenefitDetail detail;
    ConfirmDialogCallback(LoyaltyPartnerBenefitDetail activity) {
        detail = activity;
    }
    
    @Override
    public boolean onPositiveClick(MessageDialog dialog) {
        // The partner is read from the activity when the button is pressed, not when the callback
        // is created.
        LoyaltyPartnerBenefitDetail.requestVoucher(detail, LoyaltyPartnerBenefitDetail.getPartner(detail));
        return true;
    }
    
    @Override
    public boolean onNegativeClick(MessageDialog dialog) {
        return true;
    }
}
