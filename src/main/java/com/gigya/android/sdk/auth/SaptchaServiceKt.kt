/*
 * Decodes the payload of a dot-separated token into JSON, with the Java class name fixed by the
 * JvmName annotation.
 */
@file:JvmName("SaptchaServiceKt")

package com.gigya.android.sdk.auth

import android.util.Base64
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun String.jwtDecode(): JSONObject {
    // The segment at index 1 is decoded with URL-safe Base64 and read as UTF-8. A string with no
    // dot throws an index error here, and a non-JSON payload throws JSONException.
    val split = split(".")
    val decodedJWT =
        JSONObject(
            Base64.decode(split[1].toByteArray(StandardCharsets.UTF_8), Base64.URL_SAFE).toString(
                StandardCharsets.UTF_8
            )
        )
    return decodedJWT
}
