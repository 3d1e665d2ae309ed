/*
 * Wraps jose4j to sign payloads as compact JWS, encrypt and decrypt compact JWE, derive ECDH
 * content keys, and rebuild certificates and keys from encoded bytes. The init block registers
 * CustomKeyManagementAlgorithm once, before any member of the object runs. The CEK helpers share
 * one ProviderContext and delegate to EcdhKeyAgreement, while the x5c helpers turn certificate
 * chains into base64 DER strings and back.
 */
package com.quamera.igfs_3ds_sdk_android.util

import android.util.Log

import org.jose4j.jca.ProviderContext

import org.jose4j.jwa.AlgorithmFactoryFactory

import org.jose4j.jwe.JsonWebEncryption

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.Key
import java.security.KeyFactory
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import org.jose4j.jws.JsonWebSignature

import org.jose4j.keys.X509Util

import org.apache.commons.io.IOUtils
import org.jose4j.json.JsonUtil
import org.jose4j.jwk.JsonWebKey

object JOSEUtils {

    /**
     * Built with no arguments and passed to every EcdhKeyAgreement call below.
     */
    private val DEFAULT_PROVIDER_CONTEXT = ProviderContext()

    init {
        val jcaAlgorithmMappings = AlgorithmFactoryFactory.getInstance()
        val jweAlgorithms = jcaAlgorithmMappings.getJweKeyManagementAlgorithmFactory()
        // The factory is jose4j's process-wide singleton, so JsonWebEncryption objects created
        // elsewhere see this algorithm too.
        jweAlgorithms.registerAlgorithm(CustomKeyManagementAlgorithm())
    }

    fun sigJws(key: Key, alg: String, json: String): String {
        return sigJws(key, alg, null, json)
    }

    fun sigJws(
        key: Key,
        alg: String,
        x5cList: List<X509Certificate>?,
        json: String
    ): String {
        val jws = JsonWebSignature()
        jws.setPayload(json)
        jws.setAlgorithmHeaderValue(alg)
        jws.setKey(key)
        // With a null list no x5c header is written; otherwise each certificate becomes one base64
        // DER string, keeping the chain order.
        if (null != x5cList) {
            val certificateFact = X509Util()
            val x5cValue = ArrayList<String>(x5cList.size)
            for (x5c in x5cList) {
                x5cValue.add(certificateFact.toBase64(x5c))
            }
            jws.headers.setObjectHeaderValue("x5c", x5cValue)
        }
        return jws.compactSerialization
    }

    fun encJwe(
        key: Key, alg: String, enc: String,
        iv: ByteArray, kid: String, json: String
    ): String {
        return encJwe(key, alg, enc, iv, kid, null, json)
    }

    fun encJwe(
        key: Key, alg: String, enc: String,
        iv: ByteArray, kid: String?, epkKey: Key?, json: String
    ): String {
        val jwe = JsonWebEncryption()

        jwe.setAlgorithmHeaderValue(alg)// algorithm
        jwe.setEncryptionMethodHeaderParameter(enc)// encryption
        jwe.setKey(key)//key

        // The caller supplies the IV rather than leaving jose4j to generate one.
        jwe.setIv(iv)
        jwe.setPlaintext(json)

        if (null != epkKey) {
            val epk = JsonWebKey.Factory.newJwk(epkKey)
            jwe.headers.setJwkHeaderValue("epk",epk)
        }

        // A null kid leaves the header out; the shorter overload always passes a kid and never an
        // epk.
        if (null !== kid) {
            jwe.setKeyIdHeaderValue(kid)
        }
        return jwe.compactSerialization
    }

    fun decJwe(key: Key, json: String): String {
        val jwe = JsonWebEncryption()
        jwe.setKey(key)
        // The compact form must be parsed before plaintextString is read, because decryption with
        // the key set above happens on that read.
        jwe.setCompactSerialization(json)
        return jwe.plaintextString
    }

    @JvmOverloads
    fun genCEK(
        pub: Key, algId: String? = null, apv: String, pri: Key,
        keyDataLenInBits: Int = EcdhKeyAgreement.DEFAULT_KEYDATALEN
    ): ByteArray {
        Log.i("JOSEUtils", "IN:genCEK ${apv}")
        return EcdhKeyAgreement(keyDataLenInBits).cek(pub, algId, apv, pri, DEFAULT_PROVIDER_CONTEXT)
    }

    /**
     * Same inputs and defaults as genCEK, but delegates to cekEllipctic instead of cek.
     */
    @JvmOverloads
    fun genCEKElliptic(
        pub: Key, algId: String? = null, apv: String, pri: Key,
        keyDataLenInBits: Int = EcdhKeyAgreement.DEFAULT_KEYDATALEN
    ): ByteArray {
        Log.i("JOSEUtils", "IN:genCEK ${apv}")
        return EcdhKeyAgreement(keyDataLenInBits).cekEllipctic(pub, algId, apv, pri, DEFAULT_PROVIDER_CONTEXT)
    }

    fun getX509Certificate(cert: ByteArray, alg: String): X509Certificate {
        val cf = CertificateFactory.getInstance(alg);
        // alg names the CertificateFactory type, such as "X.509"; the cast throws if another
        // certificate kind is produced.
        return cf.generateCertificate(ByteArrayInputStream(cert)) as X509Certificate
    }

    fun getX509Certificate(cert: InputStream, alg: String): X509Certificate {
        // Reads the whole stream into memory and leaves closing it to the caller.
        val x509EncodeBase64 = IOUtils.toByteArray(cert);
        return getX509Certificate(x509EncodeBase64, alg)
    }

    fun getX5C(encodedHeader: String, headerParamName: String): List<X509Certificate> {

        val headerMap = JsonUtil.parseJson(encodedHeader)
        // The named header must hold a JSON array of strings, each parsed as base64 DER in list
        // order.
        val x5cBase64List = headerMap.get(headerParamName) as List<String>
        val x5cList = ArrayList<X509Certificate>(x5cBase64List.size)
        val certFact = X509Util()
        for (x5c in x5cBase64List) {
            x5cList.add(certFact.fromBase64Der(x5c))
        }
        return x5cList;
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo bytes and a KeyFactory algorithm name such as "EC" or
     * "RSA".
     */
    fun getPublic(key: ByteArray, alg: String): Key {
        val keySpec = X509EncodedKeySpec(key)
        val keyFactory = KeyFactory.getInstance(alg)
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * Like getPublic, but for PKCS#8 private-key bytes.
     */
    fun getPrivate(key: ByteArray, alg: String): Key {
        val keySpec = PKCS8EncodedKeySpec(key)
        val keyFactory = KeyFactory.getInstance(alg)
        return keyFactory.generatePrivate(keySpec)
    }


}
