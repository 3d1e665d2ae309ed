/*
 * Shared HapticTypes values, created once when the object is first used, so every caller passes
 * the same instances.
 */
package haptic

/** The haptic feedback types the app plays, numbered 1 to 12. */
object MainViewModel {
    /**
     * Each name's suffix matches the number it wraps.
     */
    val FEEDBACK_TYPE_1 = HapticTypes(1)
    val FEEDBACK_TYPE_2 = HapticTypes(2)
    val FEEDBACK_TYPE_3 = HapticTypes(3)
    val FEEDBACK_TYPE_4 = HapticTypes(4)
    val FEEDBACK_TYPE_5 = HapticTypes(5)
    val FEEDBACK_TYPE_6 = HapticTypes(6)
    val FEEDBACK_TYPE_7 = HapticTypes(7)
    val FEEDBACK_TYPE_8 = HapticTypes(8)
    val FEEDBACK_TYPE_9 = HapticTypes(9)
    val FEEDBACK_TYPE_10 = HapticTypes(10)
    val FEEDBACK_TYPE_11 = HapticTypes(11)
    val FEEDBACK_TYPE_12 = HapticTypes(12)
}
