package model

/** One frame of an image sequence: what to show, how long (ms), then how long to pause (ms). */
data class ImageInfo(
    val image: Any,
    private val displayMillis: Long,
    private val pauseMillis: Long = 0L,
) {
    fun displayDuration(): Long = displayMillis

    fun pauseDuration(): Long = pauseMillis
}
