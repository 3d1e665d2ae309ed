/*
 * Renders a notifications screen that uses the shared isLoading flag to switch between a filter
 * editor and a filtered list topped by a row of applied-filter chips. Filter choices live in three
 * layers: draft lists inside the editor, saved lists that persist between openings, and
 * appliedFilters, which feeds the chip row. Applying in the editor, or removing a chip, rebuilds
 * the selected set and hands it to applyFilters. A list item's more action stores the notification
 * in bottomSheetNotification, which opens a modal sheet. The sheet's delete moves the item into
 * notificationToDelete, which shows a confirmation popup before onDeleteNotification runs.
 */
package com.garsalio.mpay.ui.composable.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.DsPadding
import com.garsalio.mpay.designsystem.LabelFontStyle
import com.garsalio.mpay.designsystem.ui.composable.BoxWithTopShadowAndButtons
import com.garsalio.mpay.designsystem.ui.composable.DsButtonStyle
import com.garsalio.mpay.designsystem.ui.composable.chip.DsChipsGroup as FilterChips
import com.garsalio.mpay.designsystem.ui.composable.chip.DSChipWithChips as SelectedFilterChips
import com.garsalio.mpay.library.network.message.model.Filter
import com.garsalio.mpay.library.network.message.model.Notification
import designsystem.image.DsImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.designsystem.model.FilterUiModel
import popup.DsPopup
import radio.DsRadioGroupWithTitle
import app.resources.Colors.dangerColor
import app.resources.Colors.dividerColor
import app.resources.Colors.lightGreyColor
import app.resources.Colors.textColor
import app.resources.Colors.whiteColor

