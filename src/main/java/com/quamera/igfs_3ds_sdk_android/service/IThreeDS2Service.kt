/*
 * Public contract of the 3DS2 service: initialize it with a context, config parameters, locale and
 * UI customization, then create transactions for a directory server ID and message version, and
 * call cleanup when done. The declared exceptions encode this order: createTransaction, cleanup
 * and sdkVersion may throw SDKNotInitializedException, while initialize may throw
 * SDKAlreadyInitializedException.
 */
package com.quamera.igfs_3ds_sdk_android.service

import android.content.Context

import com.quamera.igfs_3ds_sdk_android.dto.project.ConfigParameters
import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKAlreadyInitializedException
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKNotInitializedException
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKRuntimeException
import com.quamera.igfs_3ds_sdk_android.graphics.IUiCustomization
import com.quamera.igfs_3ds_sdk_android.service.impl.Warning

interface IThreeDS2Service {

    fun getWarnings(): List<Warning>

    @Throws(InvalidInputException::class, SDKAlreadyInitializedException::class, SDKRuntimeException::class)
    fun initialize(
            context: Context,
            configParameters: ConfigParameters,
            locale: String,
            uiCustomization: IUiCustomization)

    @Throws(InvalidInputException::class, SDKNotInitializedException::class, SDKRuntimeException::class)
    fun createTransaction(directoryServerID: String, messageVersion: String): ITransaction

    @Throws(SDKNotInitializedException::class)
    fun cleanup(context: Context)

    @Throws(SDKNotInitializedException::class, SDKRuntimeException::class)
    fun sdkVersion(): String

}
