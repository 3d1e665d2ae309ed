/*
 * Shows a wrap-content bottom sheet that describes one payment method and asks the user to link
 * it. The sheet keeps no state of its own. The caller owns sheetState and decides what happens
 * after either callback runs, including whether the sheet is hidden.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import app.resources.Colors

/**
 * Offers to link a payment method of the given type: its icon, title and message, and the link
 * button, which confirms (onPaymentMethodUrlHandled). Closing the sheet goes to
 * onPaymentMethodLinkClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnrollMethodBottomSheet(
    @DrawableRes iconRes: Int,
    title: String,
    linkButtonLabel: String,
    message: String,
    methodType: String,
    sheetState: SheetState,
    onPaymentMethodLinkClicked: () -> Unit,
    onPaymentMethodUrlHandled: () -> Unit
) {
    // The close button in the top bar and a dismissal of the sheet both run
    // onPaymentMethodLinkClicked, so the caller cannot tell these two exits apart.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        topBarTrailingContent = { DsCloseButton(onClick = onPaymentMethodLinkClicked) },
        onDismiss = onPaymentMethodLinkClicked
    ) {
        // The column fills the sheet's width and is padded on every side. It has no scroll
        // modifier of its own.
        Column(modifier = Modifier.fillMaxWidth().padding(DsPadding.Medium.value)) {
            // methodType is used only as the icon's content description, which accessibility
            // services read. It does not change the layout.
            Image(painter = painterResource(iconRes), contentDescription = methodType)
            // The top padding separates the title from the icon above it.
            Text(
                text = title,
                style = HeadingFontStyle.Heading1.textStyle,
                color = Colors.blackColor(),
                modifier = Modifier.padding(top = DsPadding.Medium.value)
            )
            // The small vertical padding also sets the gap between the message and the button
            // below it.
            Text(
                text = message,
                style = ParagraphFontStyle.ParagraphDefault.textStyle,
                color = Colors.blackColor(),
                modifier = Modifier.padding(vertical = DsPadding.Small.value)
            )
            // Nothing here hides the sheet when the button is pressed. Closing it after
            // onPaymentMethodUrlHandled is left to the caller through sheetState.
            DsButton(text = linkButtonLabel, onClick = onPaymentMethodUrlHandled)
        }
    }
}
