/*
 * Lists four icon button styles: primary or primary dark, each in a regular and a small size.
 */
package com.garsalio.mpay.designsystem.ui.composable.tooltip

enum class DsButtonIconStyle {
    Primary,
    PrimarySmall,
    PrimaryDark,
    PrimaryDarkSmall;

    /**
     * The empty companion lets other code declare extensions on DsButtonIconStyle.Companion.
     */
    companion object {}
}
