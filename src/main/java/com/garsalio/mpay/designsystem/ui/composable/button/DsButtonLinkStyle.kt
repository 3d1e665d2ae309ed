/*
 * Link button colour variants. Each variant is combined with a DsButtonLinkSize to pick one of
 * nine predefined DsButtonLinkStyles entries.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.runtime.Composable
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkSize.Large
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkSize.Medium
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkSize.Small

enum class DsButtonLinkStyle {
    Light,
    Dark,
    Danger;

    companion object {
        @Composable
        internal fun DsButtonLinkStyle.toDsButtonLinkStyles(size: DsButtonLinkSize): DsButtonLinkStyles {
            return when (this) {
                Light -> {
                    when (size) {
                        Small -> DsButtonLinkStyles.LightDefaultSmall
                        Medium -> DsButtonLinkStyles.LightDefaultMedium
                        Large -> DsButtonLinkStyles.LightDefaultLarge
                    }
                }

                Dark -> {
                    when (size) {
                        Small -> DsButtonLinkStyles.DarkDefaultSmall
                        Medium -> DsButtonLinkStyles.DarkDefaultMedium
                        Large -> DsButtonLinkStyles.DarkDefaultLarge
                    }
                }

                Danger -> {
                    when (size) {
                        Small -> DsButtonLinkStyles.DangerDefaultSmall
                        Medium -> DsButtonLinkStyles.DangerDefaultMedium
                        Large -> DsButtonLinkStyles.DangerDefaultLarge
                    }
                }
            }
        }
    }
}
