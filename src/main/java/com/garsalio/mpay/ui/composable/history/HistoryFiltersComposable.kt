/*
 * Renders a history filter sheet: a top bar with a close action, a scrolling list of filter
 * sections, and a pinned reset/apply button row. The caller holds all filter state. Selections
 * arrive as lists whose items carry an isSelected flag, plus the two dates, and every user action
 * goes back out through a callback. The main composable only derives values from its inputs: the
 * selected indexes, date error flags and whether Apply is enabled. PeriodPickerView keeps just
 * local UI state (which date field is being edited and whether the dialog is open), turns a picked
 * millisecond value into a DateDay, and reports both dates together through onDateChanged.
 */
package com.garsalio.mpay.ui.composable.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.BoxWithTopShadowAndButtons
import com.garsalio.mpay.designsystem.ui.composable.CustomTopBar
import com.garsalio.mpay.designsystem.ui.composable.DsPairDynamicInlineComposable
import com.garsalio.mpay.designsystem.ui.composable.chip.DsChipsGroup
import com.garsalio.mpay.designsystem.ui.composable.text_field.DsTextField
import com.garsalio.mpay.designsystem.ui.composable.text_field.TextFieldType
import com.garsalio.mpay.library.network.message.model.DateDay
import com.garsalio.mpay.library.util.toEpochMillis
import com.garsalio.mpay.utils.DatePickerTarget

import app.ui.datepicker.DsDatePickerDialog
import app.designsystem.model.FilterUiModel
import format.Formatters
import radio.DsRadioGroupWithTitle
import model.ProgressState
import app.resources.endOfDayMillis
import app.resources.Colors.lightGreyColor
import app.resources.startOfDayMillis
import app.resources.epochMillisToLocalDate

import java.time.LocalDate
import java.util.Calendar

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The date range section is shown only when the selected period is the item whose id is
 * HISTORY_FILTER_MONTH_YEAR. In that mode Apply stays disabled until both dates are set and valid.
 * For any other period the dates are ignored for enabling Apply.
 */
