/*
 * Draws a white bar: a divider above a row of five equal-width icon-and-label items, kept clear of
 * the system navigation bar. The item whose 1-based number equals itemSelected is shown selected,
 * and a tap passes that item's number to onItemSelected.
 */
package bottombar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsBottomBarIconLabelItem

import app.resources.Colors

/** The app's five tabs, numbered from 1 as BaseComposeActivity opens them. */
@Composable
fun BottomNavigationBar(itemSelected: Int, onItemSelected: (Int) -> Unit) {
    // List order fixes the numbers: home is 1, services 2, loyalty 3, map 4 and account 5.
    val tabs = listOf(
        R.string.bottom_bar_home to R.drawable.ds_home_bottom_bar_24,
        R.string.bottom_bar_services to R.drawable.ds_services_bottom_bar_24,
        R.string.bottom_bar_loyalty to R.drawable.ds_loyalty_bottom_bar_24,
        R.string.bottom_bar_map to R.drawable.ds_map_bottom_bar_24,
        R.string.bottom_bar_account to R.drawable.ds_account_bottom_bar_24
    )
    // The white background is on the Column, outside the Row's navigation-bar padding, so it also
    // fills the inset area.
    Column(modifier = Modifier.fillMaxWidth().background(Colors.whiteColor())) {
        HorizontalDivider()
        Row(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // The index is 0-based, hence the + 1. itemSelected 3 marks the loyalty item, and a
            // value outside 1 to 5 marks none.
            tabs.forEachIndexed { index, (label, icon) ->
                DsBottomBarIconLabelItem(
                    modifier = Modifier.weight(1f),
                    label = stringResource(label),
                    iconRes = icon,
                    selected = itemSelected == index + 1,
                    baseStyle = LabelFontStyle.Label5Semibold.textStyle,
                    onClick = { onItemSelected(index + 1) }
                )
            }
        }
    }
}
