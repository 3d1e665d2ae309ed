/*
 * Derives content encryption keys from an ECDH shared secret using jose4j and the JCA. Both public
 * methods first compute the raw secret Z with a KeyAgreement taken from the provider named in the
 * supplied key provider context, or from the default provider when none is named. cek then runs
 * jose4j's KdfUtil with keydatalen bits. cekEllipctic instead hashes a hand-built hex OtherInfo
 * string with SHA-256 and returns the digest as hex text bytes.
 */
package com.quamera.igfs_3ds_sdk_android.util

import java.security.Key
import org.jose4j.jca.ProviderContext
import org.jose4j.jwe.kdf.KdfUtil
import org.spongycastle.util.encoders.Hex
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.KeyAgreement
import org.jose4j.lang.InvalidKeyException
import org.jose4j.lang.JoseException
import org.jose4j.lang.UncheckedJoseException

/**
 * Elliptic Curve Diffie-Hellman (ECDH) key agreement used to derive
 * content encryption keys.
 */

class EcdhKeyAgreement
constructor() {
    private val javaAlgorithm: String = "ECDH"
    private val algorithmID: String = ""
    // Output length in bits for the KDF; only cek uses it.
    private var keydatalen: Int=DEFAULT_KEYDATALEN
    private val TAG: String = EcdhKeyAgreement::class.java.name

    constructor(keydatalen:Int) : this() {
        this.keydatalen = keydatalen
    }


    @Throws(JoseException::class)
    private fun generateEcdhSecret(privateKey: Key, publicKey: Key, providerCtx: ProviderContext?): ByteArray {
        val providerContext = providerCtx!!.suppliedKeyProviderContext
        val jcaProvider = providerContext.keyAgreementProvider
        val keyAgreement = getKeyAgreement(jcaProvider)
        try {
            keyAgreement.init(privateKey)
            keyAgreement.doPhase(publicKey, true)
        } catch (e: java.security.InvalidKeyException) {
            throw InvalidKeyException("Invalid Key for $javaAlgorithm key agreement.", e)
        }
        return keyAgreement.generateSecret()
    }

    @Throws(JoseException::class)
    private fun getKeyAgreement(jcaProvider: String?): KeyAgreement {
        try {
            return if (jcaProvider == null) {
                KeyAgreement.getInstance(javaAlgorithm!!)
            } else {
                KeyAgreement.getInstance(javaAlgorithm!!, jcaProvider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw UncheckedJoseException("No $javaAlgorithm KeyAgreement available.", e)
        } catch (e: NoSuchProviderException) {
            throw JoseException("Cannot get $javaAlgorithm KeyAgreement with provider $jcaProvider", e)
        }
    }

    private fun kdf(partyUInfo: String?, partyVInfo: String, z: ByteArray?, providerCtx: ProviderContext?): ByteArray {
        val providerContext = providerCtx!!.generalProviderContext
        val jcaProvider = providerContext.messageDigestProvider
        return KdfUtil(jcaProvider).kdf(z, keydatalen!!, algorithmID, partyUInfo, partyVInfo)
    }

    @Throws(JoseException::class)
    fun cek(pub: Key, partyUInfo: String?, partyVInfo: String, pri: Key, providerContext: ProviderContext): ByteArray {
        val z = generateEcdhSecret(pri, pub, providerContext)
        return kdf(partyUInfo, partyVInfo, z, providerContext)
    }

    @Throws(JoseException::class, NoSuchAlgorithmException::class)
    fun cekEllipctic(
        pub: Key,
        partyUInfo: String?,
        partyVInfo: String,
        pri: Key,
        providerContext: ProviderContext
    ): ByteArray {
        val z = generateEcdhSecret(pri, pub, providerContext)

        // Built entirely as hex text: a counter, Z, a fixed field, the hex of partyVInfo and a
        // trailing field. The whole string is parsed as hex.
        val othInfo: String =
            "00000001" + z.toHexString() + "00000000000000000000000A" + String(Hex.encode(partyVInfo.toByteArray())) + "00000100"

        val md = MessageDigest.getInstance("SHA-256")

        // Hex.encode emits lowercase digits, so the whole string is uppercased before it is
        // parsed.
        val btInput = othInfo.uppercase().hexStringToByteArray()

        // compute the SHA-256 hash of the other info
        val resultBuf = md.digest(btInput)

        // The return value is the uppercase hex characters of the digest as bytes, not the raw
        // digest, so 32 hash bytes become 64 bytes.
        return resultBuf.toHexString().lowercase().uppercase().toByteArray()
    }

    companion object {
        /**
         * 256 bits gives a 32-byte key; the private setter leaves this readable but not writable
         * from outside.
         */
        var DEFAULT_KEYDATALEN: Int = 256
            private set
    }
}
