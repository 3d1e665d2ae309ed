@file:OptIn(ExperimentalMaterial3Api::class)

package com.garsalio.mpay.ui.composable.bottomsheet.refuel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet

import imagetag.DsImageTagSection
import infocontainer.DsInfoContainer
import app.resources.Colors.dsBackgroundColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet that displays promotional information about a coffee voucher offer.
 * The sheet shows promotional content including an image, description, validity period, and informational text,
 * along with an "OK, understood" button to dismiss the sheet.
 *
 * @param sheetState Controls the visibility and animation state of the bottom sheet.
 * */
@Composable
fun PromoCafeBottomSheet(
    sheetState: SheetState
) {
    // Kept across recompositions. Hide coroutines launched from it are cancelled if this sheet
    // leaves composition.
    val scope = rememberCoroutineScope()

    // A dismiss request and the button tap both end in sheetState.hide(), so the sheet closes the
    // same way either way.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        topBarTitleText = stringResource(R.string.find_out_more),
        onDismiss = { hideSheet(scope, sheetState) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(dsBackgroundColor())
        ) {
            // The weight gives this column the height left inside the outer column, so longer text
            // scrolls within it. The button sits inside the scrolled area and scrolls with the
            // content.
            Column(
                modifier = Modifier.weight(1f, fill = true)
                    .padding(horizontal = DsPadding.Medium.value)
                    .verticalScroll(rememberScrollState())
            ) {
                // Promo Cafe image with detail section
                DsImageTagSection(
                    modifier = Modifier.padding(top = DsPadding.Medium.value),
                    imageResId = R.drawable.ds_promo_cafe_image,
                    overlayText = stringResource(R.string.until_the_, "27/07/2025"),
                    overlayTextStyle = DsTagStyle.InformationFull,
                    iconRes = R.drawable.ds_tooltip_info_icon_white,
                    header = stringResource(R.string.voucher_cafe_for_you),
                    bodyText = stringResource(R.string.promo_cafe_detail_text)
                )

                // Additional info about the promo
                DsInfoContainer(
                    modifier = Modifier.padding(top = DsPadding.Medium.value),
                    icon = R.drawable.ds_circular_info_icon,
                    text = stringResource(R.string.promo_cafe_detail_info_text),
                )
                // Keeps a fixed gap between the info text and the button, even when the content
                // scrolls.
                Spacer(modifier = Modifier.height(DsPadding.ExtraExtraLarge.value))
                // OK, understood button
                DsButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = DsButtonStyle.Secondary,
                    text = stringResource(R.string.ok_understood),
                    onClick = { dismissSheet(scope, sheetState) }
                )
            }
        }
    }
}

/**
 * Hides the modal bottom sheet with animation.
 *
 * @param scope The coroutine scope used to launch the hide animation.
 * @param sheetState The state of the bottom sheet to be hidden.
 */
private fun hideSheet(scope: CoroutineScope, sheetState: SheetState) {
    // hide() is a suspend function and onDismissRequest is not, so it runs in a coroutine. It
    // suspends until the hide animation ends.
    scope.launch {
        sheetState.hide()
    }
}

/**
 * Dismisses the modal bottom sheet with animation.
 *
 * @param scope The coroutine scope used to launch the dismiss animation.
 * @param sheetState The state of the bottom sheet to be dismissed.
 */
private fun dismissSheet(scope: CoroutineScope, sheetState: SheetState) {
    // The button's onClick is not suspending either, so hide() is launched in the remembered
    // scope.
    scope.launch {
        sheetState.hide()
    }
}
