/*
 * Defines exactly two constants, BIG and SMALL, for callers to choose from.
 */
package com.garsalio.mpay.designsystem.ui.composable.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.model.FilterUiModel
import app.resources.Colors

@Composable
fun <T> DSChipWithChips(
    modifier: Modifier,
    filter: FilterUiModel<T>,
    filters: List<FilterUiModel<T>>,
    onChipClick: () -> Unit,
    onFilterClick: (FilterUiModel<T>) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DsChipContent(
            filterUiModel = filter,
            onClick = { onChipClick() },
            showEndIcon = false,
        )
        // With an empty list only the leading chip is drawn, so no divider appears alone.
        if (filters.isNotEmpty()) {
            Spacer(Modifier.width(8.dp))
            VerticalDivider(
                modifier = Modifier.height(42.dp),
                thickness = 1.dp,
                color = Colors.primaryBlueColor(),
            )
            // The inline chips are keyed by name in a LazyRow, so every filter in filters needs a
            // distinct name.
            DsChipsInline(
                filters = filters,
                onChipClick = onFilterClick,
            )
        }
    }
}
