package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * Two composables side by side, each with its weight; at a font scale of 1.3 or more (as
 * DsCardStandardList decides) they are stacked instead, so neither is squeezed.
 */
@Composable
fun DsPairDynamicInlineComposable(
    modifierFirst: Modifier,
    modifierSecond: Modifier,
    horizontalSpacing: Arrangement.HorizontalOrVertical,
    verticalSpacing: Arrangement.HorizontalOrVertical,
    widthComposable: Modifier,
    heightComposable: Modifier,
    firstWeightModifier: Modifier,
    secondWeightModifier: Modifier,
    firstComposable: @Composable (Modifier) -> Unit,
    secondComposable: @Composable (Modifier) -> Unit,
) {
    if (LocalDensity.current.fontScale >= 1.3f) {
        Column(modifier = widthComposable, verticalArrangement = verticalSpacing) {
            firstComposable(modifierFirst)
            secondComposable(modifierSecond)
        }
    } else {
        Row(modifier = heightComposable, horizontalArrangement = horizontalSpacing) {
            firstComposable(firstWeightModifier.then(modifierFirst))
            secondComposable(secondWeightModifier.then(modifierSecond))
        }
    }
}
