/*
 * Mutable holder whose five nullable string fields all start null until a caller assigns them.
 */
package com.quamera.igfs_3ds_sdk_android.dto.crypt.response

class DecryptAresJwtResponse {
    var sdkCounterStoA: String? = null
    var sdkCounterAtoS: String? = null
    var cekSA: String? = null
    var cekAS: String? = null
    var acsURL: String? = null
}
