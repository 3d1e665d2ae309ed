/*
 * Gathers device properties into a map of coded keys, sorts the values into two groups, adds
 * security warnings and returns the result as pretty-printed JSON. getDeviceInfo is the only
 * public entry point. It fills one HashMap from Build, Locale, TimeZone, display metrics, shared
 * preferences, TelephonyManager, Bluetooth, Wi-Fi and PackageManager, then hands it to
 * parseDeviceInfo. parseDeviceInfo moves values equal to RE01, RE02 or RE03 into DPNA and keeps
 * everything else in DD. It then runs setWarnings, which writes codes into a local list for SW and
 * appends Warning objects to the list given to the constructor. Each telephony helper first checks
 * READ_PHONE_STATE through CheckPermissionGranted and returns a code string when permission is
 * denied or a call throws.
 */
package com.quamera.igfs_3ds_sdk_android.device

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.quamera.igfs_3ds_sdk_android.exceptions.SDKRuntimeException
import com.quamera.igfs_3ds_sdk_android.service.impl.ThreeDS2Service
import com.quamera.igfs_3ds_sdk_android.service.impl.Warning
import com.scottyab.rootbeer.RootBeer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The warnings list must be an ArrayList at runtime, because getDeviceInfo casts it before
 * setWarnings appends to it. The list is appended to, never cleared, so every call to
 * getDeviceInfo adds at least one more entry (SW05) to the same caller-owned list.
 */
class DeviceService(var warnings: List<Warning>) {
    /**
     * Log tag taken from the class's fully qualified name. It is used by the Wi-Fi, Bluetooth and
     * IP helpers and by getDeviceInfo; most other helpers log under their own fixed tags.
     */
    private val TAG = DeviceService::class.java.name

    /**
     * Key that getDeviceInfo looks up in the TAG_PREF preferences file to fill C014. This class
     * only reads the key and never writes it.
     */
    private val TAG_SDK_APP_ID = "TAG_SDK_APP_ID"
    /**
     * Name of the private SharedPreferences file that holds TAG_SDK_APP_ID.
     */
    private val TAG_PREF = "3DS_SDK_PREF"

    /**
     * Runs root, emulator and debugger checks and appends each code raised to both output lists in
     * the same order. currentSw gets the bare code strings, and warnings gets a Warning with a
     * fresh random UUID and a severity. Throws SDKRuntimeException if the id command cannot be
     * started or its output cannot be read; because parseDeviceInfo calls this after sorting the
     * fields, that exception aborts getDeviceInfo and no JSON is produced.
     */
    private fun setWarnings(
        currentSw: ArrayList<String>,
        applicationContext: Context,
        warnings: ArrayList<Warning>
    ) {

        // Each isPackageExisted call fetches and walks the whole installed-application list again,
        // so these six checks mean six full scans. isSideLoaded ends up true if any one of the
        // packages is installed, whatever the order.
        var isSideLoaded = isPackageExisted("com.noshufou.android.su", applicationContext)
        if (isPackageExisted("com.thirdparty.superuser", applicationContext)) {
            isSideLoaded = true
        }

        if (isPackageExisted("eu.chainfire.supersu.pro", applicationContext)) {
            isSideLoaded = true
        }

        if (isPackageExisted("com.formyhm.hideroot", applicationContext)) {
            isSideLoaded = true
        }

        if (isPackageExisted("me.phh.superuser", applicationContext)) {
            isSideLoaded = true
        }
        if (isPackageExisted("com.devadvance.rootcloak", applicationContext)) {
            isSideLoaded = true
        }

        // false when the process runs with uid 0
        var RE02 = true

        // Declared outside the try so that the finally block below can destroy the child process.
        var innerProcess: Process? = null
        try {

            // Starts the shell id command. Its first output line has the well-known form
            // uid=N(name) gid=..., and the parsing below relies on that form.
            innerProcess = Runtime.getRuntime().exec("id\n")
        } catch (e: IOException) {
            throw SDKRuntimeException("Error during the collection of warnings", "", e)
        }

        // The !! holds because exec either returns a Process or throws, and the throw leaves the
        // method.
        val inoutstream = innerProcess!!.getInputStream()
        val inputREader = InputStreamReader(inoutstream)
        val inputbuffreader = BufferedReader(inputREader)

        var strLine = ""
        var lineArr: Array<String>

        // Trace for root: "uid=0(root) gid=0(root)" splits on spaces to "uid=0(root)", then on "="
        // to ["uid", "0(root)"]. Its first character is "0", so RE02 becomes false. For
        // "uid=10123(u0_a123) ..." the first character is "1" and RE02 stays true.
        try {

            strLine = inputbuffreader.readLine()
            lineArr = strLine.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            lineArr = lineArr[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strLine = lineArr[1]
            if (strLine.substring(0, 1) == "0") {
                RE02 = false
            }
        } catch (e: IOException) {
            throw SDKRuntimeException("Error during the collection of warnings", "", e)
        } finally {
            inputbuffreader.close()
            innerProcess?.destroy()
        }

        // Log tags here are fixed strings. The RootBeer instance is created on every call.
        Log.d("setWarnings", "creating object RootBeer")
        val rootBeer = RootBeer(applicationContext)
        Log.d("setWarnings", "creating object RootBeer --> OK")

        // SW01 is raised when any one of three checks fires: RootBeer finds root, the
        // process runs as uid 0, or any of the six listed packages is installed.
        if (rootBeer.isRooted || !RE02 || isSideLoaded) {
            currentSw.add("SW01")
            warnings.add(Warning(UUID.randomUUID().toString(), "SW01", Warning.Severity.HIGH))
            Log.d("Warnings", "SW01")
        }

        // Reported as SW03 with HIGH severity, independently of SW01. A rooted emulator therefore
        // produces both codes.
        if (isEmulator()) {
            currentSw.add("SW03")
            warnings.add(Warning(UUID.randomUUID().toString(), "SW03", Warning.Severity.HIGH))
            Log.d("Warnings", "SW03")
        }

        // Checks only whether a debugger is attached to this process right now. This is the only
        // code here raised with MEDIUM severity.
        if (Debug.isDebuggerConnected()) {
            currentSw.add("SW04")
            warnings.add(Warning(UUID.randomUUID().toString(), "SW04", Warning.Severity.MEDIUM))
            Log.d("Warnings", "SW04")
        }

        // Added unconditionally, so SW05 appears in SW and in the warnings list on every call,
        // even when no other check fires.
        currentSw.add("SW05")
        warnings.add(Warning(UUID.randomUUID().toString(), "SW05", Warning.Severity.HIGH))
        Log.d("Warnings", "SW05")

        Log.d("setWarnings", "Finished")
    }

    /**
     * True if any one clause matches. Since && binds tighter than ||, the BRAND and DEVICE clause
     * needs both values to start with "generic". For example, a FINGERPRINT of
     * "generic/sdk_phone/..." matches on the first clause alone, while BRAND "generic" with DEVICE
     * "flame" matches nothing on that clause.
     */
    private fun isEmulator(): Boolean {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * Compares package names exactly against every entry from getInstalledApplications(0),
     * stopping at the first match. On Android 11 and later, the platform's package-visibility
     * rules decide which entries this list contains.
     */
    private fun isPackageExisted(targetPackage: String, applicationContext: Context): Boolean {
        val pm = applicationContext.packageManager
        val packages = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == targetPackage) return true
        }
        return false
    }

