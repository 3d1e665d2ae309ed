/*
 * Builds a compact JWT: the header and payload JSON are each base64url-encoded and joined by a
 * dot, and that text is signed with HMAC-SHA256 using the SDK key as the secret, giving
 * header.payload.signature.
 */
package com.android.sdk.agiprima.utils

import android.content.Context
import android.util.Base64
import com.android.sdk.agiprima.sdk.SDKParams
import org.json.JSONObject
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs each API call: an HS256 JWT naming the SDK key, the app and the device, signed with the key. */
object JwtGenerator {
    /**
     * URL-safe alphabet, no trailing '=' and no line breaks, the base64url form that JWT segments
     * require.
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    fun generateJwt(context: Context): String {
        val key = SDKParams.key.orEmpty()
        val header = JSONObject().put("alg", "HS256").put("typ", "JWT")
        // iat is the issue time in whole seconds, hence milliseconds divided by 1000.
        val payload = JSONObject()
            .put("sdk_key", key)
            .put("bundle_id", context.packageName)
            .put("device_id", AppUtils.getAndroidId(context) ?: "")
            .put("iat", System.currentTimeMillis() / 1000)
        val unsigned = encode(header.toString().toByteArray()) + "." + encode(payload.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return unsigned + "." + encode(mac.doFinal(unsigned.toByteArray()))
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, FLAGS)
}
