/*
 * Draws a card on the design-system card background colour around a column: an image given by
 * imageDefaultUrl at full width, then the title in a bold label style with Medium padding on every
 * side, the same title also serving as the image's content description.
 */
package com.garsalio.mpay.ui.composable.services

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Colors
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import designsystem.image.DsImage

/** One product of a catalogue page: its picture above its name. */
@Composable
fun HorizontalProductCard(title: String, imageDefaultUrl: String) {
    Card(colors = CardDefaults.cardColors(containerColor = Colors.cardBackground())) {
        Column {
            // The aspect ratio sets the image height from the card width, so a 294 dp wide card
            // gets a 160 dp tall image, whatever the picture's own size.
            DsImage(
                data = imageDefaultUrl,
                contentDescription = title,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.8375f)
            )
            Text(
                modifier = Modifier.padding(DsPadding.Medium.value),
                text = title,
                style = LabelFontStyle.Label2Bold.textStyle
            )
        }
    }
}
