/*
 * Holds serializable per-transaction state; only timeout is fixed at construction, while the
 * completion flag, url and counter start at false, empty and zero.
 */
package com.quamera.igfs_3ds_sdk_android.dto.project

import java.io.Serializable

data class TransactionDto(
        val timeout: Int = 6,
        var transactionCompleted: Boolean = false,
        var url: String = "",
        var sdkCounterStoA: Int = 0
) : Serializable
