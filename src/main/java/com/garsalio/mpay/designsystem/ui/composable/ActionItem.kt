package com.garsalio.mpay.designsystem.ui.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Configuration for an action item.
 */
data class ActionItem(
    @DrawableRes val actionIcon: Int,
    val actionText: String,
    @ColorRes val actionBackgroundColor: Int? = null,
    val actionBackgroundColors: List<Int>? = null,
    @ColorRes val actionContentColor: Int,
    val onActionClick: () -> Unit = {},
    val onActionReveal: () -> Unit
)
