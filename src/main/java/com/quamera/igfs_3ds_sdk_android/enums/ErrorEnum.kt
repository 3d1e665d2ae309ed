/*
 * Five error categories as bare constants with no values or behavior.
 */
package com.quamera.igfs_3ds_sdk_android.enums

enum class ErrorEnum {
    RUNTIME,
    TIMEOUT,
    PROTOCOL,
    COMPLETED,
    NONE
}
