/*
 * Holds the display data for one service card: only the title is required, while the icon, tag and
 * description default to null.
 */
package com.garsalio.mpay.designsystem.ui.composable.card_service

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class CardServiceUiModel<T>(
    private val id: T,
    val title: String,
    @DrawableRes val iconResId: Int? = null,
    val tag: String? = null,
    val description: String? = null
)
