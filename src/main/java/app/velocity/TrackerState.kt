package app.velocity

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import java.util.WeakHashMap

/**
 * The per-tracker state that addPointerEvent keeps between events: the position accumulated from
 * deltas, and the time of the last move event.
 */
private val accumulators = WeakHashMap<VelocityTracker, Offset>()
private val lastMoveTimes = WeakHashMap<VelocityTracker, Long>()

internal var VelocityTracker.currentPointerPositionAccumulator: Offset
    get() = accumulators[this] ?: Offset.Zero
    set(value) {
        accumulators[this] = value
    }

internal var VelocityTracker.lastMoveEventTimeStamp: Long
    get() = lastMoveTimes[this] ?: 0L
    set(value) {
        lastMoveTimes[this] = value
    }
