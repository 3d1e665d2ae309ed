/*
 * Groups a challenge's transaction ID, Int counter, URL, message version and Cres, with an
 * optional UI customization.
 */
package com.quamera.igfs_3ds_sdk_android.dto.project

import com.quamera.igfs_3ds_sdk_android.dto.protocol.Cres
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization

/**
 * As a data class, equals, hashCode and copy cover all six constructor properties, including
 * uiCustomization.
 */
data class ChallengeDto(var sdkTransactionID: String,
                        var sdkCounterStoA: Int,
                        var url: String,
                        var messageVersion: String,
                        var cres: Cres,
                        val uiCustomization: UiCustomization? = null )
{}
