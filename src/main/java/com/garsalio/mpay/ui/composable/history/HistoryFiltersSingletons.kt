package com.garsalio.mpay.ui.composable.history

import androidx.compose.material3.IconKt
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.p1_2
import com.garsalio.enilive.R
import f2.d_2
import f2.g_2

/**
 * Kept on an object, so the icon lambda is built once and shared by every caller.
 */
object HistoryFiltersSingletons {
    // Close icon shown in the history filters.
    val closeIconLambda: Function2<i_2, Int, Unit> = androidx.compose.runtime.internal.b_2.b(
        533509733,
        false
    ) { composer: i_2, changed: Int ->
        if (composer.o((changed and 3) != 2, changed and 1)) {
            if (k_2.M()) k_2.U(
                533509733,
                changed,
                -1,
                "com.garsalio.mpay.ui.composable.history.ComposableSingletons\$HistoryFiltersComposableKt.lambda\$533509733.<anonymous> (HistoryFiltersComposable.kt:88)"
            )
            // R.string.close is the icon's content description, so accessibility services announce
            // it as a close control.
            IconKt.c(
                d_2.c(R.drawable.ds_close_icon_blue, composer, 6),
                g_2.a(R.string.close, composer, 6),
                null,
                p1_2.b.f(),
                composer,
                3072,
                4
            )
            if (k_2.M()) k_2.T()
        } else {
            composer.L()
        }
    } as Function2<i_2, Int, Unit>
}
