/*
 * Builds a stateless two-choice screen whose texts and click actions all come from the caller. It
 * lays them out under a page header in a grey column that scrolls. Every click is passed straight
 * back to the caller, so the screen holds no state and does no navigation of its own.
 */
package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import header.PageHeader
import app.resources.Colors

/**
 * The two ways of adding a voucher of one kind: a header, then one card for each way, each with
 * an arrow, in a column that scrolls.
 */
@Composable
fun AddChooserScreen(
    title: String,
    subtitle: String,
    firstCardTitle: String,
    firstCardSubtitle: String,
    secondCardTitle: String,
    secondCardSubtitle: String,
    firstCardOnClickAction: () -> Unit,
    secondCardOnClickAction: () -> Unit,
) {
    // Both cards share the same arrow drawable as their end content.
    val arrowIcon = R.drawable.ds_right_arrow_icon_blue_24
    val padding = DsPadding.Medium
    // The background comes before the padding, so the grey fills the horizontal margins too. The
    // padding comes before verticalScroll, so the scrolling content stays inset. spacedBy puts one
    // Medium gap between each pair of children.
    Column(
        modifier = Modifier.fillMaxSize().background(Colors.lightGreyColor())
            .padding(horizontal = padding.value).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding.value),
        horizontalAlignment = Alignment.Start
    ) {
        // The extra Small bottom padding adds to the Medium spacedBy gap, so the header sits
        // further from the first card than the cards sit from each other.
        PageHeader(modifier = Modifier.padding(bottom = DsPadding.Small.value), title = title, subtitle = subtitle)
        // The lambda calls the caller's action only when the card is clicked, not during
        // composition.
        DsCardStandardList(
            title = firstCardTitle,
            description = firstCardSubtitle,
            endContent = ContentItem.IconItem(arrowIcon),
            onCardClick = { firstCardOnClickAction() }
        )
        DsCardStandardList(
            title = secondCardTitle,
            description = secondCardSubtitle,
            endContent = ContentItem.IconItem(arrowIcon),
            onCardClick = { secondCardOnClickAction() }
        )
        // spacedBy adds a Medium gap before this Spacer, so the end of the scroll has twice Medium
        // below the second card.
        Spacer(Modifier.height(padding.value))
    }
}
