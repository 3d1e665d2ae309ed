package com.quamera.igfs_3ds_sdk_android.util

import org.jose4j.jwe.DirectKeyManagementAlgorithm

/**
 * ECDH-ES as EMV 3-D Secure uses it: the content encryption key is derived outside jose4j
 * (JOSEUtils.genCEKElliptic) and the "epk" header is set by the caller, so under the ECDH-ES
 * identifier the supplied key is used directly as the content encryption key.
 */
class CustomKeyManagementAlgorithm : DirectKeyManagementAlgorithm() {
    init {
        algorithmIdentifier = "ECDH-ES"
    }
}
