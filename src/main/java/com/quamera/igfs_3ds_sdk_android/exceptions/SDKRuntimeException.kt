/*
 * Module-internal unchecked exception that takes a message and a required non-null cause.
 */
package com.quamera.igfs_3ds_sdk_android.exceptions

internal class SDKRuntimeException : RuntimeException {
    constructor(message: String, errorCode: String, cause: Throwable) : super(message, cause)
}
