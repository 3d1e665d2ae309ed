/*
 * Shows a list of default amount models as a grid of selectable buttons, two per row. Each title
 * comes from setAmount. A tap reports the flat list index through onClickButton, and the caller
 * passes the selection back as selectedIndex.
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
import com.garsalio.mpay.designsystem.ui.model.AmountType
import format.Formatters
import app.designsystem.model.DefaultAmountModel
import resources.R
import androidx.compose.ui.res.stringResource

/**
 * DsButtonAmountGroup composable displays the amounts as a grid of
 * buttons, two per row.
 */
@Composable
fun DsButtonAmountGroup(
    modifier: Modifier = Modifier,
    defaultAmountModelList: List<DefaultAmountModel>,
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
        // Rounds up so an odd count gets its own last row: 5 amounts give (5 + 1) / 2 = 3 rows,
        // and an empty list gives 0 rows.
        val rowSpanCount = defaultAmountModelList.size.plus(other = 1).div(other = 2)
        repeat(times = rowSpanCount) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(space = DsPadding.Medium.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A cell's list position is column + row × 2. With 5 amounts, the second cell of
                // the third row is 1 + 2 × 2 = 5, which is past the end, so it becomes a spacer.
                repeat(times = columnSpanCount) { index ->
                    val absoluteIndex = index.plus(other = it.times(columnSpanCount))

                    if (absoluteIndex < defaultAmountModelList.size) {
                        // Only the button at selectedIndex is drawn selected, and null selects
                        // none; the selected flag enables or disables every button.
                        DsSelectButton(
                            modifier = Modifier.weight(weight = 1F),
                            selectButtonType = DsButtonContent.VerticalCentered(
                                title = setAmount(defaultAmountModel = defaultAmountModelList[absoluteIndex])
                            ),
                            selected = selectedIndex != null && absoluteIndex == selectedIndex,
                            enabled = selected,
                            onCardClick = { onClickButton(absoluteIndex) }
                        )
                    } else {
                        // The equal weight keeps a lone last button at half the row width.
                        Spacer(modifier = Modifier.weight(weight = 1F))
                    }
                }
            }
        }
    }
}

/**
 * FULL_AMOUNT and OTHER_AMOUNT get fixed labels and ignore the amount. Any other type formats the
 * amount as cents with the euro unit, and a null result throws at the non-null assertion.
 */
@Composable
private fun setAmount(defaultAmountModel: DefaultAmountModel): String {
    return when (defaultAmountModel.type) {
        AmountType.FULL_AMOUNT -> stringResource(R.string.amount_full)
        AmountType.OTHER_AMOUNT -> stringResource(R.string.amount_other)
        else -> Formatters.formatCentsWithUnitComma(
            defaultAmountModel.amount,
            stringResource(R.string.euro)
        )!!
    }
}
