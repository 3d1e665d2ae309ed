@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.velocity

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.absoluteValue
import kotlin.math.sign
import kotlin.math.sqrt
import preconditions.throwIllegalArgumentException

/**
 * Selects how [addPointerEvent] feeds a [VelocityTracker]: with the raw event positions (default) or with
 * positions accumulated from the deltas between events.
 */
private var useLeastSquares = true

private var enabled: Boolean = false

fun computeVelocity(dataPoints: FloatArray, time: FloatArray, sampleCount: Int, useImpulse: Boolean): Float {
    return impulseVelocity(dataPoints, time, sampleCount, useImpulse)
}

fun addDataPoint(data: Array<DataPointAtTime?>, index: Int, time: Long, dataPoint: Float) {
    setDataPoint(data, index, time, dataPoint)
}

fun VelocityTracker.addPointerEvent(event: PointerInputChange) {
    if (useLeastSquares) {
        addLeastSquaresEvent(event)
        return
    }
    addImpulseEvent(event)
}

private fun VelocityTracker.addImpulseEvent(event: PointerInputChange) {
    // A down event starts a new accumulation
    if (event.changedToDownIgnoreConsumed()) {
        currentPointerPositionAccumulator = event.position
        resetTracking()
    }

    // Deltas start at the previous event position, so only movement within this event is added to
    // the accumulator.
    var previousPointerPosition = event.previousPosition
    val historical = event.historical
    for (i in 0 until historical.size) {
        val change = historical[i]
        val historicalDelta = change.position - previousPointerPosition
        previousPointerPosition = change.position
        currentPointerPositionAccumulator += historicalDelta
        addPosition(change.uptimeMillis, currentPointerPositionAccumulator)
    }

    val delta = event.position - previousPointerPosition
    currentPointerPositionAccumulator += delta
    addPosition(event.uptimeMillis, currentPointerPositionAccumulator)
}

private fun VelocityTracker.addLeastSquaresEvent(event: PointerInputChange) {
    if (event.changedToDownIgnoreConsumed()) {
        resetTracking()
    }

    // Up events add no position; their time still updates lastMoveEventTimeStamp below.
    if (!event.changedToUpIgnoreConsumed()) {
        val historical = event.historical
        for (i in 0 until historical.size) {
            val change = historical[i]
            addPosition(change.uptimeMillis, change.originalEventPosition)
        }
        addPosition(event.uptimeMillis, event.originalEventPosition)
    }

    // An up event arriving long after the last move resets the collected data
    if (event.changedToUpIgnoreConsumed() && (event.uptimeMillis - lastMoveEventTimeStamp) > 40L) {
        resetTracking()
    }
    lastMoveEventTimeStamp = event.uptimeMillis
}

/**
 * Needs sampleCount >= 1. With one sample the loop does not run and the result is 0. Example: one
 * pair with delta 10 over time 2 gives v = 5. The energy step adds 25, which is halved to 12.5,
 * and sqrt(2 * 12.5) returns 5.
 */
private fun impulseVelocity(
    dataPoints: FloatArray,
    time: FloatArray,
    sampleCount: Int,
    useImpulse: Boolean
): Float {
    val lastIndex = sampleCount - 1

    // Accumulates kinetic energy, converted back to a velocity at the end
    var velocity = 0f
    var prevTime = time[lastIndex]
    for (i in lastIndex downTo 1) {
        val currentTime = time[i - 1]

        // samples with the same time are skipped
        if (prevTime != currentTime) {
            val dataPointDelta =
                if (useImpulse) -dataPoints[i - 1]
                else dataPoints[i] - dataPoints[i - 1]
            val v = dataPointDelta / (prevTime - currentTime)
            // The accumulator holds energy v²/2. This adds (v - current velocity) * |v|.
            velocity += (v - velocity.sign * sqrt(2 * velocity.absoluteValue)) * v.absoluteValue

            if (i == lastIndex) {
                velocity *= 0.5f
            }
        }
        // current becomes prev (etc)
        prevTime = currentTime
    }
    return velocity.sign * sqrt(2 * velocity.absoluteValue)
}

fun isEnabled(): Boolean {
    return enabled
}

/**
 * Fits a polynomial of at most [degree] to the first [points] samples of ([x], [y]) by least squares and writes
 * its coefficients into [coefficient].
 */
fun solvePolynomial(
    x: FloatArray,
    y: FloatArray,
    points: Int,
    degree: Int,
    coefficient: FloatArray
): FloatArray {
    // Degree must be at least 1, and points must be at least 1.
    if (degree < 1) {
        throwIllegalArgumentException("The degree must be at positive integer")
    }
    if (points == 0) {
        throwIllegalArgumentException("At least one point must be provided")
    }

    // Lower the degree if there are not enough points.
    val n = if (degree < points) degree else points - 1

    // Vandermonde matrix.
    val vandermonde = Array(n + 1) { FloatArray(points) }

    // Column major: vandermonde[p][row] = x[row]^p. Example: x = 2, n = 2 gives 1, 2, 4.
    for (row in 0 until points) {
        vandermonde[0][row] = 1.0f
        for (col in 1..n) {
            vandermonde[col][row] = vandermonde[col - 1][row] * x[row]
        }
    }

    // n+1 orthonormal basis vectors from the n+1 Vandermonde vectors.
    val orthonormalBasis = Array(n + 1) { FloatArray(points) }
    // Upper triangular matrix of the projections of the Vandermonde vectors, (n+1) x (n+1)
    val triangular = Array(n + 1) { FloatArray(n + 1) }

    for (i in 0..n) {
        val basis = orthonormalBasis[i]
        vandermonde[i].copyInto(basis, endIndex = points)
        for (j in 0 until i) {
            val previousBasis = orthonormalBasis[j]
            val dot = dotProduct(basis, previousBasis)
            for (k in 0 until points) {
                basis[k] -= dot * previousBasis[k]
            }
        }
        // Normalize the basis vector.
        val norm = sqrt(dotProduct(basis, basis)).let { if (it < 1e-6f) 1e-6f else it }
        val normInv = 1.0f / norm
        for (j in 0 until points) {
            basis[j] *= normInv
        }

        // Project the Vandermonde vectors onto the orthonormal basis.
        val rowTriangular = triangular[i]
        for (j in 0..n) {
            rowTriangular[j] = if (j < i) 0.0f else dotProduct(basis, vandermonde[j])
        }
    }

    // Solve the least squares problem for the desired degree by back-substituting b (y).
    for (i in n downTo 0) {
        var sum = dotProduct(orthonormalBasis[i], y)
        val row = triangular[i]
        for (j in n downTo i + 1) {
            sum -= row[j] * coefficient[j]
        }
        coefficient[i] = sum / row[i]
    }

    return coefficient
}

private fun dotProduct(a: FloatArray, b: FloatArray): Float {
    var result = 0.0f
    // Iterates over a's length. b must be at least as long.
    for (i in a.indices) {
        result += a[i] * b[i]
    }
    return result
}

private fun setDataPoint(data: Array<DataPointAtTime?>, index: Int, time: Long, dataPoint: Float) {
    val element = data[index]
    // An existing element is changed in place, so holders of that object see the new values.
    if (element == null) {
        data[index] = DataPointAtTime(time, dataPoint)
        return
    }
    element.time = time
    element.dataPoint = dataPoint
}
