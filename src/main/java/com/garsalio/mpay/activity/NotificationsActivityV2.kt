package com.garsalio.mpay.activity

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.garsalio.enilive.R
import com.garsalio.mpay.designsystem.ui.composable.backButton
import com.garsalio.mpay.designsystem.ui.composable.DsCloseButton
import com.garsalio.mpay.library.network.GenericResponse
import com.garsalio.mpay.library.network.message.model.Filter
import com.garsalio.mpay.library.network.message.model.Notification
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeleteNotificationRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsResponse
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostNotificationReadRequest
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNotificationNotReadRequest
import com.garsalio.mpay.ui.composable.notifications.Notifications
import app.network.ResponseListener
import model.ProgressState
import app.resources.DateUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

class NotificationsActivityV2 : BaseComposeActivity() {

    /**
     * Master copy of the fetched list. It is never shown directly: displayedNotifications is the
     * observable list the composable renders, and filtering rebuilds it from here.
     */
    private val allNotifications        = mutableListOf<Notification>()
    private val displayedNotifications  = mutableStateListOf<Notification>()
    /**
     * Read during composition, so changing it recomposes the title, the toolbar buttons and the
     * screen.
     */
    private val filterMode              = mutableStateOf(false)  // true = filter ON

    override fun getScreenTitle(): String = this.localClassName

    @Composable
    override fun ComposableContent() {
        Notifications(
            notifications = displayedNotifications,
            isLoading     = filterMode,
            applyFilters  = ::onFilterNotifications,
            onReadNotification = { notification ->
                val index = displayedNotifications.indexOfFirst { it == notification }

                if (index != -1) {
                    // Flips the flag in the displayed copy at once, before the request is sent.
                    val current = displayedNotifications[index]
                    displayedNotifications[index] = current.copy(read = if (current.isRead()) 0 else 1)
                }
                when(notification.isRead()) {
                    // `notification` is the instance from before the toggle, so true means it was
                    // read and is now being marked unread.
                    true -> markAsUnread(notification)
                    false -> markAsRead(notification)
                }
            },
            onDeleteNotification = { notification ->
                allNotifications.remove(notification)
                displayedNotifications.remove(notification)
                deleteNotification(notification)
            },
            onNotificationClick = { notification ->
                if (!notification.isRead()) {
                    // Opening an unread item shows it as read at once. No mark-read request is
                    // sent from here.
                    val index = displayedNotifications.indexOfFirst { it == notification }
                    if (index != -1) {
                        val current = displayedNotifications[index]
                        displayedNotifications[index] = current.copy(read = 1)
                    }
                }
                openNotificationDetail(notification)
            }
        )

        setProgressState(
            progressStateValue.copy(
                title = if (filterMode.value) {
                    getString(R.string.filter_label)
                } else {
                    getString(R.string.notifications_title)
                },
            )
        )
    }

    override fun onContentReady() {
        initToolbar()
    }

    fun openNotificationDetail(item: Notification) {
        fetchNotificationDetail(item)
    }

    override fun initToolbar() {
        val title = getString(R.string.notifications_title)

        setProgressState(
            ProgressState(
                title = title,
                leadingContent = {
                    if (!filterMode.value) {
                        // While filtering, Back is hidden and the close button leaves filter mode
                        // instead. handleBack does the same for the system back.
                        backButton(onClick = { handleBack() })
                    }
                },
                trailingContent = {
                    if (filterMode.value) {
                        DsCloseButton(onClick = { filterMode.value = false })
                    }
                },
            )
        )
    }

