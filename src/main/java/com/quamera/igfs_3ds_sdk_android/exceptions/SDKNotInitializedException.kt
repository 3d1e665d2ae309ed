/*
 * Module-internal unchecked exception for use before setup, where the cause defaults to null.
 */
package com.quamera.igfs_3ds_sdk_android.exceptions

internal class SDKNotInitializedException : RuntimeException {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)
}
