/*
 * Lays out cash models as a two-column grid of selectable buttons, each titled with the model's
 * number as text. A tap reports the flat list index through onClickButton, and the caller feeds
 * the choice back as selectedIndex.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garsalio.mpay.designsystem.DsPadding
import app.designsystem.model.CashModel

/**
 * DsButtonCashGroup composable displays the cash values as a grid of
 * buttons, two per row.
 */
@Composable
fun DsButtonCashGroup(
    modifier: Modifier = Modifier,
    defaultCashList: List<CashModel>,
    selected: Boolean = false,
    selectedIndex: Int? = null,
    onClickButton: (index: Int) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement =  Arrangement.spacedBy(space = DsPadding.Medium.value)
    ) {

        val columnSpanCount = 2
        // Ceiling division: 3 cash values give (3 + 1) / 2 = 2 rows.
        val rowSpanCount = defaultCashList.size.plus(other = 1).div(other = 2)
        repeat(times = rowSpanCount) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(space = DsPadding.Medium.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Index = column + row × 2, so with 3 values the second cell of row 1 is index 3
                // and becomes a spacer.
                repeat(times = columnSpanCount) { index ->
                    val absoluteIndex = index.plus(other = it.times(columnSpanCount))

                    if (absoluteIndex < defaultCashList.size) {
                        // Only the index equal to selectedIndex is selected, and the selected flag
                        // enables every button.
                        DsSelectButton(
                            modifier = Modifier.weight(weight = 1F),
                            selectButtonType = DsButtonContent.VerticalCentered(
                                title = defaultCashList[absoluteIndex].number.toString()
                            ),
                            selected = selectedIndex != null && absoluteIndex == selectedIndex,
                            enabled = selected,
                            onCardClick = { onClickButton(absoluteIndex) }
                        )
                    } else {
                        // The matching weight keeps the last button at half width.
                        Spacer(modifier = Modifier.weight(weight = 1F))
                    }
                }
            }
        }
    }
}