@Composable
fun HistoryFiltersComposable(
    modifier: Modifier = Modifier,
    showPaymentFilters: Boolean = false,
    paymentFiltersList: List<FilterUiModel<String>>,
    serviceFiltersList: List<FilterUiModel<String>>,
    periodFiltersList: List<FilterUiModel<String>>,
    startDate: DateDay?,
    endDate: DateDay?,
    onPaymentFilterChanged: (Int) -> Unit,
    onServiceFilterClicked: (FilterUiModel<String>) -> Unit,
    onPeriodFilterChanged: (Int) -> Unit,
    onDateChanged: (DateDay?, DateDay?) -> Unit,
    onCloseActionClick: () -> Unit,
    onApplyFiltersClick: () -> Unit,
    onResetFiltersClick: () -> Unit
) {
    // The list state is shared between the LazyColumn and the scroll coroutine started when the
    // month/year period is picked.
    val listState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    // This is null when no item is selected, so the radio group shows no option checked.
    val paymentState =
        paymentFiltersList.indexOfFirst { it.isSelected }.takeIf { it != -1 }

    val periodState =
        periodFiltersList.indexOfFirst { it.isSelected }.takeIf { it != -1 }

    // indexOfLast gives -1 when no period has this id. periodState is null rather than -1 in that
    // case, so the comparisons below are then always false: the picker is never shown and Apply is
    // never blocked by dates.
    val monthCreatedIndex: Int =
        periodFiltersList
            .indexOfLast { it.id == "HISTORY_FILTER_MONTH_YEAR" }

    // Dates past the last day of the current month are not accepted
    val endOfMonth = Calendar.getInstance()
    // Only the day of month changes, so the time of day is still the current time.
    endOfMonth.set(Calendar.DAY_OF_MONTH, endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH))

    // Calendar.after returns false for a null argument, so a missing date never flags an error by
    // itself. For example, start 10 March with end 5 March sets both this flag and isEndDateError,
    // which marks both fields.
    val isStartDateError =
        startDate?.calendar?.after(endDate?.calendar) == true ||
                startDate?.calendar?.after(endOfMonth) == true
    // This mirrors the start check, so both fields turn red for the same inverted range.
    val isEndDateError =
        endDate?.calendar?.before(startDate?.calendar) == true ||
                endDate?.calendar?.after(endOfMonth) == true

    // This value feeds rightIsEnabled, so Apply is disabled only in month/year mode with a missing
    // or invalid date.
    val isDateTypeIncomplete = periodState == monthCreatedIndex &&
            (startDate == null || endDate == null || isStartDateError || isEndDateError)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomTopBar(
            state = ProgressState(
                title = stringResource(id = R.string.filter_label),
                trailingContent = {
                    IconButton(onClick = { onCloseActionClick.invoke() }) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Close"
                        )
                    }
                }
            )
        )

        // weight(1f) gives the list all the height the top bar and the buttons leave free, so the
        // buttons stay pinned at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(lightGreyColor()),
            state = listState,
        ) {
            // The payment section is added only on request. The picker's position therefore
            // depends on which sections exist, and the scroll code counts items instead of using a
            // fixed index.
            if (showPaymentFilters) {
                item(key = "payment_methods_filters") {
                    DsRadioGroupWithTitle(
                        modifier = Modifier
                            .padding(horizontal = DsPadding.Medium.value)
                            .padding(top = DsPadding.Large.value),
                        title = stringResource(id = R.string.payment_method),
                        radioOptions = paymentFiltersList.map { it.label },
                        selectedIndex = paymentState,
                        onOptionSelected = { index -> onPaymentFilterChanged.invoke(index) }
                    )
                }
            }

            item(key = "service_filters") {
                DsChipsGroup(
                    modifier = Modifier
                        .padding(horizontal = DsPadding.Medium.value)
                        .padding(top = DsPadding.Large.value),
                    title = stringResource(id = R.string.transaction_type),
                    filters = serviceFiltersList,
                    onChipClick = { clickedFilter ->
                        onServiceFilterClicked.invoke(clickedFilter)
                    }
                )
            }

            item(key = "period_filters") {
                DsRadioGroupWithTitle(
                    modifier = Modifier
                        .padding(horizontal = DsPadding.Medium.value)
                        .padding(top = DsPadding.Large.value),
                    title = stringResource(id = R.string.period),
                    radioOptions = periodFiltersList.map { it.label },
                    selectedIndex = periodState,
                    onOptionSelected = { index ->
                        onPeriodFilterChanged.invoke(index)
                        // Bring the period picker into view
                        if (index == monthCreatedIndex) {
                            // The count is read before the selection reaches the caller and
                            // recomposes the list.
                            val countBeforeSelection = listState.layoutInfo.totalItemsCount
                            // periodState comes from the composition that built this lambda, so it
                            // tells whether the picker item is already in the list.
                            val pickerAlreadyShown = periodState == monthCreatedIndex
                            // If the picker is new, the coroutine waits until the laid-out item
                            // count rises above the earlier count and then scrolls to the last
                            // item, which is the picker. For example, with payment filters shown,
                            // 3 items become 4 and the list scrolls to index 3. If the count never
                            // grows, the coroutine stays suspended until the scope leaves
                            // composition.
                            coroutineScope.launch {
                                val itemCount =
                                    if (pickerAlreadyShown) countBeforeSelection
                                    else snapshotFlow { listState.layoutInfo.totalItemsCount }
                                        .first { it > countBeforeSelection }
                                listState.animateScrollToItem(
                                    index =
                                        itemCount - 1
                                )
                            }
                        }
                    }
                )
            }

            // The picker is the last item, which is why the scroll above targets itemCount - 1.
            if (periodState == monthCreatedIndex) {
                item(key = "period_picker") {
                    PeriodPickerView(
                        startDate = startDate,
                        endDate = endDate,
                        onDateChanged = onDateChanged,
                        isStartDateError = isStartDateError,
                        isEndDateError = isEndDateError
                    )
                }
            }
        }

        BoxWithTopShadowAndButtons(
            modifier = Modifier.fillMaxWidth(),
            leftLabel = stringResource(id = R.string.reset_filters),
            rightLabel = stringResource(id = R.string.apply),
            leftStyle = DsButtonStyle.Secondary,
            rightStyle = DsButtonStyle.Primary,
            rightIsEnabled = !isDateTypeIncomplete,
            onLeftClick = onResetFiltersClick,
            onRightClick = onApplyFiltersClick
        )
    }
}

/**
 * Shows the "from"/"to" date fields and, when one is tapped, a date picker dialog whose limits
 * depend on the other date. The field with isStartDateError or isEndDateError set is drawn in
 * error.
 */
