package com.garsalio.mpay.designsystem.ui.composable.button

import androidx.annotation.DrawableRes

/**
 * Sealed class representing different button content types.
 */
sealed class DsButtonContent {

    /**
     * Plain text button (no icon, no labels).
     */
    data class Plain(
        val title: String,
        val value: Any
    ) : DsButtonContent()

    /**
     * Horizontal layout.
     */
    data class Horizontal(
        val title: String,
        val label1: String? = null,
        val label2: String? = null,
        @DrawableRes val icon: Int? = null,
        val iconContentDescription: String? = null
    ) : DsButtonContent()

    /**
     * Vertical layout.
     */
    data class Vertical(
        val title: String,
        val label1: String? = null,
        val label2: String? = null,
        @DrawableRes val icon: Int? = null,
        val iconContentDescription: String? = null
    ) : DsButtonContent()

    /**
     * Vertical centered layout.
     */
    data class VerticalCentered(
        @DrawableRes val icon: Int? = null,
        val iconContentDescription: String? = null,
        val title: String,
        val label1: String? = null,
        val label2: String? = null
    ) : DsButtonContent()
}
