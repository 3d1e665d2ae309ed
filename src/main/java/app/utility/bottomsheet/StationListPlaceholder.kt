package app.utility.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsPadding

import shimmer.DsShimmerBox

/**
 * Stands in for the row of station cards while the stations are still loading.
 */
@Composable
fun StationListPlaceholder(modifier: Modifier = Modifier) {
    DsShimmerBox(
        modifier = modifier
            .padding(horizontal = DsPadding.Medium.value)
            .fillMaxWidth()
            .height(120.dp)
    )
}
