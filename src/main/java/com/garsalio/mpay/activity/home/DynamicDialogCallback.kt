/*
 * Button handler for one bonus-voucher dialog in a sequence addressed by index. Negative updates
 * the voucher through the activity's static helper. Positive marks the dialog's id as received in
 * the session and shows the voucher at index + 1.
 */
package com.garsalio.mpay.activity.home

import com.garsalio.mpay.fragment.MessageDialog
import com.garsalio.mpay.library.network.message.model.DynamicDialog
import app.session2.AppSession

class DynamicDialogCallback internal constructor(
    private val dialog: DynamicDialog,
    private val activity: HomeMainComposeActivity,
    private val index: Int,
) : MessageDialog.ButtonCallback {
    override fun onNegativeClick(dialog: MessageDialog?): Boolean {
        // this.dialog is the DynamicDialog field, not the MessageDialog parameter of the same
        // name.
        HomeMainComposeActivity.updateBonusVoucherStatic(activity, this.dialog.id, index)
        return true
    }

    override fun onPositiveClick(dialog: MessageDialog?): Boolean {
        AppSession.getInstance()
            .addReceivedId(this.dialog.id)
        activity.showBonusVoucherDialog(index + 1)
        return true
    }
}
