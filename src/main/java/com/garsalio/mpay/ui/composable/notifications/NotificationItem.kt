package com.garsalio.mpay.ui.composable.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.ActionItem
import com.garsalio.mpay.library.network.message.model.Notification
import format.Formatters
import com.garsalio.mpay.designsystem.ui.composable.NotificationItem as DsNotificationItem

/**
 * One row of the notification list: the design-system row with the notification's category icon,
 * title, short text and start date. Swiping (or tapping) the left action toggles read, the right
 * action asks to delete; a read Multicard row shows the read action on the blue gradient.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    isLoading: Boolean,
    isMulticard: Boolean,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
    onRead: () -> Unit,
    onDelete: () -> Unit,
) {
    val isRead = notification.isRead()
    DsNotificationItem(
        icon = getCategoryIconRes(notification.category) ?: notification.categoryIcon ?: R.drawable.ic_notification_type_1,
        title = notification.title,
        text = notification.shortText,
        date = Formatters.formatDateFromIso(notification.startDate),
        isRead = isRead,
        isEnabled = !isLoading,
        leftActionItem = ActionItem(
            actionIcon = if (isRead) R.drawable.ic_not_read_notification else R.drawable.ic_read_notification,
            actionText = stringResource(if (isRead) R.string.notification_not_read else R.string.notification_read),
            actionBackgroundColor = if (isMulticard && isRead) null else R.color.ds_primary_blue,
            actionBackgroundColors = if (isMulticard && isRead) listOf(R.color.ds_start_blue_gradient, R.color.ds_primary_blue) else null,
            actionContentColor = R.color.white,
            onActionClick = onRead,
            onActionReveal = onRead,
        ),
        rightActionItem = ActionItem(
            actionIcon = R.drawable.ds_close_icon_20,
            actionText = stringResource(R.string.delete),
            actionBackgroundColor = R.color.ds_dark_red,
            actionContentColor = R.color.white,
            onActionClick = onDelete,
            onActionReveal = onDelete,
        ),
        onOptionClick = onMoreClick,
        onNotificationClick = onClick,
    )
}
