/*
 * Builds the Services tab as one scrolling column: a heading, then one card for each code in
 * SERVICES, with the card's title and description taken from BottomSheetUtility for that code. The
 * column only renders and reports taps; what a tap does is left to the caller's showBottomSheet
 * callback.
 */
package com.garsalio.mpay.ui.composable.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList

import app.resources.Colors
import app.utility.bottomsheet.BottomSheetUtility

/** The services that have a landing sheet (BottomSheetUtility), in the order the tab lists them. */
private val SERVICES = listOf(
    "REFUEL", "PARKING", "ALT", "CAFE", "WASH", "PAGOPA", "TELEPASS", "HVOLUTION",
    "PLENITUDE_POINT", "PLENITUDE_ROAD", "DELIVERY_POINT", "ENJOY"
)

/**
 * The Services tab: one card a service; a tap hands the service's code to showBottomSheet, which
 * opens its landing sheet.
 */
@Composable
fun ServicesActivityScreen(
    hasPhoneNumber: Boolean,
    showBottomSheet: (String) -> Unit,
) {
    // Modifier order matters: the background comes before verticalScroll, so it fills the whole
    // screen and stays put, and padding comes after it, so the Medium margin is part of the
    // scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.screenBackgroundColor())
            .verticalScroll(rememberScrollState())
            .padding(DsPadding.Medium.value),
        verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
    ) {
        // spacedBy puts a Medium gap between the heading and each card, with none before the
        // heading or after the last card.
        Text(text = stringResource(R.string.services_title_aa), style = HeadingFontStyle.Heading1.textStyle)
        // Each card's onCardClick lambda captures its own code, so a tap on the third card calls
        // showBottomSheet with "ALT".
        SERVICES.forEach { code ->
            DsCardStandardList(
                title = BottomSheetUtility.getHeaderTitle(code),
                description = BottomSheetUtility.getTitle(code),
                endContent = ContentItem.IconItem(R.drawable.ds_right_arrow_icon_blue_24),
                onCardClick = { showBottomSheet(code) },
            )
        }
    }
}
