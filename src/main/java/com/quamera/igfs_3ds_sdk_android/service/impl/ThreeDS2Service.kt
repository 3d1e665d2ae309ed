/*
 * Holds the SDK state that initialize sets, createTransaction reads and cleanup clears. initialize
 * validates and stores the context, locale and UI customization, stores the config in the
 * companion object (shared by all instances), then sets the initialized flag. The flag gates
 * sdkVersion, getWarnings and createTransaction, which throw SDKNotInitializedException until it
 * is set. createTransaction picks the directory server key and root certificate by dsId and builds
 * essential data through the inherited CryptService. It then wraps fresh request parameters and
 * that data in a Transaction. Each construction also installs BouncyCastle as the first security
 * provider.
 */
package com.quamera.igfs_3ds_sdk_android.service.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.quamera.igfs_3ds_sdk_android.crypt.CryptService
import com.quamera.igfs_3ds_sdk_android.device.DeviceService
import com.quamera.igfs_3ds_sdk_android.dto.project.AuthenticationRequestParameters
import com.quamera.igfs_3ds_sdk_android.dto.project.ConfigParameters
import com.quamera.igfs_3ds_sdk_android.enums.CryptEnum
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKNotInitializedException
import com.quamera.igfs_3ds_sdk_android.graphics.IUiCustomization
import com.quamera.igfs_3ds_sdk_android.graphics.UiCustomization
import com.quamera.igfs_3ds_sdk_android.service.IThreeDS2Service
import com.quamera.igfs_3ds_sdk_android.service.ITransaction
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.util.UUID
import org.jose4j.jwk.JsonWebKey
import org.spongycastle.jce.provider.BouncyCastleProvider

class ThreeDS2Service :  CryptService(),IThreeDS2Service  {

    /**
     * Only assigned inside getSdkAppId when a context is present, so it must not be read before
     * that call.
     */
    private lateinit var pref : SharedPreferences
    private val TAG_PREF = "3DS_SDK_PREF"
    /**
     * Used as the preferences key for the stored ID. createTransaction replaces it with the
     * config's "sdkAppId" value, so later lookups use that value as the key.
     */
    private var sdkAppId = "TAG_SDK_APP_ID"

    private val threeDS2ServiceValidation: ThreeDS2ServiceValidation = ThreeDS2ServiceValidation.instance
    /**
     * Cached ID: once non-null, getSdkAppId returns it without touching preferences.
     */
    private var sdkAppID: String? = null


    private var uiCustomization: UiCustomization? = null
    private var applicationContext : Context ?= null
    private var isInitialized = false
    private var locale: String ?= null
    private val sdkTimeout : Int = 5
    var warningsList: List<Warning>  = ArrayList()
    private var sdkReferenceNumber: String? = null

    /**
     * Resolves the ID in order: cached value, then preferences under the key in sdkAppId, then a
     * new random UUID that is committed and cached. A stored value is cached and written back
     * unchanged. With no context and nothing cached, each call returns a different UUID that is
     * neither stored nor cached.
     */
    private fun getSdkAppId():String{
        Log.d(TAG,"IN:getSdkAppId")

        if(sdkAppID == null && applicationContext != null ){
            Log.i(TAG,"IN:getSdkAppId application context is not null")
            pref = applicationContext!!.getSharedPreferences(TAG_PREF, Context.MODE_PRIVATE)
            val prefSdkAppId :String?= pref.getString(sdkAppId, null)
            if(prefSdkAppId==null){
                Log.i(TAG,"IN:getSdkAppId prefSdkAppId exists")
                val editor = pref.edit()
                sdkAppID= UUID.randomUUID().toString()
                editor.putString(sdkAppId, sdkAppID)
                editor.commit()
                return sdkAppID as String
            }else{
                Log.i(TAG,"IN:getSdkAppId prefSdkAppId doesnt exist")
                sdkAppID= prefSdkAppId
                val editor = pref.edit()
                editor.putString(sdkAppId, sdkAppID)
                editor.commit()
                return sdkAppID as String
            }

        }else if( sdkAppID == null){
            Log.w(TAG,"SEVERE::applicationContext is null! go to genereate fresh SDKapp ID")
            return UUID.randomUUID().toString()
        }

        return sdkAppID as String
    }

