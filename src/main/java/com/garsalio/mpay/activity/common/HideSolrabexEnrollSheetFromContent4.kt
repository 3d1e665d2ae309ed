package com.garsalio.mpay.activity.common

/**
 * Calls `p()` on the Solrabex enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.hideSolrabexEnrollSheetFromContent4() {
    // Acts on the same state object as the Solrabex helpers above, calling p() instead of k().
    mSolrabexEnrollBottomSheetState.p()
}
