/*
 * Deprecated screen that fetches the notification list once in onCreate and shows it in a
 * RecyclerView, or shows a text view instead when the list is empty. Its anonymous callback shows
 * progress in onRequestQueued and hides it in hideProgress. It passes deliverResult's response and
 * message to handleErrorResponse, and onSuccess chooses between the list and the empty-state text.
 * Home goes through the normal back handling.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.NotificationAdapter;
import app.databinding.RecyclerTextBinding;
import network.ApiCallback;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.RetrieveMulticardNotificationListRequest;
import com.garsalio.mpay.library.network.message.RetrieveMulticardNotificationListResponse;

@Deprecated
public class NotificationListActivity extends BaseEmporiumActivity {

    private RecyclerTextBinding binding;

    @Override
    protected String getScreenTitle() {
        // The analytics-style title is the class name relative to the application package.
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (RecyclerTextBinding) inflateWithBase(R.layout.activity_notifications_list);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.notifications_title);
        loadNotifications();
    }

    private void loadNotifications() {

        // The request is sent with no fields set.
        RetrieveMulticardNotificationListRequest request = new RetrieveMulticardNotificationListRequest();

        getHelper().retrieveMulticardNotificationList(request, new ApiCallback<RetrieveMulticardNotificationListResponse>() {
            @Override
            public void onRequestQueued() {
                NotificationListActivity.this.showProgress();
            }

            @Override
            public void hideProgress() {
                hideProgressIndicator();
            }

            @Override
            public void deliverResult(RetrieveMulticardNotificationListResponse errorResponse, String userFriendlyMessage) {
                handleErrorResponse(errorResponse, userFriendlyMessage);
            }

            @Override
            public void onSuccess(RetrieveMulticardNotificationListResponse response) {

                // A null list and an empty list both show the text view and attach no adapter.
                if (response.getBody().getNotifications() != null && !response.getBody().getNotifications().isEmpty()) {

                    binding.textView.setVisibility(View.GONE);

                    // A new layout manager and adapter are attached on each successful load, using
                    // the base context.
                    binding.recyclerList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    binding.recyclerList.setAdapter(new NotificationAdapter(response.getBody().getNotifications()));
                } else {
                    binding.textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is routed through onBackPressed and consumed here, so the superclass never
                // sees it.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
