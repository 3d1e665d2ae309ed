package com.garsalio.mpay.activity.common

/**
 * Calls `p()` on the Google Pay enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.hideGooglePayEnrollSheetFromContent4() {
    // Acts on the same state object as the Google Pay helpers above, calling p() instead of k().
    mGooglePayEnrollBottomSheetState.p()
}
