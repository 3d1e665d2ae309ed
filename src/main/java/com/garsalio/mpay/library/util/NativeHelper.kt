package com.garsalio.mpay.library.util

class NativeHelper {
    external fun getString(flag: Boolean): String

    companion object {
        /**
         * Set when NativeHelper is first loaded, before getString can reach native code. False where
         * the native library can't be loaded; CryptoUtil then asks its replacement, MPServiceModule.
         */
        @JvmField
        val loaded: Boolean = try {
            System.loadLibrary("MPServiceModule")
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }
}
