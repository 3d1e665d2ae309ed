package com.quamera.igfs_3ds_sdk_android.util

/**
 * Holds a challenge flag that only status "C" turns on; other statuses leave it unchanged.
 */
class ChallengeService {

    var isChallengeRequired: Boolean = false
        internal set

    fun updateChallengeStatus(status: String) {
        when (status) {
            "C" -> isChallengeRequired = true
        }
    }
}
