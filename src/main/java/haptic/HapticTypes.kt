/*
 * Wraps an Int as a distinct feedback kind that is usually represented as a plain Int at runtime.
 * The twelve named instances are read from MainViewModel each time they are accessed, not stored
 * here.
 */
package haptic

@JvmInline
value class HapticTypes(val value: Int) {
    companion object{
        /**
         * Each getter forwards to MainViewModel, so changing a value there changes what
         * HapticPerformer matches against.
         */
        val FEEDBACK_TYPE_1: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_1
        val FEEDBACK_TYPE_2: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_2
        val FEEDBACK_TYPE_3: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_3
        val FEEDBACK_TYPE_4: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_4
        val FEEDBACK_TYPE_5: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_5
        val FEEDBACK_TYPE_6: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_6
        val FEEDBACK_TYPE_7: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_7
        val FEEDBACK_TYPE_8: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_8
        val FEEDBACK_TYPE_9: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_9
        val FEEDBACK_TYPE_10: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_10
        val FEEDBACK_TYPE_11: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_11
        val FEEDBACK_TYPE_12: HapticTypes get() = MainViewModel.FEEDBACK_TYPE_12
    }
}
