package image

import coil3.Image

/**
 * A listener with no-op default callbacks for the stages of an image load.
 */
interface ImageLoadListener {

    /**
     * The bodies are empty so implementers override only the stages they need. The result may be
     * null at start and on error.
     */
    fun onStart(result: Image?) {}

    fun onSuccess(result: Image) {}

    fun onError(result: Image?) {}
}
