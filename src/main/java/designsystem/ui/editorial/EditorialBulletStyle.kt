package designsystem.ui.editorial

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Per-size values. dotHeight is the title line height.
 * Stile per i bullet editoriali.
 *
 * @property titleStyle Stile per l'etichetta del titolo.
 * @property textStyle Stile per il testo dei bullet.
 * @property dotHeight Altezza del punto del bullet.
 * @property imageSize Dimensione dell'immagine del bullet.
 */
internal data class EditorialBulletStyle(
    val titleStyle: TextStyle,
    val textStyle: TextStyle,
    val dotHeight: TextUnit,
    val imageSize: Dp,
)
