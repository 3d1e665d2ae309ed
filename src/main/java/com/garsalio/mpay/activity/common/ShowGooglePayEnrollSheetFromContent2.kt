package com.garsalio.mpay.activity.common

/**
 * Calls `k()` on the Google Pay enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.showGooglePayEnrollSheetFromContent2() {
    // Being suspend and file-private, this is callable only from coroutines in this file.
    mGooglePayEnrollBottomSheetState.k()
}
