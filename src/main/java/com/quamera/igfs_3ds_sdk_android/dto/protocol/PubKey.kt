/*
 * Plain holder of four nullable strings, all null until assigned. Unlike the image classes, it
 * does not implement Serializable.
 */
package com.quamera.igfs_3ds_sdk_android.dto.protocol

class PubKey {
    var kty: String? = null
    var crv: String? = null
    var x: String? = null
    var y: String? = null
}
