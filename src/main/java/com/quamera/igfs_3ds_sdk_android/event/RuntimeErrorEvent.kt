package com.quamera.igfs_3ds_sdk_android.event

class RuntimeErrorEvent(errorCode: String, errorMessage: String) {

    /**
     * The error code.
     */
    var errorCode: String = errorCode
        /**
         * Code outside this module can read both fields but never reassign them.
         */
        internal set

    /**
     * The error message.
     */
    var errorMessage: String = errorMessage
        internal set
}
