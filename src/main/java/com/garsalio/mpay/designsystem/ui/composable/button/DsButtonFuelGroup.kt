/*
 * Lays out the pumps as a two-column grid of `DsButtonFuel` buttons, filled row by row. Each cell
 * gets weight 1, so the two columns split the row width evenly. A lone last pump is paired with an
 * empty `Spacer` so that it stays half-width. Buttons in the second column are mirrored. Taps
 * reach `onClickPump` only for pumps whose `isEnabled` is true.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding
import app.designsystem.model.PumpModel

@Composable
fun DsButtonFuelGroup(
    modifier: Modifier = Modifier,
    pumps: List<PumpModel>,
    enabled: Boolean = false,
    onClickPump: (PumpModel) -> Unit
) {
    val spacing = DsPadding.Medium.value

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The row count is the integer ceiling of `size / 2`. For example, 5 pumps give `(5 + 1) /
        // 2 = 3` rows, 4 pumps give 2 rows, and an empty list gives 0 rows and an empty `Column`.
        val rowCount = (pumps.size + 1) / 2

        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // With 5 pumps, row 2 column 1 gives `pumpIndex` 5. That is not below 5, so the
                // cell becomes a spacer.
                repeat(2) { columnIndex ->
                    val pumpIndex = rowIndex * 2 + columnIndex

                    if (pumpIndex < pumps.size) {
                        // `alignEnd` is true for odd indices, which are always the second column.
                        // For example, index 1 gives `2 % 2 == 0`, so it is true.
                        DsButtonFuel(
                            modifier = Modifier.weight(1f),
                            pumpNumber = pumps[pumpIndex].pumpNumber,
                            pumpEnabled = pumps[pumpIndex].isEnabled,
                            alignEnd = (pumpIndex + 1) % 2 == 0,
                            highlighted = enabled,
                            onClick = {
                                if (pumps[pumpIndex].isEnabled) {
                                    // Enabled state is checked at tap time, against the `pumps`
                                    // list from the latest composition.
                                    onClickPump(pumps[pumpIndex])
                                }
                            }
                        )
                    } else {
                        // Empty spacer cell for uneven count
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
