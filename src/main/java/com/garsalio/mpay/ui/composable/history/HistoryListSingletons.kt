package com.garsalio.mpay.ui.composable.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garsalio.mpay.designsystem.DsPadding

object HistoryListSingletons {
    /**
     * The item scope is ignored, so the header never depends on which list item hosts it.
     */
    val headerItemLambda: @Composable LazyItemScope.() -> Unit = {
        HistoryListHeaderView()
    }

    /**
     * The spacer's size comes only from DsPadding.Medium, so the gap follows that design token.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(DsPadding.Medium.value))
    }
}
