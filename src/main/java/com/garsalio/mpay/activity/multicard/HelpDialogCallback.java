/*
 * Handles both buttons of the call-center alert shown on the personal info screen by returning
 * true and doing nothing else, while keeping a reference to that screen.
 */
package com.garsalio.mpay.activity.multicard;

import com.garsalio.mpay.fragment.MessageDialog;

class HelpDialogCallback implements MessageDialog.ButtonCallback {

    final MulticardPersonalInfoActivity activity;

    HelpDialogCallback(MulticardPersonalInfoActivity activity) {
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
