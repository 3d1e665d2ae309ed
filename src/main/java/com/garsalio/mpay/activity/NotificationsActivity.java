/*
 * Shows the user's notifications in a list and lets them filter, open, delete and toggle the read
 * state of each one. Every resume refetches the full list into notifications. onFiltersApplied
 * then derives filteredNotifications from it using the last chosen filters, and refreshList pushes
 * that into the adapter or shows the empty bar. Adapter taps come back through the
 * NotificationActionListener methods, which start detail, delete or read-state requests; their
 * callbacks update the shared lists and rerun the filter or refreshList. Read toggles wait 500 ms
 * on a Handler, so repeated taps on one item send a single request.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.FilterNotificationsDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeleteNotificationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationDetailResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetNotificationsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostNotificationReadRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNotificationNotReadRequest;

import app.databinding.TwoListBinding;
import network.ApiCallback;
import app.adapters.NotificationListAdapter;
import format.Formatters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationsActivity extends BaseEmporiumActivity
        implements NotificationListAdapter.NotificationActionListener, FilterNotificationsDialog.FilterDialogCallback {

    private TwoListBinding binding;
    /**
     * Created lazily by refreshList the first time there is something to show, then reused through
     * setNotifications.
     */
    private NotificationListAdapter adapter;
    private FilterNotificationsDialog filterDialog;
    /**
     * Last filter selection, stored by onFiltersApplied; null until the dialog first reports back,
     * and passed into the dialog each time it is opened again.
     */
    private List<Filter> filters;
    /**
     * What the adapter shows. When no filters are set this is the very same list object as
     * notifications, so a change to one shows in the other.
     */
    private List<Notification> filteredNotifications;
    /**
     * Full list from the last fetch; each list response replaces it instead of merging, and
     * deliverResult resets it to an empty list.
     */
    private List<Notification> notifications;

    /**
     * Debounce state for onNotificationMarked: the toggle waiting on handler and the notification
     * it belongs to; pendingRunnable is null once it has run.
     */
    protected Runnable pendingRunnable;
    private Notification pendingNotification;
    /**
     * Built with the no-argument constructor, so it posts on the looper of the thread that creates
     * the activity.
     */
    private Handler handler = new Handler();

    /**
     * Returns no title; the toolbar title is set from a string resource in onCreate instead.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TwoListBinding) inflateWithBase(R.layout.activity_notifications);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.notifications_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filters_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back directly and consumes the event. The filter item opens a fresh dialog
        // seeded with the current filters and reporting to onFiltersApplied, then falls through to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.menu_filters:
                filterDialog = FilterNotificationsDialog.newInstance(filters);
                filterDialog.setCallback(this);
                filterDialog.show(getSupportFragmentManager(), "FilterNotificationsDialog");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the detail screen reloads the list from
        // the service.
        fetchNotifications();
    }

    private void fetchNotifications() {
        GetNotificationsRequest request = new GetNotificationsRequest();
        // Results arrive in NotificationsListCallback, which refilters with the stored filters.
        this.getHelper().getNotifications(request, new NotificationsListCallback());
    }

    private void fetchNotificationDetail(Notification notification) {
        GetNotificationDetailRequest request = new GetNotificationDetailRequest();
        // The list item's category goes to the callback so it can be filled in when the detail
        // lacks one.
        request.setId(notification.getId());
        this.getHelper().getNotificationDetail(request, new NotificationDetailCallback(notification.getCategory()));
    }

    private void deleteNotification(Notification notification) {
        DeleteNotificationRequest request = new DeleteNotificationRequest();

        request.setId(notification.getId());
        // The item is removed locally only after the service reports success, in
        // DeleteNotificationCallback.
        this.getHelper().deleteNotification(request, new DeleteNotificationCallback(notification));
    }

    private void markAsRead(Notification notification) {
        PostNotificationReadRequest request = new PostNotificationReadRequest();
        request.setId(notification.getId());
        // Both this and markAsNotRead use ReadStateCallback, which flips the local flag on success
        // whichever request was sent.
        this.getHelper().postNotificationRead(request, new NotificationsActivity.ReadStateCallback(notification));
    }

    private void markAsNotRead(Notification notification) {
        PutNotificationNotReadRequest request = new PutNotificationNotReadRequest();
        request.setId(notification.getId());
        this.getHelper().putNotificationNotRead(request, new NotificationsActivity.ReadStateCallback(notification));
    }

    /**
     * Rebinds the list from filteredNotifications. A non-empty list hides topBar and shows
     * bottomBar; an empty or null list swaps the two and leaves the adapter as it was.
     */
    private void refreshList() {

        if (filteredNotifications != null && filteredNotifications.size() > 0) {
            binding.topBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            // The layout manager and adapter are set once; later calls just hand the new list to
            // the existing adapter.
            if (adapter == null) {
                LinearLayoutManager llm = new LinearLayoutManager(this);
                binding.itemList.setLayoutManager(llm);
                adapter = new NotificationListAdapter(filteredNotifications, this, this);
                binding.itemList.setAdapter(adapter);
            } else {
                adapter.setNotifications(filteredNotifications);
            }
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotificationClicked(Notification notification) {
        // The detail screen opens only after this fetch succeeds with a body; otherwise nothing is
        // launched.
        fetchNotificationDetail(notification);
    }

    @Override
    public void onNotificationRemoved(Notification notification) {
        // Deletion waits for the user to confirm.
        showDeleteConfirmation(notification);
    }

    @Override
    public void onNotificationMarked(Notification notification) {
        // Only the last toggle of a notification within the delay reaches the service
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            // A pending toggle for a different notification is sent at once instead of being
            // dropped. Example: tap A, then B within 500 ms, and A's request goes out immediately
            // while B's goes after 500 ms; tap A twice within 500 ms and one request is sent.
            if (pendingNotification != notification) {
                pendingRunnable.run();
            }
        }
        pendingNotification = notification;
        // The direction is chosen when the runnable fires, from the notification's read flag at
        // that moment; the flag itself only changes in ReadStateCallback.onSuccess.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before sending so a later toggle does not cancel or rerun a call that
                // has already been made.
                pendingRunnable = null;
                if (notification.isRead()) {
                    markAsNotRead(notification);
                } else {
                    markAsRead(notification);
                }
            }
        };

        handler.postDelayed(pendingRunnable, 500);

    }

    /**
     * The buttons are swapped: the positive button is labelled cancel and takes no action, and the
     * negative one is labelled confirm and starts the delete request.
     */
    private void showDeleteConfirmation(Notification notification) {

        MessageDialog dialog = new MessageDialog();
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                deleteNotification(notification);
                return true;
            }
        };
        MessageDialog.SingleButtonCallback singleButtonCallback = new MessageDialog.SingleButtonCallback() {

            @Override
            public void onClick(MessageDialog dialog) {
            }
        };

        dialog.withOverlayStyle(false).withImageResource(R.drawable.alert_warning)
                .withTitle(getString(R.string.delete_notification_title))
                .withMessage(getString(R.string.delete_notification_content)).withCancelable(false)
                .withPositiveText(getString(R.string.cancel)).withNegativeText(getString(R.string.confirm))
                .withSwappedButtonStyle().withButtonCallback(callback);

        showDialogFragment(dialog);
    }

    /**
     * Opens the detail screen for one notification once its full record has loaded, keeping the
     * category known from the list.
     */
    public class NotificationDetailCallback extends ApiCallback<GetNotificationDetailResponse> {

        private String category;

        public NotificationDetailCallback(String category) {
            this.category = category;
        }

        @Override
        public void onRequestQueued() {
            NotificationsActivity.this.showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NotificationsActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GetNotificationDetailResponse result, String reason) {
            // Hands the response and reason to the activity's shared error handling; no screen is
            // opened on this path.
            NotificationsActivity.this.handleErrorResponse(result, reason);
        }

        @Override
        public void onSuccess(GetNotificationDetailResponse result) {

            if (result != null && result.getBody() != null) {
                GetNotificationDetailResponse.ResonseBody resonseBody = result.getBody();
                Bundle bundle = new Bundle();

                Notification notification = resonseBody.getNotification();
                // The detail may come without a category; fall back to the one from the list
                if (notification.getCategory() == null || notification.getCategory().isEmpty()) {
                    notification.setCategory(this.category);
                }

                // Example: a tapped item listed as PARTNER whose detail comes back with an empty
                // category is passed on with category PARTNER.
                bundle.putSerializable("com.garsalio.enilive.NOTIFICATION", notification);
                NotificationsActivity.this.launchNotificationDetail(bundle);
            }
        }

    }

    /**
     * Receives the full list. Both paths reset notifications first and reapply the stored filters,
     * so a response always replaces the previous fetch.
     */
    public class NotificationsListCallback extends ApiCallback<GetNotificationsResponse> {

        @Override
        public void onRequestQueued() {
            NotificationsActivity.this.showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NotificationsActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GetNotificationsResponse result, String reason) {
            // With an empty list, the filter pass leaves nothing to show and refreshList switches
            // to the empty bars.
            notifications = new ArrayList<Notification>();
            NotificationsActivity.this.handleErrorResponse(result, reason);
            onFiltersApplied(filters);
        }

        @Override
        public void onSuccess(GetNotificationsResponse result) {

            notifications = new ArrayList<Notification>();
            if (result != null && result.getBody() != null) {
                GetNotificationsResponse.ResonseBody resonseBody = (GetNotificationsResponse.ResonseBody) result.getBody();

                List<Notification> logList = resonseBody.getNotifications();
                // The returned list is used as it is and becomes the list that later deletes edit.
                notifications = logList;
            }
            onFiltersApplied(filters);
        }

    }

    /**
     * Shared by markAsRead and markAsNotRead; success just inverts the local flag, which matches
     * either request.
     */
    public class ReadStateCallback extends ApiCallback<GenericResponse> {

        private Notification notification;

        public ReadStateCallback(Notification notification) {
            this.notification = notification;
        }

        @Override
        public void onRequestQueued() {
            NotificationsActivity.this.showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NotificationsActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GenericResponse result, String reason) {
            NotificationsActivity.this.handleErrorResponse(result, reason);
        }

        @Override
        public void onSuccess(GenericResponse result) {
            notification.setRead(!notification.isRead());
            // Refiltering lets an active read or unread status filter drop or keep the item right
            // away.
            onFiltersApplied(filters);
        }

    }

    public class DeleteNotificationCallback extends ApiCallback<GenericResponse> {

        private Notification notification;

        public DeleteNotificationCallback(Notification notification) {
            this.notification = notification;
        }

        @Override
        public void onRequestQueued() {
            NotificationsActivity.this.showProgressIndicator();
        }

        @Override
        public void onRequestFinished() {
            NotificationsActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GenericResponse result, String reason) {
            NotificationsActivity.this.handleErrorResponse(result, reason);
        }

        @Override
        public void onSuccess(GenericResponse result) {
            // notifications and filteredNotifications may be one list when no filters are active;
            // then the second remove simply finds nothing.
            notifications.remove(notification);
            if (filteredNotifications != null) {
                filteredNotifications.remove(notification);
            }
            // Refreshes without refiltering, since removing an item cannot make another one match.
            refreshList();
        }

    }

    // Rebuilds the shown list from the category, read-state and date filters
    @Override
    public void onFiltersApplied(List<Filter> filters) {
        this.filters = filters;
        // Otherwise a new list is built from scratch on each call, so results from an earlier
        // filter pass are not carried over.
        if (filters != null && filters.size() > 0) {
            filteredNotifications = new ArrayList<>();

            // Category flags; the switch compares names exactly, so any other name sets no flag.
            boolean info = false;
            boolean eni = false;
            boolean partner = false;
            boolean multicard = false;

            boolean statusRead = false;
            boolean statusUnread = false;

            // Default when no filter has the date category: its name matches none of the ranges
            // below, so no date bound applies.
            Filter dateFilter = new Filter("NOTIFICATION_FILTER_ANY_DATE",
                    "NOTIFICATION_FILTER_ANY_DATE", "NOTIFICATION_FILTER_DATE_CATEGORY", true);
            boolean onlyStatusOfCategorySelected = false;
            boolean onlyDateOfCategorySelected = false;

            // A later filter with the same name overwrites an earlier one, and the last filter in
            // the date category wins.
            for (Filter filter : filters) {

                switch (filter.getName()) {
                    case "NOTIFICATION_FILTER_TYPE_NOT_READ":
                        statusUnread = filter.isValue();
                        break;
                    case "PARTNER":
                        partner = filter.isValue();
                        break;
                    case "ENI":
                        eni = filter.isValue();
                        break;
                    case "INFO":
                        info = filter.isValue();
                        break;
                    case "NOTIFICATION_FILTER_TYPE_READ":
                        statusRead = filter.isValue();
                        break;
                    case "MULTICARD":
                        multicard = filter.isValue();
                        break;

                }

                // Recomputed on every pass, so only the value after the last filter counts: true
                // when no category flag is set, which lets every category through.
                onlyStatusOfCategorySelected = (!info && !eni && !partner && !multicard);

                // True when neither status flag is set, which then lets both read and unread
                // through. Example: READ on and NOT_READ off keeps only read items; both on or
                // both off keeps all of them.
                onlyDateOfCategorySelected = (!statusRead && !statusUnread);

                if (filter.getCategory().equalsIgnoreCase("NOTIFICATION_FILTER_DATE_CATEGORY")) {
                    dateFilter = filter;
                }
            }

            Date toDate = null;
            Date fromDate = null;
            // Date names are upper-cased before comparing, so the range choice ignores case. Each
            // range below ends either now or at a fixed instant.
            if (dateFilter.getName().toUpperCase().equals("NOTIFICATION_FILTER_24_HOURS")) {
                toDate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, -24);
                fromDate = cal.getTime();
            }

            // From midnight on the first of the current month to now; milliseconds are left as
            // they were.
            if (dateFilter.getName().toUpperCase().equals("NOTIFICATION_FILTER_THIS_MONTH")) {
                toDate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);

                fromDate = cal.getTime();
            }

            if (dateFilter.getName().toUpperCase().equals("NOTIFICATION_FILTER_6_MONTHS")) {
                toDate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -6);
                fromDate = cal.getTime();
            }

            // Covers the whole previous calendar year, from January 1 00:00:00 to December 31
            // 23:59:59, not the last twelve months.
            if (dateFilter.getName().toUpperCase().equals("NOTIFICATION_FILTER_LAST_YEAR")) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.YEAR, -1);
                cal.set(Calendar.MONTH, Calendar.DECEMBER);
                cal.set(Calendar.DAY_OF_MONTH, 31);
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                toDate = cal.getTime();

                Calendar cal2 = Calendar.getInstance();
                cal2.add(Calendar.YEAR, -1);
                cal2.set(Calendar.MONTH, Calendar.JANUARY);
                cal2.set(Calendar.DAY_OF_MONTH, 1);
                cal2.set(Calendar.HOUR_OF_DAY, 0);
                cal2.set(Calendar.MINUTE, 0);
                cal2.set(Calendar.SECOND, 0);
                fromDate = cal2.getTime();
            }

            // Each notification is added by at most one branch. Without category flags it only
            // needs the status and date tests. With them, its category, compared ignoring case,
            // must match a checked flag, so categories outside the four are left out.
            for (Notification notification : notifications) {
                if (onlyStatusOfCategorySelected) {
                    if ((statusRead && notification.isRead())
                            || (statusUnread && !notification.isRead())
                            || onlyDateOfCategorySelected) {
                        // With no range any start date passes; with one it must fall strictly
                        // between fromDate and toDate, since after and before exclude the bounds.
                        if (fromDate == null || toDate == null) {
                            filteredNotifications.add(notification);
                        } else {
                            if (Formatters.parseIsoDate(notification.getStartDate()).after(fromDate)
                                    && Formatters.parseIsoDate(notification.getStartDate()).before(toDate)) {
                                filteredNotifications.add(notification);
                            }
                        }
                    }
                } else {
                    if (info && notification.getCategory().equalsIgnoreCase("INFO")) {
                        if ((statusRead && notification.isRead())
                                || (statusUnread && !notification.isRead())
                                || onlyDateOfCategorySelected) {
                            if (fromDate == null || toDate == null) {
                                filteredNotifications.add(notification);
                            } else {
                                if (Formatters.parseIsoDate(notification.getStartDate()).after(fromDate)
                                        && Formatters.parseIsoDate(notification.getStartDate()).before(toDate)) {
                                    filteredNotifications.add(notification);
                                }
                            }
                        }
                    }
                    if (eni && notification.getCategory().equalsIgnoreCase("ENI")) {
                        if ((statusRead && notification.isRead())
                                || (statusUnread && !notification.isRead())
                                || onlyDateOfCategorySelected) {
                            if (fromDate == null || toDate == null) {
                                filteredNotifications.add(notification);
                            } else {
                                if (Formatters.parseIsoDate(notification.getStartDate()).after(fromDate)
                                        && Formatters.parseIsoDate(notification.getStartDate()).before(toDate)) {
                                    filteredNotifications.add(notification);
                                }
                            }
                        }
                    }
                    if (partner && notification.getCategory().equalsIgnoreCase("PARTNER")) {
                        if ((statusRead && notification.isRead())
                                || (statusUnread && !notification.isRead())
                                || onlyDateOfCategorySelected) {
                            if (fromDate == null || toDate == null) {
                                filteredNotifications.add(notification);
                            } else {
                                if (Formatters.parseIsoDate(notification.getStartDate()).after(fromDate)
                                        && Formatters.parseIsoDate(notification.getStartDate()).before(toDate)) {
                                    filteredNotifications.add(notification);
                                }
                            }

                        }
                    }
                    if (multicard && notification.getCategory().equalsIgnoreCase("MULTICARD")) {
                        if ((statusRead && notification.isRead())
                                || (statusUnread && !notification.isRead())
                                || onlyDateOfCategorySelected) {
                            if (fromDate == null || toDate == null) {
                                filteredNotifications.add(notification);
                            } else {
                                if (Formatters.parseIsoDate(notification.getStartDate()).after(fromDate)
                                        && Formatters.parseIsoDate(notification.getStartDate()).before(toDate)) {
                                    filteredNotifications.add(notification);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Shares the list object instead of copying it.
            filteredNotifications = notifications;
        }
        refreshList();
    }

}
