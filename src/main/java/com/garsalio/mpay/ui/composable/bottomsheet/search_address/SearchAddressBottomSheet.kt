/*
 * Shows a full-screen sheet for picking an address, driven by state the caller owns. The typed
 * query is held locally and passed on with every change through onSearchStringChanged. The caller
 * answers by updating isLoading, userAddress and predictions, and the sheet reads them again on
 * recomposition. A choice is reported through onUserPositionSelected or onPredictionSelected, and
 * closing is reported through onDismiss.
 */
package com.garsalio.mpay.ui.composable.bottomsheet.search_address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.api.model.Prediction
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.BottomSheetMode
import com.garsalio.mpay.designsystem.ui.composable.bottomsheet.DsBottomSheet
import com.garsalio.mpay.designsystem.ui.composable.searchbar.DsSearchbar

/**
 * The address search sheet: a search field starting from [text], the user's current address (when
 * one is known) and the address predictions for what is typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAddressBottomSheet(
    sheetState: SheetState,
    title: String,
    text: String,
    isLoading: MutableState<Boolean>,
    userAddress: MutableState<String?>,
    predictions: MutableState<List<Prediction>>,
    onSearchStringChanged: (String) -> Unit,
    onUserPositionSelected: () -> Unit,
    onPredictionSelected: (Prediction) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember reads text only on first composition, so a later change to text does not reset what
    // is already in the field.
    val query = remember { mutableStateOf(text) }
    // The close button and a dismissal of the sheet both call the same onDismiss.
    DsBottomSheet(
        sheetState = sheetState,
        mode = BottomSheetMode.FULL_SCREEN,
        topBarTitleText = title,
        topBarTrailingContent = { DsCloseButton(onClick = onDismiss) },
        onDismiss = onDismiss,
    ) {
        // The whole column scrolls, so the search bar scrolls away together with a long list of
        // predictions.
        Column(modifier = Modifier.padding(DsPadding.Medium.value).verticalScroll(rememberScrollState())) {
            // The local query is updated before the callback runs, so the field shows the new text
            // while the caller is still searching.
            DsSearchbar(
                searchText = query.value,
                placeholder = stringResource(R.string.search_address),
                onValueChange = {
                    query.value = it
                    onSearchStringChanged(it)
                }
            )
            // The spinner is shown in addition to any current results, not in place of them.
            if (isLoading.value) CircularProgressIndicator()
            // When userAddress is null, both the card and its spacer are skipped.
            userAddress.value?.let { address ->
                Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                DsCardStandardList(
                    title = stringResource(R.string.update_position),
                    description = address,
                    onCardClick = onUserPositionSelected
                )
            }
            // Each prediction gets its own spacer and card. An empty list adds nothing.
            predictions.value.forEach { prediction ->
                Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                // A prediction with a null description shows an empty title but can still be
                // selected, and the whole Prediction is passed back.
                DsCardStandardList(
                    title = prediction.description ?: "",
                    onCardClick = { onPredictionSelected(prediction) }
                )
            }
        }
    }
}
