package com.garsalio.mpay.activity.common

/**
 * Calls `k()` on the Google Pay enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.showGooglePayEnrollSheetFromContent3() {
    // Only the Google Pay sheet state is used; the Solrabex state is not touched.
    mGooglePayEnrollBottomSheetState.k()
}
