package com.garsalio.mpay.ui.composable.voucher

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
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
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import f2.g_2
import header.PageHeader
import app.resources.Colors

fun AddVoucherOrBceScreen(
    showPartnerVouchers: Boolean,
    onAddVoucherOrBceClick: () -> Unit,
    onPhysicalBceClick: () -> Unit,
    onBceCadhocClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Bit flags recording which arguments changed since the last composition.
    var dirty = changed
    val arrowIcon: Int? = R.drawable.ds_right_arrow_icon_blue_24
    val restartComposer = composer.startRestartGroup(-7646449)
    // A slot already set by the caller is kept. Otherwise the flag is 4 if showPartnerVouchers
    // changed and 2 if not.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(showPartnerVouchers)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        // Click lambdas are compared by instance, not by equals.
        dirty = dirty or (if (restartComposer.changedInstance(onAddVoucherOrBceClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onPhysicalBceClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBceCadhocClick)) 2048 else 1024)
    }
    // 0x493 keeps the force bit and the "unchanged" bit of each of the four arguments. 1170
    // (0x492) means all four are unchanged and nothing is forced, so the whole screen is skipped.
    if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-7646449, dirty, -1,
                "com.garsalio.mpay.ui.composable.voucher.VoucherAddVoucherOrBceActivityScreen (VoucherAddVoucherOrBceActivityScreen.kt:28)")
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
        // Layout nodes can only be emitted into a UI applier, and invalidApplier throws otherwise.
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        val updater = Updater.a(restartComposer)
        Updater.c(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
        Updater.c(updater, localMap, nodeCompanion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
        // Writes the key hash only on insert or when it differs, avoiding redundant setter calls.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.c(updater, materializedModifier, nodeCompanion.SetModifier)
        val columnScope = ColumnScopeInstance
        // Header text comes from resources rather than arguments, so no changed flags are
        // forwarded and both masks are 0.
        PageHeader(PaddingKt.m(modifierCompanion, 0.0f, padding.value, 0.0f, 0.0f, 13, null), null, null, null, null,
            null, g_2.a(R.string.add_voucher_or_bce_title, restartComposer, 6), null,
            g_2.a(R.string.select_voucher_or_bce_type_subtitle, restartComposer, 6), 0, null, null, null, null, false, null,
            restartComposer, 0, 0, 65214)
        // Section labels span the full width with Medium spacing above them.
        val eniSectionModifier: Modifier = PaddingKt.m(SizeKt.h(modifierCompanion, 0.0f, 1, null), 0.0f, padding.value,
            0.0f, 0.0f, 13, null)
        val eniSectionTitle = g_2.a(R.string.voucher_and_bce_eni, restartComposer, 6)
        val sectionStyle = LabelFontStyle.Label2Bold
        TextKt.c(eniSectionTitle, eniSectionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle.textStyle,
            restartComposer, 0, 0, 65532)
        val digitalTitle = g_2.a(R.string.digital_voucher_and_bce_enilive, restartComposer, 6)
        val digitalSubtitle = g_2.a(R.string.digital_voucher_and_bce_enilive_subtitle, restartComposer, 6)
        val digitalIcon = ContentItem.IconItem(arrowIcon)
        // 0x70 isolates onAddVoucherOrBceClick's slot, and 32 means it changed, so the remembered
        // wrapper is replaced. Otherwise the stored lambda is reused, keeping the card's action
        // instance stable.
        val digitalInvalid = (dirty and 0x70) == 32
        var digitalOnClick: Any? = restartComposer.rememberedValue()
        if (digitalInvalid || digitalOnClick === Composer.Empty) {
            digitalOnClick = { onAddVoucherOrBceClick() }
            restartComposer.updateRememberedValue(digitalOnClick)
        }
        val digitalClickAction = digitalOnClick as () -> Unit
        val iconItemStability = ContentItem.IconItem.`$stable`
        DsCardStandardList(null, null, null, null, null, digitalTitle, digitalSubtitle, null, false, digitalIcon, null, false, null, digitalClickAction, null, null, 0L,
            restartComposer, iconItemStability shl 27, 0, 122271)
        val physicalTitle = g_2.a(R.string.physical_enilive_bce, restartComposer, 6)
        val physicalSubtitle = g_2.a(R.string.physical_enilive_bce_subtitle, restartComposer, 6)
        val physicalIcon = ContentItem.IconItem(arrowIcon)
        // Same rule for onPhysicalBceClick: slot 0x380, and 256 means changed.
        val physicalInvalid = (dirty and 0x380) == 256
        var physicalOnClick: Any? = restartComposer.rememberedValue()
        if (physicalInvalid || physicalOnClick === Composer.Empty) {
            physicalOnClick = { onPhysicalBceClick() }
            restartComposer.updateRememberedValue(physicalOnClick)
        }
        DsCardStandardList(null, null, null, null, null, physicalTitle, physicalSubtitle, null, false, physicalIcon, null, false, null, physicalOnClick as () -> Unit, null,
            null, 0L, restartComposer, iconItemStability shl 27, 0, 122271)
        // The partner label and card appear only when showPartnerVouchers is true.
        if (showPartnerVouchers) {
            // Each branch opens a replace group with its own key, so the composer can tell the
            // partner section appearing from disappearing. The empty else group keeps both
            // branches structurally balanced.
            restartComposer.startReplaceGroup(649103939)
            val partnerSectionModifier: Modifier = PaddingKt.m(SizeKt.h(modifierCompanion, 0.0f, 1, null), 0.0f, padding.value,
                0.0f, 0.0f, 13, null)
            TextKt.c(g_2.a(R.string.voucher_and_bce_partner, restartComposer, 6), partnerSectionModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, sectionStyle.textStyle, restartComposer, 0, 0, 65532)
            val partnerCardModifier: Modifier = PaddingKt.m(modifierCompanion, 0.0f, 0.0f, 0.0f, padding.value, 7, null)
            val partnerTitle = g_2.a(R.string.cadhoc_up_day_vouchers_title, restartComposer, 6)
            val partnerSubtitle = g_2.a(R.string.cadhoc_up_day_vouchers_subtitle, restartComposer, 6)
            val partnerIcon = ContentItem.IconItem(arrowIcon)
            // 0x1c00 isolates onBceCadhocClick's slot, and 2048 marks it changed.
            val partnerInvalid = (dirty and 0x1c00) == 2048
            var partnerOnClick: Any? = restartComposer.rememberedValue()
            if (partnerInvalid || partnerOnClick === Composer.Empty) {
                partnerOnClick = { onBceCadhocClick() }
                restartComposer.updateRememberedValue(partnerOnClick)
            }
            // The default mask 122270 is 122271 with bit 0 cleared, because this card passes its
            // own modifier (Medium bottom padding) instead of the default.
            DsCardStandardList(partnerCardModifier, null, null, null, null, partnerTitle, partnerSubtitle, null, false, partnerIcon, null, false, null, partnerOnClick as () -> Unit, null,
                null, 0L, restartComposer, iconItemStability shl 27, 0, 122270)
        } else {
            restartComposer.startReplaceGroup(646202525)
        }
        // Closes whichever replace group the branch above opened.
        restartComposer.endReplaceGroup()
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
            AddVoucherOrBceScreen(showPartnerVouchers, onAddVoucherOrBceClick, onPhysicalBceClick, onBceCadhocClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}
