package talrira

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.garsalio.mpay.designsystem.DsCardElevation
import com.garsalio.mpay.designsystem.DsCornerRadius
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ParagraphFontStyle
import com.garsalio.mpay.designsystem.ui.composable.card_service.image.DsTalriRaType

import app.resources.Colors.cardBorderColor
import app.resources.Colors.cardContainerColor
import app.resources.Colors.txtPrimaryColor

import designsystem.image.DsImage

/**
 * Image card with image, title and optionally with description.
 *
 * @param modifier Modifier to be applied to the component
 * @param uiModel data model object for DsTalriRa
 * @param type field to decide the title style, the image/title distance and whether the description is shown
 * @param aspectRatio The aspect ratio of the image. e.g. 16/9, 1/1
 * @param onClick lambda handler for manged onClick event returns the stored object when TalriRa was built
 * @param enabled Control enable/disable state of the component
 */
@Composable
fun <T> DsTalriRa(
  modifier: Modifier = Modifier,
  uiModel: TalriRaUiModel<T>,
  type: DsTalriRaType,
  aspectRatio: Float,
  enabled: Boolean = false,
  onClick: ((T) -> Unit)? = null
) {
  // Both types pass the same aspectRatio; only the title gap and the text style differ by type.
  val (shape, padding, textStyle) = when (type) {
    DsTalriRaType.BIG -> Triple(aspectRatio, DsPadding.SmallMedium.value, LabelFontStyle.Label3Bold.textStyle)
    DsTalriRaType.SMALL -> Triple(aspectRatio, DsPadding.Small.value, LabelFontStyle.Label5Bold.textStyle)
  }
  
  Column {
    // The modifier applies to the Card, not the Column. Elevation is Small only when clickable, so
    // only tappable cards look raised.
    Card(
        modifier = modifier
          .aspectRatio(shape)
          .semantics(mergeDescendants = true) {}
          .then(
              // Only clickable when a click handler is given
              if (onClick != null) {
                // Reports the id of the uiModel from the latest composition. Clickability depends
                // on onClick alone; enabled goes only to DsImage.
                Modifier.clickable(onClick = { onClick(uiModel.id) })
              } else {
                Modifier
              }
          ),
        border = BorderStroke(1.dp, cardBorderColor()),
        shape = RoundedCornerShape(DsCornerRadius.Large.value),
        colors = CardDefaults.cardColors(containerColor = cardContainerColor()),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (onClick != null) DsCardElevation.Small.value else DsCardElevation.None.value
        ),
    ){
      // Uses the card's ratio with Crop, so the image fills the card and any overflow is cut off
      // rather than letterboxed.
      DsImage(
          data = uiModel.image,
          contentDescription = uiModel.contentDescription,
          modifier = Modifier.aspectRatio(shape),
          contentScale = ContentScale.Crop
      )
    }
    Spacer(modifier = Modifier.size(padding))
    Text(
        uiModel.title,
        modifier = Modifier,
        style = textStyle,
        color = txtPrimaryColor()
      )
    // The description appears only for BIG. SMALL drops it even when set, and a null description
    // also skips the Mini spacer, so no trailing gap is left.
    if (type == DsTalriRaType.BIG && uiModel.description != null) {
      Spacer(modifier = Modifier.size(DsPadding.Mini.value))
      Text(
        uiModel.description,
        modifier = Modifier,
        style = ParagraphFontStyle.ParagraphSmall.textStyle,
        color = txtPrimaryColor()
      )
    }
  }
}
