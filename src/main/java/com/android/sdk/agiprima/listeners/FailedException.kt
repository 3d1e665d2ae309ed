/*
 * A Throwable that carries only a message, used to report a failure.
 */
package com.android.sdk.agiprima.listeners

class FailedException(message: String) : Throwable(message)
