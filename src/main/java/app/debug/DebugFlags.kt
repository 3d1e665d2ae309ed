package app.debug

/**
 * Holds a global flag that can be switched on.
 */
object DebugFlags {
    private val TAG: String? = DebugFlags::class.java.canonicalName
        get
    /**
     * Starts false; the shown code only ever sets it to true.
     */
    private var enabled = false
    /**
     * Sets the global flag.
     */
    @JvmStatic
    fun enable() {
        enabled = true
    }
}
