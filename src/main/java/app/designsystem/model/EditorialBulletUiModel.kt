package app.designsystem.model

import com.garsalio.mpay.designsystem.ui.composable.editorial.DsBulletEditorialSize

/**
 * UI model for editorial bullet items.
 *
 * @param title The title of the bullet item.
 * @param text The text of the bullet item.
 * @param icon The icon of the bullet item.
 * @param link Optional link text of the bullet item.
 * @param linkCallback Callback for the bullet link.
 *
 * @param iconContentDescription Optional content description for the icon.
 * @param size The size of the bullet item.
 */
data class EditorialBulletUiModel (
    val title: String? = null,
    val text: String? = null,
    val icon: Any? = null,
    val link: String? = null,
    val linkIcon: Any? = null,
    val linkCallback: () -> Unit = {},
    val iconContentDescription: String? = null,
    val size: DsBulletEditorialSize = DsBulletEditorialSize.Large,
)
