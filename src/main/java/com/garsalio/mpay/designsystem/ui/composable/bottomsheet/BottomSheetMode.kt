package com.garsalio.mpay.designsystem.ui.composable.bottomsheet

/** How tall a [DsBottomSheet] opens: the whole screen, or as tall as its content. */
enum class BottomSheetMode {
    FULL_SCREEN,
    WRAP_CONTENT
}