/**
 * Hosts the screen state. The caller owns the notifications list, the paging flag and isLoading,
 * while filter selections, the sheet target and the pending deletion are remembered here. When
 * isLoading is true, the column shows only the filter editor, and the chip row, the list and the
 * empty-state content stay hidden until the editor sets it back to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Notifications(
    notifications: List<Notification>?,
    noMoreNotifications: Boolean = false,
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    applyFilters: (List<Filter>) -> Unit,
    onReadNotification: (Notification) -> Unit,
    onDeleteNotification: (Notification) -> Unit,
    onNotificationClick: (Notification) -> Unit
) {
    // Holds the filters shown as chips after an apply. It never contains the any-date entry, so
    // when only the default date is chosen it is empty and the leading chip falls back to the
    // plain filter label.
    val appliedFilters = remember { mutableStateOf(emptyList<Filter>()) }
    // These lists are rebuilt on each recomposition, but the remembered saved lists below take
    // only the copy built on first composition. Both read-state entries start unselected, and both
    // can be selected at once because the chips toggle independently.
    val stateFilterList = listOf(
        FilterUiModel(
            name = "NOTIFICATION_FILTER_TYPE_READ",
            id = "NOTIFICATION_FILTER_TYPE_READ",
            label = stringResource(R.string.notifications_read),
            icon = R.drawable.ic_read_notification_new,
            isSelected = false,
            category = "NOTIFICATION_FILTER_STATE_CATEGORY"
        ),
        FilterUiModel(
            name = "NOTIFICATION_FILTER_TYPE_NOT_READ",
            id = "NOTIFICATION_FILTER_TYPE_NOT_READ",
            label = stringResource(R.string.notifications_not_read),
            icon = R.drawable.ic_unread_notification_new,
            isSelected = false,
            category = "NOTIFICATION_FILTER_STATE_CATEGORY"
        )
    )
    // Type filters use the same string for name and id, and the chip row relies on that. The
    // applied Filter carries the id as its name, and chip removal matches that value against the
    // saved entries' name.
    val typeFilterList = listOf(
        FilterUiModel(
            name = "INFO",
            id = "INFO",
            label = stringResource(R.string.notification_type_app_enilive),
            icon = R.drawable.ic_info_notification,
            isSelected = false,
            category = "NOTIFICATION_FILTER_TYPE_CATEGORY"
        ),
        FilterUiModel(
            name = "MULTICARD",
            id = "MULTICARD",
            label = stringResource(R.string.multicard),
            icon = R.drawable.ic_multicard_notification,
            isSelected = false,
            category = "NOTIFICATION_FILTER_TYPE_CATEGORY"
        ),
        FilterUiModel(
            name = "ENI",
            id = "ENI",
            label = stringResource(R.string.eni),
            icon = R.drawable.ic_eni_notification,
            isSelected = false,
            category = "NOTIFICATION_FILTER_TYPE_CATEGORY"
        ),
        FilterUiModel(
            name = "PARTNER",
            id = "PARTNER",
            label = stringResource(R.string.partner),
            icon = R.drawable.ic_partner_notification,
            isSelected = false,
            category = "NOTIFICATION_FILTER_TYPE_CATEGORY"
        )
    )
    // Date options form a single choice. Index 0, the any-date entry, is selected by default, and
    // both reset and date-chip removal return to it.
    val dateFilterList = listOf(
        FilterUiModel(
            name = "NOTIFICATION_FILTER_ANY_DATE",
            id = "NOTIFICATION_FILTER_ANY_DATE",
            label = stringResource(R.string.any_date),
            icon = null,
            isSelected = true,
            category = "NOTIFICATION_FILTER_DATE_CATEGORY"
        ),
        FilterUiModel(
            name = "NOTIFICATION_FILTER_24_HOURS",
            id = "NOTIFICATION_FILTER_24_HOURS",
            label = stringResource(R.string.last_24_hours),
            icon = null,
            isSelected = false,
            category = "NOTIFICATION_FILTER_DATE_CATEGORY"
        ),
        FilterUiModel(
            name = "NOTIFICATION_FILTER_THIS_MONTH",
            id = "NOTIFICATION_FILTER_THIS_MONTH",
            label = stringResource(R.string.this_month),
            icon = null,
            isSelected = false,
            category = "NOTIFICATION_FILTER_DATE_CATEGORY"
        ),
        FilterUiModel(
            name = "NOTIFICATION_FILTER_6_MONTHS",
            id = "NOTIFICATION_FILTER_6_MONTHS",
            label = stringResource(R.string.last_6_months),
            icon = null,
            isSelected = false,
            category = "NOTIFICATION_FILTER_DATE_CATEGORY"
        ),
        FilterUiModel(
            name = "NOTIFICATION_FILTER_LAST_YEAR",
            id = "NOTIFICATION_FILTER_LAST_YEAR",
            label = stringResource(R.string.last_year),
            icon = null,
            isSelected = false,
            category = "NOTIFICATION_FILTER_DATE_CATEGORY"
        )
    )
    // Committed selections. Only the editor's apply button and the chip row's remove action change
    // them, so closing the editor without applying leaves them as they were.
    var savedTypeFilters by remember { mutableStateOf(typeFilterList) }
    var savedStateFilters by remember { mutableStateOf(stateFilterList) }
    var savedDateFilters by remember { mutableStateOf(dateFilterList) }
    // Mirrors the selected position in savedDateFilters for the radio group. It has to change
    // together with savedDateFilters, as it does in both apply and date-chip removal.
    var savedDateIndex by remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    // The list background changes as soon as the list has been scrolled
    val isElevated by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // offset change. Scrolling part of the way through item 0 still counts as not elevated.
        derivedStateOf {
            listState.firstVisibleItemIndex > 0
        }
    }
    // Non-null while the delete confirmation popup is shown. It is set by a list item's delete
    // action or the sheet's delete action, and cleared by either popup button or by dismissal.
    val notificationToDelete = remember { mutableStateOf<Notification?>(null) }
    // Non-null while the modal sheet is open for that notification. Every sheet action and the
    // sheet's dismissal reset it to null.
    val bottomSheetNotification = remember { mutableStateOf<Notification?>(null) }
    // Shared between the sheet and its content so that the action rows can animate the sheet
    // closed before running their callbacks.
    val bottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (isElevated)
                        whiteColor()
                    else
                        lightGreyColor()
                )
        ) {
            // When true, this branch replaces the list with the filter editor. The leading chip in
            // the chip row toggles the flag on, and apply sets it back to false.
            if (isLoading.value) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Draft copies seeded from the saved values. Because they are remembered
                    // inside this branch, they are discarded when the branch leaves composition,
                    // so each opening of the editor starts again from the last committed
                    // selection.
                    var typeFilters by remember { mutableStateOf(savedTypeFilters) }
                    var stateFilters by remember { mutableStateOf(savedStateFilters) }
                    var dateFilters by remember { mutableStateOf(savedDateFilters) }
                    var selectedDateFilter by remember { mutableIntStateOf(savedDateIndex) }
                    Spacer(modifier = Modifier.height(DsPadding.Medium.value))
                    // Tapping a state chip flips only that entry, matched by name, and leaves the
                    // others unchanged, so read and unread can both be selected.
                    FilterChips(
                        modifier = Modifier.padding(horizontal = DsPadding.Medium.value),
                        title = stringResource(R.string.state_label),
                        filters = stateFilters,
                        onChipClick = { filterID ->
                            stateFilters = stateFilters.map { existing ->
                                if (existing.name == filterID.name) {
                                    existing.copy(isSelected = !existing.isSelected)
                                } else {
                                    existing
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(DsPadding.ExtraLarge.value))
                    // Type chips toggle the same way but are matched by id. For example, tapping
                    // ENI twice returns it to unselected.
                    FilterChips(
                        modifier = Modifier.padding(horizontal = DsPadding.Medium.value),
                        filters = typeFilters,
                        title = stringResource(R.string.type),
                        onChipClick = { clickedFilter ->
                            typeFilters = typeFilters.map { existing ->
                                if (existing.id == clickedFilter.id) {
                                    existing.copy(isSelected = !existing.isSelected)
                                } else {
                                    existing
                                }
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(DsPadding.ExtraLarge.value))
                    // Option labels come from dateFilterList, while the selection lives in
                    // dateFilters and selectedDateFilter. Choosing index 2 marks only the
                    // this-month entry as selected and clears the other four, so exactly one date
                    // stays selected.
                    DsRadioGroupWithTitle(
                        modifier = Modifier.padding(horizontal = DsPadding.Medium.value),
                        title = stringResource(R.string.date),
                        radioOptions = dateFilterList.map { it.label },
                        selectedIndex = selectedDateFilter,
                        onOptionSelected = { index ->
                            dateFilters = dateFilters.mapIndexed { i, filter ->
                                if (i == index) {
                                    filter.copy(isSelected = true)
                                } else {
                                    filter.copy(isSelected = false)
                                }
                            }
                            selectedDateFilter = index
                        }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Apply first commits the drafts to the saved lists. It then turns every
                    // selected entry into a Filter in state, type, date order, using the id as the
                    // Filter name. For example, with unread and PARTNER chosen and the default
                    // date, applyFilters receives three filters, including any-date, while
                    // appliedFilters keeps two and the chip shows (2). Setting isLoading to false
                    // last switches back to the list.
                    BoxWithTopShadowAndButtons(
                        leftLabel = stringResource(R.string.reset_filters),
                        rightLabel = stringResource(R.string.apply),
                        onLeftClick = {
                            stateFilters = stateFilters.map {
                                // Reset clears only the drafts and returns the date to index 0.
                                // Nothing is saved or sent to the caller until apply is pressed.
                                it.copy(isSelected = false)
                            }
                            typeFilters = typeFilters.map {
                                it.copy(isSelected = false)
                            }
                            dateFilters = dateFilters.mapIndexed { i, filter ->
                                if (i == 0) filter.copy(isSelected = true) else filter.copy(isSelected = false)
                            }
                            selectedDateFilter = 0
                        },
                        onRightClick = {
                            savedStateFilters = stateFilters
                            savedTypeFilters = typeFilters
                            savedDateFilters = dateFilters
                            savedDateIndex = selectedDateFilter
                            val selectedFilters = (savedStateFilters +
                                    savedTypeFilters +
                                    savedDateFilters).filter { it.isSelected }
                            val convertedFilters = selectedFilters.map { selectedFilter ->
                                Filter(
                                    name = selectedFilter.id,
                                    label = selectedFilter.label,
                                    category = selectedFilter.category ?: "",
                                    value = selectedFilter.isSelected,
                                    icon = selectedFilter.icon
                                )
                            }
                            appliedFilters.value =
                                convertedFilters.filterNot { it.name == "NOTIFICATION_FILTER_ANY_DATE" }
                            applyFilters(convertedFilters.toList())
                            isLoading.value = false
                        }
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(DsPadding.ExtraLarge.value))
                // Shows a leading chip that toggles the editor, followed by one removable chip per
                // applied filter. Once any filter is applied, the leading label becomes the count
                // in parentheses. Each applied Filter is mapped back to a FilterUiModel whose name
                // and id are both the Filter name.
                SelectedFilterChips(
                    Modifier.padding(start = DsPadding.Medium.value),
                    FilterUiModel(
                        name = "9223372036854775807",
                        id = "",
                        label = if (appliedFilters.value.isEmpty())
                            stringResource(R.string.filter_label)
                        else
                            "(${appliedFilters.value.size})",
                        icon = R.drawable.ic_filter_options_blue,
                        isSelected = false
                    ),
                    appliedFilters.value.map { filter ->
                        FilterUiModel(
                            name = filter.name,
                            id = filter.name,
                            label = filter.label,
                            icon = filter.icon,
                            isSelected = filter.isValue,
                            category = filter.category
                        )
                    },
                    {
                        // Opens the editor. Entering that branch rebuilds the drafts from the
                        // saved lists.
                        isLoading.value = !isLoading.value
                    },
                    { clickedFilter: FilterUiModel<String> ->
                        when (clickedFilter.category) {
                            "NOTIFICATION_FILTER_STATE_CATEGORY" -> {
                                // Removing a state or type chip deselects only the matching saved
                                // entry and leaves the rest of the selection unchanged.
                                savedStateFilters = savedStateFilters.map {
                                    if (it.name == clickedFilter.name) it.copy(isSelected = false) else it
                                }
                            }

                            "NOTIFICATION_FILTER_TYPE_CATEGORY" -> {
                                savedTypeFilters = savedTypeFilters.map {
                                    if (it.name == clickedFilter.name) it.copy(isSelected = false) else it
                                }
                            }

                            "NOTIFICATION_FILTER_DATE_CATEGORY" -> {
                                // A removed date chip is always a non-default date, since any-date
                                // never appears in appliedFilters. Removing it restores any-date
                                // at index 0 and resets savedDateIndex so that the editor's radio
                                // group agrees.
                                savedDateFilters = savedDateFilters.mapIndexed { i, f ->
                                    if (i == 0) f.copy(isSelected = true) else f.copy(isSelected = false)
                                }
                                savedDateIndex = 0
                            }
                        }
                        // Rebuilds and sends the full selection the same way apply does, so the
                        // caller always receives the whole current set and not just the change.
                        // For example, removing PARTNER from unread plus PARTNER sends unread and
                        // any-date and leaves one chip showing (1).
                        val selectedFilters = (savedStateFilters +
                                savedTypeFilters +
                                savedDateFilters).filter { it.isSelected }
                        val convertedFilters = selectedFilters.map { selectedFilter ->
                            Filter(
                                name = selectedFilter.id,
                                label = selectedFilter.label,
                                category = selectedFilter.category ?: "",
                                value = selectedFilter.isSelected,
                                icon = selectedFilter.icon
                            )
                        }
                        appliedFilters.value =
                            convertedFilters.filterNot { it.name == "NOTIFICATION_FILTER_ANY_DATE" }
                        applyFilters(convertedFilters.toList())
                    }
                )
                Spacer(modifier = Modifier.height(DsPadding.ExtraLarge.value))
                // The list is composed only when there is at least one notification. A null or
                // empty list falls through to the EmptyContent check after the column.
                if (!notifications.isNullOrEmpty()) {
                    NotificationList(
                        notifications = notifications,
                        listState = listState,
                        noMoreNotifications = noMoreNotifications,
                        notificationToDelete = notificationToDelete,
                        bottomSheetNotification = bottomSheetNotification,
                        onReadNotification = onReadNotification,
                        onNotificationClick = onNotificationClick
                    )
                }
            }
        }
        // Copied to a local value so that the null check smart-casts and BottomSheetContent
        // receives a non-null notification.
        val showBottomSheetItem = bottomSheetNotification.value
        if (showBottomSheetItem != null) {
            ModalBottomSheet(
                onDismissRequest = {
                    bottomSheetNotification.value = null
                },
                sheetState = bottomSheetState,
                containerColor = whiteColor()
            ) {
                // The sheet's delete removes nothing by itself. It hands the notification to
                // notificationToDelete, so the popup asks for confirmation first.
                BottomSheetContent(
                    notification = showBottomSheetItem,
                    coroutineScope = coroutineScope,
                    sheetState = bottomSheetState,
                    onCancel = {
                        bottomSheetNotification.value = null
                    },
                    onReadNotification = { notification ->
                        onReadNotification(notification)
                        bottomSheetNotification.value = null
                    },
                    onDeleteNotification = { notification ->
                        notificationToDelete.value = notification
                        bottomSheetNotification.value = null
                    }
                )
            }
        }
        // Drawn inside the Box after the column, so it sits on top of it. It appears only when
        // there is nothing to list and the editor is closed.
        if (notifications.isNullOrEmpty() && !isLoading.value) {
            EmptyContent(noMoreNotifications = noMoreNotifications)
        }
        // Only the primary button calls onDeleteNotification, and every path through the popup
        // clears notificationToDelete, which closes the popup.
        if (notificationToDelete.value != null) {
            DsPopup(
                title = stringResource(R.string.delete_notification_title),
                description = stringResource(R.string.delete_notification_content),
                primaryCtaText = stringResource(R.string.delete),
                secondaryCtaText = stringResource(R.string.cancel),
                primaryStyle = DsButtonStyle.PrimaryDanger,
                primaryOnClick = {
                    notificationToDelete.value?.let { notification ->
                        onDeleteNotification(notification)
                    }
                    notificationToDelete.value = null
                },
                secondaryOnClick = {
                    notificationToDelete.value = null
                },
                iconRes = R.drawable.ds_question_alert,
                primaryTrailingIcon = null,
                showCloseButton = false,
                onDismissRequest = {
                    notificationToDelete.value = null
                }
            )
        }
    }
}

/**
 * Draws the three sheet actions: toggle read state, delete and cancel. Each row launches
 * sheetState.hide on the screen's scope and runs its callback from invokeOnCompletion. The
 * callback runs only if the sheet actually ended up hidden, so an interrupted hide that leaves the
 * sheet visible skips the action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetContent(
    notification: Notification,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onCancel: () -> Unit,
    onReadNotification: (Notification) -> Unit,
    onDeleteNotification: (Notification) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteColor())
    ) {
        // Each action first hides the sheet and runs only once it is no longer visible
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // invokeOnCompletion also fires when the launched job is cancelled, which is
                    // why the isVisible check comes before acting.
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onReadNotification(notification)
                        }
                    }
                }
                .padding(vertical = DsPadding.Medium.value),
            text = if (notification.isRead()) {
                // The same row reads mark as unread or mark as read depending on isRead(), and in
                // both cases it passes the notification to onReadNotification.
                stringResource(R.string.mark_as_unread)
            } else {
                stringResource(R.string.mark_as_read)
            },
            style = LabelFontStyle.Label2Regular.textStyle,
            color = textColor(),
            textAlign = TextAlign.Center
        )
        HorizontalDivider(color = dividerColor())
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Delete passes the notification back to Notifications, which opens the
                    // confirmation popup rather than deleting it at once.
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onDeleteNotification(notification)
                        }
                    }
                }
                .padding(vertical = DsPadding.Medium.value),
            text = stringResource(R.string.delete),
            style = LabelFontStyle.Label2Regular.textStyle,
            color = dangerColor(),
            textAlign = TextAlign.Center
        )
        HorizontalDivider(color = dividerColor())
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Clearing bottomSheetNotification removes the sheet from composition, so
                    // waiting for hide first lets it animate out before it disappears.
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onCancel()
                        }
                    }
                }
                .padding(vertical = DsPadding.Medium.value),
            text = stringResource(R.string.cancel),
            style = LabelFontStyle.Label2Regular.textStyle,
            color = textColor(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Centered placeholder image and caption shown when the list is null or empty.
 */
