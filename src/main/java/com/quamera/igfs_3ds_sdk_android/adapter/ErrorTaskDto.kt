/*
 * Holds the target URL and body that ErrorTaskAdapter posts.
 */
package com.quamera.igfs_3ds_sdk_android.adapter

data class ErrorTaskDto(var url: String, var payload: String)
