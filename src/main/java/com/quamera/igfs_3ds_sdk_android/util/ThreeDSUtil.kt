/*
 * Small 3DS helpers for null checks and zero-padded counters.
 */
package com.quamera.igfs_3ds_sdk_android.util

object ThreeDSUtil {
    /**
     * Throws on the first null argument; otherwise calls notNull once with the whole argument
     * array.
     */
    fun checkNotNull(vararg obj: Any?, notNull: (Any) -> Unit) {
        obj.forEach { objectPram ->
            if (objectPram == null) throw Exception("SEVERE:MANDATORY OBJET -> $obj MUST NOT BE NULL!!")
        }
        notNull(obj);
    }

    fun formatCounterStoA(counterSto: Int): String {
        // Right-aligns to width three, then turns spaces into zeros: 7 becomes "007" and 42
        // becomes "042".
        return String.format("%1\$3s", counterSto).replace(' ', '0')
    }
}
