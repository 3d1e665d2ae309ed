/*
 * Holds the SDK transaction ID and status of a finished transaction, plus an activity reference
 * that starts as null.
 */
package com.quamera.igfs_3ds_sdk_android.event

import android.app.Activity

class CompletionEvent(
    sdkTransactionID: String,
    transactionStatus: String
) {
    /**
     * The activity.
     */
    internal var activity: Activity? = null

    var sdkTransactionID: String = sdkTransactionID

    /**
     * Only code inside the module can change this, while anyone can read it through
     * getTransactionStatus.
     */
    internal var transactionStatus: String = transactionStatus

    fun getActivity(): Activity? = activity

    fun getSDKTransactionID(): String = sdkTransactionID

    fun getTransactionStatus(): String = transactionStatus
}
