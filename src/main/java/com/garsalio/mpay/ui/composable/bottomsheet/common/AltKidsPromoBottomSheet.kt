/*
 * Shows a bottom sheet promoting the kids menu offer. The sheet has a scrollable body with a
 * heading, a subtitle, an image and two icon bullet points, and a full-width button fixed below
 * it. The caller owns the SheetState and is responsible for showing the sheet. This composable
 * only ever hides it, by launching hide() in its own coroutine scope from the close button, from
 * dismissal or from the action button. Only the action button also calls onButtonClick.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.designsystem.ui.composable.editorial.DsBulletEditorialSize

import app.designsystem.model.EditorialBulletUiModel

import kotlinx.coroutines.launch

import androidx.compose.ui.res.stringResource

import richtext.DsRichText

import ui.BoxWithTopShadow

import app.resources.Colors

/**
 * The modifier is applied to the outer content column, not to the sheet itself.
 */
@Composable
fun AltKidsPromoBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onButtonClick: () -> Unit,
) {
    // hide() is a suspend function, so each click handler launches it in this composition-bound
    // scope instead of calling it directly.
    val scope = rememberCoroutineScope()

    // The close button and onDismiss both just hide the sheet and never call onButtonClick.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        topBarTrailingContent = {
            DsCloseButton(
                onClick = {
                    scope.launch { sheetState.hide() }
                }
            )
        },
        topBarTitleText = stringResource(R.string.promo_bottomsheet_alt_kids_header),
        onDismiss = { scope.launch { sheetState.hide() } },
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Colors.mainBackground())
        ) {
            // weight(1f, fill = false) gives the scrolling body at most the height left beside the
            // button box without stretching it when content is short, so the button stays visible
            // and a tall body scrolls instead.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = DsPadding.Medium.value)
                    .verticalScroll(rememberScrollState())
            ) {

                val altKidsIcon = R.drawable.ds_alt_fork_icon_blue_32
                val gift2kidsIcon = R.drawable.ds_loyalty_activity_icon

                // The list is rebuilt on every recomposition, and its strings resolve from
                // resources for the current locale.
                val promoBulletPoints = listOf(
                    EditorialBulletUiModel(
                        title = stringResource(R.string.complete_menu),
                        text = stringResource(R.string.promo_bottomsheet_alt_kids_bullet_point_text_1),
                        icon = altKidsIcon,
                        size = DsBulletEditorialSize.Small,
                    ),
                    EditorialBulletUiModel(
                        title = stringResource(R.string.gift),
                        text = stringResource(R.string.promo_bottomsheet_alt_kids_bullet_point_text_2),
                        icon = gift2kidsIcon,
                        size = DsBulletEditorialSize.Small,
                    )
                )

                DsRichText(
                    modifier = Modifier.padding(
                        top = DsPadding.Medium.value,
                    ),
                    bullets = promoBulletPoints,
                    headingText = stringResource(R.string.promo_banner_alt_kids_title),
                    subtitleText = stringResource(R.string.promo_bottomsheet_alt_kids_subtitle),
                    image = R.drawable.ds_img_alt_kids_promo,
                )

                // This trailing gap keeps the last bullet from ending flush against the shadowed
                // button area when scrolled to the bottom.
                Spacer(Modifier.size(DsPadding.ExtraExtraLarge.value))
            }

            // Placed outside the scrolling column, so the button does not scroll with the body.
            BoxWithTopShadow(
                modifier = Modifier
                    .padding(DsPadding.Medium.value),
            ) {
                DsButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.find_out_menu),
                    trailingIcon = R.drawable.ds_external_link_icon_white_24,
                    onClick = {
                        onButtonClick()
                        scope.launch { sheetState.hide() }
                    }
                )
            }
        }
    }
}
