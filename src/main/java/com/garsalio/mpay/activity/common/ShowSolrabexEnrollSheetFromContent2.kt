package com.garsalio.mpay.activity.common

/**
 * Calls `k()` on the Solrabex enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.showSolrabexEnrollSheetFromContent2() {
    // Only the Solrabex sheet state is used; the Google Pay state is not touched.
    mSolrabexEnrollBottomSheetState.k()
}
