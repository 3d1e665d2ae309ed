/*
 * Advances the shared image index in a loop while the coroutine stays active. Before each step it
 * waits out the current image's display duration and then its pause duration, skipping either
 * delay when it is not positive.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import model.ImageInfo

private suspend fun CoroutineScope.runImageSequence(
    imagesInfo: List<ImageInfo>,
    currentImageIndex: MutableIntState
) {
    while (isActive) {
        val infos = imagesInfo[currentImageIndex.intValue]
        if (infos.displayDuration() > 0) {
            delay(infos.displayDuration())
        }
        if (!isActive) return
        if (infos.pauseDuration() > 0) {
            delay(infos.pauseDuration())
        }
        if (!isActive) return
        // With three images, index 2 wraps to (2 + 1) % 3 = 0.
        currentImageIndex.intValue = (currentImageIndex.intValue + 1) % imagesInfo.size
    }
}
