/*
 * Parses base64 strings into EC keys, PKCS#8 for private keys and X.509 SubjectPublicKeyInfo for
 * public ones, through one KeyFactory created when the object is first used.
 */
package com.quamera.igfs_3ds_sdk_android.util

import android.util.Base64

import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

object KeyUtil {

    private val keyFactory: KeyFactory = KeyFactory.getInstance("EC")

    fun getPrivateKeyFromString(encodedPrivate: String): PrivateKey {
        // Malformed base64 throws IllegalArgumentException before any key parsing.
        val decodedPrivate = Base64.decode(encodedPrivate, Base64.DEFAULT)
        val pKeySpec = PKCS8EncodedKeySpec(decodedPrivate)
        return keyFactory.generatePrivate(pKeySpec)
    }

    fun getPublicKeyFromString(encodedPublicKey: String): PublicKey {
        val decodedPrivate = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val pKeySpec = X509EncodedKeySpec(decodedPrivate)
        return keyFactory.generatePublic(pKeySpec)
    }

}