    /** Callback passato al Composable per filtrare */
    fun onFilterNotifications(filters: List<Filter>) {
        // An empty filter list restores the full list.
        if (filters.isNotEmpty()) {

            displayedNotifications.clear()

            var timeBerforeToDate = false
            var afterFromDate = false
            var info = false
            var eni = false
            var partner = false
            var multicard = false
            var read = false
            var notread = false
            // Default when no date filter is passed: its name matches no case below, so fromDate
            // is null and dates are not restricted.
            var timeFilter: Filter =
                Filter(
                    "NOTIFICATION_FILTER_ANY_DATE",
                    "NOTIFICATION_FILTER_ANY_DATE",
                    "NOTIFICATION_FILTER_DATE_CATEGORY",
                    true
                )

            for (i in filters) {

                when (i.name) {
                    "ENI" -> eni = i.isValue
                    "PARTNER" -> partner = i.isValue
                    "MULTICARD" -> multicard = i.isValue
                    "INFO" -> info = i.isValue
                    "NOTIFICATION_FILTER_TYPE_NOT_READ" -> notread = i.isValue
                    "NOTIFICATION_FILTER_TYPE_READ" -> read = i.isValue
                }
                // Recomputed after every filter, but the final values reflect all of them.
                // timeBerforeToDate is true when no category flag is on; afterFromDate is true
                // when no read-state flag is on.
                timeBerforeToDate = !(info || eni || partner || multicard)
                afterFromDate = !(read || notread)

                // If several date-category filters are passed, the last one wins.
                if (i.category.equals("NOTIFICATION_FILTER_DATE_CATEGORY", ignoreCase = true)) {
                    timeFilter = i
                }
            }

            // The lower bound is exclusive (isAfter). LAST_YEAR in year Y gives 1 Jan Y-1 00:00;
            // THIS_MONTH gives the 1st of the current month at 00:00.
            var fromDate: LocalDateTime? =
                timeFilter.let {
                    when (it.name.uppercase(Locale.getDefault())) {
                        "NOTIFICATION_FILTER_24_HOURS" -> LocalDateTime.now().minusDays(1)
                        "NOTIFICATION_FILTER_THIS_MONTH" -> LocalDate.now().withDayOfMonth(1).atStartOfDay()
                        "NOTIFICATION_FILTER_6_MONTHS" -> LocalDateTime.now().minusMonths(6)
                        "NOTIFICATION_FILTER_LAST_YEAR" -> LocalDate.now()
                            .minusYears(1).withMonth(1).withDayOfMonth(1).atStartOfDay()

                        else -> null
                    }
                }

            // Only LAST_YEAR has an upper bound, 31 Dec Y-1 23:59:59, also exclusive (isBefore).
            val toDate =
                timeFilter.let { filter ->
                    when (filter.name.uppercase(Locale.getDefault())) {
                        "NOTIFICATION_FILTER_LAST_YEAR" -> LocalDate.now().minusYears(1).withMonth(12).withDayOfMonth(31).atTime(23, 59, 59)
                        else -> null
                    }
                }


            val dateFiltered =
                fromDate?.let { fromDateLimit ->
                    allNotifications.filter { item ->
                        if (toDate != null) {
                            // Items whose startDate does not convert are dropped whenever a date
                            // filter applies.
                            DateUtils.toLocalDateTime(item.startDate)?.isAfter(fromDateLimit) == true &&
                                DateUtils.toLocalDateTime(item.startDate)?.isBefore(toDate) == true
                        } else {
                            DateUtils.toLocalDateTime(item.startDate)?.isAfter(fromDateLimit) == true
                        }
                    }
                } ?: allNotifications  // nessun filtro data applicabile

            // With no category flag, an item passes on read state alone. With one, it must pass
            // read state and match an active category. If both read flags are on, every read state
            // passes.
            for (item in dateFiltered) {
                when {
                    timeBerforeToDate -> {
                        when {
                            (read && item.isRead()) || // Filtro solo "LETTE"
                                    (notread && !item.isRead()) || // Filtro solo "NON LETTE"
                                    afterFromDate -> {  // Nessun filtro lettura → aggiungi tutte
                                displayedNotifications.add(item)
                            }
                        }
                    }
                    (read && item.isRead()) || // Filtro solo "LETTE"
                            (notread && !item.isRead()) || // Filtro solo "NON LETTE"
                            afterFromDate -> {  // Filtra per categoria solo se attiva
                        when {
                            /** 1) INFO attivo → filtra item di tipo "INFO" **/
                            info && item.category.equals("INFO", ignoreCase = true) -> {
                                displayedNotifications.add(item)
                            }

                            /** 2) ENI attivo → filtra item di tipo "ENI" **/
                            eni && item.category.equals("ENI", ignoreCase = true) -> {
                                displayedNotifications.add(item)
                            }

                            /** 3) PARTNER attivo → filtra item di tipo "PARTNER" **/
                            partner && item.category.equals("PARTNER", ignoreCase = true) -> {
                                displayedNotifications.add(item)
                            }

                            /** 4) MULTICARD attivo → filtra item di tipo "MULTICARD" **/
                            multicard && item.category.equals("MULTICARD", ignoreCase = true) -> {
                                displayedNotifications.add(item)
                            }
                        }
                    }
                }
            }
        } else {
            displayedNotifications.clear()
            displayedNotifications.addAll(allNotifications)
        }
    }

