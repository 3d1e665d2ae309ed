package talrira

/**
 * Data class for [DsTalriRa] UI model.
 *
 * @param id The ID of the card.
 * @param title The title of the card.
 * @param image The image of the card.
 * @param description The description of the card.
 * @param contentDescription The description of the image.
 */
data class TalriRaUiModel<out T>(
  val id: T,
  val title: String,
  val image: Any,
  val description: String? = null,
  val contentDescription: String? = null
)
