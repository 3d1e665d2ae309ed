/*
 * Handles both buttons of the call-center alert opened from the card detail screen by returning
 * true and doing nothing else, while keeping a reference to that screen.
 */
package com.garsalio.mpay.activity.multicard;

import com.garsalio.mpay.fragment.MessageDialog;

class CallCenterDialogCallback implements MessageDialog.ButtonCallback {

    final MulticardSectionDetailActivity activity;

    CallCenterDialogCallback(MulticardSectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPositiveClick(MessageDialog messageDialog) {
        return true;
    }

    @Override
    public boolean onNegativeClick(MessageDialog messageDialog) {
        return true;
    }
}
