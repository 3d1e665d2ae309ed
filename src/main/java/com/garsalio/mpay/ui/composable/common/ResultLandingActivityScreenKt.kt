package com.garsalio.mpay.ui.composable.common

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.e_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.ComposeUiNode

import com.garsalio.mpay.designsystem.DsPadding
import designsystem.image.DsImage
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import app.resources.Colors
import com.garsalio.mpay.ui.model.ResultLandingUiModel

import headers.TitleWithSubtitle

import kotlin.Unit

fun showResultLanding(
    modifier: k_2?,
    model: ResultLandingUiModel,
    onButtonClick: ((ButtonActionId) -> Unit)?,
    onSecondButtonClick: ((ButtonActionId) -> Unit)?,
    extraContent: ((i_2, Int) -> Unit)?,
    composerX: i_2,
    i: Int,
    i2: Int
) {
    var dirty = i
    val composer = composerX.h(744163779)
    // i2 marks omitted arguments: 1 modifier, 4 onButtonClick, 8 onSecondButtonClick, 0x10
    // extraContent. No bit is checked for model, so it is always taken from the caller.
    val modifierDefault = i2 and 1
    var currentModifier: k_2?
    if (modifierDefault != 0) {
        // An omitted modifier marks its slot 0x06, so composer.U is never called for it.
        dirty = i or 0x06
        currentModifier = modifier
    } else if ((i and 0x06) == 0) {
        currentModifier = modifier
        dirty = (if (composer.U(modifier)) 4 else 2) or i
    } else {
        currentModifier = modifier
    }
    if ((i and 0x30) == 0) {
        dirty = dirty or (if (composer.U(model)) 32 else 16)
    }
    val buttonClickDefault = i2 and 4
    if (buttonClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((i and 0x180) == 0) {
        dirty = dirty or (if (composer.E(onButtonClick)) 256 else 128)
    }
    val secondButtonClickDefault = i2 and 8
    var secondButtonClick = onSecondButtonClick
    if (secondButtonClickDefault != 0) {
        dirty = dirty or 0xC00
    } else if ((i and 0xC00) == 0) {
        dirty = dirty or (if (composer.E(onSecondButtonClick)) 2048 else 1024)
    }
    val extraContentDefault = i2 and 0x10
    var content = extraContent
    if (extraContentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((i and 0x6000) == 0) {
        dirty = dirty or (if (composer.E(extraContent)) 16384 else 8192)
    }
    val buttonClick: ((ButtonActionId) -> Unit)?
    if (composer.o((dirty and 0x2493) != 9362, dirty and 1)) {
        if (modifierDefault != 0) {
            // Defaults are filled in only on the run path; on the skip path currentModifier keeps
            // what the caller passed.
            currentModifier = k_2.c0
        }
        if (buttonClickDefault != 0) {
            // The no-op is stored through composer.s only when C() returns i_2.a.a(), so later
            // passes reuse the first lambda instead of making a new one.
            var remembered = composer.C()
            if (remembered == i_2.a.a()) {
                remembered = { id: ButtonActionId -> ignoreButtonClick(id) }
                composer.s(remembered)
            }
            buttonClick = remembered as (ButtonActionId) -> Unit
        } else {
            buttonClick = onButtonClick
        }
        if (secondButtonClickDefault != 0) {
            var remembered = composer.C()
            if (remembered == i_2.a.a()) {
                remembered = { id: ButtonActionId -> ignoreSecondButtonClick(id) }
                composer.s(remembered)
            }
            secondButtonClick = remembered as (ButtonActionId) -> Unit
        }
        if (extraContentDefault != 0) {
            content = null
        }
        if (androidx.compose.runtime.k_2.M()) {
            androidx.compose.runtime.k_2.U(
                744163779,
                dirty,
                -1,
                "com.garsalio.mpay.ui.composable.common.ResultLandingActivityScreen (ResultLandingActivityScreen.kt:35)"
            )
        }
        val background = BackgroundKt.d(
            SizeKt.f(currentModifier, 0.0f, 1, null),
            Colors.lightGreyColor(composer, 0),
            null,
            2,
            null
        )
        val dsPadding = DsPadding.Medium
        val padded = PaddingKt.i(background, dsPadding.value)
        val alignments = e_2.a
        val centerHorizontally = alignments.g()
        val arrangement = Arrangement.a

        // Screen column
        val columnPolicy = androidx.compose.foundation.layout.i_2.a(arrangement.h(), centerHorizontally, composer, 48)
        val columnHash = f_2.a(composer, 0)
        val columnLocals = composer.q()
        val columnModifier = ComposedModifierKt.e(composer, padded)
        val nodeCompanion = ComposeUiNode.g0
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
        val updater = Updater.a(composer)
        Updater.c(updater, columnPolicy, nodeCompanion.c())
        Updater.c(updater, columnLocals, nodeCompanion.e())
        val columnSetHash = nodeCompanion.b()
        if (updater.f() || updater.C() != columnHash) {
            updater.s(columnHash)
            updater.m(columnHash, columnSetHash)
        }
        Updater.c(updater, columnModifier, nodeCompanion.d())

        // Scrollable content column
        val scope = androidx.compose.foundation.layout.k_2.a
        val c0 = k_2.c0
        val scrollModifier = ScrollKt.g(
            SizeKt.h(j_2.b(scope, c0, 1.0f, false, 2, null), 0.0f, 1, null),
            ScrollKt.c(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
        )
        val scrollAlignment = alignments.g()
        val scrollPolicy = androidx.compose.foundation.layout.i_2.a(arrangement.b(), scrollAlignment, composer, 54)
        val scrollHash = f_2.a(composer, 0)
        val scrollLocals = composer.q()
        val scrollNodeModifier = ComposedModifierKt.e(composer, scrollModifier)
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
        val updater2 = Updater.a(composer)
        Updater.c(updater2, scrollPolicy, nodeCompanion.c())
        Updater.c(updater2, scrollLocals, nodeCompanion.e())
        val scrollSetHash = nodeCompanion.b()
        if (updater2.f() || updater2.C() != scrollHash) {
            updater2.s(scrollHash)
            updater2.m(scrollHash, scrollSetHash)
        }
        Updater.c(updater2, scrollNodeModifier, nodeCompanion.d())

        DsImage(
            model.iconResId, null, null, null, null, null, false, null, null, null, null, null, true, composer,
            48, 384, 4092
        )

        // Title & subtitle
        val title = model.title
        if (title == null) {
            composer.V(-1095093062)
        } else {
            // Each branch uses its own key, and P after the if closes whichever one ran.
            composer.V(-1095093061)
            TitleWithSubtitle(
                null, null, null, null, null, null, title, null, model.subtitle,
                androidx.compose.ui.text.style.i_2.b.a(), null, null, null, null, false, null, composer, 0, 0, 64703
            )
        }
        composer.P()

        // Extra content (banners, cards, services, etc.)
        if (content != null) {
            composer.V(-1094845433)
            // The gap above extra content exists only when content is given; the gap after it is
            // always added.
            f1_2.a(SizeKt.i(currentModifier, dsPadding.value), composer, 0)
            // Moves the extraContent slot down for the lambda's own flags: 0x4000 shr 12 = 4,
            // 0x2000 shr 12 = 2.
            content.invoke(composer, (dirty shr 12) and 0xe)
        } else {
            composer.V(-1097462453)
        }
        composer.P()
        f1_2.a(SizeKt.i(currentModifier, dsPadding.value), composer, 0)
        // Closes the scrollable column, so the buttons stay fixed under it in the screen column.
        composer.u()

        // --- Buttons area ---
        val buttonText = model.buttonText
        if (buttonText == null) {
            composer.V(557205702)
        } else {
            composer.V(557205703)
            val buttonModifier = SizeKt.h(c0, 0.0f, 1, null)
            // The click lambda is rebuilt when the model slot is 32 or the onButtonClick slot is
            // 256, the values set when U or E returned true, or when nothing is stored yet.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var onClick = composer.C()
            if (invalid || onClick == i_2.a.a()) {
                val handler = buttonClick
                onClick = { invokeButtonClick(model, handler) }
                composer.s(onClick)
            }
            DsButton(
                buttonModifier, buttonText, null, false, null, null, false, false, false, null,
                onClick as () -> Unit, composer, 6, 0, 1020
            )
        }
        composer.P()
        val secondButtonText = model.secondButtonText
        if (secondButtonText == null) {
            composer.V(557482036)
            // Here P is called inside each branch; both paths still make exactly one V and one P.
            composer.P()
        } else {
            composer.V(557482037)
            f1_2.a(SizeKt.i(currentModifier, dsPadding.value), composer, 0)
            val buttonModifier = SizeKt.h(c0, 0.0f, 1, null)
            val style = DsButtonStyle.Secondary
            // Same rule as the first button, with the onSecondButtonClick slot reading 2048.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1C00) == 2048)
            var onClick = composer.C()
            if (invalid || onClick == i_2.a.a()) {
                val handler = secondButtonClick
                onClick = { invokeSecondButtonClick(model, handler) }
                composer.s(onClick)
            }
            DsButton(
                buttonModifier, secondButtonText, style, false, null, null, false, false, false, null,
                onClick as () -> Unit, composer, 390, 0, 1016
            )
            composer.P()
        }
        composer.u()
        if (androidx.compose.runtime.k_2.M()) {
            androidx.compose.runtime.k_2.T()
        }
    } else {
        composer.L()
        // On the skip path the restart gets the caller's onButtonClick, not the remembered no-op.
        buttonClick = onButtonClick
    }
    val endRestartGroup = composer.k()
    if (endRestartGroup != null) {
        // Values are captured after defaults are applied, but i and i2 are passed unchanged, so
        // the default bits are checked again on restart.
        val finalModifier = currentModifier
        val finalButtonClick = buttonClick
        val finalSecondButtonClick = secondButtonClick
        val finalContent = content
        endRestartGroup.a { nextComposer, changedFlags ->
            recomposeResultLanding(
                finalModifier,
                model,
                finalButtonClick,
                finalSecondButtonClick,
                finalContent,
                i,
                i2,
                nextComposer,
                changedFlags
            )
        }
    }
}

// Default button handler: does nothing
private fun ignoreButtonClick(it: ButtonActionId): Unit {
}

// Default second button handler: does nothing
private fun ignoreSecondButtonClick(it: ButtonActionId): Unit {
}

private fun invokeButtonClick(model: ResultLandingUiModel, onClick: ((ButtonActionId) -> Unit)?): Unit {
    val onButtonClickId = model.onButtonClickId
    if (onButtonClickId != null) {
        // A non-null id with a null handler throws NullPointerException; a null id makes the click
        // do nothing.
        onClick!!.invoke(onButtonClickId)
    }
}

private fun invokeSecondButtonClick(
    model: ResultLandingUiModel,
    onClick: ((ButtonActionId) -> Unit)?
): Unit {
    val onSecondButtonClickId = model.onSecondButtonClickId
    if (onSecondButtonClickId != null) {
        onClick!!.invoke(onSecondButtonClickId)
    }
}

private fun recomposeResultLanding(
    modifier: k_2?,
    model: ResultLandingUiModel,
    onButtonClick: ((ButtonActionId) -> Unit)?,
    onSecondButtonClick: ((ButtonActionId) -> Unit)?,
    extraContent: ((i_2, Int) -> Unit)?,
    changed: Int,
    changed1: Int,
    composer: i_2,
    i2: Int
): Unit {
    // Bit 0 is always set, and changed1 passes through unchanged, so the same arguments still
    // count as omitted.
    showResultLanding(
        modifier,
        model,
        onButtonClick,
        onSecondButtonClick,
        extraContent,
        composer,
        v1_2.a(changed or 0x01),
        changed1
    )
}
