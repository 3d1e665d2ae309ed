/*
 * Validates and orders X.509 certificate chains by linking each certificate to its issuer.
 * findFather is the core step: it matches issuer to subject names and then confirms the signature.
 * isOK and orderCertificateChain both repeat that step to climb from a starting certificate toward
 * the top of the chain. orderPkcs7 picks the first non-CA certificate as the leaf and orders the
 * chain from there.
 */
package com.quamera.igfs_3ds_sdk_android.util

import java.security.cert.X509Certificate

object CertUtils {
    /**
     * Returns the first other certificate whose subject equals cert's issuer and whose public key
     * verifies cert's signature. Candidates that fail verification are skipped, and a self-signed
     * certificate finds no father because it is excluded from matching itself.
     */
    fun findFather(certs: Array<X509Certificate?>, cert: X509Certificate?): X509Certificate? {
        val fatherName = cert?.issuerX500Principal

        for (i in certs.indices) {
            val subject = certs[i]?.subjectX500Principal

            if (certs[i] != null && certs[i] != cert && subject == fatherName) {
                try {
                    cert?.verify(certs[i]!!.publicKey)
                    return certs[i]
                } catch (e: Exception) {
                }
            }
        }

        return null
    }


    fun isInArray(chain: Array<X509Certificate?>?, cert: X509Certificate?): Boolean {
        if (cert == null || chain == null) {
            return false
        }

        if (chain.size == 0) {
            return false
        }

        for (temp in chain) {
            if (temp == cert) {
                return true
            }
        }

        return false
    }

    /**
     * Requires cert to be currently valid; when a chain is given, every issuer found above cert
     * must also be valid and be a CA. The topmost certificate reached must then verify with root's
     * key. For example, with chain [leaf, intermediate], the walk stops at intermediate, which
     * must be signed by root.
     */
    fun isOK(cert: X509Certificate, chain: Array<X509Certificate?>?, root: X509Certificate): Boolean {
        System.out.print("@@@@@@@@@@@@@@@@@@ VER: cert: " + cert + " \n chain: " + chain + " \n root: " + root + "'")

        try {
            cert.checkValidity()
        } catch (e: Exception) {
            System.out.print("@@@@@@@@@@@@@@@@@@ VALIDITA'")
            return false
        }

        var lastCert: X509Certificate? = cert

        //validate father chain
        if (chain != null && chain.size != 0) {
            if (!isInArray(chain, cert) && findFather(chain, cert) == null) {
                return false
            }

            // walk up the issuers from cert to the top of the chain
            var steps = 0
            var father = findFather(chain, lastCert)

            // Capping the steps at chain.size ends the walk even if certificates issue each other
            // in a cycle.
            while (father != null && steps < chain.size) {
                try {
                    father.checkValidity()
                } catch (e: Exception) {
                    return false
                }
                // A value of -1 means the certificate is not a CA, so it cannot act as an issuer.
                if (father.basicConstraints == -1) {
                    return false
                }
                lastCert = father
                steps++
                father = findFather(chain, lastCert)
            }
        }

        try {
            lastCert!!.verify(root.publicKey)
        } catch (e: Exception) {
            System.out.print("@@@@@@@@@@@@@@@@@@ PUBLIC KEY'")
            return false
        }

        return true
    }


    /**
     * Returns cert followed by each successive issuer; certificates not on that path are dropped.
     * For example, with [root, leaf, inter] and cert = leaf, where root is self-signed, the result
     * is [leaf, inter, root].
     */
    fun orderCertificateChain(chain: Array<X509Certificate?>, cert: X509Certificate): Array<X509Certificate?> {
        var lastCertificate: X509Certificate? = cert
        val temp = arrayOfNulls<X509Certificate>(chain.size)
        var index = 0

        // walk up the issuers until no father is found or chain.size issuers are collected
        var tempCert = findFather(chain, lastCertificate)

        while (tempCert != null && index < chain.size) {
            temp[index] = tempCert
            index++
            lastCertificate = tempCert
            tempCert = findFather(chain, lastCertificate)
        }

        // One slot is reserved for cert itself, so the result is never shorter than one.
        val ordered: Array<X509Certificate?> = arrayOfNulls<X509Certificate>(index + 1)

        ordered[0] = cert

        for (i in 0..<index) {
            ordered[i + 1] = temp[i]
        }

        return ordered
    }

    fun orderPkcs7(chain: Array<X509Certificate?>): Array<X509Certificate?> {
        val len = chain.size
        var cert: X509Certificate? = null

        //identify the lowest certificate
        for (i in 0..<len) {
            //cert.getBasicConstraints() = -1 indicate that this certificate is not a CA
            if (chain[i]!!.basicConstraints == -1) {
                cert = chain[i]
                break
            }
        }

        // With no non-CA certificate present, the input is returned unordered.
        if (cert != null) {
            return orderCertificateChain(chain, cert)
        } else {
            return chain
        }
    }
}
