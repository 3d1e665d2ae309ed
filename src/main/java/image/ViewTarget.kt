package image

import android.view.View

/**
 * An [ImageLoadListener] that gives access to the underlying [view].
 */
interface ViewTarget<T : View> : ImageLoadListener {
    /**
     * This is the view that the image load results are shown on.
     */
    val view: T
}
