package model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * What a [com.garsalio.mpay.designsystem.ui.composable.CustomTopBar] shows: a leading and a
 * trailing slot and, in the middle, the title or, without one, the icon.
 */
class ProgressState(
    val leadingContent: (@Composable () -> Unit)? = null,
    val trailingContent: (@Composable () -> Unit)? = null,
    val title: String? = null,
    val iconResId: (@Composable () -> Painter)? = null,
)