@Composable
private fun EmptyContent(noMoreNotifications: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same string resource serves as the image description and as the caption below it,
        // and the 85.dp side padding narrows the image.
        DsImage(
            R.drawable.ic_empty_notifications,
            stringResource(R.string.no_notifications_yet),
            Modifier.padding(horizontal = 85.dp),
            isResource = true
        )
        Spacer(modifier = Modifier.height(DsPadding.Medium.value))
        Text(
            text = stringResource(R.string.no_notifications_yet),
            style = LabelFontStyle.Label1Regular.textStyle
        )
    }
}

/**
 * Lazy list of notifications bound to the screen's listState, which also drives isElevated. Items
 * change no screen state themselves. More and delete write to the shared MutableState holders,
 * which open the sheet or the popup in Notifications, while read and click go straight to the
 * caller's callbacks.
 */
@Composable
private fun NotificationList(
    notifications: List<Notification>,
    listState: LazyListState,
    noMoreNotifications: Boolean,
    notificationToDelete: MutableState<Notification?>,
    bottomSheetNotification: MutableState<Notification?>,
    onReadNotification: (Notification) -> Unit,
    onNotificationClick: (Notification) -> Unit
) {
    LazyColumn(state = listState) {
        // Each item receives noMoreNotifications as its isLoading argument, and a multicard flag
        // computed from that item's category.
        itemsIndexed(notifications) { _, notification ->
            NotificationItem(
                notification = notification,
                isLoading = noMoreNotifications,
                isMulticard = isMulticardCategory(notification.category),
                onClick = { onNotificationClick(notification) },
                onMoreClick = { bottomSheetNotification.value = notification },
                onRead = { onReadNotification(notification) },
                onDelete = { notificationToDelete.value = notification }
            )
        }
    }
}

/**
 * Exact, case-sensitive comparison with MULTICARD, so a null category or any other value gives
 * false.
 */
private fun isMulticardCategory(category: String?): Boolean {
    return category == "MULTICARD"
}
