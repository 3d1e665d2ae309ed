package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.node.ComposeUiNode

import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import designsystem.image.DsImage
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import app.resources.Colors
import app.ui.model.ErrorTransactionUiModel

import kotlin.Unit

fun showErrorTransaction(
    uiModel: ErrorTransactionUiModel,
    composerX: i_2,
    i: Int
) {
    val composer = composerX.h(1342600979)
    // Bits 1-2 carry uiModel's state: if the caller left them at 0 they become 4 when
    // composer.U(uiModel) is true and 2 otherwise; a value the caller set is kept.
    val dirty = if ((i and 0x06) == 0) {
        i or (if (composer.U(uiModel)) 4 else 2)
    } else {
        i
    }
    // Skipped only when those bits read exactly 2 and bit 0 is clear: dirty 2 skips, dirty 3 or 4
    // runs the body.
    if (composer.o((dirty and 3) != 2, dirty and 1)) {
        if (k_2.M()) {
            k_2.U(
                1342600979,
                dirty,
                -1,
                "com.garsalio.mpay.ui.composable.common.ErrorTransactionComposable (ErrorTransactionComposable.kt:32)"
            )
        }
        val c0 = androidx.compose.ui.k_2.c0
        val background = BackgroundKt.d(SizeKt.f(c0, 0.0f, 1, null), Colors.lightGreyColor(composer, 0), null, 2, null)
        val alignments = e_2.a

        // Root box
        val boxPolicy = BoxKt.g(alignments.o(), false)
        val boxHash = f_2.a(composer, 0)
        val boxLocals = composer.q()
        val boxModifier = ComposedModifierKt.e(composer, background)
        val nodeCompanion = ComposeUiNode.g0
        val boxFactory = nodeCompanion.a()
        if (composer.j() == null) {
            f_2.c()
        }
        composer.H()
        if (composer.f()) {
            composer.K(boxFactory)
        } else {
            composer.r()
        }
        val boxUpdater = Updater.a(composer)
        Updater.c(boxUpdater, boxPolicy, nodeCompanion.c())
        Updater.c(boxUpdater, boxLocals, nodeCompanion.e())
        val boxSetHash = nodeCompanion.b()
        // The hash is rewritten only when boxUpdater.f() is true or the stored C() differs from
        // boxHash; otherwise the node keeps its value. The three nodes below repeat this step.
        if (boxUpdater.f() || boxUpdater.C() != boxHash) {
            boxUpdater.s(boxHash)
            boxUpdater.m(boxHash, boxSetHash)
        }
        Updater.c(boxUpdater, boxModifier, nodeCompanion.d())

        // Outer column
        val columnModifier = PaddingKt.k(SizeKt.f(c0, 0.0f, 1, null), DsPadding.Medium.value, 0.0f, 2, null)
        val arrangement = Arrangement.a
        val columnPolicy = androidx.compose.foundation.layout.i_2.a(arrangement.h(), alignments.k(), composer, 0)
        val columnHash = f_2.a(composer, 0)
        val columnLocals = composer.q()
        val columnNodeModifier = ComposedModifierKt.e(composer, columnModifier)
        val columnFactory = nodeCompanion.a()
        if (composer.j() == null) {
            f_2.c()
        }
        composer.H()
        if (composer.f()) {
            composer.K(columnFactory)
        } else {
            composer.r()
        }
        val columnUpdater = Updater.a(composer)
        Updater.c(columnUpdater, columnPolicy, nodeCompanion.c())
        Updater.c(columnUpdater, columnLocals, nodeCompanion.e())
        val columnSetHash = nodeCompanion.b()
        if (columnUpdater.f() || columnUpdater.C() != columnHash) {
            columnUpdater.s(columnHash)
            columnUpdater.m(columnHash, columnSetHash)
        }
        Updater.c(columnUpdater, columnNodeModifier, nodeCompanion.d())

        // Content box taking the remaining height
        val contentModifier = SizeKt.h(
            j_2.b(androidx.compose.foundation.layout.k_2.a, c0, 1.0f, false, 2, null),
            0.0f,
            1,
            null
        )
        val contentPolicy = BoxKt.g(alignments.e(), false)
        val contentHash = f_2.a(composer, 0)
        val contentLocals = composer.q()
        val contentNodeModifier = ComposedModifierKt.e(composer, contentModifier)
        val contentFactory = nodeCompanion.a()
        if (composer.j() == null) {
            f_2.c()
        }
        composer.H()
        if (composer.f()) {
            composer.K(contentFactory)
        } else {
            composer.r()
        }
        val contentUpdater = Updater.a(composer)
        Updater.c(contentUpdater, contentPolicy, nodeCompanion.c())
        Updater.c(contentUpdater, contentLocals, nodeCompanion.e())
        val contentSetHash = nodeCompanion.b()
        if (contentUpdater.f() || contentUpdater.C() != contentHash) {
            contentUpdater.s(contentHash)
            contentUpdater.m(contentHash, contentSetHash)
        }
        Updater.c(contentUpdater, contentNodeModifier, nodeCompanion.d())

        // Scrollable column with image, title and description
        val scrollModifier = ScrollKt.g(
            SizeKt.h(c0, 0.0f, 1, null),
            ScrollKt.c(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )
        val padding = DsPadding.Small
        // padding.value is passed here, for the title and for the button, so all three spacings
        // use the same DsPadding.Small.
        val scrollPadded = PaddingKt.m(scrollModifier, 0.0f, 0.0f, 0.0f, padding.value, 7, null)
        val centerHorizontally = alignments.g()
        val scrollPolicy = androidx.compose.foundation.layout.i_2.a(arrangement.b(), centerHorizontally, composer, 54)
        val scrollHash = f_2.a(composer, 0)
        val scrollLocals = composer.q()
        val scrollNodeModifier = ComposedModifierKt.e(composer, scrollPadded)
        val scrollFactory = nodeCompanion.a()
        if (composer.j() == null) {
            f_2.c()
        }
        composer.H()
        if (composer.f()) {
            composer.K(scrollFactory)
        } else {
            composer.r()
        }
        val scrollUpdater = Updater.a(composer)
        Updater.c(scrollUpdater, scrollPolicy, nodeCompanion.c())
        Updater.c(scrollUpdater, scrollLocals, nodeCompanion.e())
        val scrollSetHash = nodeCompanion.b()
        if (scrollUpdater.f() || scrollUpdater.C() != scrollHash) {
            scrollUpdater.s(scrollHash)
            scrollUpdater.m(scrollHash, scrollSetHash)
        }
        Updater.c(scrollUpdater, scrollNodeModifier, nodeCompanion.d())

        // The image uses DsPadding.Large instead of padding, so its gap is set apart from the
        // title and button spacing.
        val imageModifier = WindowInsetsPaddingKt.e(
            PaddingKt.m(c0, 0.0f, 0.0f, 0.0f, DsPadding.Large.value, 7, null),
            p1_2.e(l1_2.a, composer, 6)
        )
        val imageRes = uiModel.imageRes
        val contentScale = g_2.a.a()
        DsImage(
            imageRes, null, imageModifier, null, contentScale, null, false, null, null, null, null, null, true,
            composer, 24624, 384, 4072
        )
        val title = uiModel.title
        val titleStyle = HeadingFontStyle.Heading1.textStyle
        val textAlign = androidx.compose.ui.text.style.i_2.b
        val center = textAlign.a()
        TextKt.c(
            title, PaddingKt.m(c0, 0.0f, 0.0f, 0.0f, padding.value, 7, null), 0L, 0L, null, null,
            null, 0L, null, androidx.compose.ui.text.style.i_2.h(center), 0L, 0, false, 0, 0, null, titleStyle, composer,
            0, 0, 65020
        )
        val description = uiModel.description
        val descriptionStyle = ParagraphFontStyle.ParagraphDefault.textStyle
        TextKt.c(
            description, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2.h(textAlign.a()),
            0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65022
        )
        // Four nodes were opened above; these two u() calls pair with the scroll column and
        // content box. The button must come after them, or it would sit inside the scrolling area
        // instead of below the weighted box.
        composer.u()
        composer.u()
        val buttonAction = uiModel.buttonAction
        DsButton(
            PaddingKt.m(SizeKt.h(c0, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, padding.value, 7, null),
            uiModel.buttonText, null, false, null, null, false, false, false, null, buttonAction, composer, 0, 0, 1020
        )
        // These close the outer column and the root box; the count of u() calls must match the
        // four H() openings.
        composer.u()
        composer.u()
        if (k_2.M()) {
            k_2.T()
        }
    } else {
        composer.L()
    }
    // The restart passes the original i, not dirty, so uiModel goes through the bit check again on
    // the next pass.
    val endRestartGroup = composer.k()
    if (endRestartGroup != null) {
        endRestartGroup.a { nextComposer, changedFlags ->
            recomposeErrorTransaction(uiModel, i, nextComposer, changedFlags)
        }
    }
}

private fun recomposeErrorTransaction(
    uiModel: ErrorTransactionUiModel,
    changed: Int,
    composer: i_2,
    i2: Int
): Unit {
    // Bit 0 is always set in the value given to v1_2.a, whatever flags the first call had.
    showErrorTransaction(uiModel, composer, v1_2.a(changed or 0x01))
}
