package cardlistsetting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Colors.defaultGreyColor
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.ContentItem
import com.garsalio.mpay.designsystem.ui.composable.DsCardStandardList

/** One entry of a [DsCardListSetting]: its title, its image and the icon at its end. */
data class CardListItem(val title: String, val imageRes: Int, val iconRes: Int)

/**
 * A section of setting entries under an optional title, one card each; a tap hands the entry's
 * index to onItemClick.
 */
@Composable
fun DsCardListSetting(
    items: List<CardListItem>,
    modifier: Modifier = Modifier,
    title: String? = null,
    onItemClick: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        title?.let {
            Text(text = it, style = LabelFontStyle.Label1Bold.textStyle, color = defaultGreyColor())
            Spacer(modifier = Modifier.height(DsPadding.Small.value))
        }
        items.forEachIndexed { index, item ->
            if (index > 0) Spacer(modifier = Modifier.height(DsPadding.Small.value))
            DsCardStandardList(
                image = item.imageRes,
                title = item.title,
                endContent = ContentItem.IconItem(item.iconRes),
                onCardClick = { onItemClick(index) },
            )
        }
    }
}
