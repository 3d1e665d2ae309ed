/*
 * Composes a card's content inside a constraint layout scope: a heading-styled title, a small
 * spacer, the description text and, when image is non-null, an 80-unit image with medium rounded
 * corners. Each child's constraint lambda is kept by the composer and rebuilt only when the font
 * scale, the gap or a reference it uses changes. A font scale of 1.3 is the split used by the
 * chain here and by the title and spacer constraint classes: below it the texts link beside the
 * image, and at 1.3 or more those links are dropped. Unlike HighlightsLayoutContent, it signals
 * helper changes through onHelpersChanged and records no constraint snapshots.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_image

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.f1_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.text.r0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.c0_2

import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle

import app.units.h_2

import designsystem.image.f_2

class HighlightsCompactLayoutContent(
    private val contentTracker: c1_2<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val image: Any?,
    private val currentFontScale: Float,
    private val title: String,
    private val textColor: Long,
    private val description: String,
    private val descriptionTextStyle: r0_2,
    private val imageDescription: String,
    private val editMode: Boolean
) : Function2<i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: i_2, i: Int) {
        // When the low two bits of i equal 2 and composer.i() is true, composer.L() runs and
        // nothing below does, so no constraints are rebuilt and no children are emitted on that
        // pass.
        if ((i and 0x3) == 0x2 && composer.i()) {
            composer.L()
            return
        } else {
            // Paired with k_2.T() at the end of the method; both run only while k_2.M() is true.
            if (k_2.M()) k_2.U(1200550679, i, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        contentTracker.value = Unit
        // Captured before scope.g() and before any child adds constraints, so the comparison at
        // the end sees only what this pass changed.
        val helpers = scope.f()
        scope.g()
        composer.V(1000096654)
        // The references are used in a fixed order: ref1 for the title, ref2 for the spacer, ref3
        // for the description and ref4 for the image. The text constraints take ref4 even when no
        // image is composed.
        val refs = scope.k()
        val ref1 = refs.a()
        val ref2 = refs.b()
        val ref3 = refs.c()
        val ref4 = refs.d()

        // The gap next to the image only applies when an image is shown
        val spacerPadding =
            if (image != null) {
                DsPadding.Medium.getValue_D9Ej5fM()
            } else {
                h_2.m(0)
            }
        val baseModifier = androidx.compose.ui.k_2.c0

        // Kotlin's `or` does not short-circuit, so all three checks run on every pass in the same
        // order.
        val titleChanged = composer.b(currentFontScale) or composer.U(ref4) or composer.b(spacerPadding)
        var titleConstraints = composer.C()
        // The lambda is rebuilt when an input changed or the stored value equals the i_2.a.a()
        // marker, as on the first pass. The new lambda is stored with composer.s, so later passes
        // reuse it.
        if (titleChanged || titleConstraints == i_2.a.a()) {
            titleConstraints =
                TitleConstraints(
                    fontScale = currentFontScale,
                    imageRef = ref4,
                    gap = spacerPadding,
                )
            composer.s(titleConstraints)
        }
        val titleModifier = scope.i(
            baseModifier,
            ref1,
            titleConstraints as Function1<androidx.constraintlayout.compose.i_2, Unit>
        )

        val textStyle = HeadingFontStyle.Heading3.textStyle
        TextKt.c(
            title, titleModifier, textColor, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65528
        )

        // The spacer is sized with DsPadding.Small, while its gap to ref4 comes from spacerPadding
        // in its constraints.
        val spacerModifier = SizeKt.i(baseModifier, DsPadding.Small.getValue_D9Ej5fM())
        // Keyed on ref1 because SpacerConstraints receives the title's reference as imageRef and
        // the image's reference as spacerRef.
        val spacerChanged = composer.U(ref1) or composer.b(currentFontScale) or composer.U(ref4) or
            composer.b(spacerPadding)
        var spacerConstraints = composer.C()
        if (spacerChanged || spacerConstraints == i_2.a.a()) {
            spacerConstraints =
                SpacerConstraints(
                    imageRef = ref1,
                    fontScale = currentFontScale,
                    spacerRef = ref4,
                    gap = spacerPadding,
                )
            composer.s(spacerConstraints)
        }
        f1_2.a(
            scope.i(
                spacerModifier,
                ref2,
                spacerConstraints as Function1<androidx.constraintlayout.compose.i_2, Unit>
            ),
            composer,
            0
        )

        // Keyed on ref2, the spacer, which CardImageConstraints receives as its first argument.
        val descriptionChanged = composer.U(ref2) or composer.b(currentFontScale) or composer.U(ref4) or
            composer.b(spacerPadding)
        var descriptionConstraints = composer.C()
        if (descriptionChanged || descriptionConstraints == i_2.a.a()) {
            descriptionConstraints = CardImageConstraints(ref2, currentFontScale, ref4, spacerPadding)
            composer.s(descriptionConstraints)
        }
        val descriptionModifier = scope.i(
            baseModifier,
            ref3,
            descriptionConstraints as Function1<androidx.constraintlayout.compose.i_2, Unit>
        )
        TextKt.c(
            description, descriptionModifier, textColor, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionTextStyle, composer, 0, 0, 65528
        )

        if (image == null) {
            // The two branches use different keys, so the image and no-image cases are kept apart
            // as separate groups.
            composer.V(1002287732)
        } else {
            composer.V(1002287733)
            // Chain the texts vertically beside the image at normal font scales
            if (currentFontScale < 1.3f) {
                // At exactly 1.3 no chain is made, which matches the >= 1.3 branch of
                // TitleConstraints.
                scope.d(arrayOf<c0_2>(ref1, ref2, ref3), androidx.constraintlayout.compose.h_2.c.b())
            }
            val imageModifier = androidx.compose.ui.draw.d_2.a(
                SizeKt.t(baseModifier, h_2.m(80)),
                k1.h_2.c(DsCornerRadius.Medium.getValue_D9Ej5fM())
            )
            // The image constraints depend only on font scale, so ref4 and the gap are not checked
            // here.
            val fontScaleChanged = composer.b(currentFontScale)
            var imageConstraints = composer.C()
            if (fontScaleChanged || imageConstraints == i_2.a.a()) {
                imageConstraints = CardImageCompactConstraints(currentFontScale)
                composer.s(imageConstraints)
            }
            val constrainedImageModifier = scope.i(
                imageModifier,
                ref4,
                imageConstraints as Function1<androidx.constraintlayout.compose.i_2, Unit>
            )
            val contentScale = g_2.a.a()
            f_2.c(
                image, imageDescription, constrainedImageModifier, null, contentScale, null, false, null, null, null,
                null, null, editMode, composer, 24576, 0, 4072
            )
        }
        // These calls balance the V() in the image branch and V(1000096654). The helper comparison
        // must come after both.
        composer.P()
        composer.P()

        // Notify when the helpers changed during this composition.
        if (scope.f() != helpers) {
            EffectsKt.i(onHelpersChanged, composer, 6)
        }

        if (k_2.M()) k_2.T()
    }
}
