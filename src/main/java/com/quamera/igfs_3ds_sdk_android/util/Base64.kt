/*
 * Declares an empty Base64 object; the encode and decode helpers in BaseCryptUtil call
 * android.util.Base64 directly.
 */
package com.quamera.igfs_3ds_sdk_android.util

object Base64 {
}
