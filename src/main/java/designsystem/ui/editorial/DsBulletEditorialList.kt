/*
 * Stacks bullets vertically at full width with small spacing between them, rendering each model
 * through bulletEditorial in list order. An empty list produces an empty column.
 */
package designsystem.ui.editorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.model.EditorialBulletUiModel
import com.garsalio.mpay.designsystem.DsPadding

@Composable
fun bulletList(
    modifier: Modifier = Modifier,
    bulletList: List<EditorialBulletUiModel>,
    enabled: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DsPadding.Small.value),
    ) {
        // Each model's fields pass one-to-one to bulletEditorial, and each bullet keeps its own
        // size. Enabled comes from the list argument and is the same for every row.
        bulletList.forEach { item ->
            bulletEditorial(
                title = item.title,
                text = item.text,
                icon = item.icon,
                link = item.link,
                linkIcon = item.linkIcon,
                linkCallback = item.linkCallback,
                iconContentDescription = item.iconContentDescription,
                size = item.size,
                enabled = enabled,
            )
        }
    }
}
