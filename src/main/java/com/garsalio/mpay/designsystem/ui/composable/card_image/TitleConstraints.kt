/*
 * Builds the title's constraints: its start and end are linked to constraints.d(), then the
 * vertical and side links are chosen by font scale, and the v.a.a() value is applied last. The
 * threshold is inclusive, so 1.3 takes the first branch and 1.29 the second.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.v
import androidx.constraintlayout.compose.x0_2
import androidx.constraintlayout.compose.y_2

import com.garsalio.mpay.designsystem.DsPadding

internal class TitleConstraints(
    private val fontScale: Float,
    private val imageRef: j_2,
    private val gap: Float
) : Function1<i_2, Unit> {
    override fun invoke(constraints: i_2) {
        val start = constraints.e()
        val end = constraints.d().e()

        x0_2.b(start, end, 0.0f, 0.0f, 6, null)

        // Large font scales place the title below the image instead of beside it
        when {
            // Here the link to imageRef.c() uses the fixed DsPadding.Medium, not gap, so it does
            // not depend on whether an image is shown.
            fontScale >= 1.3f -> {
                y_2.a(
                    constraints.f(),
                    imageRef.c(),
                    DsPadding.Medium.getValue_D9Ej5fM(),
                    0.0f,
                    4,
                    null
                )
            }

            else -> {
                // Below 1.3 the title is linked to constraints.d() instead of the image. Its side
                // link to imageRef.e() is then spaced by gap, which is DsPadding.Medium with an
                // image and 0 without one.
                y_2.a(
                    constraints.f(),
                    constraints.d().f(),
                    0.0f,
                    0.0f,
                    6,
                    null
                )
                x0_2.b(
                    constraints.c(),
                    imageRef.e(),
                    gap,
                    0.0f,
                    4,
                    null
                )
            }
        }
        constraints.g(v.a.a())
    }
}