    /**
     * The only permission gating every telephony helper from getA001 to getA027. A denial here
     * sends each of them to its fallback code without touching TelephonyManager.
     */
    private fun CheckPermissionGranted(applicationContext: Context): Boolean {
        val permission =
            hasPermissions(applicationContext, Manifest.permission.READ_PHONE_STATE)

        return permission
    }


    /**
     * Returns false at the first permission that is not granted, and true only when every listed
     * one is granted. A null context skips the loop and yields true, and so does an empty
     * permission list.
     */
    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context != null && permissions != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Joins pixel width and height with an "x", read from the application resources' display
     * metrics. For example, 1080 and 2340 become "1080x2340".
     */
    private fun getWindowSize(applicationContext: Context): String {
        val width: String = applicationContext.resources.displayMetrics.widthPixels.toString()
        val height: String = applicationContext.resources.displayMetrics.heightPixels.toString()
        return "${width}x${height}"
    }

    /**
     * Two nested try blocks: the inner one covers the deviceId read, the outer one covers the
     * permission check and the getSystemService cast. A null deviceId fails the !! and is caught
     * as RE04, as is any platform exception such as a SecurityException. A denied permission also
     * gives RE04.
     */
    @SuppressLint("MissingPermission")
    private fun getA001(applicationContext: Context): String {
        var a001: String
        try {
            Log.d("getA001", "Starting")
            if (CheckPermissionGranted(applicationContext)) {

                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                try {
                    Log.d("getA001", "calling getDeviceId for newer versions")
                    a001 = tm.deviceId!!

                    Log.d("getA001", "calling getDeviceId NW=$a001")
                } catch (e: java.lang.Exception) {
                    a001 = "RE04"
                    Log.d("getA001", "Exception $e")
                }
            } else {
                a001 = "RE04"
            }
        } catch (e: java.lang.Exception) {
            a001 = "RE04"
            Log.d("getA001", "Exception main$e")
        }
        return a001
    }

