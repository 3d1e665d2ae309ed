/*
 * Wraps a platform GestureDetector whose double-tap callback stores the tap's coordinates in
 * touchX and touchY and sets state, so the class's other members can read where and whether a
 * double tap happened.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

class DoubleTapDetector
@SuppressLint("ExecutorRegistration") constructor(
    private val context: Context,
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2,
    private val slack: Int = 0,
    private val listener: DoubleTapListener
) {

    // Passes the same values as the primary constructor's defaults, doubled scaled touch slop and
    // zero slack, for callers with only a context and listener.
    @SuppressLint("ExecutorRegistration")
    constructor(context: Context, listener: DoubleTapListener) : this(
        context,
        ViewConfiguration.get(context).scaledTouchSlop * 2,
        0,
        listener
    )

    private var touchX = 0f
    private var touchY = 0f

    // Set to 1 once a double tap has been detected
    private var state = 0
    private var _enabled = true
    private var _ready = true

    private var detector: GestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning true consumes the double tap; the coordinates come from the event the
            // detector hands to this callback.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                touchX = e.x
                touchY = e.y
                state = 1
                return true
            }
        }
    )

    companion object

    interface DoubleTapListener
}
