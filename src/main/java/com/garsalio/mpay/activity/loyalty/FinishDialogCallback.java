/*
 * Dialog button handler whose negative button opens the boosters section through the activity's
 * deep-link handling and then finishes the activity, while the positive button only returns true.
 */
package com.garsalio.mpay.activity.loyalty;

import com.garsalio.mpay.fragment.MessageDialog;

class FinishDialogCallback implements MessageDialog.ButtonCallback {
    final LoyaltyBoosterDetailActvity activity;

    FinishDialogCallback(final LoyaltyBoosterDetailActvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNegativeClick(final MessageDialog dialog) {
        this.activity.handleDeepLink("LOY_BOOSTERS");
        this.activity.finish();
        return true;
    }

    @Override
    public boolean onPositiveClick(final MessageDialog messageDialog) {
        return true;
    }
}
