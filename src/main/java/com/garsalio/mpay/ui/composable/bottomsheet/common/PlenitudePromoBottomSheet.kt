/*
 * Shows a promotional bottom sheet with a scrollable body (a tagged rich-text block with image,
 * heading, paragraph and two bullets, then an info notice and an external-link row) above a pinned
 * confirmation button. The public composable creates one coroutine scope and passes it, with the
 * caller's SheetState, down to the content and the button. Both ways of closing the sheet, the
 * sheet's own dismiss callback and a tap on the button, launch SheetState.hide in that shared
 * scope. Whether the sheet is shown is decided by the caller through the SheetState it passes in.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource

import app.designsystem.model.EditorialBulletUiModel
import app.resources.Colors.lightGreyColor
import app.resources.Colors.primaryBlueColor
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.designsystem.ui.composable.editorial.DsBulletEditorialSize
import com.garsalio.mpay.designsystem.ui.composable.DsHtmlTextAndAutoLink
import designsystem.image.DsImage
import richtext.DsRichText
import ui.BoxWithTopShadow
import toast.DsToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlenitudePromoBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState
) {
    // The scope is tied to this composition, so any hide animation still running is cancelled if
    // the sheet leaves composition; it is needed because hide is a suspending call that cannot run
    // directly in a click or dismiss callback.
    val coroutineScope = rememberCoroutineScope()
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        onDismiss = {
            coroutineScope.launch {
                // Hiding through the state animates the sheet closed and keeps the caller's
                // SheetState in step with what is on screen.
                sheetState.hide()
            }
        }
    ) {
        // The same scope and state are handed down so the button below closes exactly the sheet
        // this composable shows.
        BottomSheetContent(
            coroutineScope = coroutineScope,
            sheetState = sheetState
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetContent(
    coroutineScope: CoroutineScope,
    sheetState: SheetState
) {
    // The outer column stacks the scrollable content over the button area, on the light grey
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(lightGreyColor())
    ) {
        // A weight with fill set to false lets this column take only the height its content needs,
        // but never more than what is left after the button area, so a long text scrolls here
        // while the button stays visible.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = DsPadding.Medium.value)
                .verticalScroll(rememberScrollState())
        ) {
            // The list is rebuilt on each recomposition because stringResource must be called
            // inside composition; each bullet title is a format string filled with a number passed
            // as text.
            val editorialList = listOf(
                EditorialBulletUiModel(stringResource(R.string.until_euro_in_refuel_ph, "100"),
                    stringResource(R.string.promo_plenitude_bullet_subtitle_1),
                    R.drawable.ds_circular_success_icon_blue,
                    size = DsBulletEditorialSize.Small
                ),
                EditorialBulletUiModel(stringResource(R.string.until_euro_in_breakfast_ph, "60"),
                    stringResource(R.string.promo_plenitude_bullet_subtitle_2),
                    R.drawable.ds_circular_success_icon_blue,
                    size = DsBulletEditorialSize.Small
                )
            )

            DsRichText(
                modifier = Modifier.padding(top = DsPadding.Medium.value),
                tagIcon = R.drawable.ds_circular_info_icon,
                tagText = stringResource(R.string.until_the_, "31/03/2026"),
                tagStyle = DsTagStyle.InformationFull,
                image = R.drawable.img_promo_plenitude_bs,
                headingText = stringResource(R.string.banner_promo_plenitude_text),
                paragraphText = stringResource(R.string.promo_plenitude_detail_text),
                bullets = editorialList,
                linkParagraph = stringResource(R.string.promo_plenitude_detail_info_text)
            )

            Spacer(modifier = Modifier.height(DsPadding.Medium.value))

            // DsToast is used here as an inline notice inside the scrolling content.
            DsToast(
                iconResId = R.drawable.ds_circular_info_icon,
                description = stringResource(R.string.promo_plenitude_validity_info_text)
            )
            Spacer(modifier = Modifier.height(DsPadding.Medium.value))
            // External link
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without fill the text takes at most the width left after the icon, so a long
                // label wraps instead of pushing the icon out of the row.
                DsHtmlTextAndAutoLink(
                    text = stringResource(R.string.for_info_go_to_enilive_site),
                    modifier = Modifier.weight(1f, fill = false),
                    style = LabelFontStyle.Label4Semibold.textStyle
                )
                Spacer(modifier = Modifier.width(DsPadding.Mini.value))
                // A null content description marks the icon as decorative for accessibility
                // services; the tint recolours it to the primary blue.
                DsImage(
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(primaryBlueColor()),
                    data = R.drawable.ds_external_link_icon_white_24
                )
            }
            // The large bottom spacer keeps the last scrolled row clear of the shadowed button
            // area below.
            Spacer(modifier = Modifier.height(DsPadding.ExtraExtraLarge.value))

        }

        // Placed outside the scrolling column, so the button stays fixed at the bottom of the
        // sheet.
        BoxWithTopShadow(
            modifier = Modifier.padding(DsPadding.Medium.value)
        ) {
            OkButtonContent(coroutineScope = coroutineScope, sheetState = sheetState)
        }

    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OkButtonContent(coroutineScope: CoroutineScope, sheetState: SheetState) {
    DsButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.ok_understood)
    ) {
        // Tapping the button closes the sheet the same way the sheet's own dismiss callback does.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
