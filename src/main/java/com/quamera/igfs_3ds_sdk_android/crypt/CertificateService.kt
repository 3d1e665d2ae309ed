/*
 * Turns certificate text into X509Certificate objects for the secure channel with the ACS and
 * splits ordered x5c chains. getX5CCertificate reads a named JSON header parameter as a list of
 * base64 DER strings and parses each one. validateX5c rejects an empty list, which
 * getCertFromX5cOrdered needs because it reads index 0. The string overload of getX509Certificate
 * encodes PEM or DER text and hands it to the stream overload. Each failure is reported through
 * the given IChallengeStatusReceiver.runtimeError and then rethrown, so callers see both the event
 * and the exception.
 */
package com.quamera.igfs_3ds_sdk_android.crypt

import android.util.Log
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent
import com.quamera.igfs_3ds_sdk_android.service.IChallengeStatusReceiver
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.jose4j.keys.X509Util
import org.apache.commons.io.IOUtils
import org.jose4j.json.JsonUtil
import org.jose4j.lang.JoseException

/**
 * The private constructor means the only instance comes from the companion's instance property.
 */
class CertificateService private constructor() {
    private val TAG = CertificateService::class.java.name


    companion object {
        /**
         * The lazy delegate reads the holder object on first access, so one instance is shared for
         * the process.
         */
        val instance: CertificateService by lazy { GetInstance.instance }
    }

    // The first entry of an ordered x5c chain is the leaf certificate
    fun getCertFromX5cOrdered(orderedX5cChain: List<X509Certificate>?): X509Certificate {
        // A null list throws NullPointerException through the !! and an empty list throws
        // IndexOutOfBoundsException.
        return orderedX5cChain!!.get(0)
    }

    // Everything after the leaf certificate of an ordered x5c chain
    fun getChainFromX5cOrdered(orderedX5cChain: List<X509Certificate>?): Array<X509Certificate> {
        Log.i(TAG, "IN:getChainFromX5c")
        var x5cChainDest = mutableListOf<X509Certificate>()

        // A null or one-element list gives an empty array; a chain of leaf, intermediate and root
        // gives an array of the intermediate and root, in that order.
        if (orderedX5cChain != null && orderedX5cChain.size > 1) {
            for (i in 1 until orderedX5cChain.size) {
                x5cChainDest.add(orderedX5cChain.get(i))
            }
        }

        Log.i(TAG, "OUT:getChainFromX5c")
        return x5cChainDest.toTypedArray()
    }

    /**
     * The text is encoded as UTF-8 bytes and parsed as type "X509". The three catch blocks report
     * an event with an empty code and then rethrow the same exception.
     */
    fun getX509Certificate(dsAcsRootCert: String, challengeStatusReceiver: IChallengeStatusReceiver): X509Certificate {
        try {
            return getX509Certificate(ByteArrayInputStream(dsAcsRootCert.toByteArray(Charset.forName("UTF-8"))), "X509")
        } catch (e: UnsupportedEncodingException) {
            Log.d(TAG, "UnsupportedEncodingException $e")
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "",
                    "Error while setting secure channel with ACS  ${e.message}"
                )
            )
            throw e
        } catch (e: CertificateException) {
            Log.d(TAG, "CertificateException $e")
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "",
                    "Error while setting secure channel with ACS ${e.message}"
                )
            )
            throw e
        } catch (e: IOException) {
            Log.d(TAG, "IOException $e")
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "",
                    "Error while setting secure channel with ACS ${e.message}"
                )
            )
            throw e
        }
    }

    /**
     * The header value is cast to List<String> without a check on the element type.
     */
    @SuppressWarnings("unchecked")
    fun getX5CCertificate(
        encodedHeader: String,
        headerParamName: String,
        challengeStatusReceiver: IChallengeStatusReceiver
    ): List<X509Certificate> {
        Log.i(
            TAG,
            "IN:getX5CCertificate " +
                    "encodedHeader -> $encodedHeader  headerParamName -> ${headerParamName} "
        )

        try {
            val parsedHeader = JsonUtil.parseJson(encodedHeader)
            Log.d("getX5C", "Calling parsedHeader.get")
            // If the parameter is absent, the null result fails the cast and lands in the generic
            // catch below, which reports code 203.
            val x5cStrings = parsedHeader[headerParamName] as List<String>
            Log.d("getX5C", "x5cStrings size is ${x5cStrings.size}")
            Log.d("getX5C", "Calling parsedHeader.get")
            val x5cList = ArrayList<X509Certificate>(x5cStrings.size)
            Log.d("getX5C", "after x5c arraylist")

            Log.d("getX5C", "x5cStrings is not null")
            val parser = X509Util()
            var pp = 0
            for (cert in x5cStrings) {
                Log.d("getX5C", "loop  number $pp")
                Log.d("getX5C", "loop  cert $cert")
                // Entries are parsed in header order, so the leaf stays at index 0 for
                // getCertFromX5cOrdered.
                x5cList.add(parser.fromBase64Der(cert))
                Log.d("getX5C", "loop  number ended $pp")
                pp++
            }

            Log.i(
                TAG,
                "OUT:getX5CCertificate " +
                        "x5cStrings -> $x5cStrings  x5c size -> ${x5cList.size}"
            )
            return x5cList
        } catch (e: JoseException) {
            Log.e(TAG, "Exception during getX5CCertificate -> $e")
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "203",
                    "Error while setting secure channel with ACS\n ${e.message}"
                )
            )
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Exception -> $e")
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "203",
                    "Error while setting secure channel with ACS\n ${e.message}"
                )
            )
            throw e
        }
    }

    /**
     * An empty list is reported as code 203 and then a plain Exception is thrown, so callers stop
     * before indexing the list.
     */
    fun validateX5c(param: List<X509Certificate>, challengeStatusReceiver: IChallengeStatusReceiver) {
        if (param.isEmpty()) {
            challengeStatusReceiver.runtimeError(
                RuntimeErrorEvent(
                    "203",
                    "Empty x5c"
                )
            )
            throw Exception("Exception during validateX5c for param $param")
        }
    }

    /**
     * The whole stream is read into memory first; alg is the certificate type name passed to
     * CertificateFactory.getInstance, for example "X509".
     */
    fun getX509Certificate(cert: InputStream, alg: String): X509Certificate
    {
        Log.i(TAG, "IN:getX509Certificate")
        val inBytes: ByteArray = IOUtils.toByteArray(cert)

        val certFactory: CertificateFactory = CertificateFactory.getInstance(alg)
        Log.i(TAG, "OUT:getX509Certificate")
        return certFactory.generateCertificate(ByteArrayInputStream(inBytes)) as X509Certificate
    }



    /**
     * This holder object creates the single instance that the lazy companion property returns.
     */
    private object GetInstance {
        val instance = CertificateService()
    }
}
