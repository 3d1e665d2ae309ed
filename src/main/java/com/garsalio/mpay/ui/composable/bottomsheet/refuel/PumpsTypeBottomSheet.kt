/*
 * Shows an explanatory bottom sheet about pump types: a heading and description, a "pay and
 * refuel" card with four steps, a "refuel and pay" card with three steps, and a full-width
 * confirmation button. PumpsTypeBottomSheet creates one coroutine scope and one scroll state and
 * passes them down to SheetContent. Both ways of closing, the sheet's own dismiss callback and the
 * button, go through dismissSheet, so they behave the same way. The file-level opt-in is required
 * because SheetState is an experimental Material3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.garsalio.mpay.ui.composable.bottomsheet.refuel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet

import com.garsalio.mpay.ui.composable.bottomsheet.common.CardWithTitleAndNumberedCircle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ui.BoxWithTopShadow

import app.resources.Colors.lightGreyColor

@Composable
fun PumpsTypeBottomSheet(sheetState: SheetState) {
    // SheetState.hide() is a suspend function, so a composition-bound scope is needed to call it
    // from plain click and dismiss callbacks. Its coroutines are cancelled when this composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Created here rather than inside the content lambda so the scroll position is kept across
    // recompositions of the sheet content.
    val scrollState = rememberScrollState()

    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.WRAP_CONTENT,
        topBarTitleText = stringResource(R.string.find_out_more),
        onDismiss = {
            dismissSheet(coroutineScope, sheetState)
        },
        content = {
            SheetContent(scrollState, coroutineScope, sheetState)
        }
    )
}

/**
 * The ColumnScope receiver is what makes weight(1f) available. The scrolling column gets only the
 * height left after the button box is measured, so the button stays pinned below it instead of
 * scrolling away.
 */
@Composable
private fun ColumnScope.SheetContent(
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    sheetState: SheetState
) {
    // Background comes before padding, so the grey fill also covers the horizontal padding.
    Column(
        modifier = Modifier
            .weight(1f)
            .background(color = lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(scrollState)
    ) {
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        TitleAndDescriptionContent()
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        // The items are shown in the order of this list, so reordering the resources here changes
        // the order of the steps the user sees.
        CardWithTitleAndNumberedCircle(
            title = stringResource(R.string.pay_and_refuel),
            listItems = listOf(
                stringResource(R.string.pay_and_refuel_1),
                stringResource(R.string.pay_and_refuel_2),
                stringResource(R.string.pay_and_refuel_3),
                stringResource(R.string.pay_and_refuel_4)
            )
        )
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        CardWithTitleAndNumberedCircle(
            title = stringResource(R.string.refuel_and_pay),
            listItems = listOf(
                stringResource(R.string.refuel_and_pay_1),
                stringResource(R.string.refuel_and_pay_2),
                stringResource(R.string.refuel_and_pay_3)
            )
        )
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
    }
    BoxWithTopShadow(
        modifier = Modifier.padding(all = DsPadding.Medium.value)
    ) {
        // Does the same thing as the sheet's onDismiss, so pressing the button and swiping the
        // sheet away close it identically.
        DsButton(
            text = stringResource(R.string.ok_understood),
            onClick = {
                dismissSheet(coroutineScope, sheetState)
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Returns at once while hide() runs its animation in the launched coroutine. Each call starts a
 * separate coroutine.
 */
private fun dismissSheet(coroutineScope: CoroutineScope, sheetState: SheetState) {
    coroutineScope.launch {
        sheetState.hide()
    }
}

@Composable
private fun TitleAndDescriptionContent() {
    // The small spacer keeps the description close to its heading. The larger Medium spacers in
    // SheetContent separate this block from the cards.
    Text(
        text = stringResource(R.string.pumps_type),
        style = HeadingFontStyle.Heading1.textStyle
    )
    Spacer(
        modifier = Modifier.height(DsPadding.Small.value)
    )
    Text(
        text = stringResource(R.string.pumps_type_description),
        style = ParagraphFontStyle.ParagraphDefault.textStyle
    )
}
