package app.designsystem.model

/**
 * A button of a popup or promo sheet as the server describes it: where it goes ([link] or
 * [appSection]), its [label] and images, and its [position] among the buttons.
 */
data class PopupButtonUiModel(
    val position: Int,
    val label: String?,
    val isPrimaryColor: Boolean,
    val link: String? = null,
    val appSection: String? = null,
    val image: String? = null,
    val rightImage: String? = null,
)
