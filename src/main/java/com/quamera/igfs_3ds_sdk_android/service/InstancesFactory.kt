/*
 * Public entry point that hands out implementation objects typed only as IThreeDS2Service and
 * IUiCustomization, so callers never reference the implementation classes.
 */
package com.quamera.igfs_3ds_sdk_android.service

import com.quamera.igfs_3ds_sdk_android.graphics.IUiCustomization
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.quamera.igfs_3ds_sdk_android.service.impl.ThreeDS2Service

/**
 * Obtains instances of this SDK's [ThreeDS2Service] and [UiCustomization] implementations.
 */
object InstancesFactory {

    /**
     * Each call constructs a new ThreeDS2Service; nothing is cached here, and JvmStatic lets Java
     * call it without INSTANCE.
     */
    @JvmStatic
    fun getTranactionInstance(): IThreeDS2Service {
        return ThreeDS2Service()
    }

    @JvmStatic
    fun getUiCustomization(): IUiCustomization {
        return UiCustomization()
    }
}