@Composable
fun PeriodPickerView(
    startDate: DateDay?,
    endDate: DateDay?,
    onDateChanged: (DateDay?, DateDay?) -> Unit,
    isStartDateError: Boolean,
    isEndDateError: Boolean
) {
    // This records which field opened the dialog, so onDateSelected knows which date to replace.
    // remember keeps it across recompositions only.
    var currentTarget by remember { mutableStateOf(DatePickerTarget.START_DATE) }
    // The MutableState object itself is passed to the dialog as showPicker, not just its value.
    val showDate = remember { mutableStateOf(false) }

    if (showDate.value) {
        val today = LocalDate.now()
        // The lower bound defaults to 1 January 1970. The upper bound defaults to the end of
        // today.
        val defaultDate =
            LocalDate.of(
                1970,
                1,
                1
            )
        var minMillis = defaultDate.startOfDayMillis()
        var maxMillis = today.endOfDayMillis()

        // The dialog opens on the edited field's own date, else on the other field's date, else on
        // the end of today.
        val initialDateMillis: Long
        if (currentTarget == DatePickerTarget.START_DATE) {
            initialDateMillis = startDate?.toEpochMillis() ?: endDate?.toEpochMillis() ?: maxMillis
            // The start date cannot go past the selected end date
            if (endDate != null) {
                // The start date's upper bound shrinks to the chosen end date. The lower bound
                // stays at 1970.
                maxMillis = endDate.toEpochMillis()
            }
        } else {
            initialDateMillis = endDate?.toEpochMillis() ?: startDate?.toEpochMillis() ?: maxMillis
            // The end date cannot precede the selected start date
            if (startDate != null) {
                // The end date's lower bound rises to the chosen start date. The upper bound stays
                // at the end of today.
                minMillis = startDate.toEpochMillis()
            }
        }
        // onDateSelected starts from a Calendar set to now and overwrites only year, month and
        // day, so the time of day is the moment of selection. Calendar months are zero-based, so
        // LocalDate month 3 (March) becomes 2.
        DsDatePickerDialog(
            showPicker = showDate,
            initialDateMillis = initialDateMillis,
            minDateMillis = minMillis,
            maxDateMillis = maxMillis,
            confirmText = stringResource(id = R.string.confirm).uppercase(),
            dismissText = stringResource(id = R.string.cancel).uppercase(),
            onDateSelected = { dateInMillis ->
                val date = epochMillisToLocalDate(dateInMillis)
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, date.year)
                calendar.set(Calendar.MONTH, date.monthValue - 1)
                calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
                val newDate = DateDay(calendar)
                if (currentTarget == DatePickerTarget.START_DATE) {
                    // The other date is passed back unchanged, so the caller always receives the
                    // complete pair.
                    onDateChanged.invoke(newDate, endDate)
                } else {
                    onDateChanged.invoke(startDate, newDate)
                }
            }
        )
    }

    // Each field's onClick sets the target before opening the dialog. The dialog branch above
    // reads the new target on the recomposition that showDate triggers.
    Column {
        DsPairDynamicInlineComposable(
            modifierFirst = Modifier
                .fillMaxWidth()
                .padding(horizontal = DsPadding.Medium.value)
                .padding(top = DsPadding.ExtraLarge.value, bottom = DsPadding.Medium.value),
            modifierSecond = Modifier
                .fillMaxWidth()
                .padding(horizontal = DsPadding.Medium.value)
                .padding(top = DsPadding.ExtraLarge.value, bottom = DsPadding.Medium.value),
            horizontalSpacing = Arrangement.spacedBy(16.dp),
            verticalSpacing = Arrangement.spacedBy(16.dp),
            widthComposable = Modifier.fillMaxWidth(),
            heightComposable = Modifier.fillMaxWidth(),
            firstWeightModifier = Modifier.weight(1f),
            secondWeightModifier = Modifier.weight(1f),
            firstComposable = { modifier ->
                DsTextField(
                    modifier = modifier,
                    title = stringResource(id = R.string.dal),
                    value = Formatters.formatDate(startDate?.calendar?.time),
                    placeholder = "gg/mm/aaaa",
                    isError = isStartDateError,
                    fieldType = TextFieldType.DATE,
                    onClick = {
                        currentTarget = DatePickerTarget.START_DATE
                        showDate.value = true
                    }
                )
            },
            secondComposable = { modifier ->
                DsTextField(
                    modifier = modifier,
                    title = stringResource(id = R.string.al),
                    value = Formatters.formatDate(endDate?.calendar?.time),
                    placeholder = "gg/mm/aaaa",
                    isError = isEndDateError,
                    fieldType = TextFieldType.DATE,
                    onClick = {
                        currentTarget = DatePickerTarget.END_DATE
                        showDate.value = true
                    }
                )
            }
        )
    }
}
