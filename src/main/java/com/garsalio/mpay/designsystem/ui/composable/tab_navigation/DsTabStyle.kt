package com.garsalio.mpay.designsystem.ui.composable.tab_navigation

/**
 * Visual style of the tab navigation.
 */
enum class DsTabStyle {
    /**
     * BOXED: Small tab spacing, Medium label padding; LINE: Medium spacing, Mini padding.
     */
    BOXED,
    LINE,
}
