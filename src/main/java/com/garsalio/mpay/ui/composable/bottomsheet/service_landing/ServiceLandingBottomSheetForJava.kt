@file:OptIn(ExperimentalMaterial3Api::class)

package com.garsalio.mpay.ui.composable.bottomsheet.service_landing

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable function to show a service landing bottom sheet from Java code.
 *
 * @param serviceType The type of service (e.g., "HVO", "ENJOYPOINT", "REFUEL").
 * @param headerTitle The title to be displayed in the bottom sheet header.
 * @param headerIcon The icon to be displayed in the bottom sheet header.
 * @param contentTitle The title to be displayed in the bottom sheet content.
 * @param contentText The text to be displayed in the bottom sheet content.
 * @param extraTitle Optional title for extra content.
 * @param extraText Optional text for extra content.
 * @param buttonText Text for the primary button.
 * @param onCtaCardAction Callback invoked when the refuel CTA card is clicked.
 * @param onDismiss Callback invoked when the bottom sheet is dismissed.
 * @param buttonAction Callback invoked when the primary action button is clicked.
 */
@Composable
fun ShowServiceLandingBottomSheetForJava(
    serviceType: String,
    headerTitle: String,
    @DrawableRes headerIcon: Int,
    contentTitle: String,
    contentText: String,
    extraTitle: String?,
    extraText: String?,
    buttonText: String,
    onCtaCardAction: () -> Unit,
    onDismiss: () -> Unit,
    buttonAction: () -> Unit,
) {
    // Passing true skips the partially expanded state, so the sheet opens and hides only as fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(true)
    val coroutineScope = rememberCoroutineScope()
    // Service types are matched ignoring case; any unknown type gets the informative style, the
    // map start icon, no end icon and no CTA card.
    val extraToastStyle = if (serviceType.equals("HVO", ignoreCase = true)) {
        DsToastStyle.Warning
    } else {
        DsToastStyle.Informative
    }
    val extraCustomContent: (@Composable () -> Unit)? = if (serviceType.equals("REFUEL", ignoreCase = true)) {
        { RefuelCtaCardActionView(onCtaCardAction) }
    } else {
        null
    }
    // The toast start and end icons are exclusive: ENJOYPOINT shows only the external link icon,
    // every other type shows only the map icon.
    val toastEndIcon = if (serviceType.equals("ENJOYPOINT", ignoreCase = true)) {
        R.drawable.ds_external_link_icon_white_24
    } else {
        null
    }
    val toastStartIcon = if (serviceType.equals("ENJOYPOINT", ignoreCase = true)) {
        null
    } else {
        R.drawable.ds_map_icon_white_24
    }
    // Keyed on its inputs so the same callback is reused across recompositions until the scope,
    // state or onDismiss changes.
    val onSheetDismiss = remember(coroutineScope, sheetState, onDismiss) {
        { hideSheetAndDismiss(coroutineScope, sheetState, onDismiss) }
    }
    ServiceLandingBottomSheet(
        sheetState = sheetState,
        headerTitle = headerTitle,
        headerIconRes = headerIcon,
        contentTitle = contentTitle,
        contentText = contentText,
        null,
        null,
        null,
        optionalLabel = extraTitle,
        style = extraToastStyle,
        chipLabel = extraText,
        leadingIcon = toastStartIcon,
        trailingIcon = toastEndIcon,
        buttonText = buttonText,
        headerContent = extraCustomContent,
        null,
        null,
        onDismiss = onSheetDismiss,
        buttonAction = buttonAction
    )

    // Keyed on Unit, so the sheet is shown once when this first enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            sheetState.show()
        }
    }

}

/**
 * Card inviting the user to geolocate the station they are in.
 */
@Composable
fun RefuelCtaCardActionView(
    onCtaCardAction: () -> Unit
) {
    DsCardStandardList(
        modifier = Modifier.padding(
            top = DsPadding.Medium.value
        ),
        title = stringResource(R.string.are_you_in_enilive_station),
        image = R.drawable.ds_gps_icon_blue_32,
        description = stringResource(R.string.click_for_geolocate_station),
        endContent = ContentItem.IconItem(
            endIcon = R.drawable.ds_right_arrow_icon_blue_24
        ),
        onCardClick = onCtaCardAction
    )
}

private fun hideSheetAndDismiss(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // onDismiss runs only after the hide animation completes; if the scope is cancelled first,
    // hide() throws and onDismiss is never called.
    coroutineScope.launch {
        sheetState.hide()
        onDismiss()
    }
}
