/*
 * Sorts popup buttons by ascending position, and compareValues puts a null model or null position
 * before any non-null one.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import java.util.Comparator
import app.designsystem.model.PopupButtonUiModel

internal class NumberOrderComparator : Comparator<PopupButtonUiModel?> {
    override fun compare(
        o1: PopupButtonUiModel?,
        o2: PopupButtonUiModel?
    ) = compareValues(o1?.position, o2?.position)
}
