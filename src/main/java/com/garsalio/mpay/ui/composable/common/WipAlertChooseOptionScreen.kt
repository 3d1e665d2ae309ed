/*
 * Shows a heading, a scrollable list of option cards with radio-style icons, and a confirm button
 * pinned beneath them. The caller owns the selection. currentIdx decides which card looks
 * selected, and onItemClick reports taps by index, so the caller must feed the new index back in.
 * The only local state is an error message. Confirming with no selection sets it, and tapping any
 * card clears it.
 */
package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.BoxWithTopShadowAndButton
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.toast.DsToastStyle
import richtext.DsRichText
import app.resources.Colors.lightGreyColor
import androidx.compose.ui.res.stringResource

/**
 * A non-null currentIdx lets confirm call onConfirm even when no card matches it, for example 5
 * with three items.
 */
@Composable
fun WipAlertChooseOptionScreen(
    items: List<WipAlertOptionUiModel>,
    modifier: Modifier = Modifier,
    currentIdx : Int?,
    onItemClick : (Int) -> Unit,
    onConfirm : () -> Unit,
){

    // The Context is read during composition so the click lambda can resolve a string later, where
    // the composable stringResource cannot be called.
    val ctx = LocalContext.current
    // A null value means no toast is shown. remember keeps it across recompositions but not across
    // configuration changes.
    var infoMessage by remember { mutableStateOf<String?>(null) }

    Column(
        modifier.fillMaxWidth().background(lightGreyColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        DsRichText(
            headingText = stringResource(R.string.wip_alert_choose_an_option),
            subtitleText = stringResource(R.string.wip_alert_choose_an_option_note),
            modifier = Modifier.padding(horizontal = DsPadding.Medium.value)
        )

        // weight(1f, false) lets the list use leftover height without forcing it to fill that
        // height. Long lists scroll and the button stays visible, while short lists shrink to fit
        // their content.
        LazyColumn(
            modifier = Modifier.weight(1f, false)
                .padding(
                    horizontal = DsPadding.Medium.value,
                    vertical = DsPadding.Small.value
                ),
            state = rememberLazyListState()
        ) {
            // With currentIdx = 1, only the card at index 1 gets the select icon and indexes 0 and
            // 2 get the unselect icon.
            itemsIndexed(items) { index, item ->
                DsCardStandardList(
                    modifier = Modifier.padding(
                        vertical = DsPadding.Small.value,
                    ),
                    style = DsCardStandardListStyle.Primary,
                    description = item.description,
                    title = item.value,
                    endContent =
                        if(currentIdx == null || index != currentIdx) ContentItem.IconItem(R.drawable.ds_unselect_radio, "") // unselect
                        else ContentItem.IconItem(R.drawable.ds_select_radio, ""), // select
                    onCardClick = {
                        onItemClick(index)
                        infoMessage = null
                    }
                )
            }
        }

        BoxWithTopShadowAndButton(
            modifier = Modifier,
            buttonText = stringResource(R.string.confirm),
            onClick = {
                if(currentIdx != null){
                    onConfirm()
                }else{
                    // The message stays until a card is tapped. Pressing confirm again without a
                    // selection sets the same text.
                    infoMessage = ctx.getString(R.string.wip_alert_options_error)
                }
            },
            iconResId = R.drawable.ds_error_icon,
            toastMessage = infoMessage,
            toastStyle = DsToastStyle.Danger
        )
    }
}
