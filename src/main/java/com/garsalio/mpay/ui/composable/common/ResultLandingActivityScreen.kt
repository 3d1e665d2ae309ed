package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garsalio.mpay.designsystem.DsPadding
import designsystem.image.DsImage
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import app.resources.Colors
import com.garsalio.mpay.ui.model.ResultLandingUiModel

import header.PageHeader

/**
 * A result: the icon, the title with its subtitle and any extra content in a column that scrolls,
 * and under it the buttons the model names, which stay in place. A button hands its action id to
 * its handler; a model without an id makes the click do nothing.
 */
@Suppress("ComposableNaming")
@Composable
fun showResultLanding(
    modifier: Modifier = Modifier,
    model: ResultLandingUiModel,
    onButtonClick: (ButtonActionId) -> Unit = {},
    onSecondButtonClick: (ButtonActionId) -> Unit = {},
    extraContent: (@Composable () -> Unit)? = null,
) {
    val dsPadding = DsPadding.Medium
    // Screen column
    Column(
        modifier = modifier.fillMaxSize().background(Colors.lightGreyColor()).padding(dsPadding.value),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scrollable content column
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DsImage(model.iconResId, contentDescription = null, isResource = true)

            // Title & subtitle
            model.title?.let {
                PageHeader(title = it, subtitle = model.subtitle, textAlign = TextAlign.Center)
            }

            // Extra content (banners, cards, services, etc.)
            if (extraContent != null) {
                // The gap above extra content exists only when content is given; the gap after it
                // is always added.
                Spacer(Modifier.height(dsPadding.value))
                extraContent()
            }
            Spacer(Modifier.height(dsPadding.value))
        }

        // --- Buttons area ---
        model.buttonText?.let {
            DsButton(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                onClick = { model.onButtonClickId?.let(onButtonClick) }
            )
        }
        model.secondButtonText?.let {
            Spacer(Modifier.height(dsPadding.value))
            DsButton(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                style = DsButtonStyle.Secondary,
                onClick = { model.onSecondButtonClickId?.let(onSecondButtonClick) }
            )
        }
    }
}
