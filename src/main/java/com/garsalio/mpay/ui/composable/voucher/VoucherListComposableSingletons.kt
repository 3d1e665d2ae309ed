package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import f2.g_2
import header.PageHeader

object VoucherListComposableSingletons {

    // Header item of the voucher list, showing the voucher title and subtitle.
    var headerItem: fj.n_2<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-1388666084, false,
            fj.n_2<LazyItemScope, Composer, Int, Unit> { item, composer, changed -> headerItemContent(item, composer, changed) }
        ) as fj.n_2<LazyItemScope, Composer, Int, Unit>
        private set

    private fun headerItemContent(item: LazyItemScope, composer: Composer, changed: Int): Unit {
        // Runs the header only when forced or when the flags are not exactly 16. A value of 16
        // means nothing changed, so the previous output is kept by skipping to the group end.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1388666084, changed, -1,
                    "com.garsalio.mpay.ui.composable.voucher.ComposableSingletons\$VoucherListActivityScreenKt.lambda\$-1388666084.<anonymous> (VoucherListActivityScreen.kt:113)")
            }
            // The header gets Medium horizontal padding plus the insets from p1_2.e. 65214 marks
            // which PageHeader arguments fall back to their defaults.
            PageHeader(WindowInsetsPaddingKt.e(PaddingKt.k(Modifier, DsPadding.Medium.value,
                    0.0f, 2, null), p1_2.e(l1_2.a, composer, 6)), null, null, null, null, null,
                g_2.a(R.string.home_button_voucher, composer, 6), null, g_2.a(R.string.voucher_activity_sub_title, composer, 6),
                0, null, null, null, null, false, null, composer, 0, 0, 65214)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
