/*
 * Draws a pill-shaped on/off switch whose round knob can be dragged or tapped between two
 * horizontal positions. An AnchoredDraggableState holds the knob's position and is rebuilt
 * whenever the checked parameter changes. One effect moves the knob to match checked. A second
 * effect reports a settled position that disagrees with checked through onCheckedChanged. Track
 * and knob colours come from the style and follow the enabled flag and the state's target value.
 */
package com.garsalio.mpay.designsystem.ui.composable.toggle

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsPadding
import kotlinx.coroutines.launch

/**
 * A customizable toggle component with various styles and options.
 *
 * @param width The width of the toggle, defaults to 56.dp
 * @param height The height of the toggle, defaults to 32.dp
 * @param checked The state of the toggle, true if checked, false if unchecked
 * @param isEnabled Whether the toggle is interactive, defaults to true
 * @param styles The styling variant of the toggle, defaults to [DsToggleStyles.Light]
 * @param onCheckedChanged Callback to handle state changes
 */
@Composable
fun CustomToggle(
    width: Dp = 56.dp,
    height: Dp = 32.dp,
    checked: Boolean,
    isEnabled: Boolean = true,
    styles: DsToggleStyles = DsToggleStyles.Light,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // Used only by the click handler, which must launch the suspending animateTo outside
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Remembered once and used only for fling settling; it is not passed to the effect's or the
    // click's animateTo calls.
    val animationSpec: AnimationSpec<Float> =
        remember {
            tween()
        }

    // Starts empty and is filled by onSizeChanged; holding it in state lets a state rebuilt for a
    // new checked value start with the last measured anchors.
    var anchors by remember { mutableStateOf(DraggableAnchors<ToggleState> {}) }
    // Keyed on checked, so each change of checked discards the old state and starts a new one at
    // the matching anchor.
    val state = remember(checked) {
        AnchoredDraggableState(
            initialValue =
                if (checked) {
                    ToggleState.CHECKED
                } else {
                    ToggleState.UNCHECKED
                },
            anchors = anchors
        )
    }

    // Positional threshold is half the anchor distance: with the default 56dp by 32dp the knob
    // travels 24dp, so a release past 12dp settles on the far anchor.
    val flingBehavior =
        AnchoredDraggableDefaults.flingBehavior(state, { distance -> distance * 0.5f }, animationSpec)

    // Use LaunchedEffect to handle both enabled state and checked state changes
    LaunchedEffect(checked, isEnabled, state) {
        // Runs again when checked, isEnabled or the state instance changes. It acts only when
        // currentValue differs from the target. When enabled it animates, unless an animation is
        // already running, in which case it does nothing. When disabled it snaps with no
        // animation.
        val targetValue = if (checked) ToggleState.CHECKED else ToggleState.UNCHECKED
        // Only interact if we need to change state
        if (state.currentValue != targetValue) {
            when {
                // If enabled, animate to the target value
                isEnabled && !state.isAnimationRunning -> {
                    state.animateTo(targetValue)
                }
                // If disabled, snap immediately to ensure proper state
                !isEnabled -> {
                    state.snapTo(targetValue)
                }
            }
        }
    }

    // Synch state with checked and onCheckedChanged
    LaunchedEffect(state.currentValue, checked) {
        // Passes a drag or tap result up only once it has settled into currentValue; if the parent
        // then supplies the new checked, both sides agree and the callback is not called again.
        val checkedValue = state.currentValue == ToggleState.CHECKED
        if (checked != checkedValue) {
            onCheckedChanged.invoke(checkedValue)
        }
    }
    // Uses targetValue rather than currentValue, so the colour flips as soon as a drag or
    // animation heads for the other anchor. The disabled colour takes precedence over both states.
    val backgroundColor =
        if (!isEnabled) {
            listOf(colorResource(styles.backgroundColorDisabled))
        } else if (state.targetValue == ToggleState.UNCHECKED) {
            listOf(colorResource(styles.backgroundColorUnchecked))
        } else {
            styles.backgroundColorsChecked.map { colorResource(it) }
        }
    // Same selection for the knob; a list of one colour is painted solid, and longer lists are
    // painted as a horizontal gradient.
    val toggleColor =
        if (!isEnabled) {
            styles.toggleColorsDisabled.map { colorResource(it) }
        } else if (state.targetValue == ToggleState.UNCHECKED) {
            styles.toggleColorsUnchecked.map { colorResource(it) }
        } else {
            styles.toggleColorsChecked.map { colorResource(it) }
        }

    // Corner radius equal to the height rounds both ends into a pill.
    Row(
        modifier =
            Modifier.width(width)
                .height(height)
                .clip(RoundedCornerShape(height))
                .background(
                    brush =
                        if (backgroundColor.size > 1) {
                            Brush.horizontalGradient(colors = backgroundColor)
                        } else {
                            SolidColor(backgroundColor.first())
                        }
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    // The graphicsLayer moves the draggable element (i.e. the knob) to the
                    // state's offset
                    .graphicsLayer {
                        // The offset can be non-finite before any anchors exist; in that case the
                        // knob is drawn at the left edge.
                        translationX = state.offset.takeIf { it.isFinite() } ?: 0f
                    }
                    // onSizeChanged updates the anchors' values if the layout's size changes
                    .onSizeChanged {
                        // Anchors are computed from the width and height parameters, not from the
                        // measured size. The knob is height wide, so its travel is width minus
                        // height, for example 56dp − 32dp = 24dp, converted to pixels.
                        val newAnchors = DraggableAnchors {
                            ToggleState.UNCHECKED at 0f
                            ToggleState.CHECKED at with(density) { (width - height).toPx() }
                        }
                        // Saved for later state instances; updateAnchors applies the same anchors
                        // to the current instance.
                        anchors = newAnchors
                        state.updateAnchors(newAnchors)
                    }
                    .anchoredDraggable(
                        state = state,
                        orientation = Orientation.Horizontal,
                        enabled = isEnabled,
                        flingBehavior = flingBehavior,
                    )
                    .size(height)
                    .padding(DsPadding.ExtraSmall.value)
                    .clip(CircleShape)
                    .background(
                        brush =
                            if (toggleColor.size > 1) {
                                Brush.horizontalGradient(colors = toggleColor)
                            } else {
                                SolidColor(toggleColor.first())
                            }
                    )
                    .clickable(
                        interactionSource = remember {
                            // Remembered so the same source survives recomposition.
                            MutableInteractionSource()
                        },
                        indication = null, // remove extra clickable feedback
                        enabled = isEnabled,
                    ) {
                        // Flips relative to targetValue, so a tap during an animation reverses it
                        // toward the opposite anchor. The parent hears about the change only
                        // through the currentValue effect once the animation settles.
                        coroutineScope.launch {
                            val newValue = if (state.targetValue == ToggleState.CHECKED)
                                ToggleState.UNCHECKED else ToggleState.CHECKED
                            state.animateTo(newValue)
                        }
                    },
        )
    }
}
