/*
 * Shows a full-screen error state on a light grey background, filled entirely from an
 * ErrorTransactionUiModel. A weighted box takes all the height left above the button and centres a
 * scrolling column of image, title and description. Because the box is weighted, a long
 * description scrolls inside it and does not push the button off screen. The button then calls the
 * model's buttonAction.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import designsystem.image.DsImage
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import app.resources.Colors
import app.ui.model.ErrorTransactionUiModel


/**
 * The only state this holds is the remembered scroll position, so the same model always gives the
 * same screen. The model's buttonAction is its only callback.
 */
@Composable
fun showErrorTransaction(uiModel: ErrorTransactionUiModel) {
    // Root box
    Box(modifier = Modifier.fillMaxSize().background(Colors.lightGreyColor())) {
        // Outer column
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = DsPadding.Medium.value)) {
            // Content box taking the remaining height
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Scrollable column with image, title and description
                val padding = DsPadding.Small
                // padding.value is used here, for the title and for the button, so all three
                // spacings use the same DsPadding.Small.
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = padding.value),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Padding is applied before the status-bar insets, so the Large gap stays
                    // outside and the inset space sits inside it. That inset keeps the image clear
                    // of the status bar, which no outer container here makes room for. Crop fills
                    // the image bounds and cuts off any overflow.
                    DsImage(
                        uiModel.imageRes, null,
                        Modifier.padding(bottom = DsPadding.Large.value).windowInsetsPadding(WindowInsets.statusBars),
                        contentScale = ContentScale.Crop, crossfade = false, isResource = true
                    )
                    // The Small bottom padding is the only gap between the title and the
                    // description.
                    Text(
                        text = uiModel.title, modifier = Modifier.padding(bottom = padding.value),
                        textAlign = TextAlign.Center, style = HeadingFontStyle.Heading1.textStyle
                    )
                    // The description has no padding of its own, so the space below it comes from
                    // the column's bottom padding.
                    Text(
                        text = uiModel.description,
                        textAlign = TextAlign.Center, style = ParagraphFontStyle.ParagraphDefault.textStyle
                    )
                }
            }
            // The button comes after the weighted box, so it sits below the scrolling area.
            DsButton(
                Modifier.fillMaxWidth().padding(bottom = DsPadding.Small.value),
                uiModel.buttonText, onClick = uiModel.buttonAction
            )
        }
    }
}
