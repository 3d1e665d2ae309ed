/*
 * Names border stroke widths as fixed Dp values, read through value.
 */
package com.garsalio.mpay.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class DsBorderStrokeWidth(val value: Dp) {
    NONE(0.dp), THIN(1.dp), MEDIUM(2.dp), THICK(4.dp)
}
