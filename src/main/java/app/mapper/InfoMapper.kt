package app.mapper

import app.designsystem.model.EditorialBulletUiModel
import com.garsalio.mpay.library.network.message.model.Info

/**
 * The icon click does nothing when link or its URL is null. Otherwise it passes the URL to
 * linkCallback.
 */
fun Info.toItem(linkCallback: (String) -> Unit): EditorialBulletUiModel = EditorialBulletUiModel(
    title = title,
    text = text,
    image = image,
    iconLink = link?.link,
    iconFamily = link?.image,
    iconOnClick = { link?.link?.let(linkCallback) },
    linkText = link?.text
)

fun List<Info>.toItemList(linkCallback: (String) -> Unit): List<EditorialBulletUiModel>  {
    return map { item ->
        item.toItem { linkCallback(it) }
    }
}
