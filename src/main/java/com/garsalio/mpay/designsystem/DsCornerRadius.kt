/*
 * Maps corner radius names to Dp values; entries rise strictly in declaration order, so ordinal
 * order matches size.
 */
package com.garsalio.mpay.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radius tokens.
 */
enum class DsCornerRadius(val value: Dp) {
    None(0.dp),
    Small(4.dp),
    Medium(8.dp),
    Large(16.dp),
    Large24(24.dp),
    ExtraLarge(32.dp),
    ExtraExtraLarge(40.dp),
    Giant(100.dp)
}
