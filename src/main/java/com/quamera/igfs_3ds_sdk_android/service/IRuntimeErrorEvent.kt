/*
 * Read-only view of a runtime error as a code plus message.
 */
package com.quamera.igfs_3ds_sdk_android.service

interface IRuntimeErrorEvent {

    val errorCode: String

    val errorMessage: String
}
