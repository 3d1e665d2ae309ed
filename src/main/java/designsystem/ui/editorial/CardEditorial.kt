/*
 * Draws a full-width editorial card: a header row, then optional subtitle, bullet list,
 * image-with-text block, action buttons and a small tertiary link, stacked in a Column with medium
 * spacing. Each optional section is drawn only when its input is present, so a card with just a
 * title shows only the header. The abilitato flag sets the enabled state of the header, the
 * bullets and every button except the right inline button, which follows linkEnabled. At most one
 * of the two button layouts is drawn.
 */
package designsystem.ui.editorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.HeadingFontStyle
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.DsButton
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardListStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsInLineButtons
import androidx.compose.material3.Text
import image.ImageWithText
import app.designsystem.model.EditorialBulletUiModel
import theme.R
import app.resources.Colors.cardContainerColor

/**
 * abilitato defaults to false, so a caller that omits it gets a disabled header and disabled
 * buttons; sas becomes the header end content only when it is a ContentItem, otherwise null is
 * passed.
 */
@Composable
fun CardEditorial(
    modifier: Modifier = Modifier,
    sas: Any? = null,
    icon: Any? = null,
    title: String,
    sottotitolo: String? = null,
    righe: List<EditorialBulletUiModel>? = null,
    testo: String? = null,
    resId: Int = R.drawable.ds_circular_info_icon,
    etichettaBottone: String? = null,
    clickAction: (() -> Unit)? = {},
    elevazione: Dp? = DsCardElevation.Small.value,
    abilitato: Boolean = false,
    linkContestuale: String? = null,
    linkContestualeResId: String? = null,
    onContestualeClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    stilePrimarioAccento: DsButtonStyle = DsButtonStyle.Secondary,
    stileSecondario: DsButtonStyle = DsButtonStyle.Primary,
    mostraSecondario: Boolean = true,
    mostraPrimario: Boolean = true,
    primaryButton: Any? = null,
    secondaryButton: Any? = null,
    linkEnabled: Boolean = false,
) {
    // A null elevazione falls back to DsCardElevation.None instead of the Small default.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(containerColor = cardContainerColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = elevazione ?: DsCardElevation.None.value),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DsPadding.Medium.value),
            modifier = Modifier.padding(bottom = DsPadding.Medium.value),
        ) {
            // The header has zero elevation, square corners and no click handler so it sits flat
            // inside the rounded card, and the offset shifts it down by Medium without changing
            // its measured size.
            DsCardStandardList(
                modifier = Modifier.offset(y = DsPadding.Medium.value),
                style =
                DsCardStandardListStyle.Primary.apply {
                    textStyle = HeadingFontStyle.Heading3.textStyle
                },
                endContent = sas as? ContentItem,
                title = title,
                image = icon,
                elevation = 0.dp,
                enabled = abilitato,
                shape = RoundedCornerShape(DsCornerRadius.None.value),
                onCardClick = null,
            )

            // Testo opzionale
            if (!sottotitolo.isNullOrEmpty()) {
                // Skipped for both null and empty strings, so an empty subtitle leaves no gap in
                // the spacing.
                Text(
                    text = sottotitolo,
                    style = LabelFontStyle.Label4Regular.textStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DsPadding.Medium.value),
                )
            }
            // Punti opzionali
            if (!righe.isNullOrEmpty()) {
                // Bullets receive abilitato so they match the header's enabled look.
                bulletList(
                    bulletList = righe,
                    enabled = abilitato,
                )
            }
            // Immagine opzionale
            if (testo != null) {
                // Only a null testo hides this block; an empty string still draws the resId image,
                // which defaults to the info icon.
                ImageWithText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DsPadding.Medium.value),
                    imageResId = resId,
                    sottotitolo = testo,
                )
            }
            // Pulsanti opzionali
            if (((!etichettaBottone.isNullOrEmpty() && linkContestuale.isNullOrEmpty()) || mostraSecondario) &&
                clickAction != null
            ) {
                // This single-button branch wins whenever clickAction is non-null and
                // mostraSecondario is true, which is the default; for example, with a label "Pay"
                // and a contextual link "Details", the defaults still give one button and the link
                // text is ignored. The text can be null here when only mostraSecondario opened the
                // branch.
                DsButton(
                    style = DsButtonStyle.Primary,
                    enabled = abilitato,
                    text = etichettaBottone,
                    leadingIcon = primaryButton,
                    onClick = clickAction,
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DsPadding.Small.value),
                )
            } else if (!etichettaBottone.isNullOrEmpty() && !linkContestuale.isNullOrEmpty() &&
                clickAction != null && onContestualeClick != null
            ) {
                // The inline pair is reached only when the first branch failed. With a label, a
                // link and clickAction all set, that means mostraSecondario is false, and
                // onContestualeClick must also be non-null. The left button uses abilitato while
                // the right one uses linkEnabled.
                DsInLineButtons(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DsPadding.Medium.value),
                    leftButtonText =
                    etichettaBottone,
                    rightButtonText = linkContestuale,
                    onLeftClick = clickAction,
                    onRightClick = onContestualeClick,
                    leftStyle = stilePrimarioAccento,
                    rightStyle = stileSecondario,
                    rightIsEnabled = linkEnabled,
                    leftIcon = primaryButton,
                    rightIcon = secondaryButton,
                    leftIsEnabled = abilitato,
                )
            }
            // Link terziario opzionale
            if (linkContestualeResId != null) {
                // The tertiary link is checked separately from the button branches, so it can
                // appear alongside either layout. Its text is linkContestualeResId taken as a
                // literal string, a null onClick becomes a no-op, and the -4 dp offset nudges it
                // up only visually.
                DsButton(
                    style = DsButtonStyle.TertiarySmall,
                    enabled = abilitato,
                    text = linkContestualeResId,
                    onClick = onClick ?: {},
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .offset(y = (-4).dp),
                )
            }
        }
    }
}
