/*
 * Defines the button style variants and maps each one to a concrete DsButtonStyles value during
 * composition. The theme-neutral Primary, Secondary and Tertiary variants and their Small forms
 * pick a Dark or Light value from the system dark-theme setting. Every explicit Dark variant and
 * every Danger variant maps to one fixed value. Because the mapping reads isSystemInDarkTheme, it
 * can only be called from a composable.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The button style.
 */
enum class DsButtonStyle {
    Primary,
    PrimarySmall,
    PrimaryDark,
    PrimaryDarkSmall,
    Secondary,
    SecondaryDark,
    SecondarySmall,
    SecondaryDarkSmall,
    PrimaryDanger,
    PrimaryDangerSmall,
    SecondaryDanger,
    SecondaryDangerSmall,
    Tertiary,
    TertiaryDark,
    TertiarySmall,
    TertiaryDarkSmall,
    TertiaryDanger,
    TertiaryDangerSmall;


    /**
     * The mapping is an extension declared inside the companion, so callers must bring it into
     * scope, for example by importing it from DsButtonStyle.Companion.
     */
    companion object {
        /**
         * Convert a [DsButtonStyle] to a [DsButtonStyles] that specify each style.
         * @param forceLight Force the light style, even if the phone is in dark mode (default is false).
         */
        @Composable
        fun DsButtonStyle.toButtonStyles(forceLight: Boolean = false): DsButtonStyles {
            // The when is exhaustive over the enum, so adding a constant without a branch here
            // fails to compile.
            return when (this) {
                DsButtonStyle.PrimaryDark -> DsButtonStyles.PrimaryDark
                DsButtonStyle.PrimaryDarkSmall -> DsButtonStyles.PrimaryDarkSmall
                // The light value wins unless the system is dark and forceLight is false; for
                // example, in dark mode with forceLight true, Primary still maps to PrimaryLight.
                DsButtonStyle.Primary -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.PrimaryDark else DsButtonStyles.PrimaryLight
                DsButtonStyle.PrimarySmall -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.PrimaryDarkSmall else DsButtonStyles.PrimaryLightSmall
                DsButtonStyle.SecondaryDark -> DsButtonStyles.SecondaryDark
                DsButtonStyle.SecondaryDarkSmall -> DsButtonStyles.SecondaryDarkSmall
                DsButtonStyle.Secondary -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.SecondaryDark else DsButtonStyles.SecondaryLight
                DsButtonStyle.SecondarySmall -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.SecondaryDarkSmall else DsButtonStyles.SecondaryLightSmall
                DsButtonStyle.PrimaryDanger -> DsButtonStyles.PrimaryDanger
                DsButtonStyle.PrimaryDangerSmall -> DsButtonStyles.PrimaryDangerSmall
                DsButtonStyle.SecondaryDanger -> DsButtonStyles.SecondaryDanger
                DsButtonStyle.SecondaryDangerSmall -> DsButtonStyles.SecondaryDangerSmall
                DsButtonStyle.Tertiary -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.TertiaryDark else DsButtonStyles.TertiaryLight
                DsButtonStyle.TertiarySmall -> if (isSystemInDarkTheme() && !forceLight) DsButtonStyles.TertiaryDarkSmall else DsButtonStyles.TertiaryLightSmall
                DsButtonStyle.TertiaryDark -> DsButtonStyles.TertiaryDark
                DsButtonStyle.TertiaryDarkSmall -> DsButtonStyles.TertiaryDarkSmall
                DsButtonStyle.TertiaryDanger -> DsButtonStyles.TertiaryDanger
                DsButtonStyle.TertiaryDangerSmall -> DsButtonStyles.TertiaryDangerSmall
            }
        }
    }
}
