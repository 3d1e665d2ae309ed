/*
 * Holds one shared composable lambda that draws the close icon untinted (Color.Unspecified), so
 * every use reads the same instance instead of building a new lambda.
 */
package com.garsalio.mpay.ui.composable.history

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R

object HistoryFiltersSingletons {
    // Close icon shown in the history filters.
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ds_close_icon_blue),
            stringResource(R.string.close),
            tint = Color.Unspecified
        )
    }
}