    /**
     * Removes every occurrence of each string, one pattern after another, e.g. "a-b:c" with ["-",
     * ":"] gives "abc".
     */
    fun String.removeChars(input:Array<String>):String{
        var output = this
        for (a in input.indices) {
            output = (output).replace(input[a], "")
        }
        return  output
    }

    override fun cleanup(applicationContext:Context) {
        Log.i(TAG,"IN:cleanup")

        // Validation runs before anything is cleared. If the shared config is null or lacks a
        // required key, InvalidInputException is thrown and no state is reset.
        threeDS2ServiceValidation.initializeValidation(applicationContext, configParameters, isInitialized)
        warningsList = ArrayList()
        this.applicationContext = null
        // This is the companion's config, so clearing it affects every instance.
        configParameters = null
        uiCustomization = null
        locale = null
        isInitialized = false

        // The shared companion map is emptied for all instances.
        sdk.clear()
        System.gc()

        Log.i(TAG,"OUT:cleanup")
    }

    override fun sdkVersion(): String {
        if(!isInitialized){
            throw SDKNotInitializedException("Initialize SDK before calling getSDKVersion method")
        }
        return  "1.01"
    }

    override fun getWarnings(): List<Warning> {
        if(!isInitialized){
            throw SDKNotInitializedException("Initialize SDK before calling getWarnings method")
        }
        // Returns the current list object; cleanup swaps in a new empty list rather than clearing
        // this one.
        return  warningsList
    }

