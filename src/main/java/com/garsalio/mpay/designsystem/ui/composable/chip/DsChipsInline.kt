package com.garsalio.mpay.designsystem.ui.composable.chip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.model.FilterUiModel
import app.resources.DrawableIds
import com.garsalio.mpay.designsystem.DsPadding

/**
 * A horizontal list of filter chips.
 *
 * @param modifier Optional [Modifier].
 * @param filters The list of filters to display.
 * @param enabled Whether the chips are enabled.
 * @param contentPadding Padding values around the row.
 * @param horizontalArrangement Spacing arrangement between items.
 * @param endIconResId The drawable for the end icon of the chips.
 * @param onChipClick Callback invoked with the filter when a chip is clicked.
 */
@Composable
fun <T> DsChipsInline(
    modifier: Modifier = Modifier,
    filters: List<FilterUiModel<T>>,
    enabled: Boolean = true,
    contentPadding: PaddingValues =
        PaddingValues(
            horizontal = DsPadding.Small.value,
            vertical = 0.dp,
        ),
    horizontalArrangement: Arrangement.Horizontal =
        Arrangement.spacedBy(DsPadding.Medium.value),
    @DrawableRes endIconResId: Int = DrawableIds.ds_close_icon_20,
    onChipClick: (FilterUiModel<T>) -> Unit,
) {
    // LazyRow composes only the chips in view, so long filter lists stay cheap; an empty list
    // shows nothing.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
    ) {
        // Each filter's name is its key, so names must be unique: Compose throws on duplicate
        // keys. Keys let a chip's state follow its filter when the list changes.
        items(
            items = filters,
            key = { it.name },
        ) { filter ->
            DsChipContent(
                filterUiModel = filter,
                iconRes = endIconResId,
                enabled = enabled,
                onClick = onChipClick,
            )
        }
    }
}