    /**
     * The list is fetched only on creation. onResume does not refresh it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchNotifications()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun handleBack() {
        // The first back press only leaves filter mode.
        if (filterMode.value) {
            filterMode.value = false
            return
        }
        super.handleBack()
    }

    private fun fetchNotifications() {
        helper.getNotifications(
            GetNotificationsRequest(),
            NotificationsListCallback()
        )
    }

    /**
     * The list item's category is passed along to fill an empty category in the detail response.
     */
    private fun fetchNotificationDetail(item: Notification) {
        helper.getNotificationDetail(
            GetNotificationDetailRequest().apply { id = item.id },
            NotificationDetailCallback(item.category)
        )
    }

    private fun deleteNotification(item: Notification) {
        helper.deleteNotification(
            DeleteNotificationRequest().apply { id = item.id },
            DeleteNotificationCallback()
        )
    }

    private fun markAsRead(item: Notification) {
        helper.postNotificationRead(
            PostNotificationReadRequest().apply { id = item.id },
            MarkReadCallback()
        )
    }

    private fun markAsUnread(item: Notification) {
        helper.putNotificationNotRead(
            PutNotificationNotReadRequest().apply { id = item.id },
            MarkReadCallback()
        )
    }

    /** CALLBACK METHODS **/
    inner class NotificationsListCallback:
        ResponseListener<GetNotificationsResponse>() {
        override fun onRequestQueued() {
            showLoader()
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onSuccess(result: GetNotificationsResponse?) {
            // Both lists are cleared before refilling, so a repeat response neither duplicates
            // items nor keeps a filtered view. A null body leaves them empty.
            allNotifications.clear()
            displayedNotifications.clear()
            if (result?.body != null) {
                allNotifications.addAll(result.body.notifications)
                displayedNotifications.addAll(result.body.notifications)
            }
            showComposableContent()
        }

        /**
         * On error the lists are emptied and the content is still shown, so the screen renders
         * empty rather than stale data.
         */
        override fun deliverResult(result: GetNotificationsResponse?, error: String) {
            allNotifications.clear()
            displayedNotifications.clear()
            handleErrorResponse(result, error)
            showComposableContent()
        }
    }

    inner class NotificationDetailCallback(private val category: String?):
        ResponseListener<GetNotificationDetailResponse>() {
        override fun onRequestQueued() {
            showLoader()
        }

        override fun hideProgress() {
            hideLoader()
        }

        override fun onSuccess(result: GetNotificationDetailResponse?) {
            if (result?.body != null) {
                val bundle = Bundle()
                val notificationResult = result.body.notification
                // Only an empty (not a missing) category is replaced
                if (notificationResult?.category?.isEmpty() == true) {
                    notificationResult.category = category
                }
                // The detail screen reads the notification under this key.
                bundle.putSerializable("com.garsalio.enilive.NOTIFICATION", notificationResult)
                launchNotificationDetail(bundle)
            }
        }

        override fun deliverResult(result: GetNotificationDetailResponse?, error: String) {
            handleErrorResponse(result, error)
        }
    }

    /**
     * The item was already removed locally in onDelete. A failure only reports the error and does
     * not restore it.
     */
    inner class DeleteNotificationCallback:
        ResponseListener<GenericResponse<*>>() {
        override fun onRequestQueued() {}

        override fun hideProgress() {}

        override fun onSuccess(result: GenericResponse<*>?) {}

        override fun deliverResult(result: GenericResponse<*>?, error: String) {
            handleErrorResponse(result, error)
        }
    }

    /**
     * Shared by mark-read and mark-unread. The local toggle is not reverted on failure.
     */
    inner class MarkReadCallback:
        ResponseListener<GenericResponse<*>>() {
        override fun onRequestQueued() {}

        override fun hideProgress() {}

        override fun onSuccess(result: GenericResponse<*>?) {}

        override fun deliverResult(result: GenericResponse<*>?, error: String) {
            handleErrorResponse(result, error)
        }
    }
}
