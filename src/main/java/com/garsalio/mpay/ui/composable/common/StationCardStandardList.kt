/*
 * Shows a station as a standard list card with no click handler. The title is the localized
 * station label followed by the id, the subtitle becomes the description, and a tag at the end
 * shows the pump text, which defaults to the formatted pump number.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList

@Composable
fun StationCardStandardList(
    modifier: Modifier = Modifier,
    stationID: String,
    subtitle: String?,
    pumpNumber: Int,
    pumpNumberText: String = stringResource(
        R.string.pump_number,
        pumpNumber
    )
) {
    // The station label here is always the eni live one, unlike getStationTypeNameWithID, which
    // picks the label from the station's services.
    val stationTypeNameWithID = "${stringResource(R.string.eni_live_station)} $stationID"
    DsCardStandardList(
        modifier = modifier,
        title = stationTypeNameWithID,
        description = subtitle,
        endContent = ContentItem.TagItem(text = pumpNumberText),
        onCardClick = null
    )

}
