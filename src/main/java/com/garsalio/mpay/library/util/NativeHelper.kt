package com.garsalio.mpay.library.util

class NativeHelper {
    external fun getString(flag: Boolean): String

    companion object {
        /**
         * Runs when NativeHelper is first loaded, before getString can reach native code.
         */
        init {
            System.loadLibrary("MPServiceModule")
        }
    }
}
