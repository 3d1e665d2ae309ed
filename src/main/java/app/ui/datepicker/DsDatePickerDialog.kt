/*
 * Shows a Material 3 date picker dialog restricted to an inclusive millisecond range, with
 * visibility driven by a caller-owned MutableState that the dialog only ever sets to false.
 * Confirming passes the selected date to onDateSelected and then closes. Dismissing, either by
 * tapping outside or with the optional dismiss button, closes without a callback.
 */
package app.ui.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import app.resources.Colors

import com.garsalio.mpay.designsystem.LabelFontStyle

import java.time.Instant
import java.time.ZoneOffset

/**
 * minDateMillis should not exceed maxDateMillis, because an inverted range leaves no year or day
 * selectable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
internal fun DsDatePickerDialog(
    showPicker: MutableState<Boolean>,
    initialDateMillis: Long,
    minDateMillis: Long,
    maxDateMillis: Long,
    confirmText: String,
    dismissText: String? = null,
    onDateSelected: (Long) -> Unit,
) {
    val dateRangePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {

            // Years come from the bounds in UTC. For example, a minimum on 31 Dec 2020 and a
            // maximum on 1 Jan 2022 allow 2020 through 2022.
            override fun isSelectableYear(year: Int): Boolean {
                val maxYear = Instant.ofEpochMilli(maxDateMillis).atZone(ZoneOffset.UTC).year
                val minYear = Instant.ofEpochMilli(minDateMillis).atZone(ZoneOffset.UTC).year
                return year in minYear..maxYear
            }

            // The picker passes each day's UTC midnight. If minDateMillis falls at noon, that
            // day's midnight is below it, so the day is excluded. If maxDateMillis falls at noon,
            // that day stays selectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis in minDateMillis..maxDateMillis
            }
        },
        initialSelectedDateMillis = initialDateMillis,
    )
    // If no date is selected, confirming only closes the dialog and onDateSelected is not called.
    DatePickerDialog(
        onDismissRequest = {
            showPicker.value = false
        },
        confirmButton = {
            TextButton(
                content = { Text(confirmText, style = LabelFontStyle.Label4Semibold.textStyle, color = Colors.defaultGreyColor()) },
                onClick = {
                    dateRangePickerState.selectedDateMillis?.let { selectedDate ->
                        onDateSelected(selectedDate)
                    }
                    showPicker.value = false
                }
            )
        },
        // The slot is always present; it stays empty when there is no dismiss text.
        dismissButton = {
            if (dismissText != null) {
                // This button reports nothing; it only closes the dialog.
                TextButton(
                    onClick = { showPicker.value = false },
                    content = {
                        Text(
                            dismissText,
                            style = LabelFontStyle.Label4Semibold.textStyle,
                            color = Colors.defaultGreyColor(),
                        )
                    },
                )
            }
        },
    ) {
        // With the mode toggle hidden, dates can only be picked from the calendar, not typed.
        DatePicker(
            state = dateRangePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                selectedDayContentColor = Colors.selectedDayContentColor(),
                selectedDayContainerColor = Colors.selectedDayContainerColor(),
                todayDateBorderColor = Colors.todayDateBorderColor(),
            ),
        )
    }
}
