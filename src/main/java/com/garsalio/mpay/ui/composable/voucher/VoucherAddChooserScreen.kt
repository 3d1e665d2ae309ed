package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import header.PageHeader
import app.resources.Colors

fun AddChooserScreen(
    title: String,
    subtitle: String,
    firstCardTitle: String,
    firstCardSubtitle: String,
    secondCardTitle: String,
    secondCardSubtitle: String,
    firstCardOnClickAction: () -> Unit,
    secondCardOnClickAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Bit flags recording which arguments changed since the last composition.
    var dirty = changed
    val arrowIcon: Int? = R.drawable.ds_right_arrow_icon_blue_24
    val restartComposer = composer.startRestartGroup(2116297881)
    // A slot already filled by the caller is kept, and the argument is compared only when its slot
    // is still zero. 4 marks it as changed, 2 as unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(firstCardTitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(firstCardSubtitle)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(secondCardTitle)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(secondCardSubtitle)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        // Click lambdas are compared by instance, not by equals.
        dirty = dirty or (if (restartComposer.changedInstance(firstCardOnClickAction)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(secondCardOnClickAction)) 8388608 else 4194304)
    }
    // Masking with 0x492493 keeps the force bit and the low "unchanged" bit of each argument's
    // 3-bit slot. Equality with 4793490 means all eight arguments are unchanged and nothing is
    // forced, so the column is skipped.
    if (restartComposer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2116297881, dirty, -1,
                "com.garsalio.mpay.ui.composable.voucher.VoucherAddChooserActivityScreen (VoucherAddChooserActivityScreen.kt:32)")
        }
        val modifierCompanion = Modifier
        val backgroundModifier: Modifier = BackgroundKt.d(SizeKt.f(modifierCompanion, 0.0f, 1, null), Colors.getLightGreyColor(restartComposer, 0), null, 2, null)
        val padding = DsPadding.Medium
        val scrollModifier: Modifier = ScrollKt.g(PaddingKt.k(backgroundModifier, padding.value, 0.0f, 2, null),
            ScrollKt.c(0, restartComposer, 0, 1), false, null, false, 14, null)
        val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.o(padding.value), Alignment.Companion.k(),
            restartComposer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0)
        val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap
        val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(restartComposer, scrollModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        // The column node can only be emitted into a UI applier, and invalidApplier throws
        // otherwise.
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        // The first composition creates the layout node, and later passes reuse the existing one.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val updater = Updater.a(restartComposer)
        Updater.c(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
        Updater.c(updater, localMap, nodeCompanion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs, so recompositions don't
        // re-run the setter.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.c(updater, materializedModifier, nodeCompanion.SetModifier)
        val columnScope = ColumnScopeInstance
        PageHeader(PaddingKt.m(modifierCompanion, 0.0f, 0.0f, 0.0f, DsPadding.Small.value, 7, null), null, null, null,
            null, null, title, null, subtitle, 0, null, null, null, null, false, null, restartComposer,
            ((dirty shl 18) and 0x380000) or ((dirty shl 21) and 0xe000000), 0, 65214)
        val firstCardIcon = ContentItem.IconItem(arrowIcon)
        // The wrapper is rebuilt only when the action's slot reads 1048576 (changed) or nothing
        // was stored yet. Otherwise the card receives the same lambda instance across
        // recompositions.
        val firstCardInvalid = (dirty and 0x380000) == 1048576
        var firstCardOnClick: Any? = restartComposer.rememberedValue()
        if (firstCardInvalid || firstCardOnClick === Composer.Empty) {
            firstCardOnClick = { firstCardOnClickAction() }
            restartComposer.updateRememberedValue(firstCardOnClick)
        }
        val firstCardClickAction = firstCardOnClick as () -> Unit
        val iconItemStability = ContentItem.IconItem.`$stable`
        DsCardStandardList(null, null, null, null, null, firstCardTitle, firstCardSubtitle, null, false, firstCardIcon, null, false, null, firstCardClickAction, null, null, 0L,
            restartComposer, ((dirty shl 9) and 0x3f0000) or (iconItemStability shl 27), 0, 122271)
        val secondCardIcon = ContentItem.IconItem(arrowIcon)
        // Same rule for the second action: slot 0x1c00000, and 8388608 means changed.
        val secondCardInvalid = (dirty and 0x1c00000) == 8388608
        var secondCardOnClick: Any? = restartComposer.rememberedValue()
        if (secondCardInvalid || secondCardOnClick === Composer.Empty) {
            secondCardOnClick = { secondCardOnClickAction() }
            restartComposer.updateRememberedValue(secondCardOnClick)
        }
        DsCardStandardList(null, null, null, null, null, secondCardTitle, secondCardSubtitle, null, false, secondCardIcon, null, false, null, secondCardOnClick as () -> Unit, null,
            null, 0L, restartComposer, ((dirty shl 3) and 0x3f0000) or (iconItemStability shl 27), 0, 122271)
        // Leaves Medium space below the last card inside the scrollable column.
        SpacerKt.Spacer(SizeKt.i(modifierCompanion, padding.value), restartComposer, 0)
        restartComposer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    // The rerun passes changed with bit 0 set, so the forced pass recomposes instead of skipping.
    if (scope != null) {
        // Re-runs this screen with the same arguments when the scope is invalidated.
        scope.updateScope { nextComposer, _ ->
            AddChooserScreen(title, subtitle, firstCardTitle, firstCardSubtitle, secondCardTitle, secondCardSubtitle, firstCardOnClickAction, secondCardOnClickAction, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}
