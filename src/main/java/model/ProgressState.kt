package model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * What a [com.garsalio.mpay.designsystem.ui.composable.CustomTopBar] shows: a leading and a
 * trailing slot and, in the middle, the title or, without one, the icon.
 */
data class ProgressState(
    val leadingContent: (@Composable () -> Unit)? = null,
    val trailingContent: (@Composable () -> Unit)? = null,
    val title: String? = null,
    val iconResId: (@Composable () -> Painter)? = null,
) {
    /** The bar shows once it has something to show. */
    val isVisible: Boolean
        get() = leadingContent != null || trailingContent != null || title != null || iconResId != null
}
