/*
 * Shows a scrollable code-entry screen with a heading and a description from string resources,
 * then a digit code input whose finished code goes straight to the caller's onComplete. The
 * composable keeps no state of its own, and the caller's isError flag reaches the input only as
 * resetTrigger.
 */
package com.garsalio.mpay.ui.composable.refuel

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.resources.Colors.defaultGreyColor
import app.resources.Colors.lightGreyColor

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.text_field.DigitCodeInput

import ui.getProportionalDp

@Composable
fun InsertCodeRefuel(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    onComplete: (code: String) -> Unit
) {
    // Modifier order matters here: the background comes before padding, so it also covers the side
    // margins. verticalScroll comes last, so the scrolled content stays inside the horizontal
    // padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Large spacers sit above the heading and below the description, and a small one separates
        // the two texts.
        Spacer(modifier = Modifier.height(DsPadding.Large.value))
        Text(
            text = stringResource(R.string.station_selection_title),
            color = defaultGreyColor(),
            style = HeadingFontStyle.Heading1.textStyle,
        )
        Spacer(modifier = Modifier.height(DsPadding.Small.value))
        Text(
            text = stringResource(R.string.station_selection_description),
            color = defaultGreyColor(),
            style = ParagraphFontStyle.ParagraphDefault.textStyle,
        )
        Spacer(modifier = Modifier.height(DsPadding.Large.value))

        // The input spans the full width, and its 60.dp size goes through getProportionalDp
        // instead of being used directly. The completion lambda passes the code on unchanged.
        DigitCodeInput(
            modifier = Modifier.fillMaxWidth(),
            size = getProportionalDp(60.dp),
            resetTrigger = isError,
            onComplete = { code ->
                onComplete(code)
            }
        )
    }

}
