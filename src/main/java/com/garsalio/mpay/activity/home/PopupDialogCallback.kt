package com.garsalio.mpay.activity.home

import app.home.callbacks.GenericActivityCallback
import com.garsalio.mpay.fragment.DynamicPopupDialog
import com.garsalio.mpay.library.network.message.model.PopupData
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest

/**
 * Callback implementation for dynamic popup dialogs.
 * Handles user interactions within the popup sequence.
 */
class PopupDialogCallback internal constructor(
    private val popups: MutableList<PopupData>,
    private val activity: HomeMainComposeActivity,
    private val index: Int,
) : DynamicPopupDialog.DialogCallback {
    override fun onDialogClosed(forceClose: Boolean, dialog: PopupData?) {
        if (dialog != null) {
            // Appends to the list shared across the sequence, so later indices can reach the
            // returned popup.
            popups.add(dialog)
        }
        // Moves to the next index whether forceClose is true or false.
        HomeMainComposeActivity.showPopups(activity, popups, index + 1)
    }

    override fun onNotifyReception(message: String) {
        activity.postPopupReception(message)
    }

    override fun onApiLinkClicked(apiLink: String) {
        val request = GetDynamicPopupApiLinkRequest()
        request.apiLink = apiLink
        // The result goes to GenericActivityCallback, not back into this popup sequence.
        activity.helper.getDynamicPopupApiLink(request, GenericActivityCallback(activity))
    }
}
