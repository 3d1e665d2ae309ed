/*
 * Lists the three swipe positions: settled, left action revealed or right action revealed.
 */
package com.garsalio.mpay.designsystem.ui.composable

internal enum class SwipeAnchors {
    Settled,
    LeftActionRevealed,
    RightActionRevealed
}
