package image

import coil3.n_2

/**
 * A listener with no-op default callbacks for the stages of an image load.
 */
interface ImageLoadListener {

    /**
     * The bodies are empty so implementers override only the stages they need. The result may be
     * null at start and on error.
     */
    fun onStart(result: n_2?) {}

    fun onSuccess(result: n_2) {}

    fun onError(result: n_2?) {}
}
