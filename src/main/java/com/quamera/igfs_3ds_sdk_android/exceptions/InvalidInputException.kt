/*
 * Unchecked exception for rejected input, where the cause is optional and defaults to null.
 */
package com.quamera.igfs_3ds_sdk_android.exceptions

class InvalidInputException : RuntimeException {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)
}
