/*
 * Switches one screen between two views with a local flag: a full-screen filter panel, or a
 * scrolling list of the header, the filter link, the applied-filter chips and the transaction
 * cards. The filter link reports onPaymentMethodClick before it opens the panel. The panel's close
 * and apply actions hide it first, then call onResetClick or onApplyClick. Every other filter
 * callback is handed to the panel unchanged, so the filter state lives with the caller and comes
 * back here only as parameters.
 */
package com.garsalio.mpay.ui.composable.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.model.FilterUiModel
import app.resources.Colors
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLink
import com.garsalio.mpay.designsystem.ui.composable.chip.DsChipsGroup
import com.garsalio.mpay.library.network.message.model.DateDay
import historyitem.HistoryItemUi

/**
 * The transaction history: the applied filters as chips (a tap removes one), a link that opens the
 * filter panel, and one card per transaction (a tap opens its receipt). The panel takes the whole
 * screen while open; closing it or applying it brings the list back.
 */
@Composable
fun HistoryListComposable(
    transactions: List<HistoryItemUi>,
    selectedFilters: List<FilterUiModel<String>>,
    onHistoryItemClick: (HistoryItemUi) -> Unit,
    onPaymentMethodClick: () -> Unit,
    onRemoveFilter: (String) -> Unit,
    shouldHavePreselect: Boolean,
    availablePaymentMethods: List<FilterUiModel<String>>,
    availableTypes: List<FilterUiModel<String>>,
    availableDates: List<FilterUiModel<String>>,
    startDate: DateDay?,
    endDate: DateDay?,
    onSelectPaymentFilter: (Int) -> Unit,
    onToggleTypeFilter: (FilterUiModel<String>) -> Unit,
    onSelectDateFilter: (Int) -> Unit,
    onStartDateSelected: (DateDay?, DateDay?) -> Unit,
    onReset: () -> Unit,
    onResetClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    // Held with remember rather than saved state, so the panel starts closed again whenever this
    // composable leaves the composition and is created anew.
    var filtersOpen by remember { mutableStateOf(false) }

    if (filtersOpen) {
        // Reset inside the panel only calls onReset and leaves the panel open, while closing it
        // also calls onResetClick.
        HistoryFiltersComposable(
            modifier = Modifier.fillMaxSize(),
            showPaymentFilters = shouldHavePreselect,
            paymentFiltersList = availablePaymentMethods,
            serviceFiltersList = availableTypes,
            periodFiltersList = availableDates,
            startDate = startDate,
            endDate = endDate,
            onPaymentFilterChanged = onSelectPaymentFilter,
            onServiceFilterClicked = onToggleTypeFilter,
            onPeriodFilterChanged = onSelectDateFilter,
            onDateChanged = onStartDateSelected,
            onCloseActionClick = {
                filtersOpen = false
                onResetClick()
            },
            onApplyFiltersClick = {
                filtersOpen = false
                onApplyClick()
            },
            onResetFiltersClick = onReset
        )
        // Returning early keeps the list out of the composition while the panel is open, so the
        // list's scroll position starts over when it comes back.
        return
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
    ) {
        // The header and the trailing item pass lambdas held in HistoryListSingletons, so no new
        // lambda is built on each composition.
        item(content = HistoryListSingletons.headerItemLambda)
        // The link and the chips share one item, so they scroll together as a single block.
        item {
            DsButtonLink(
                text = stringResource(R.string.filter_label),
                onButtonClick = {
                    onPaymentMethodClick()
                    filtersOpen = true
                }
            )
            Spacer(Modifier.height(DsPadding.Medium.value))
            // A chip tap passes only the filter's name upward, and the chips change only when the
            // caller passes a new selectedFilters.
            DsChipsGroup(
                filters = selectedFilters,
                onChipClick = { onRemoveFilter(it.name) }
            )
        }
        // Items have no key, so they are tracked by position, and an empty list leaves only the
        // header, the filters and the trailing item.
        items(transactions) { transaction ->
            Spacer(Modifier.height(DsPadding.Medium.value))
            // The date fills the description slot and the amount fills the headline.
            DsCardStandardList(
                image = transaction.icon,
                title = transaction.title,
                description = transaction.date,
                headline = transaction.amount,
                endContent = transaction.tag,
                onCardClick = { onHistoryItemClick(transaction) }
            )
        }
        item(content = HistoryListSingletons.spacerItemLambda)
    }
}

/** The heading above the history's filters and cards. */
@Composable
fun HistoryListHeaderView() {
    Text(
        modifier = Modifier.padding(vertical = DsPadding.Medium.value),
        text = stringResource(R.string.transactions_history),
        style = HeadingFontStyle.Heading2.textStyle
    )
}
