/*
 * Gives lazy lists one shared item lambda that emits a spacer with DsPadding.None height.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garsalio.mpay.designsystem.DsPadding

/**
 * As an object val, the lambda is created once, and every caller reuses that same instance.
 */
internal object ServiceReceiptSpacerItem {
    // Lazy list item that only adds an empty spacer
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(DsPadding.None.value))
    }
}
