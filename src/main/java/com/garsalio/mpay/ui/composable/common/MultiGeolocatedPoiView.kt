/*
 * Shows a header followed by a scrolling list of nearby points of interest, generic over the item
 * type T. Callers supply lambdas that pull a key, drawable icon id, title and description out of
 * each item. MultiGeolocatedPoiView stacks the header and the list inside a grey, horizontally
 * padded column. Items are neither filtered nor reordered: each entry becomes one
 * DsCardStandardList card. Taps on the header link and on each card go unchanged to the caller's
 * callbacks.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsIconSize
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.TextLinkFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor
import app.resources.Colors.primaryBlueColor

@Composable
fun <T> MultiGeolocatedPoiView(
    modifier: Modifier,
    title: String,
    subtitle: String,
    poiList: List<T>,
    itemKey: (Int, T) -> Any,
    itemIcon: (T) -> Int,
    itemTitle: (T) -> String,
    itemDescription: (T) -> String,
    onTextLinkClicked: () -> Unit,
    onGeolocatedPoiClicked: (T) -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .padding(top = DsPadding.Large.value),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header gets a fresh Modifier rather than the caller's, so the caller's modifier
        // shapes only this outer column.
        MultiGeolocatedHeaderView(
            modifier = Modifier,
            title = title,
            subtitle = subtitle,
            onTextLinkClicked = onTextLinkClicked
        )
        GeolocatedPoiListView(
            poiList = poiList,
            itemKey = itemKey,
            itemIcon = itemIcon,
            itemTitle = itemTitle,
            itemDescription = itemDescription,
            onGeolocatedPoiClicked = onGeolocatedPoiClicked,
        )
    }
}

/**
 * Has no container of its own, so its title, subtitle and bottom row are emitted straight into the
 * caller's layout and stack inside the enclosing Column. The one modifier argument is reused as
 * the base for the subtitle, the bottom row and both elements inside that row, so anything passed
 * in applies to all of them.
 */
@Composable
fun MultiGeolocatedHeaderView(
    modifier: Modifier,
    title: String,
    subtitle: String,
    onTextLinkClicked: () -> Unit,
) {
    Text(
        title,
        style = HeadingFontStyle.Heading1.textStyle.copy(
            color = defaultGreyColor()
        )
    )
    Text(
        subtitle,
        modifier.padding(top = DsPadding.Small.value),
        style = ParagraphFontStyle.ParagraphDefault.textStyle.copy(
            color = defaultGreyColor()
        )
    )
    Row(
        modifier.padding(top = DsPadding.Large.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label group and the link both take weight 1f, so each gets half the row's width. The
        // end padding keeps the label clear of the link.
        Row(
            modifier
                .weight(1f)
                .padding(end = DsPadding.Medium.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the label text beside it carries the
            // meaning. Padding follows size, so it is taken from inside the small icon square
            // rather than added around it.
            Icon(
                painter = painterResource(R.drawable.ds_location_gps_icon),
                contentDescription = null,
                modifier
                    .size(DsIconSize.Small.value)
                    .padding(end = DsPadding.Small.value)
            )
            Text(
                stringResource(R.string.you_are_near_title),
                style = LabelFontStyle.Label4Semibold.textStyle.copy(
                    color = defaultGreyColor()
                )
            )
        }
        // The whole weighted half of the row is clickable, not just the glyphs, and the text is
        // centred within that half.
        Text(
            modifier = modifier
                .weight(1f)
                .clickable(onClick = onTextLinkClicked),
            text = stringResource(R.string.enistation_location_error),
            style = TextLinkFontStyle.TextLinkSmall.textStyle.copy(
                color = primaryBlueColor()
            ),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun <T> GeolocatedPoiListView(
    modifier: Modifier = Modifier,
    poiList: List<T>,
    itemKey: (Int, T) -> Any,
    itemIcon: (T) -> Int,
    itemTitle: (T) -> String,
    itemDescription: (T) -> String,
    onGeolocatedPoiClicked: (T) -> Unit
) {
    // Items are spaced by the medium padding, and the same amount is added above the first card
    // and below the last.
    LazyColumn(
        modifier.fillMaxWidth(),
        contentPadding = PaddingValues(top = DsPadding.Medium.value, bottom = DsPadding.Medium.value),
        verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
    ) {
        // The lambda passes the index so callers can build keys from position. Lazy list keys must
        // be unique, and a duplicate key makes Compose throw.
        itemsIndexed(
            poiList,
            key = { index, item -> itemKey(index, item) }
        ) { _, item ->
            DsCardStandardList(
                image = itemIcon(item),
                title = itemTitle(item),
                description = itemDescription(item),
                onCardClick = { onGeolocatedPoiClicked.invoke(item) }
            )
        }
    }
}
