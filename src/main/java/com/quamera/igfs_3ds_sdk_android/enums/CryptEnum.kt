package com.quamera.igfs_3ds_sdk_android.enums

/**
 * Cryptography types accepted by SDK
 */
internal enum class CryptEnum {
    /**
     * Declaration order fixes the ordinals: ELLIPTIC is 0 and RSA is 1.
     */
    ELLIPTIC,
    RSA
}
