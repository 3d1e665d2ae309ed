package com.garsalio.mpay.activity.common

/**
 * Calls `k()` on the Solrabex enrollment bottom sheet state.
 */
private suspend fun EnrollNewPaymentMethodActivity.showSolrabexEnrollSheetFromContent3() {
    // Being suspend, this must be called from a coroutine or another suspend function.
    mSolrabexEnrollBottomSheetState.k()
}
