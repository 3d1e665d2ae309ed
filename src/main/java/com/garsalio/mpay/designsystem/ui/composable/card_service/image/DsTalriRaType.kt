package com.garsalio.mpay.designsystem.ui.composable.card_service.image

/**
 * Size variant of a card service image; only two values exist.
 */
enum class DsTalriRaType {
    BIG,
    SMALL
}
