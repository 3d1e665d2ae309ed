package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that simply re-throws the original [CorruptionException].
 */
public class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    /**
     * Re-throws the provided [exception].
     */
    override suspend fun handleCorruption(exception: CorruptionException): T {
        // The read fails with the original exception; no replacement value is produced or written.
        throw exception
    }
}
