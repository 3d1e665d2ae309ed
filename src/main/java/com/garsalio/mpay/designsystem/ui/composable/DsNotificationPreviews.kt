/*
 * Provides preview lambdas for the notification design-system components. Each of the two
 * notification previews keeps its own remembered read flag. It passes that flag to
 * NotificationItem together with a left ActionItem and a right ActionItem whose reveal callbacks
 * flip the flag. Flipping the flag recomposes the preview, which swaps the subtitle, the left
 * action's label and its background. The click and option handlers only print to standard output.
 */
package com.garsalio.mpay.designsystem.ui.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.R.color as ColorIds
import app.resources.Colors
import app.resources.DrawableIds
import app.resources.StringResourceIds

/**
 * Shows a single icon whose tint from Colors.primaryBlueColor() is drawn over the drawable's own
 * colors.
 */
internal val dotsIconPreview: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableIds.ds_dots_green),
        contentDescription = stringResource(StringResourceIds.alt_options_notification),
        tint = Colors.primaryBlueColor(),
    )
}

/**
 * isRead is read from the remembered state inside this lambda, so any toggle re-runs it. Starting
 * with false, the left action says "Letto" on plain ds_primary_blue. After one toggle it says "Non
 * letto" on a two-color gradient, and its single color becomes null. In both cases exactly one of
 * the two background fields is non-null.
 */
internal val multicardPreview: @Composable () -> Unit = {
    val isReadState = remember { mutableStateOf(false) }
    val isRead = isReadState.value

    val notificationTitle = "Notifica Multicard"
    val notificationSubtitle =
        "Prova a fare swipe a destra per '${if (isRead) "Non letto" else "Letto"}' o a sinistra per 'Elimina'."
    val date = "03/01/2024 10:00"

    NotificationItem(
        icon = DrawableIds.ds_placeholder_icon_24,
        title = notificationTitle,
        text = notificationSubtitle,
        date = date,
        isRead = isRead,
        leftActionItem = ActionItem(
            actionIcon = DrawableIds.ds_placeholder_icon_32,
            actionText = if (isRead) "Non letto" else "Letto",
            actionBackgroundColor = if (isRead) null else ColorIds.ds_primary_blue,
            actionBackgroundColors = if (isRead) listOf(
                ColorIds.ds_start_blue_gradient,
                ColorIds.ds_primary_blue
            ) else null,
            actionContentColor = ColorIds.white,
            onActionClick = ::onLeftClickMulticard,
            onActionReveal = { onLeftSwipeMulticard(isReadState) },
        ),
        rightActionItem = ActionItem(
            actionIcon = DrawableIds.ds_placeholder_icon_32,
            actionText = "Elimina",
            actionBackgroundColor = ColorIds.ds_dark_red,
            actionContentColor = ColorIds.white,
            onActionClick = ::onRightClickMulticard,
            onActionReveal = { onRightSwipeMulticard(isReadState) },
        ),
        onOptionClick = ::onOptionClickMulticard,
        onNotificationClick = ::onNotificationClick,
    )
}

/**
 * Builds the same item as multicardPreview but wires it to the generic handlers. Its notification
 * tap goes to onNoOpClick, so tapping the body does nothing.
 */
internal val toggleReadPreview: @Composable () -> Unit = {
    val isReadState = remember { mutableStateOf(false) }
    val isRead = isReadState.value

    val notificationTitle = "Notifica Multicard"
    val notificationSubtitle =
        "Prova a fare swipe a destra per '${if (isRead) "Non letto" else "Letto"}' o a sinistra per 'Elimina'."
    val date = "03/01/2024 10:00"

    NotificationItem(
        icon = DrawableIds.ds_placeholder_icon_24,
        title = notificationTitle,
        text = notificationSubtitle,
        date = date,
        isRead = isRead,
        leftActionItem = ActionItem(
            actionIcon = DrawableIds.ds_placeholder_icon_32,
            actionText = if (isRead) "Non letto" else "Letto",
            actionBackgroundColor = if (isRead) null else ColorIds.ds_primary_blue,
            actionBackgroundColors = if (isRead) listOf(
                ColorIds.ds_start_blue_gradient,
                ColorIds.ds_primary_blue
            ) else null,
            actionContentColor = ColorIds.white,
            onActionClick = ::onLeftClick,
            onActionReveal = { onLeftSwipe(isReadState) },
        ),
        rightActionItem = ActionItem(
            actionIcon = DrawableIds.ds_placeholder_icon_32,
            actionText = "Elimina",
            actionBackgroundColor = ColorIds.ds_dark_red,
            actionContentColor = ColorIds.white,
            onActionClick = ::onRightClick,
            onActionReveal = { onRightSwipe(isReadState) },
        ),
        onOptionClick = ::onOptionClick,
        onNotificationClick = ::onNoOpClick,
    )
}

private fun onLeftClick() {
    println("Click SINISTRA")
}

private fun onRightClick() {
    println("Click DESTRA")
}

/**
 * Each call inverts the shared flag, so two reveals in a row return the item to its starting read
 * state.
 */
private fun onLeftSwipe(isReadState: MutableState<Boolean>) {
    isReadState.value = !isReadState.value
    println("Azione SINISTRA (Toggle Read) attivata.")
}

/**
 * This handler flips the same flag as onLeftSwipe, so revealing the delete side also toggles the
 * read state.
 */
private fun onRightSwipe(isReadState: MutableState<Boolean>) {
    isReadState.value = !isReadState.value
    println("Azione DESTRA (Toggle Read) attivata.")
}

private fun onOptionClick() {
    println("Click OPTION")
}

/**
 * Returns Unit directly, so a notification tap produces neither output nor a state change.
 */
private fun onNoOpClick() = Unit

private fun onLeftClickMulticard() {
    println("Click SINISTRA")
}

private fun onRightClickMulticard() {
    println("Click DESTRA")
}

/**
 * This handler toggles only the state object it is given, so the read flags of the two previews
 * change independently of each other.
 */
private fun onLeftSwipeMulticard(isReadState: MutableState<Boolean>) {
    isReadState.value = !isReadState.value
    println("Azione SINISTRA (Toggle Read) attivata.")
}

private fun onRightSwipeMulticard(isReadState: MutableState<Boolean>) {
    isReadState.value = !isReadState.value
    println("Azione DESTRA (Toggle Read) attivata.")
}

private fun onOptionClickMulticard() {
    println("Click OPTION")
}

/**
 * Used only by multicardPreview, where it is the one handler that reacts to a tap on the
 * notification body.
 */
private fun onNotificationClick() {
    println("Click notification")
}
