/*
 * Card state made of a generic id, texts, an untyped icon, an active flag and a click callback.
 */
package app.designsystem.model

data class DaCardLocationUi<T>(
    val id: T,
    val title: String,
    val description: String,
    val bottomText: String,
    val icon: Any,
    val tagText: String,
    val isActive: Boolean,
    val onCardClick: () -> Unit,
)
