package com.garsalio.mpay.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon dimension tokens. Bind `.size(tokenValue)`.
 */
enum class DsIconSize(val value: Dp) {
    /**
     * Mini at 15 dp is the only size off the 4 dp grid.
     */
    Mini(15.dp),      // 15 dp
    Small(20.dp),     // 20 dp
    Medium(24.dp),    // 24 dp
    Large(32.dp),     // 32 dp
    Huge(64.dp)       // 64 dp
}
