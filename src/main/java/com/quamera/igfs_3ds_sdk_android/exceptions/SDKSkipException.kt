/*
 * Unchecked exception whose error message, message and error code are lateinit, so each must be
 * assigned after construction before it is read.
 */
package com.quamera.igfs_3ds_sdk_android.exceptions

import com.quamera.igfs_3ds_sdk_android.dto.protocol.ErrorMessage

class SDKSkipException : RuntimeException() {

    lateinit var errorMessage: ErrorMessage
    override lateinit var message: String
    lateinit var errorCode: String
    override var cause: Throwable? = null
}
