/*
 * Unchecked exception with a message and an optional cause, null by default.
 */
package com.quamera.igfs_3ds_sdk_android.exceptions

class SDKAlreadyInitializedException : RuntimeException {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)
}
