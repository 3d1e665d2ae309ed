/*
 * Builds a scrollable grey column with a card naming the station and its address, a heading, and a
 * group of till buttons made from the station's cash list. The list is converted once for display
 * with toCashList. On a tap, the button's index is looked up in that same converted list and
 * turned back into a Cash with toCash before onCashClick receives it.
 */
package cashlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mapper.toCash
import app.mapper.toCashList
import app.resources.Colors
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonCashGroup
import com.garsalio.mpay.library.network.message.model.Cash
import com.garsalio.mpay.library.network.message.model.Station
import com.garsalio.mpay.ui.composable.common.getStationTypeNameWithID

/**
 * The shop's tills of the station, one button each; a tap reports the till. The screen draws no
 * bar: the way out is the close of the activity's top bar, which does what onClose does.
 */
@Composable
fun CashListScreen(
    station: Station,
    onClose: () -> Unit,
    onCashClick: (Cash) -> Unit,
) {
    // A null cash list becomes an empty one before conversion.
    val cashes = station.cashList.orEmpty().toCashList()
    // The background comes before the padding, so the grey also fills the side margins. Scrolling
    // applies inside the padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.lightGreyColor())
            .padding(horizontal = DsPadding.Medium.value)
            .verticalScroll(rememberScrollState())
    ) {
        // The description is null when the station has no location data.
        DsCardStandardList(
            modifier = Modifier.padding(vertical = DsPadding.Medium.value),
            image = R.drawable.ds_store_icon_blue,
            title = getStationTypeNameWithID(station),
            description = station.locationData?.address
        )
        Text(
            text = stringResource(R.string.select_cash),
            style = HeadingFontStyle.Heading1.textStyle,
            modifier = Modifier.padding(bottom = DsPadding.Medium.value)
        )
        // The group reports an index into cashes, the same list it was given, so cashes[index] is
        // the tapped till.
        DsButtonCashGroup(
            defaultCashList = cashes,
            selected = true,
            onClickButton = { index -> onCashClick(cashes[index].toCash()) }
        )
    }
}
