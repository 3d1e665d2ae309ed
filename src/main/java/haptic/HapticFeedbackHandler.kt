package haptic

/** Plays a haptic feedback of the given type. */
interface HapticFeedbackHandler {
    fun performFeedback(feedback: HapticTypes)
}
