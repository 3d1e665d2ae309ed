package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.f1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2

import callbacks.TriFunction

import com.garsalio.mpay.designsystem.DsPadding

import kotlin.Unit

internal object ServiceReceiptComposableKt2 {
    // Lazy list item that only adds an empty spacer
    val spacerItem: TriFunction<androidx.compose.foundation.lazy.b_2, i_2, Int, Unit> =
        androidx.compose.runtime.internal.b_2.b(
            1474777369,
            false,
            TriFunction<androidx.compose.foundation.lazy.b_2, i_2, Int, Unit> { item, composer, changed ->
                spacerItemContent(item, composer, changed)
            }
        ) as TriFunction<androidx.compose.foundation.lazy.b_2, i_2, Int, Unit>

    private fun spacerItemContent(item: androidx.compose.foundation.lazy.b_2, composer: i_2, changed: Int): Unit {
        // The body is skipped only when changed has bit 4 set and bit 0 clear (changed and 0x11 ==
        // 16); any other value draws the spacer again.
        if (composer.o((changed and 0x11) != 16, changed and 1)) {
            if (k_2.M()) {
                // Tracing runs only while k_2.M() is true; U here and T below must stay paired
                // around the body.
                k_2.U(
                    1474777369,
                    changed,
                    -1,
                    "com.garsalio.mpay.ui.composable.common.ComposableSingletons\$ServiceReceiptComposableKt.lambda\$1474777369.<anonymous> (ServiceReceiptComposable.kt:174)"
                )
            }
            f1_2.a(
                SizeKt.i(androidx.compose.ui.k_2.c0, DsPadding.None.value),
                composer,
                0
            )
            if (k_2.M()) {
                k_2.T()
            }
        } else {
            composer.L()
        }
    }
}
