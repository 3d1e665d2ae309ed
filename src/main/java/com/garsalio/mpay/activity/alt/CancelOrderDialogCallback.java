/*
 * Handles the cancel-order prompt. Its negative handler calls cancelOrder on the activity it was
 * given, and both handlers return true.
 */
package com.garsalio.mpay.activity.alt;

import com.garsalio.mpay.fragment.MessageDialog;

class CancelOrderDialogCallback implements MessageDialog.ButtonCallback {
	final AltOrderStatusActivity activity;

	CancelOrderDialogCallback(AltOrderStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNegativeClick(MessageDialog dialog) {
		activity.cancelOrder();
		return true;
	}

	@Override
	public boolean onPositiveClick(MessageDialog dialog) {
		return true;
	}
}
