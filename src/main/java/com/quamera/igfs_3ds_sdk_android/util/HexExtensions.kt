/*
 * Converts between hex text and bytes and hashes strings to hex digests; hashString and
 * toHexString both emit two lowercase digits per byte, while parsing reads digits from HEX_CHARS.
 */
package com.quamera.igfs_3ds_sdk_android.util

import java.security.MessageDigest

private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}

private val HEX_CHARS = "0123456789ABCDEF"
fun String.hexStringToByteArray() : ByteArray {
    
    val result = ByteArray(length / 2)
    
    for (i in 0 until length step 2) {
        val firstIndex = HEX_CHARS.indexOf(this[i]);
        val secondIndex = HEX_CHARS.indexOf(this[i + 1]);
        
        // The first character becomes the high nibble and the second the low one: "1F" gives 1 shl
        // 4 or 15 = 31, stored at index i shr 1.
        val octet = firstIndex.shl(4).or(secondIndex)
        result.set(i.shr(1), octet.toByte())
    }
    
    return result
}

fun String.sha256(): String {
    return hashString(this, "SHA-256")
}

@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.toHexString(): String = asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
