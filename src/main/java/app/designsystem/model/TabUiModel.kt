package app.designsystem.model

/** One tab of a tab navigation: its [label] and, if it differs, what screen readers announce. */
data class TabUiModel(
    val label: String,
    val customContentDescription: String? = null,
)
