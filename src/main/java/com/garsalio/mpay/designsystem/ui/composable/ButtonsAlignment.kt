/*
 * Lists the two button alignments, horizontal and vertical.
 */
package com.garsalio.mpay.designsystem.ui.composable

/**
 * Buttons alignment.
 */
enum class ButtonsAlignment {
    Horizontal,
    Vertical
}