    @SuppressLint("NewApi")
    override fun createTransaction(dsId:String,messageVersion: String): ITransaction {
        try{
            // Define variables
            var dsSdkPubKey: String? =null
            var dsACSRootCertFinal: String? =null
            var threeDsUrl: String? =null
            var cryptType : CryptEnum= CryptEnum.RSA // default crypt

            Log.i(TAG,"IN:createTransaction $isInitialized")

            if(!isInitialized ){
                throw SDKNotInitializedException("SEVERE:SDK HAS NOT BEEN INITIALIZED")
            }

            Log.i(TAG,"Override sdkAppId")
            // These reads come after the isInitialized check. Without a config, !! throws
            // NullPointerException.
            sdkAppId= configParameters?.getParamValue("","sdkAppId")!!

            Log.i(TAG,"Override sdkReferenceNumber")
            sdkReferenceNumber= configParameters?.getParamValue("", "sdkReferenceNumber")!!
            // basic validation check
            threeDS2ServiceValidation.initializeValidation(applicationContext, configParameters, isInitialized )

            // Initialize and get deviceInfo
            if( applicationContext == null ){
                throw Exception("SEVERE:Context SDK HAS NOT BEEN INITIALIZED")
            }

            // Local copies let Kotlin smart-cast the mutable properties to non-null for the rest
            // of the method.
            var configParam = configParameters
            if(configParam == null){
                throw Exception("SEVERE: ConfigParameters SDK HAS NOT BEEN INITIALIZED")
            }
            var uiCustom = uiCustomization
            if(uiCustom == null){
                throw Exception("SEVERE: UiCustomization SDK HAS NOT BEEN INITIALIZED")
            }

            val deviceService = DeviceService(getWarnings())
            val deviceInfo = deviceService.getDeviceInfo(applicationContext!!)

            Log.i(TAG,"GET public key from INIT")

            // Retrieve dsSdkPubKey and Root Cert
            if (dsId == "F000000001") {
                // For this dsId the "...Cenc" keys are read, otherwise "dsSdkPubKey" and
                // "dsACSRootCert". Both branches read threeDsUrl, which validation does not check,
                // so a missing value throws NullPointerException here.
                dsSdkPubKey= configParam.getParamValue("","dsSdkPubKeyECenc")!!
                dsACSRootCertFinal= configParam.getParamValue("","dsRootPubCertCenc")!!
                threeDsUrl= configParam.getParamValue("","threeDsUrl")!!
            } else {
                dsSdkPubKey= configParam.getParamValue("","dsSdkPubKey")!!
                dsACSRootCertFinal= configParam.getParamValue("","dsACSRootCert")!!
                threeDsUrl= configParam.getParamValue("","threeDsUrl")!!
            }

            Log.d(TAG,"dsSdkPubKey -> $dsSdkPubKey")

            // dsSdkPubKey holds Base64 of a JWK JSON text. It is decoded to UTF-8 and parsed, and
            // an EC public key switches cryptType from RSA to ELLIPTIC.
            var jwk: JsonWebKey = JsonWebKey.Factory.newJwk(String(Base64.decode(dsSdkPubKey,Base64.DEFAULT), Charsets.UTF_8))
            if(ECPublicKey::class.java.isInstance(jwk.key)){
                cryptType = CryptEnum.ELLIPTIC
            }

            Log.i(TAG,"CryptType -> $cryptType")

            // The key and certificate are passed still Base64-encoded, exactly as read from the
            // config.
            var essentialData = getEssentialData(threeDsUrl, dsSdkPubKey, dsACSRootCertFinal,deviceInfo,dsId,messageVersion)
            // Throws NullPointerException if the essential data carries no encrypted device data.
            val sdkEncData = essentialData.sdkEncData!!

            Log.d(TAG,"sdk qc value -> ${essentialData.qc}")
            Log.d(TAG,"sdk dc value -> ${essentialData.dc}")
            Log.d(TAG,"sdk enc value -> ${essentialData.enc}")
            Log.d(TAG,"sdk rootACS value -> ${essentialData.rootAcs}")
            Log.d(TAG,"sdk sdkPubKey value -> ${essentialData.sdkPubKey}")

            val sdkUiType = arrayOf("01", "02", "03")

            // Each call gets a new random transaction ID. getSdkAppId runs after sdkAppId was
            // overridden, so the preference lookup uses the configured key.
            val requestParams= AuthenticationRequestParameters(
                UUID.randomUUID().toString(),
                sdkEncData,
                essentialData.sdkPubKey!!,
                getSdkAppId(),
                sdkReferenceNumber as String,
                messageVersion,
                sdkTimeout
            )
            requestParams.sdkUiType = sdkUiType
            requestParams.sdkInterface = "01"
            val transaction = Transaction(requestParams)


            // This decodes the root certificate chosen for the dsId. It only feeds the log, because
            // essentialData was already built from the earlier value.
            var base64decode = Base64.decode(dsACSRootCertFinal,Base64.DEFAULT)
            dsACSRootCertFinal = String(base64decode,Charsets.UTF_8)
            Log.i(TAG,"dsACSRootCertFinal -> $dsACSRootCertFinal")

            transaction.uiCustomization = uiCustom
            transaction.setEssentialData(essentialData)

            Log.i(TAG,"TRANSACTION")
            Log.i(TAG,"OUT:createTransaction")
            return transaction

        }catch (e:Exception){
            Log.i(TAG,"SEVERE $e")
            throw e
        }
    }

    override fun initialize( applicationContext: Context, configParameters: ConfigParameters, locale:String, uiCustomization: IUiCustomization ) {
        Log.i(TAG,"IN:initialize " + uiCustomization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)+ "   back -> " + uiCustomization.getButtonCustomization(IUiCustomization.ButtonType.VERIFY)?.backgroundColor+ " ")
        // Validation runs before any field is written, so invalid input leaves the previous state
        // intact.
        threeDS2ServiceValidation.initializeValidation(applicationContext, configParameters, isInitialized)
        this.applicationContext = applicationContext
        Companion.configParameters = configParameters
        // Any IUiCustomization that is not a UiCustomization is stored as null, which makes
        // createTransaction throw later.
        this.uiCustomization = uiCustomization as? UiCustomization
        this.locale = locale
        isInitialized = true
        Log.i(TAG,"OUT:initialize > $isInitialized")
    }

    companion object{
        /**
         * Static map shared by every instance; cleanup empties it.
         */
        val sdk: HashMap<String,Any> = HashMap()
        var configParameters: ConfigParameters? = null
    }

    init {
        // Runs on every construction. insertProviderAt returns -1 and changes nothing when a
        // provider with the same name is already installed, so repeats add no duplicates.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }
}
