/*
 * Handles the two buttons of a MessageDialog: the positive button only returns true, and the
 * negative button opens the owning activity's invite history through openLoyaltyStorico(null).
 */
package com.garsalio.mpay.activity.loyalty;

import com.garsalio.mpay.fragment.MessageDialog;

class InviteDetailCallback implements MessageDialog.ButtonCallback {

    final LoyaltyMgmDetailActivity activity;

    InviteDetailCallback(LoyaltyMgmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPositiveClick(MessageDialog dialog) {
        return true;
    }

    @Override
    public boolean onNegativeClick(MessageDialog dialog) {
        // Launch History
        activity.openLoyaltyStorico(null);
        return true;
    }
}
