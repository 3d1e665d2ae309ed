package com.garsalio.mpay.ui.composable.history

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import com.garsalio.mpay.designsystem.DsPadding
import fj.n_2

object HistoryListSingletons {
    /**
     * The first argument matches the key passed to the trace call below, so change both together.
     */
    val headerItemLambda: n_2<b_2, i_2, Int, Unit> =
        androidx.compose.runtime.internal.b_2.b(
            -388243127,
            false,
            n_2<b_2, i_2, Int, Unit> { _, composer, changed ->
                if (composer.o((changed and 0x11) != 16, changed and 1)) {
                    // The item scope parameter is ignored, so the header never depends on which
                    // list item hosts it.
                    if (k_2.M()) k_2.U(
                        -388243127,
                        changed,
                        -1,
                        "com.garsalio.mpay.ui.composable.history.ComposableSingletons\$HistoryListComposableKt.lambda$-388243127.<anonymous> (HistoryListComposable.kt:149)"
                    )
                    HistoryListHeaderView(composer, 0)
                    if (k_2.M()) k_2.T()
                } else {
                    composer.L()
                }
            }
        ) as n_2<b_2, i_2, Int, Unit>

    /**
     * Same rule as the header: the first argument and the trace key must stay equal.
     */
    val spacerItemLambda: n_2<b_2, i_2, Int, Unit> =
        androidx.compose.runtime.internal.b_2.b(
            1771169852,
            false,
            n_2<b_2, i_2, Int, Unit> { _, composer, changed ->
                if (composer.o((changed and 0x11) != 16, changed and 1)) {
                    if (k_2.M()) k_2.U(
                        1771169852,
                        changed,
                        -1,
                        "com.garsalio.mpay.ui.composable.history.ComposableSingletons\$HistoryListComposableKt.lambda\$1771169852.<anonymous> (HistoryListComposable.kt:213)"
                    )
                    // The spacer's size comes only from DsPadding.Medium, so the gap follows that
                    // design token.
                    f1_2.a(
                        SizeKt.i(
                            androidx.compose.ui.k_2.c0,
                            DsPadding.Medium.value
                        ), composer, 0)
                    if (k_2.M()) k_2.T()
                } else {
                    composer.L()
                }
            }
        ) as n_2<b_2, i_2, Int, Unit>
}
