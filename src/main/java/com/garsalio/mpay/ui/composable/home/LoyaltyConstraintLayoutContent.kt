/*
 * Composes the loyalty card body on each content run: optional points text and tier tag, the
 * details link, then an effect. Each child's constraint or callback object comes from
 * composer.C(). It is rebuilt and stored with composer.s only when its inputs changed or C()
 * returned i_2.a.a(). The points and tag blocks receive each other's refs.
 */
package com.garsalio.mpay.ui.composable.home

import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.node.j1_2
import androidx.compose.ui.text.c_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.n0_2
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsTag
import com.garsalio.mpay.designsystem.ui.composable.DsTagStyle
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLink
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkSize
import com.garsalio.mpay.designsystem.ui.composable.button.DsButtonLinkStyle
import kotlinx.coroutines.channels.g_2
import app.designsystem.model.HomepageLoyaltyLightUiModel
import app.resources.Colors

// Content of the loyalty card's ConstraintLayout: points, tier tag and details link.
class LoyaltyConstraintLayoutContent(
    private val contentTracker: c1_2<Unit>,
    private val compositionSource: j1_2,
    private val scope: ConstraintLayoutScope,
    private val channel: g_2<n0_2>,
    private val start: c1_2<n0_2?>,
    private val end: c1_2<n0_2?>,
    private val homepageLoyaltyLightModel: HomepageLoyaltyLightUiModel,
    private val editMode: Boolean,
    private val onLoyaltyClickAction: () -> Unit,
    private val currentFontScale: Float,
) : (i_2, Int) -> Unit {

    override fun invoke(composer: i_2, changed: Int) {
        // When the low two bits of changed equal 2 (changed = 6 gives 6 and 3 = 2) and
        // composer.i() is true, composer.L() is called and nothing below runs, including the
        // effect.
        if ((changed and 0x3) == 0x2 && composer.i()) {
            composer.L()
            return
        }
        if (k_2.M()) {
            k_2.U(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source that is already set stays as it is.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.g()
        composer.V(-580263915)
        val refs = scope.k()
        val pointsRef = refs.a()
        val tagRef = refs.b()
        val detailsRef = refs.c()
        val userPoints = homepageLoyaltyLightModel.userPoints
        // A null userPoints emits no points text; the V/P pair still runs with its own key in both
        // branches.
        if (userPoints == null) {
            composer.V(-580202847)
            composer.P()
        } else {
            composer.V(-580202846)
            val points = userPoints.toInt()
            val modifier = androidx.compose.ui.k_2.c0
            // `or` is used rather than `||`, so composer.U(tagRef) is evaluated even when
            // composer.b already reports a change.
            val changedStart = composer.b(currentFontScale) or composer.U(tagRef)
            var startConstraints = composer.C()
            // For example, a font scale moving from 1.0 to 1.3 builds a new block that takes the
            // tag-anchored branch.
            if (changedStart || startConstraints === i_2.a.a()) {
                startConstraints = LoyaltyStartConstraints(currentFontScale, tagRef)
                composer.s(startConstraints)
            }
            val pointsModifier = scope.i(
                modifier,
                pointsRef,
                startConstraints as (androidx.constraintlayout.compose.i_2) -> Unit
            )
            composer.V(951134474)
            // Two runs: the number under Heading2, then the _pt string under Label4Semibold. Each
            // index from n(...) goes to l(...) in a finally block, so l runs even if h(...)
            // throws; o() yields the result.
            val text = c_2.b_2(0, 1, null).run {
                val headingIndex = n(HeadingFontStyle.Heading2.textStyle.N())
                try {
                    h(points.toString())
                } finally {
                    l(headingIndex)
                }
                composer.V(951142380)
                val labelIndex = n(LabelFontStyle.Label4Semibold.textStyle.N())
                try {
                    h(f2.g_2.a(R.string._pt, composer, 6))
                } finally {
                    l(labelIndex)
                }
                composer.P()
                o()
            }
            composer.P()
            TextKt.d(text, pointsModifier, Colors.whiteColor(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262136)
            composer.P()
        }
        val tierName = homepageLoyaltyLightModel.tierName
        // A null tierName emits no tag, yet at a fontScale of 1.3 or more the points constraints
        // still reference tagRef.
        if (tierName == null) {
            composer.V(-578971930)
            composer.P()
        } else {
            composer.V(-578971929)
            val tagModifier = androidx.compose.ui.k_2.c0
            // Keyed on font scale and pointsRef, combined with `or` so both checks run each time.
            val changedTag = composer.b(currentFontScale) or composer.U(pointsRef)
            var tagConstraints = composer.C()
            if (changedTag || tagConstraints === i_2.a.a()) {
                tagConstraints = LoyaltyTagConstraints(currentFontScale, pointsRef)
                composer.s(tagConstraints)
            }
            DsTag(
                scope.i(
                    tagModifier,
                    tagRef,
                    tagConstraints as (androidx.constraintlayout.compose.i_2) -> Unit
                ),
                tierName,
                null,
                DsTagStyle.DefaultLightWithBorder,
                null,
                null,
                false,
                composer,
                3072,
                116
            )
            composer.P()
        }
        val modifier2 = androidx.compose.ui.k_2.c0
        var buttonConstraints = composer.C()
        // No input key: LoyaltyButtonConstraints is a single object, so it is stored once and then
        // read back on every run.
        if (buttonConstraints === i_2.a.a()) {
            buttonConstraints = LoyaltyButtonConstraints
            composer.s(buttonConstraints)
        }
        val detailsModifier = scope.i(
            modifier2,
            detailsRef,
            buttonConstraints as (androidx.constraintlayout.compose.i_2) -> Unit
        )
        val detailsLabel = f2.g_2.a(R.string.details, composer, 6)
        val changedClick = composer.U(onLoyaltyClickAction)
        var clickAction = composer.C()
        // A new LoyaltyClickHandler is made only when onLoyaltyClickAction changes, so
        // DsButtonLink otherwise keeps receiving the same instance.
        if (changedClick || clickAction === i_2.a.a()) {
            clickAction = LoyaltyClickHandler(onLoyaltyClickAction)
            composer.s(clickAction)
        }
        DsButtonLink(
            detailsModifier,
            detailsLabel,
            null,
            R.drawable.ds_right_arrow_icon_blue_24,
            false,
            editMode,
            DsButtonLinkSize.Small,
            DsButtonLinkStyle.Dark,
            clickAction as () -> Unit,
            composer,
            14158848,
            20
        )
        composer.P()
        // The effect is keyed on scope and channel only; start and end are captured when it is
        // built and kept until one of those keys changes.
        val changedEffect = composer.E(scope) or composer.E(channel)
        var effect = composer.C()
        if (changedEffect || effect === i_2.a.a()) {
            effect = LoyaltyConstraintLayoutAction(scope, start, end, channel)
            composer.s(effect)
        }
        // EffectsKt.i receives the stored LoyaltyConstraintLayoutAction, whose run either seeds
        // start and end or sends a new value on channel.
        EffectsKt.i(effect as () -> Unit, composer, 0)
        if (k_2.M()) {
            k_2.T()
        }
    }
}
