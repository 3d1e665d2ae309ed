package com.garsalio.mpay.activity.home

/**
 * Opens the bottom sheet for the given service type, or does nothing when it is null.
 */
internal suspend fun HomeMainComposeActivity.routeServiceType(serviceTypeFromIntent: String?) {
    serviceTypeFromIntent?.let { showBottomSheetFor(it) }
}
