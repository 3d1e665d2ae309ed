/*
 * Singleton check that ThreeDS2Service runs before storing state in initialize, before clearing in
 * cleanup and inside createTransaction. It throws InvalidInputException when the context or config
 * is null, or when any of four required config keys is missing.
 */
package com.quamera.igfs_3ds_sdk_android.service.impl

import android.content.Context
import com.quamera.igfs_3ds_sdk_android.dto.project.ConfigParameters
import com.quamera.igfs_3ds_sdk_android.exceptions.InvalidInputException

/**
 * The private constructor plus a holder object, reached through a lazy companion property, yields
 * one shared instance.
 */
class ThreeDS2ServiceValidation private constructor() {
    private object GetInstance {
        val instance = ThreeDS2ServiceValidation()
    }

    companion object {
        val instance: ThreeDS2ServiceValidation by lazy { GetInstance.instance }
    }

    private  val TAG = ThreeDS2ServiceValidation::class.java.name

    /**
     * Checks that the context, the config parameters and the required keys are not null.
     */
    fun initializeValidation(applicationContext: Context? , configParameters: ConfigParameters?, isInitialized : Boolean ) {
        if(  applicationContext == null ||  configParameters == null ) {
            throw InvalidInputException("Error: configParameters || applicationContext = null in ThreeeDS2Service.initialize")
        }else if(configParameters.getParamValue("","dsSdkPubKey") == null|| configParameters.getParamValue("", "dsACSRootCert")  == null ||  configParameters.getParamValue("", "sdkAppId")  == null|| configParameters.getParamValue("", "sdkReferenceNumber") == null    ){
            throw InvalidInputException("Error: dsSdkPubKey || dsACSRootCert = null || sdkAppId = null  || sdkReferenceNumber = null in ThreeeDS2Service.initialize")
        }
    }
}