    /**
     * There is no outer try here, so a failure in the permission check or the getSystemService
     * cast propagates out of getDeviceInfo. An empty subscriber id becomes RE03, while null
     * (through the !!), any exception, or a denied permission becomes RE04.
     */
    @SuppressLint("MissingPermission")
    private fun getA002(applicationContext: Context): String {
        var a002: String
        Log.d("getA002", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA002", "calling getSubscriberId for newer versions")
                a002 = tm.subscriberId!!
                Log.d("getA002", "calling getSubscriberId NW=$a002")
                if (a002 == "") a002 = "RE03"
                Log.d("getA002", "calling getSubscriberId final NW=$a002")
            } catch (e: java.lang.Exception) {
                Log.d("getA002", "Exception $e")
                a002 = "RE04"
            }
        } else {
            a002 = "RE04"
        }
        return a002
    }

    /**
     * Returns the software version string when permission is granted. Both an exception from the
     * call and a denied permission give RE04.
     */
    @SuppressLint("MissingPermission")
    private fun getA003(applicationContext: Context): String {
        val a003: String
        Log.d("getA003", "Starting")
        a003 = if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA003", "calling getDeviceSoftwareVersion for newer versions")
                tm.deviceSoftwareVersion
            } catch (e: java.lang.Exception) {
                Log.d("getA003", "Exception $e")
                "RE04"
            }
        } else {
            "RE04"
        }
        return a003
    }

    /**
     * Only a GSM phone type reads groupIdLevel1; any other type, such as CDMA or none, yields
     * RE02. Exceptions and a denied permission yield RE03 instead. Both codes are among those
     * parseDeviceInfo moves into DPNA.
     */
    @SuppressLint("MissingPermission")
    private fun getA004(applicationContext: Context): String {
        Log.d("getA004", "Starting")
        var a004: String
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA004", "calling getGroupIdLevel1 for newer versions")
                a004 = if (tm.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    tm.groupIdLevel1
                } else {
                    "RE02"
                }
            } catch (e: java.lang.Exception) {
                a004 = "RE03"
                Log.d("getA004", "Exception $e")
            }
        } else {
            a004 = "RE03"
        }
        return a004
    }

    /**
     * An empty line number is replaced by ten zeros, which is not one of the codes and so lands in
     * DD. A null line number fails the String assignment, and the inner catch turns it into RE04.
     * Any other exception, such as a SecurityException, skips the inner catch and reaches the
     * outer one, which also gives RE04.
     */
    @SuppressLint("MissingPermission")
    private fun getA005(applicationContext: Context): String {
        var a005: String
        try {
            Log.d("getA005", "Starting")
            if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d(
                        "getA005",
                        "calling getLine1Number for newer versions. (tm==null)=" + (tm == null)
                    )
                    a005 = tm.line1Number

                    Log.d("getA005", "calling getLine1Number for newer versions. Value=$a005")
                    Log.d(
                        "getA005",
                        "calling getLine1Number for newer versions. Value len=" + a005.length
                    )
                    if (a005.length <= 0) {
                        a005 = "0000000000"
                    }
                    Log.d("getA005", "calling getLine1Number for newer versions. Value=$a005")
                } catch (e: NullPointerException) {
                    a005 = "RE04"
                    Log.d("getA005", "NullPointerException $e")
                }
            } else {
                a005 = "RE04"
            }
        } catch (e: java.lang.Exception) {
            a005 = "RE04"
            Log.d("getA005", "Exception Main$e")
        }
        return a005
    }

    /**
     * Returns the MMS user-agent profile URL. Any exception or a denied permission gives RE03,
     * which parseDeviceInfo moves into DPNA.
     */
    private fun getA006(applicationContext: Context): String {
        Log.d("getA006", "Starting")
        return if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            try {
                Log.d("getA006", "calling getMmsUAProfUrl for newer versions")
                val getMmsUAProfUrl: String = tm.mmsUAProfUrl
                Log.d("getA006", "calling newer getMmsUAProfUrl=$getMmsUAProfUrl")
                getMmsUAProfUrl
            } catch (e: java.lang.Exception) {
                Log.d("getA006", "Exception $e")
                "RE03"
            }
        } else {
            "RE03"
        }
    }

    /**
     * Same shape as getA006: the MMS user agent on success, RE03 on exception or denial.
     */
    private fun getA007(applicationContext: Context): String {
        Log.d("getA007", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA007", "calling getMmsUserAgent for newer versions")
                return tm.mmsUserAgent
            } catch (e: java.lang.Exception) {
                Log.d("getA007", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    /**
     * Returns RE04 without reading anything. RE04 is not one of the three codes that
     * parseDeviceInfo moves into DPNA, so A008 lands in DD; the same holds for A009, A010 and A014
     * to A016.
     */
    private fun getA008(applicationContext: Context): String {
        Log.d("getA008", "Starting")
        return "RE04"
    }

    private fun getA009(applicationContext: Context): String {
        Log.d("getA009", "Starting")
        return "RE04"
    }

    private fun getA010(applicationContext: Context): String {
        Log.d("getA010", "Starting")
        return "RE04"
    }

    /**
     * Converts the integer network type to decimal text through string concatenation, so a value
     * of 13 becomes "13".
     */
    private fun getA011(applicationContext: Context): String {
        Log.d("getA011", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA011", "calling getNetworkType for newer versions")
                return "" + tm.networkType
            } catch (e: java.lang.Exception) {
                Log.d("getA011", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    /**
     * Number of phone slots as decimal text, for example "2" on a dual-SIM device.
     */
    private fun getA012(applicationContext: Context): String {
        Log.d("getA012", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA012", "calling getPhoneCount for newer versions")
                return "" + tm.phoneCount
            } catch (e: java.lang.Exception) {
                Log.d("getA012", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    /**
     * Phone type as decimal text. getA004 branches on this same TelephonyManager value compared
     * with PHONE_TYPE_GSM.
     */
    private fun getA013(applicationContext: Context): String {
        Log.d("getA013", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA013", "calling getPhoneType for newer versions")
                return "" + tm.phoneType
            } catch (e: java.lang.Exception) {
                Log.d("getA013", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    private fun getA014(applicationContext: Context): String {
        Log.d("getA014", "Starting")
        return "RE04"
    }

    private fun getA015(applicationContext: Context): String {
        Log.d("getA015", "Starting")
        return "RE04"
    }

    private fun getA016(applicationContext: Context): String {
        return "RE04"
    }

    /**
     * The fallback here is "00000001" rather than a code, so a denial or exception puts that
     * string into DD, not DPNA.
     */
    @SuppressLint("MissingPermission")
    private fun getA017(applicationContext: Context): String {
        Log.d("getA017", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA017", "calling getSimSerialNumber for newer versions")
                return tm.simSerialNumber
            } catch (e: java.lang.Exception) {
                Log.d("getA017", "Exception $e")
                return "00000001"
            }
        } else {
            return "00000001"
        }
    }

    /**
     * SIM state integer rendered as decimal text. Exceptions and a denied permission give RE03.
     */
    private fun getA018(applicationContext: Context): String {
        Log.d("getA018", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA018", "calling getSimState for newer versions")
                return "" + tm.simState
            } catch (e: java.lang.Exception) {
                Log.d("getA018", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    /**
     * Returns the voicemail alpha tag when permission is granted, RE03 otherwise.
     */
    @SuppressLint("MissingPermission")
    private fun getA019(applicationContext: Context): String {
        Log.d("getA019", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("getA019", "calling getVoiceMailAlphaTag for newer versions")
                return tm.voiceMailAlphaTag
            } catch (e: java.lang.Exception) {
                Log.d("getA019", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }


    /**
     * Reads voiceMailNumber twice: once for the null test and once for the returned value. A null
     * number gives RE03, just like an exception or a denied permission.
     */
    @SuppressLint("MissingPermission")
    private fun getA020(applicationContext: Context): String {
        Log.d("A020", "Starting")
        if (CheckPermissionGranted(applicationContext)) {
            val tm =
                applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                Log.d("A020", "calling getVoiceMailNumber for newer versions")
                return if (tm.voiceMailNumber == null) {
                    "RE03"
                } else {
                    tm.voiceMailNumber
                }
            } catch (e: java.lang.Exception) {
                Log.d("A020", "Exception $e")
                return "RE03"
            }
        } else {
            return "RE03"
        }
    }

    /**
     * The inner catch gives RE03 for a failing hasIccCard call, and a denied permission also gives
     * RE03. The outer catch gives RE02 only when the permission check or the getSystemService cast
     * throws. On success the Boolean is concatenated to "true" or "false". getA022 to getA027
     * follow the same pattern with other Boolean queries.
     */
    private fun getA021(applicationContext: Context): String {
        var a021: String
        try {
            Log.d("getA021", "Starting")
            a021 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA021", "calling hasIccCard for newer versions")
                    val NV = "" + tm.hasIccCard()
                    Log.d("getA021", "calling hasIccCard NV=$NV")
                    NV
                } catch (e: java.lang.Exception) {
                    Log.d("getA021", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a021 = "RE02"
            Log.d("getA021", "Exception Main$e")
        }
        return a021
    }

    /**
     * Hearing-aid compatibility flag as "true" or "false", with the same RE03 and RE02 fallbacks
     * as getA021.
     */
    private fun getA022(applicationContext: Context): String {
        var a022: String
        try {
            Log.d("getA022", "Starting")
            a022 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA022", "calling isHearingAidCompatibilitySupported for newer versions")
                    "" + tm.isHearingAidCompatibilitySupported()
                } catch (e: java.lang.Exception) {
                    Log.d("getA022", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a022 = "RE02"
            Log.d("getA022", "Exception Main$e")
        }
        return a022
    }

    /**
     * Roaming flag as "true" or "false". Both fallbacks are codes that parseDeviceInfo sends to
     * DPNA.
     */
    private fun getA023(applicationContext: Context): String {
        var a023: String
        try {
            Log.d("getA023", "Starting")
            a023 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA023", "calling isNetworkRoaming for newer versions")
                    "" + tm.isNetworkRoaming()
                } catch (e: java.lang.Exception) {
                    Log.d("getA023", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a023 = "RE02"
            Log.d("getA023", "Exception Main$e")
        }
        return a023
    }

    /**
     * Calls isSmsCapable and turns the Boolean into text. It uses the same RE03 inner and RE02
     * outer fallbacks.
     */
    private fun getA024(applicationContext: Context): String {
        var a024: String
        try {
            Log.d("getA024", "Starting")
            a024 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA024", "calling isNetworkRoaming for newer versions")
                    "" + tm.isSmsCapable()
                } catch (e: java.lang.Exception) {
                    Log.d("getA024", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a024 = "RE02"
            Log.d("getA024", "Exception Main$e")
        }
        return a024
    }

    /**
     * Returns the TTY-mode support flag as text, with the same fallback pattern.
     */
    private fun getA025(applicationContext: Context): String {
        var a025: String
        try {
            Log.d("getA025", "Starting")
            a025 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA025", "calling isNetworkRoaming for newer versions")
                    "" + tm.isTtyModeSupported()
                } catch (e: java.lang.Exception) {
                    Log.d("getA025", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a025 = "RE02"
            Log.d("getA025", "Exception Main$e")
        }
        return a025
    }

    /**
     * Returns the voice-capable flag as text, with the same fallback pattern.
     */
    private fun getA026(applicationContext: Context): String {
        var a026: String
        try {
            Log.d("getA026", "Starting")
            a026 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA026", "calling isVoiceCapable for newer versions")
                    "" + tm.isVoiceCapable()
                } catch (e: java.lang.Exception) {
                    Log.d("getA026", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a026 = "RE02"
            Log.d("getA026", "Exception Main$e")
        }
        return a026
    }

    /**
     * Returns the world-phone flag as text, with the same fallback pattern.
     */
    private fun getA027(applicationContext: Context): String {
        var a027: String
        try {
            Log.d("getA027", "Starting")
            a027 = if (CheckPermissionGranted(applicationContext)) {
                val tm =
                    applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    Log.d("getA027", "calling isWorldPhone for newer versions")
                    "" + tm.isWorldPhone
                } catch (e: java.lang.Exception) {
                    Log.d("getA027", "Exception $e")
                    "RE03"
                }
            } else {
                "RE03"
            }
        } catch (e: java.lang.Exception) {
            a027 = "RE02"
            Log.d("getA027", "Exception Main$e")
        }
        return a027
    }


    /**
     * Returns RE03 whether or not ACCESS_WIFI_STATE is granted, and the next three helpers do the
     * same. So A028 to A031 always end up in DPNA.
     */
    private fun getMACAddress(applicationContext: Context): String {
        Log.d(TAG, "IN:getMACAddress")

        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }
        return "RE03"
    }

    /**
     * Returns RE03 on both branches, as getMACAddress does.
     */
    private fun getBSSID(applicationContext: Context): String {
        Log.d(TAG, "IN:getBSSID")

        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }
        return "RE03"
    }

    /**
     * Returns RE03 on both branches, as getMACAddress does.
     */
    private fun getSSID(applicationContext: Context): String {
        Log.d(TAG, "IN:getSSID")

        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }
        return "RE03"
    }

    /**
     * Returns RE03 on both branches, as getMACAddress does.
     */
    private fun getNetworkID(applicationContext: Context): String {
        Log.d(TAG, "IN:getNetworkID")

        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }
        return "RE03"
    }

    /**
     * After the permission check this fetches the WifiManager but still returns RE03. The same
     * holds for the helpers up to isTdlsSupported, so A032 to A038 always go to DPNA.
     */
    private fun is5GHzBandSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:is5GHzBandSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }


    private fun isDeviceToApRttSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:isDeviceToApRttSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    private fun isEnhancedPowerReportingSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:isEnhancedPowerReportingSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    private fun isP2pSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:isP2pSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    private fun isPreferredNetworkOffloadSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:isPreferredNetworkOffloadSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    private fun isScanAlwaysAvailable(applicationContext: Context): String {
        Log.d(TAG, "IN:isScanAlwaysAvailable")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    private fun isTdlsSupported(applicationContext: Context): String {
        Log.d(TAG, "IN:isTdlsSupported")
        val result = hasPermissions(applicationContext, "android.permission.ACCESS_WIFI_STATE")
        if (!result) {
            return "RE03"
        }

        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        return "RE03"
    }

    /**
     * A denied BLUETOOTH permission gives RE03. A device without a Bluetooth adapter, where
     * getDefaultAdapter returns null, gives RE04 through the elvis return. Otherwise the adapter's
     * address is returned.
     */
    @SuppressLint("MissingPermission")
    private fun getAddress(applicationContext: Context): String {
        Log.d(TAG, "IN:getAddress")

        val result = hasPermissions(applicationContext, "android.permission.BLUETOOTH")
        if (!result) {
            return "RE03"
        }
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return "RE04"
        return mBluetoothAdapter.address
    }

    /**
     * When Bluetooth is on, the bonded-device Set is rendered by toString, so no paired devices
     * gives "[]". When the adapter is off the result is "0".
     */
    @SuppressLint("MissingPermission")
    private fun getBondedDevices(applicationContext: Context): String {
        Log.d(TAG, "IN:getBondedDevices")

        val result = hasPermissions(applicationContext, "android.permission.BLUETOOTH")
        if (!result) {
            return "RE03"
        }
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return "RE04"
        return if (mBluetoothAdapter.isEnabled) {
            mBluetoothAdapter.bondedDevices.toString()
        } else {
            "0"
        }

    }

    /**
     * Returns "true" or "false" for the adapter state, with the same RE03 and RE04 fallbacks as
     * getAddress.
     */
    @SuppressLint("MissingPermission")
    private fun isEnabledBl(applicationContext: Context): String {
        Log.d(TAG, "IN:isEnabledBl")
        val result = hasPermissions(applicationContext, "android.permission.BLUETOOTH")
        if (!result) {
            return "RE03"
        }
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return "RE04"
        return mBluetoothAdapter.isEnabled.toString()
    }

    /**
     * Appends every ABI followed by a space, so the result keeps a trailing space. For example,
     * ["armeabi-v7a", "armeabi"] becomes "armeabi-v7a armeabi ". A device with no 32-bit ABIs
     * yields "", which lands in DD.
     */
    private fun getSupported32BitABIs(): String {
        Log.d(TAG, "IN:supported32bitAbis")
        var to = ""
        for (ABI32BIT in Build.SUPPORTED_32_BIT_ABIS) {
            to += "$ABI32BIT "
        }
        return to
    }

    /**
     * Same concatenation for 64-bit ABIs: ["arm64-v8a"] gives "arm64-v8a ", and an empty array
     * gives "".
     */
    private fun getSupported64BitABIs(): String {
        Log.d(TAG, "IN:supported64bitAbis")
        var to = ""
        for (ABI64BIT in Build.SUPPORTED_64_BIT_ABIS) {
            to += "$ABI64BIT "
        }
        return to

    }

    /**
     * Returns RE03 without reading location, so C011 and C012 always go to DPNA.
     */
    @SuppressLint("MissingPermission")
    private fun getLatitude(applicationContext: Context): String {
        Log.d(TAG, "IN:getLatitude")
        return "RE03"

    }

    @SuppressLint("MissingPermission")
    private fun getLongitude(applicationContext: Context): String {
        Log.d(TAG, "IN:getLongitude")
        return "RE03"
    }

    /**
     * Returns the local Bluetooth adapter name. Like getAddress, it gives RE03 when permission is
     * denied and RE04 when there is no adapter.
     */
    private fun getDeviceName(applicationContext: Context): String {
        Log.d(TAG, "IN:getDeviceName")
        val result = hasPermissions(applicationContext, "android.permission.BLUETOOTH")
        if (!result) {
            return "RE03"
        }
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return "RE04"
        return mBluetoothAdapter.name

    }

    /**
     * Returns the fixed text "data_roaming"; no setting is read. The same is true of
     * getDeviceProvisioned below.
     */
    private fun getDataRoaming(): String {
        Log.d(TAG, "IN:getDataRoaming")
        return "data_roaming"
    }

    private fun getDeviceProvisioned(): String {
        Log.d(TAG, "IN:getDeviceProvisioned")
        return "device_provisioned"
    }

    private fun getIPaddress(applicationContext: Context): String {

        Log.d(TAG, "IN:getIPaddress")

        val result = hasPermissions(
            applicationContext,
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE"
        )
        if (!result) {
            return "RE03"
        }

        val mWifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val mWifiInfo = mWifiManager.connectionInfo
        val ip = mWifiInfo.ipAddress
        return String.format(
            "%d.%d.%d.%d",
            ip and 255,
            ip shr 8 and 255,
            ip shr 16 and 255,
            ip shr 24 and 255
        )

    }

    private fun getInstallerPackageName(applicationContext: Context): String {
        return "RE03"
    }

    /**
     * Builds a fresh map on every call and serialises it with Jackson's default pretty printer
     * into {"DV", "DD", "DPNA", "SW"}. HashMap does not keep insertion order, so the JSON key
     * order does not follow the insertion order. JsonProcessingException from serialisation is
     * declared rather than caught.
     */
    @Throws(JsonProcessingException::class)
    fun getDeviceInfo(applicationContext: Context): String {
        Log.i(TAG, "IN:getDeviceInfo")
        val deviceDataMap = HashMap<String, String>()
        val objectMapper = ObjectMapper()
        // If configParameters is null, the safe call yields null, which is not equal to "true", so
        // the full collection branch runs. Only the exact string "true" selects the short branch.
        return if (ThreeDS2Service.configParameters?.getParamValue(
                "",
                "dummyENV"
            ) == "true"
        ) {
            // Short branch: only C001 and C002 are collected, but parseDeviceInfo still runs
            // setWarnings, so SW and the warnings list are filled as usual.
            Log.i(TAG, "IN:getDeviceInfo DUMMY")
            deviceDataMap["C001"] = "Android"
            deviceDataMap["C002"] = Build.MODEL
            val sdkEncDataMap: HashMap<String, Any?> = parseDeviceInfo(
                deviceDataMap,
                applicationContext,
                warnings as ArrayList<Warning>
            )
            Log.i(TAG, "OUT:getDeviceInfo DUMMY $sdkEncDataMap")
            objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(sdkEncDataMap)
        } else {
            val idx = Build.VERSION.SDK_INT
            deviceDataMap["C001"] = "Android"
            deviceDataMap["C002"] = Build.MODEL
            // Scans Build.VERSION_CODES by reflection for the first static field whose int equals
            // SDK_INT and stores that field's name; for example, SDK_INT 29 gives "Q". If no field
            // matches, first throws NoSuchElementException, which nothing in getDeviceInfo
            // catches.
            deviceDataMap["C003"] = Build.VERSION_CODES::class.java.fields.first { Modifier.isStatic(it.modifiers) && it.getInt(null) == idx }.name
            deviceDataMap["C004"] = Build.VERSION.RELEASE
            // The country and language values are only logged. Only the language-country string
            // built at the end of this run is stored as C005, for example "it-IT". An empty
            // country gives a value such as "en-".
            var meanings: String = Locale.getDefault().country
            Log.d("getdeviceInfo", "Locale.getDefault().getCountry()=$meanings")
            meanings = Locale.getDefault().language
            Log.d("getdeviceInfo", "Locale.getDefault().getLanguage()=$meanings")
            meanings = Locale.getDefault().language + "-" + Locale.getDefault().country
            Log.d("getdeviceInfo", "C005=$meanings")
            meanings = Locale.getDefault().language + "-" + Locale.getDefault().country
            deviceDataMap["C005"] = meanings
            val tz = TimeZone.getDefault()
            // Long display name of the default time zone in the default locale, for example
            // "Central European Standard Time".
            deviceDataMap["C006"] = tz.displayName
            // An empty string is not one of the codes, so C007 lands in DD with an empty value.
            deviceDataMap["C007"] = ""
            meanings = getWindowSize(applicationContext)
            deviceDataMap["C008"] = meanings
            meanings = getDeviceName(applicationContext)
            deviceDataMap["C009"] = meanings
            meanings = getIPaddress(applicationContext)
            deviceDataMap["C010"] = meanings
            deviceDataMap["C011"] = getLatitude(applicationContext)
            deviceDataMap["C012"] = getLongitude(applicationContext)
            // RE04 is not moved into DPNA, so C013 stays in DD.
            meanings = "RE04"

            deviceDataMap["C013"] = meanings
            // This is the value later stored in C015; meanings is not reassigned before that.
            meanings = "1.0.0"
            // Reads the app id saved under TAG_SDK_APP_ID. If it has never been stored, the null
            // is replaced by an empty string in C014.
            val sdkAppId = applicationContext.getSharedPreferences(
                TAG_PREF, Context.MODE_PRIVATE).getString(TAG_SDK_APP_ID, null)
            Log.i(TAG, "SDK APP ID -> $sdkAppId")
            deviceDataMap["C014"] = sdkAppId ?: ""
            deviceDataMap["C015"] = meanings
            Log.d("getdeviceInfoMap", "calling getA001")
            deviceDataMap["A001"] = getA001(applicationContext)
            Log.d("getdeviceInfoMap", "calling getA002")
            deviceDataMap["A002"] = getA002(applicationContext)
            Log.d("getdeviceInfoMap", "calling getA003")
            deviceDataMap["A003"] = getA003(applicationContext)
            Log.d("getdeviceInfoMap", "calling getA004")
            deviceDataMap["A004"] = getA004(applicationContext)
            deviceDataMap["A005"] = getA005(applicationContext)
            deviceDataMap["A006"] = getA006(applicationContext)
            deviceDataMap["A007"] = getA007(applicationContext)
            deviceDataMap["A008"] = getA008(applicationContext)
            deviceDataMap["A009"] = getA009(applicationContext)
            deviceDataMap["A010"] = getA010(applicationContext)
            deviceDataMap["A011"] = getA011(applicationContext)
            deviceDataMap["A012"] = getA012(applicationContext)
            deviceDataMap["A013"] = getA013(applicationContext)
            deviceDataMap["A014"] = getA014(applicationContext)
            deviceDataMap["A015"] = getA015(applicationContext)
            deviceDataMap["A016"] = getA016(applicationContext)
            deviceDataMap["A017"] = getA017(applicationContext)
            deviceDataMap["A018"] = getA018(applicationContext)
            deviceDataMap["A019"] = getA019(applicationContext)
            deviceDataMap["A020"] = getA020(applicationContext)
            deviceDataMap["A021"] = getA021(applicationContext)
            deviceDataMap["A022"] = getA022(applicationContext)
            deviceDataMap["A023"] = getA023(applicationContext)
            deviceDataMap["A024"] = getA024(applicationContext)
            deviceDataMap["A025"] = getA025(applicationContext)
            deviceDataMap["A026"] = getA026(applicationContext)
            deviceDataMap["A027"] = getA027(applicationContext)
            Log.d("getdeviceInfoMap", "calling getMACAddress")
            // A028 to A038 all come from helpers that return RE03 on every path, so all of them
            // land in DPNA.
            deviceDataMap["A028"] = getMACAddress(applicationContext)

            deviceDataMap["A029"] = getBSSID(applicationContext)
            deviceDataMap["A030"] = getSSID(applicationContext)
            deviceDataMap["A031"] = getNetworkID(applicationContext)
            deviceDataMap["A032"] = is5GHzBandSupported(applicationContext)
            deviceDataMap["A033"] = isDeviceToApRttSupported(applicationContext)
            deviceDataMap["A034"] = isEnhancedPowerReportingSupported(applicationContext)
            deviceDataMap["A035"] = isP2pSupported(applicationContext)
            deviceDataMap["A036"] = isPreferredNetworkOffloadSupported(
                applicationContext
            )
            deviceDataMap["A037"] =
                isScanAlwaysAvailable(applicationContext)
            deviceDataMap["A038"] = isTdlsSupported(applicationContext)
            // A039 to A041 read the default Bluetooth adapter three separate times. Each call
            // applies its own permission check and its own null-adapter fallback.
            deviceDataMap["A039"] = getAddress(applicationContext)
            deviceDataMap["A040"] = getBondedDevices(applicationContext)
            deviceDataMap["A041"] = isEnabledBl(applicationContext)
            deviceDataMap["A042"] = Build.BOARD
            deviceDataMap["A043"] = Build.BOOTLOADER
            deviceDataMap["A044"] = Build.BRAND
            deviceDataMap["A045"] = Build.DEVICE
            deviceDataMap["A046"] = Build.DISPLAY
            // A042 to A053 copy Build string constants directly, with no permission check or
            // fallback.
            deviceDataMap["A047"] = Build.FINGERPRINT
            deviceDataMap["A048"] = Build.HARDWARE
            deviceDataMap["A049"] = Build.ID
            deviceDataMap["A050"] = Build.MANUFACTURER
            deviceDataMap["A051"] = Build.PRODUCT
            deviceDataMap["A052"] = Build.RADIO
            deviceDataMap["A053"] = Build.SERIAL
            deviceDataMap["A054"] = getSupported32BitABIs()
            deviceDataMap["A055"] = getSupported64BitABIs()
            deviceDataMap["A056"] = Build.TAGS
            // Build time in milliseconds since the epoch, rendered as decimal text.
            deviceDataMap["A057"] = Build.TIME.toString()
            deviceDataMap["A058"] = Build.TYPE
            deviceDataMap["A059"] = Build.USER
            deviceDataMap["A060"] = Build.VERSION.CODENAME
            deviceDataMap["A061"] = Build.VERSION.INCREMENTAL
            // PREVIEW_SDK_INT is 0 on release builds, so the result is "0" there.
            deviceDataMap["A062"] = Build.VERSION.PREVIEW_SDK_INT.toString()
            // The numeric SDK level that C003 turned into a code name, stored here as decimal
            // text.
            deviceDataMap["A063"] = idx.toString()
            deviceDataMap["A064"] = Build.VERSION.SECURITY_PATCH
            // A065 to A123 are fixed strings, not settings values. Apart from A067 and A079, which
            // are RE02 and go to DPNA, none of them is a code, so they all land in DD.
            deviceDataMap["A065"] = "accessibility_display_inversion_enabled"
            deviceDataMap["A066"] = "accessibility_enabled"
            deviceDataMap["A067"] = "RE02"
            deviceDataMap["A068"] = "allowed_geolocation_origins"
            deviceDataMap["A069"] = "android_id"
            deviceDataMap["A070"] = getDataRoaming()
            deviceDataMap["A071"] = "default_input_method"
            deviceDataMap["A072"] = getDeviceProvisioned()
            deviceDataMap["A073"] = "enabled_accessibility_services"
            deviceDataMap["A074"] = "enabled_input_methods"
            deviceDataMap["A075"] = "input_method_selector_visibility"
            deviceDataMap["A076"] = "install_non_market_apps"
            deviceDataMap["A077"] = "location_mode"
            deviceDataMap["A078"] = "skip_first_use_hints"
            deviceDataMap["A079"] = "RE02"
            deviceDataMap["A080"] = "tts_default_pitch"
            deviceDataMap["A081"] = "tts_default_rate"
            deviceDataMap["A082"] = "tts_default_synth"
            deviceDataMap["A083"] = "tts_enabled_plugins"
            deviceDataMap["A084"] = "adb_enabled"
            deviceDataMap["A085"] = "airplane_mode_radios"
            deviceDataMap["A086"] = "always_finish_activities"
            deviceDataMap["A087"] = "animator_duration_scale"
            deviceDataMap["A088"] = "auto_time"
            deviceDataMap["A089"] = "auto_time_zone"
            deviceDataMap["A090"] = "development_settings_enabled"
            deviceDataMap["A091"] = "http_proxy"
            deviceDataMap["A092"] = "network_preference"
            deviceDataMap["A093"] = "stay_on_while_plugged_in"
            deviceDataMap["A094"] = "transition_animation_scale"
            deviceDataMap["A095"] = "usb_mass_storage_enabled"
            deviceDataMap["A096"] = "use_google_mail"
            deviceDataMap["A097"] = "wait_for_debugger"
            deviceDataMap["A098"] = "wifi_networks_available_notification_on"
            deviceDataMap["A099"] = "accelerometer_rotation"
            deviceDataMap["A100"] = "bluetooth_discoverability"
            deviceDataMap["A101"] = "bluetooth_discoverability_timeout"
            deviceDataMap["A102"] = "date_format"
            deviceDataMap["A103"] = "dtmf_tone_type"
            deviceDataMap["A104"] = "dtmf_tone"
            deviceDataMap["A105"] = "end_button_behavior"
            deviceDataMap["A106"] = "font_scale"
            deviceDataMap["A107"] = "haptic_feedback_enabled"
            deviceDataMap["A108"] = "mode_ringer_streams_affected"
            deviceDataMap["A109"] = "notification_sound"
            deviceDataMap["A110"] = "mute_streams_affected"
            deviceDataMap["A111"] = "ringtone"
            deviceDataMap["A112"] = "screen_brightness"
            deviceDataMap["A113"] = "screen_brightness_mode"
            deviceDataMap["A114"] = "screen_off_timeout"
            deviceDataMap["A115"] = "sound_effects_enabled"
            deviceDataMap["A116"] = "auto_caps"
            deviceDataMap["A117"] = "auto_punctuate"
            deviceDataMap["A118"] = "auto_replace"
            deviceDataMap["A119"] = "show_password"
            deviceDataMap["A120"] = "time_12_24"
            deviceDataMap["A121"] = "user_rotation"
            deviceDataMap["A122"] = "vibrate_on"
            deviceDataMap["A123"] = "vibrate_when_ringing"
            val packageManager = applicationContext.packageManager
            deviceDataMap["A124"] = packageManager.isSafeMode.toString()
            // The whole installed-application list is rendered through toString, one
            // ApplicationInfo description per entry, so this value grows with the number of
            // installed apps.
            deviceDataMap["A125"] = packageManager.getInstalledApplications(0)
                .toString()
            getInstallerPackageName(applicationContext)
            deviceDataMap["A126"] = "RE01"
            // A127 and A128 store only counts: the number of system features and the number of
            // shared library names.
            deviceDataMap["A127"] = packageManager.systemAvailableFeatures.size.toString()
            deviceDataMap["A128"] = packageManager.systemSharedLibraryNames.size.toString()
            deviceDataMap["A129"] = Environment.getExternalStorageState()
            // contentToString renders every available locale in Locale.toString form, for example
            // "[en, en_US, it_IT, ...]".
            deviceDataMap["A130"] = Locale.getAvailableLocales().contentToString()
            val metrics = DisplayMetrics()
            // Copies the resources' metrics into a new DisplayMetrics object, and A131 to A135 are
            // read from that copy.
            metrics.setTo(applicationContext.resources.displayMetrics)
            deviceDataMap["A131"] = metrics.density.toString()
            deviceDataMap["A132"] = metrics.densityDpi.toString()
            deviceDataMap["A133"] = metrics.scaledDensity.toString()
            deviceDataMap["A134"] = metrics.xdpi.toString()
            deviceDataMap["A135"] = metrics.ydpi.toString()
            // Total size in bytes of the file system holding the system root directory, as
            // reported by StatFs.
            deviceDataMap["A136"] =
                StatFs(Environment.getRootDirectory().path).totalBytes.toString()
            deviceDataMap["A020"] = "DUMMY VALUE"

            val sdkEncDataMap: HashMap<String, Any?> = parseDeviceInfo(
                deviceDataMap,
                applicationContext,
                warnings as ArrayList<Warning>
            )
            Log.i(TAG, "OUT:getDeviceInfo 2 $sdkEncDataMap")
            objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(sdkEncDataMap)
        }
    }

    /**
     * Sorts each collected value into DPNA when it equals RE01, RE02 or RE03, and into DD
     * otherwise, then runs setWarnings and assembles the four-part result. The warnings list
     * passed in is the one that setWarnings appends to.
     */
    private fun parseDeviceInfo(
        deviceData: HashMap<String, String>,
        applicationContext: Context,
        warnings: ArrayList<Warning>
    ): HashMap<String, Any?> {
        val DPNA = HashMap<String, String>()
        val DD = HashMap<String, String?>()
        val keys: Set<String> = deviceData.keys
        for (key in keys) {
            val value = deviceData[key]
            if (value == null) {
                Log.i("FIELDS", "field missing")
                DD[key] = value
                continue
            }
            // Infix or on Booleans evaluates all three comparisons. Example: A028 = "RE03" goes to
            // DPNA["A028"], while A008 = "RE04" and C007 = "" go to DD.
            if ((value == "RE01") or (value == "RE02") or (value == "RE03")) {
                DPNA[key] = value
            } else
                DD[key] = value
        }
        val sw = ArrayList<String>()
        // Runs after sorting, so an SDKRuntimeException from the id check aborts the whole call.
        // In that case nothing is returned, although Warning entries already appended before the
        // throw remain in the caller's list.
        setWarnings(sw, applicationContext, warnings)
        val sdkEncDataMap = HashMap<String, Any?>()
        // Fixed data version string that every result carries alongside DD, DPNA and SW.
        sdkEncDataMap["DV"] = "1.4"
        sdkEncDataMap["DD"] = DD
        sdkEncDataMap["DPNA"] = DPNA
        sdkEncDataMap["SW"] = sw
        Log.i(TAG, "#########################")
        Log.i(TAG, "########## sdkEncData ############### $sdkEncDataMap")
        Log.i(TAG, "############ sdkEncData[ ############# " + sdkEncDataMap + "[\"SW\"]")
        Log.i(TAG, "############ sw ############# $sw")
        Log.i(TAG, "#########################")
        return sdkEncDataMap
    }

}
