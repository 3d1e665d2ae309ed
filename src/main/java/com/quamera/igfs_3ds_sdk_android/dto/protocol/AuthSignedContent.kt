package com.quamera.igfs_3ds_sdk_android.dto.protocol

/**
 * Holds Authentication Signed Content data.
 */
internal class AuthSignedContent {

    /**
     * ACS Ephemeral Public Key of type {@link PubKey}.
     */
    var acsEphemPubKey: PubKey? = null

    /**
     * ACS URL.
     */
    var acsURL: String? = null

    /**
     * GEN_sA.
     */
    var gen_sa: ByteArray? = null

    /**
     * SDK Ephemeral Public Key of type {@link PubKey}.
     */
    var sdkEphemPubKey: PubKey? = null
}
