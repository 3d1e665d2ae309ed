/*
 * Serializable extension entry. data is typed Any, so it can hold any value, and
 * criticalityIndicator starts false.
 */
package com.quamera.igfs_3ds_sdk_android.dto.protocol

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class MessageExtension : Serializable {
    @JsonProperty
    var name: String? = null
    var id: String? = null
    var criticalityIndicator = false
    var data: Any? = null
}
