package app.designsystem.model

import androidx.compose.ui.graphics.Color

/**
 * Data model for an image card.
 *
 * @param title The title of the card.
 * @param description The description of the card.
 * @param textColor The color of the text displayed on the card.
 * @param image The image to display on the card.
 * @param backgroundColor The background color of the card.
 * @param key The key of the card.
 */
data class DsCardPromoUiModel<T>(
    val id: T,
    val title: String,
    val description: String,
    val textColor: Color,
    val image: Any,
    val imageDescription: String? = null,
    val backgroundColor: Color,
    val key: String? = null,
)
