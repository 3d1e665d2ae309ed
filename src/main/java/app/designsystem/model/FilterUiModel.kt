package app.designsystem.model

/**
 * A filter chip: [label] is shown, [id] and [name] identify it, [category] groups it, and
 * [isSelected] marks it as applied. [hasMinSize] measures the chip at its smallest width.
 */
data class FilterUiModel<T>(
    val id: T,
    val label: String,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val hasMinSize: Boolean = false,
    val name: String = label,
    val icon: Int? = null,
    val category: String? = null,
)
