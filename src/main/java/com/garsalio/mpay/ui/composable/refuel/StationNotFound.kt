/*
 * Builds the full-height "station not found" screen on a light grey background: an alert header
 * with the caller's title and description, two equal-width service cards (search in map, insert
 * code) side by side, and a full-width button to return home. The screen keeps no state. Each tap
 * goes straight to the matching callback, so all navigation is left to the caller. The header is
 * drawn by StationNotFoundTopContent, which receives title, description and isEnabled unchanged.
 */
package com.garsalio.mpay.ui.composable.refuel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.card_service.CardServiceUiModel
import com.garsalio.mpay.designsystem.ui.composable.card_service.DsCardService

import androidx.compose.ui.res.stringResource

import app.resources.Colors

import ui.getProportionalDp

@Composable
fun StationNotFound(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    isEnabled: Boolean = false,
    onSearchInMapClick: () -> Unit,
    onInsertCodeClick: () -> Unit,
    goToHomeClick: () -> Unit,
) {
    // The background comes before the padding, so the grey also fills the horizontal margins. The
    // vertical scroll is applied after the padding, which keeps those margins fixed while the
    // content scrolls when it is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(Colors.lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header's top offset comes from getProportionalDp applied to 122.dp rather than a
        // fixed Dp.
        StationNotFoundTopContent(
            modifier = Modifier.padding(top = getProportionalDp(122.dp)),
            title = title,
            description = description,
            isEnabled = isEnabled,
        )
        Spacer(modifier = Modifier.height(DsPadding.ExtraLarge.value))
        // With IntrinsicSize.Min, the Row takes the height its tallest card needs. Both cards set
        // fillMaxHeight to true, so a card with a shorter title still stretches to match the
        // other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each card has weight(1f), so the two split the width left after the Medium gap
            // equally. The ids 1 and 2 only tell the two fixed cards apart.
            DsCardService(
                modifier = Modifier.weight(1f),
                cardServiceUiModel = CardServiceUiModel(
                    id = 1,
                    title = stringResource(R.string.search_in_map),
                    iconResId = R.drawable.ds_icon_map_blue,
                ),
                fillMaxHeight = true,
                onClick = {
                    onSearchInMapClick()
                },
            )

            DsCardService(
                modifier = Modifier.weight(1f),
                cardServiceUiModel = CardServiceUiModel(
                    id = 2,
                    title = stringResource(R.string.insert_code),
                    iconResId = R.drawable.ds_icon_edit_blue,
                ),
                fillMaxHeight = true,
                onClick = { onInsertCodeClick() },
            )
        }

        Spacer(
            modifier = Modifier.weight(1f),
        )
        // This Medium gap keeps the button from touching the cards when the weighted spacer above
        // gets no height.
        Spacer(
            modifier = Modifier.height(DsPadding.Medium.value),
        )
        // The home button spans the full padded width. It is the last item, followed only by the
        // bottom gap.
        DsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.return_to_home),
            onClick = { goToHomeClick() },
        )
        // This adds a Medium margin below the button, so it does not sit on the scroll container's
        // bottom edge.
        Spacer(
            modifier = Modifier.height(DsPadding.Medium.value),
        )
    }
}
