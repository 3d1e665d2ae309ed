package app.velocity

/**
 * Datapoint at a particular time, used to track data and time during velocity calculation.
 */
data class DataPointAtTime(var time: Long, var dataPoint: Float)
