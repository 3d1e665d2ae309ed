/*
 * Builds editorial bullet items from Info entries, flattening the optional nested link into icon,
 * text and a click callback.
 */
package app.mapper

import app.designsystem.model.EditorialBulletUiModel
import com.garsalio.mpay.library.network.message.model.Info

fun Info.toItem(linkCallback: (String) -> Unit): EditorialBulletUiModel = EditorialBulletUiModel(
    title = title,
    text = text,
    icon = image,
    linkIcon = link?.image,
    linkCallback = { link?.link?.let(linkCallback) },
    link = link?.text
)

fun List<Info>.toItemList(linkCallback: (String) -> Unit): List<EditorialBulletUiModel>  {
    return map { item ->
        item.toItem { linkCallback(it) }
    }
}
