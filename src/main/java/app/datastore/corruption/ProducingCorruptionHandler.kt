package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that produces a new value using a provided [produceNewData] lambda.
 */
public class ProducingCorruptionHandler<T> constructor(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    /**
     * Produces a new value using the supplied [produceNewData] lambda.
     */
    override suspend fun handleCorruption(exception: CorruptionException): T {
        // The lambda's result is used in place of the corrupt data; if the lambda throws, that
        // failure propagates from here.
        return produceNewData.invoke(exception)
    }
}
