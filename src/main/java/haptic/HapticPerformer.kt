/*
 * Maps twelve HapticTypes values to View.performHapticFeedback calls with matching platform
 * constants. Callers pick a feedback kind through HapticFeedbackHandler without knowing which view
 * plays it or which constant is used.
 */
package haptic

import android.view.HapticFeedbackConstants
import android.view.View

class HapticPerformer (private val view: View): HapticFeedbackHandler {
    /**
     * The when has no else branch, so any HapticTypes value other than these twelve plays nothing.
     * The Boolean from performHapticFeedback is dropped, and the platform may skip playback when
     * the view or system has haptic feedback turned off.
     */
    override fun performFeedback(feedback: HapticTypes) {
        when (feedback) {
            // Branches match by equality, and for a value class that means comparing the wrapped
            // Int, so any instance carrying the same value as MainViewModel's constant hits its
            // branch.
            HapticTypes.FEEDBACK_TYPE_1 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }

            HapticTypes.FEEDBACK_TYPE_2 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }

            HapticTypes.FEEDBACK_TYPE_3 -> {
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
            }

            HapticTypes.FEEDBACK_TYPE_4 -> {
                view.performHapticFeedback(HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE)
            }

            HapticTypes.FEEDBACK_TYPE_5 -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }

            HapticTypes.FEEDBACK_TYPE_6 -> {
                view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            }

            HapticTypes.FEEDBACK_TYPE_7 -> {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
            }

            HapticTypes.FEEDBACK_TYPE_8 -> {
                view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_TICK)
            }

            HapticTypes.FEEDBACK_TYPE_9 -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }

            HapticTypes.FEEDBACK_TYPE_10 -> {
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_OFF)
            }

            HapticTypes.FEEDBACK_TYPE_11 -> {
                view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_ON)
            }

            HapticTypes.FEEDBACK_TYPE_12 -> {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }
}
