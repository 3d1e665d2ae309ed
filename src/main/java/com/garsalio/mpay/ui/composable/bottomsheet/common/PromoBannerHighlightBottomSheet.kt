package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.BoxWithTopShadowAndButton
import com.garsalio.mpay.designsystem.ui.composable.BoxWithTopShadowAndButtons
import com.garsalio.mpay.designsystem.ui.composable.ButtonsAlignment
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import richtext.DsRichText
import app.resources.Colors
import app.designsystem.model.EditorialBulletUiModel
import app.designsystem.model.PopupButtonUiModel
import uimodel.toButtonStyle

/**
 * Composable function for displaying the editorial bottom sheet.
 *
 * This function uses the general [DsBottomSheet] to render the editorial content.
 *
 * It handles user interactions such as clicking the close button or the buttons.
 * The buttons are ordered by position: a single button is shown alone, otherwise the first two
 * are shown vertically.
 *
 * @param modifier [Modifier] instance applied to the rich text content of the bottom sheet.
 * @param sheetTitle Nullable string representing the title of the bottom sheet.
 * @param sheetState [SheetState] instance representing the current state of the bottom sheet.
 * @param text The main text content.
 * @param subtitle Nullable string representing the subtitle.
 * @param linkText Nullable string representing the text for the link.
 * @param linkAnnotation The annotation to apply to the linkText.
 * @param linkPrefix Nullable string representing the text before the link.
 * @param linkSuffix Nullable string representing the text after the link.
 * @param title Nullable string representing the title of the content.
 * @param bullets Nullable list of [EditorialBulletUiModel] instances representing the bullet points of the editorial content.
 * @param buttonLabelLeft Nullable string representing the label of the left button.
 * @param buttonLabelRight Nullable string representing the label of the right button.
 * @param icon Nullable value representing the icon.
 * @param isDismissible Flag passed to the rich text content.
 * @param buttons Nullable list of [PopupButtonUiModel] instances shown as buttons below the content.
 * @param onDismiss Callback to be invoked when the sheet is dismissed or the close button is clicked.
 * @param onClickTextLink Callback to be invoked when the text link is clicked.
 * @param onClickButton Callback invoked with the position of the clicked button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoBannerHighlightBottomSheet(
    modifier: Modifier = Modifier,
    sheetTitle: String?,
    sheetState: SheetState,
    text: Any?,
    subtitle: String?,
    linkText: String?,
    linkAnnotation: Any?,
    linkPrefix: String?,
    linkSuffix: String?,
    title: String?,
    bullets: List<EditorialBulletUiModel>?,
    buttonLabelLeft: String?,
    buttonLabelRight: String?,
    icon: Any?,
    isDismissible: Boolean = false,
    buttons: List<PopupButtonUiModel?>?,
    onDismiss: () -> Unit,
    onClickTextLink: () -> Unit,
    onClickButton: (Int) -> Unit,
) {
    // The close button and a sheet dismissal both call the same onDismiss, so callers cannot tell
    // them apart.
    DsBottomSheet(
        title = sheetTitle.orEmpty(),
        mode = BottomSheetMode.WRAP_CONTENT,
        sheetState = sheetState,
        headerRightSlot = {
            DsCloseButton(
                onClose = { onDismiss() }
            )
        },
        onDismiss = { onDismiss() },
        footerContent = {
            // Scrollable content that does not force filling the remaining space
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                // The caller's modifier comes first, so its padding or size sits outside the
                // background and the medium padding added here.
                DsRichText(
                    modifier = modifier
                        .background(color = Colors.background())
                        .padding(DsPadding.Medium.value),
                    text = text,
                    subtitle = subtitle,
                    linkText = linkText,
                    linkAnnotation = linkAnnotation,
                    linkPrefix = linkPrefix,
                    linkSuffix = linkSuffix,
                    title = title,
                    bullets = bullets,
                    buttonLabelLeft = buttonLabelLeft,
                    buttonLabelRight = buttonLabelRight,
                    icon = icon,
                    isDismissible = isDismissible,
                    onClickTextLink = onClickTextLink
                )
            }

            val optionsSorted = buttons?.takeIf { it.isNotEmpty() }?.sortedWith(NumberOrderComparator())

            when {
                // A null or empty buttons list draws no footer buttons; otherwise entries are
                // sorted by position, nulls first, with equal positions keeping their original
                // order.
                optionsSorted == null -> {}
                optionsSorted.size == 1 -> {
                    val singleOption = optionsSorted[0]
                    // The list allows null entries, so a single null entry draws nothing.
                    if (singleOption != null) {
                        BoxWithTopShadowAndButton(
                            buttonLabel = singleOption.label,
                            buttonStyle = singleOption.toButtonStyle(),
                            onButtonClick = {
                                onClickButton(singleOption.position)
                            },
                            iconButton = singleOption.image,
                            iconLeading = singleOption.link
                        )
                    }
                }
                else -> {
                    // After sorting, the two lowest positions are used; entries beyond the second
                    // are never shown.
                    val leftOption = optionsSorted[0]
                    val rightOption = optionsSorted[1]

                    // Because null entries sort first, any null in the list lands at index 0, so
                    // neither button is drawn.
                    if (leftOption != null && rightOption != null) {
                        // Both click handlers pass the entry's position field to onClickButton,
                        // not its index in the sorted list.
                        BoxWithTopShadowAndButtons(
                            leftLabel = leftOption.label,
                            rightLabel = rightOption.label,
                            leftStyle = leftOption.toButtonStyle(),
                            rightStyle = rightOption.toButtonStyle(),
                            onLeftClick = { onClickButton(leftOption.position) },
                            onRightClick = { onClickButton(rightOption.position) },
                            leftIcon = leftOption.image,
                            rightIcon = rightOption.image,
                            leftIconLeading = leftOption.link,
                            rightIconLeading = rightOption.link,
                            buttonsAlignment = ButtonsAlignment.Vertical
                        )
                    }
                }
            }
        },
    )
}
