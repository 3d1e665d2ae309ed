package com.garsalio.mpay.designsystem.ui.composable.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import app.resources.Colors

/**
 * Renders a Lottie animation with a completion callback (reusable function).
 *
 * @param modifier The modifier for the animation view.
 * @param animationName The animation asset filename.
 * @param onAnimationFinished Callback when the animation completes.
 */
@Composable
fun DsLottieAnimationWithCallbackView(
    modifier: Modifier = Modifier,
    animationName: String = "loader_enilive.json",
    onAnimationFinished: () -> Unit = {},
) {
    // The asset is loaded asynchronously from the app's assets, so composition stays null until it
    // is parsed.
    val composition by
        rememberLottieComposition(
            LottieCompositionSpec.Asset(animationName),
        )
    // A single iteration lets progress stop at 1f and stay there. With repeats, progress would
    // wrap back toward 0 and the completion check would be unreliable.
    val progress by
        animateLottieCompositionAsState(
            composition = composition,
            iterations = 1,
        )

    // Detect when animation finishes
    LaunchedEffect(progress) {
        // The callback fires only when progress reaches exactly 1f. Because the effect is keyed on
        // progress, it runs again on every frame's new value.
        if (progress == 1f) {
            onAnimationFinished()
        }
    }

    // Passing progress as a lambda defers the read of the animated value to draw time.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.wrapContentSize(),
    )
}

/**
 * Renders a success feedback animation over a semi-transparent background, using Lottie.
 *
 * @param modifier The modifier for the container.
 * @param animationName The animation asset filename.
 * @param onAnimationFinished Callback when the animation completes.
 */
@Composable
fun DsSuccessFeedbackAnimation(
    modifier: Modifier = Modifier,
    animationName: String = "success_feedback.json",
    onAnimationFinished: () -> Unit = {},
) {
    // Semi-transparent overlay
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Colors.overlayColor().copy(alpha = 0.4f),
            )
            .pointerInput(Unit) { }
            .zIndex(1f),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DsLottieAnimationWithCallbackView(
                animationName = animationName,
                onAnimationFinished = onAnimationFinished,
            )
        }
    }
}
