package com.garsalio.mpay.designsystem.ui.composable.editorial

/** Visual size of the editorial bullet. */
enum class DsBulletEditorialSize {
    /** Compact bullet. */
    Small,

    /** Standard bullet. */
    Large,
}
