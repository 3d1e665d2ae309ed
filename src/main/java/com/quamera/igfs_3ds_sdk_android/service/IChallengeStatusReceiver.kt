/*
 * Callback contract passed to ITransaction.doChallenge that receives a challenge's outcome:
 * cancelled, completed, protocol error, runtime error or timed out. Implementations must be
 * serializable because it extends Serializable.
 */
package com.quamera.igfs_3ds_sdk_android.service

import com.quamera.igfs_3ds_sdk_android.event.CompletionEvent
import com.quamera.igfs_3ds_sdk_android.event.ProtocolErrorEvent
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent

import java.io.Serializable

interface IChallengeStatusReceiver : Serializable {

    fun cancelled()

    fun completed(completionEvent: CompletionEvent)

    fun protocolError(protocolErrorEvent: ProtocolErrorEvent)

    fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent)

    fun timedout()
}
