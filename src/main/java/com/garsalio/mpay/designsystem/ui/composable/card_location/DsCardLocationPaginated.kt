package com.garsalio.mpay.designsystem.ui.composable.card_location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.garsalio.mpay.designsystem.DsPadding
import androidx.compose.ui.unit.Dp
import app.designsystem.model.DaCardLocationUi

/**
 * A horizontally scrollable [DsCardLocation] list.
 *
 * When no card width is given, it is derived from the screen width:
 * ```
 * width = screenWidth - (5 × horizontalPadding) - itemSpacing
 * ```
 *
 * @param modifier Modifier applied to the outer [LazyRow].
 * @param cardList List of card items.
 * @param horizontalPadding Horizontal padding around the row.
 * @param itemSpacing Spacing between cards.
 * @param cardWidth Width of each card. When `null` (default) calculated automatically
 * from the screen width.
 * @param editMode Passed to each [DsCardLocation] as its edit mode.
 **/
@Composable
fun <T> DsCardLocationPaginated(
    modifier: Modifier = Modifier,
    cardList: List<DaCardLocationUi<T>>,
    horizontalPadding: Dp = DsPadding.Medium.value,
    itemSpacing: Dp = DsPadding.Medium.value,
    cardWidth: Dp? = null,
    editMode: Boolean = false,
) {
    // Reading LocalConfiguration here recomposes the row on configuration changes, so the derived
    // width follows the new screen width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    val resolvedCardWidth = cardWidth ?: run {
        // Example: screen 360, padding 16, spacing 16 gives 360 − 80 − 16 = 264; after 16 padding,
        // the card and 16 spacing, 64 of the next card shows.
        Dp(screenWidthDp - 5 * horizontalPadding.value - itemSpacing.value)
    }

    LazyRow(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        addCardItems(cardList, resolvedCardWidth,editMode)
    }
}

private fun <T> LazyListScope.addCardItems(
    cardList: List<DaCardLocationUi<T>>,
    cardWidth: Dp,
    editMode: Boolean
) {
    items(
        items = cardList,
        key = null,
    ) { item ->
        DsCardLocation(
            modifier = Modifier.width(cardWidth),
            icon = item.icon,
            title = item.title,
            subtitle = item.description,
            info = item.bottomText,
            caption = item.tagText,
            selected = item.isActive,
            onClick = item.onCardClick,
            enabled = editMode
        )
    }
}
