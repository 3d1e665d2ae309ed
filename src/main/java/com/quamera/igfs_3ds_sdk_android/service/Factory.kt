/*
 * Declares an internal creation contract for the SDK's challenge and config parameters, runtime
 * error events built from an error code and message, the ThreeDS2Service implementation and
 * UiCustomization; it is visible only inside this module.
 */
package com.quamera.igfs_3ds_sdk_android.service

import com.quamera.igfs_3ds_sdk_android.dto.project.ChallengeParameters
import com.quamera.igfs_3ds_sdk_android.dto.project.ConfigParameters
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.quamera.igfs_3ds_sdk_android.service.impl.ThreeDS2Service

internal interface Factory {

    fun newChallengeParameters(): ChallengeParameters

    fun newConfigParameters(): ConfigParameters

    fun newRuntimeErrorEvent(errorCode: String, errorMessage: String): RuntimeErrorEvent

    fun newThreeDS2Service(): ThreeDS2Service

    fun newUiCustomization(): UiCustomization
}
