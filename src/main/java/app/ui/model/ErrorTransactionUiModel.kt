/*
 * Holds an image resource, three texts and a click callback for display.
 */
package app.ui.model

data class ErrorTransactionUiModel(
    val imageRes: Int,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonAction: () -> Unit
)
