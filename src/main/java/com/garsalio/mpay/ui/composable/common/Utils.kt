/*
 * Holds a layout modifier that measures content wider than its parent allows, and a composable
 * that builds a station's display label from its services and id.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.garsalio.enilive.R
import com.garsalio.mpay.library.network.message.model.Station

// Lets the content grow past the parent's max width by [padding] on each side.
fun Modifier.fillWidthOfParent(padding: Dp): Modifier =
    layout { measurable, constraints ->
        val width = constraints.maxWidth + 2 * padding.roundToPx()
        // Only maxWidth is raised. With maxWidth 300 px and a padding that rounds to 16 px, the
        // child may measure up to 332 px.
        val placeable = measurable.measure(constraints.copy(maxWidth = width))
        // The reported size is the child's own measured size, so it can exceed the incoming
        // maximum width.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

@Composable
fun getStationTypeNameWithID(station: Station): String {
    // The alt taste label is used only for alt stations without refuel service. A station that has
    // both gets the eni live label.
    val stationTYpe = if (station.hasAltService() && !station.hasRefuelService()) {
        stringResource(R.string.alt_taste_station)
    } else {
        stringResource(R.string.eni_live_station)
    }
    return "$stationTYpe ${station.stationID}"
}
