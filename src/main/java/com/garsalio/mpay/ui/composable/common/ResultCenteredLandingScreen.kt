/*
 * Renders a ResultLandingUiModel as a vertically centered column. The icon is shown first; the
 * title, subtitle and button are each shown only when their model field is non-null. A button tap
 * is translated into the model's onButtonClickId, which is passed to onButtonClick. With the
 * default empty lambda, taps have no effect.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import app.resources.Colors.primaryTextColor
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.ui.model.ResultLandingUiModel
import designsystem.image.DsImage

/**
 * Generic centered landing screen for result flows. Renders an icon and an optional
 * title, subtitle and button, all centered horizontally and inside the available
 * vertical space (above the navigation bar).
 *
 * This composable does not draw a background.
 */
@Composable
fun ResultCenteredLandingScreen(
    modifier: Modifier = Modifier,
    resultUIModel: ResultLandingUiModel,
    onButtonClick: (ButtonActionId) -> Unit = {},
) {
    // The navigation-bar inset padding is applied before verticalScroll, so the scrolling content
    // never slides under the navigation bar. Center arrangement only centers the content while it
    // fits the screen height.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = DsPadding.Medium.value)
            .windowInsetsPadding(WindowInsets.navigationBars).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn with no null check here, unlike the fields that follow.
        DsImage(data = resultUIModel.iconResId, contentDescription = null)

        // Each spacer lives inside its own let block, so a missing element also drops the gap
        // above it. For example, a model with only a subtitle puts just a Small gap between the
        // icon and the subtitle.
        resultUIModel.title?.let { title ->
            Spacer(modifier = Modifier.height(DsPadding.Large.value))
            Text(
                text = title,
                style = HeadingFontStyle.Heading1.textStyle,
                color = primaryTextColor(),
                textAlign = TextAlign.Center,
            )
        }

        // The subtitle's gap is Small whether or not a title precedes it.
        resultUIModel.subtitle?.let { subtitle ->
            Spacer(modifier = Modifier.height(DsPadding.Small.value))
            Text(
                text = subtitle,
                style = ParagraphFontStyle.ParagraphDefault.textStyle,
                color = primaryTextColor(),
                textAlign = TextAlign.Center,
            )
        }

        // Showing the button depends only on buttonText. The button's action comes from a separate
        // field.
        resultUIModel.buttonText?.let { buttonText ->
            Spacer(modifier = Modifier.height(DsPadding.ExtraExtraLarge.value))
            // The click reads onButtonClickId at tap time. If it is null, the button is still
            // visible but the tap does nothing.
            DsButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                onClick = { resultUIModel.onButtonClickId?.let { onButtonClick(it) } }
            )
        }
    }
}
