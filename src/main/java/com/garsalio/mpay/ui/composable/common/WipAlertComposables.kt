/*
 * Shows a full-screen alert with an icon, an optional rich-text heading and up to two full-width
 * buttons, and hosts a bottom sheet for choosing one of the model's items. The first button only
 * opens the sheet. The caller's first callback runs with the chosen item's code only after an
 * option has been selected and confirmed, which also closes the sheet. The second button calls its
 * callback directly. Sheet visibility and the selected index are remembered local state, so they
 * survive recomposition while this composable stays in the composition.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.ui.model.WipAlertUiModel
import app.resources.Colors
import designsystem.image.DsImage
import richtext.DsRichText

/**
 * The first callback receives the code string of the confirmed item, while the second takes no
 * argument; the modifier applies only to the outer column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WipAlertScreen(
    uiModel: WipAlertUiModel,
    firstButtonOnClick: (method: String) -> Unit,
    secondButtonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Set true by the first button and false by the close button, by dismissal or by confirming.
    var isBottomSheetVisible by remember { mutableStateOf(false) }
    // Null means nothing is chosen yet, and confirming does nothing while it is null. The index is
    // not reset when the sheet closes, so reopening shows the previous choice.
    var selectedOptionIndex by remember { mutableStateOf<Int?>(null) }

    val padding = DsPadding.Medium

    // The Box lets the bottom sheet layer over the alert column.
    Box {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Colors.lightGreyColor())
                .padding(padding.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weight 1f gives this column all the height the buttons leave free, which centres the
            // icon and text and pushes the buttons to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                DsImage(
                    data = uiModel.iconResId,
                    contentDescription = null,
                )

                // With no title the whole text block is skipped, even if a subtitle is present.
                uiModel.title?.let { title ->
                DsRichText(
                    headingText = title,
                    subtitleText = uiModel.subtitle,
                    textAlign = TextAlign.Center
                )
                }
            }

            // Without this text there is no first button, so the sheet cannot open and
            // firstButtonOnClick never fires.
            uiModel.buttonText?.let { buttonText ->
            DsButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                onClick = {
                      isBottomSheetVisible = true
                }
            )
            }

            // The spacer sits inside the let, so the gap appears only when a second button exists.
            uiModel.secondButtonText?.let { buttonText ->
                Spacer(modifier = Modifier.height(padding.value))

            DsButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                style = DsButtonStyle.Secondary,
                onClick = {
                    secondButtonOnClick()
                }
            )
            }
        }

        if (isBottomSheetVisible) {
            // Passing true skips the partially expanded state, so the sheet opens fully.
            DsBottomSheet(
                sheetState = rememberModalBottomSheetState(true),
                topBarTitleText = stringResource(R.string.wip_alert_payment_title),
                mode = BottomSheetMode.WRAP_CONTENT,
                topBarTrailingContent = {
                    DsCloseButton(
                        onClick = {
                            isBottomSheetVisible = false
                        }
                    )
                },
                content = {
                    WipAlertChooseOptionScreen(
                        items = uiModel.items,
                        currentIdx = selectedOptionIndex,
                        onItemClick = { index ->
                            selectedOptionIndex = index
                        },
                        onConfirm = {
                            selectedOptionIndex?.let { index ->
                                isBottomSheetVisible = false
                                // The index is used against uiModel.items as they are at confirm
                                // time; for example, selecting row 2 and confirming passes
                                // items[2].code. Visibility is cleared before the callback runs.
                                firstButtonOnClick(uiModel.items[index].code)
                            }
                        }
                    )
                },
                onDismiss = {
                    isBottomSheetVisible = false
                }
            )
        }
    }
}
