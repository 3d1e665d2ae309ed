package com.quamera.igfs_3ds_sdk_android.event

import com.quamera.igfs_3ds_sdk_android.dto.protocol.ErrorMessage

/**
 * [sdkTransactionID] and [errorMessage] are set by the two-argument constructor
 * and stay unset when the no-argument constructor is used.
 */
class ProtocolErrorEvent {

    /**
     * The sdk transaction id.
     */
    lateinit var sdkTransactionID: String
        /**
         * Code outside this module can read the id but cannot reassign it.
         */
        internal set

    /**
     * The error message.
     */
    lateinit var errorMessage: ErrorMessage
        internal set

    /**
     * Both fields stay unassigned here, and reading either one throws
     * UninitializedPropertyAccessException.
     */
    constructor()
    constructor(sdkTransactionID: String, errorMessage: ErrorMessage) {
        this.errorMessage = errorMessage
        this.sdkTransactionID = sdkTransactionID
    }
}
