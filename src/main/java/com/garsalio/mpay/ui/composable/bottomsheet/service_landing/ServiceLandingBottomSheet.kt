/*
 * Shows a service landing screen inside a design-system bottom sheet that sizes itself to its
 * content. The sheet has a title bar with a close button, and its body is drawn by
 * ServiceLandingContent. The caller owns the SheetState and the dismiss and button callbacks. This
 * function only maps its own parameters onto the arguments of the sheet and of the content, and
 * adds one fallback for the style.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.service_landing

import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import app.designsystem.model.EditorialBulletUiModel

/**
 * Passing null for style gives the same result as the Informative default, because the content
 * falls back to it. The header, body and footer slots, like the other nullable texts and icons,
 * are passed through unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceLandingBottomSheet(
    sheetState: SheetState,
    headerTitle: String,
    @DrawableRes headerIconRes: Int,
    contentTitle: String,
    contentText: String,
    items: List<EditorialBulletUiModel>?,
    optionalTitle: String? = null,
    optionalText: String? = null,
    optionalLabel: String?,
    style: DsToastStyle? = DsToastStyle.Informative,
    chipLabel: String?,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    buttonText: String,
    headerContent: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit = {},
    buttonAction: () -> Unit,
    isButtonEnabled: Boolean = false,
) {
    // The top-bar close button and the sheet's own dismissal both call the same onDismiss, so the
    // caller gets one callback whichever way the sheet is closed.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        topBarTitleText = headerTitle,
        topBarTrailingContent = {
            DsCloseButton(
                onClick = { onDismiss() }
            )
        },
        content = {
            ServiceLandingContent(
                headerImage = headerIconRes,
                contentTitle = contentTitle,
                contentText = contentText,
                contentBulletList = items,
                infoTextStyle = style ?: DsToastStyle.Informative,
                useUpVPictoMode = chipLabel,
                privacyPolicyHeader = optionalTitle,
                privacyPolicyDescription = optionalText,
                infoLabel = optionalLabel,
                buttonText = buttonText,
                actionStarterEndButtonStartIcon = leadingIcon,
                actionStarterEndButtonEndIcon = trailingIcon,
                topContent = headerContent,
                bottomContent = bodyContent,
                footerContent = footerContent,
                buttonAction = { buttonAction() },
                useCircularBulletsForList = isButtonEnabled,
            )
        },
        onDismiss = { onDismiss() }
    )
}
