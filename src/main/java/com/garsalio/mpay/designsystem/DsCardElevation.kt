/*
 * Names card elevation levels as fixed Dp values, doubling from Mini upward.
 */
package com.garsalio.mpay.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class DsCardElevation(val value: Dp) {
    None(0.dp),
    Mini(1.dp),
    Small(2.dp),
    Medium(4.dp),
    Large(8.dp)
}
