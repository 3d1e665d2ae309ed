/*
 * Maps padding and spacing names to Dp values, rising strictly in declaration order from 0 dp to
 * 56 dp.
 */
package com.garsalio.mpay.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Padding / spacing tokens. Bind via `.padding(tokenValue)`.
 */
enum class DsPadding(val value: Dp) {
    None(0.dp),
    ExtraSmall(2.dp),
    Mini(4.dp),
    MiniLarge(6.dp),
    Small(8.dp),
    SmallMedium(12.dp),
    /**
     * MediumSmall (14 dp) is larger than SmallMedium (12 dp).
     */
    MediumSmall(14.dp),
    Medium(16.dp),
    Intermediate(20.dp),
    Large(24.dp),
    ExtraLarge(32.dp),
    ExtraExtraLarge(40.dp),
    Huge(48.dp),
    Giant(56.dp)
}
