package designsystem.ui.editorial

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Per-size values. dotHeight is the title line height.
 */
internal data class EditorialBulletStyle(
    val titleStyle: TextStyle,
    val textStyle: TextStyle,
    val dotHeight: TextUnit,
    val imageSize: Dp,
)
