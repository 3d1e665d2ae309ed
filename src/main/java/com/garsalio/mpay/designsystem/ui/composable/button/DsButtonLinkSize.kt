/*
 * Sizes that a link button's style is resolved against.
 */
package com.garsalio.mpay.designsystem.ui.composable.button

/**
 * DsButtonLink sizes.
 */
enum class DsButtonLinkSize {
    Small, Medium, Large
}
