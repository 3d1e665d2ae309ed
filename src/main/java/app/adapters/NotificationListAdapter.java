/*
 * Shows notifications in swipeable rows with a date, a title, short text and a category icon. A
 * mark action is revealed from the left edge and a remove action from the right. Taps on the
 * content, the mark action and the remove action go to NotificationActionListener, and swiping the
 * left edge fully open also counts as a mark. setNotifications swaps the whole list and redraws
 * it. Each holder keeps the notification it last showed, so its single swipe listener reports the
 * current item.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Notification;

import app.databinding.NotificationItemBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import format.Formatters;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationItemViewHolder> {

    private List<Notification> notifications;
    private NotificationActionListener listener;
    private Context context;

    public NotificationListAdapter(List<Notification> notifications, Context context, NotificationActionListener listener) {
        this.notifications = notifications;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return new NotificationItemViewHolder(view);
    }

    /**
     * Maps a category, matched case-insensitively, to its icon; unknown categories get the type-1
     * icon. A null category throws.
     */
    private int categoryIcon(String category) {
        switch (category.toUpperCase()){
            case "ENI":
                return R.drawable.ic_notification_type_2;
            case "MULTICARD":
                return R.drawable.ic_notification_type_4;
            case "PARTNER":
                return R.drawable.ic_notification_type_3;
            default:
                return R.drawable.ic_notification_type_1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationItemViewHolder holder, int position) {
        final  Notification notification  = notifications.get(position);
        if (notification != null) {
            // The drag edges are added again on every bind: the left edge pulls out the mark
            // action and the right edge the remove action.
            holder.binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            holder.binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Left,holder.binding.actionContainer);
            holder.binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Right,holder.binding.footerContainer);
            // The notification title goes into timeText, and the date label below goes into
            // titleText.
            holder.binding.timeText.setText(notification.getTitle());
            holder.binding.footerText.setText(notification.getShortText());
            // The start date is parsed from ISO form. If it falls on today, the row shows the
            // localized today string; otherwise it shows the formatted date.
            Date date = Formatters.parseIsoDate(notification.getStartDate());
            Calendar mCal = Calendar.getInstance();
            mCal.setTime(date);
            if (DateUtils.isToday(mCal.getTimeInMillis())) {
                holder.binding.titleText.setText(context.getString(R.string.today));
            } else {
                holder.binding.titleText.setText(Formatters.formatDateFromIso(notification.getStartDate()));
            }
            // A read notification offers to mark it unread, in yellow with black text, and hides
            // the divider. An unread one offers mark-as-read with the colors swapped.
            if (notification.isRead()) {
                holder.binding.divider.setVisibility(View.GONE);
                holder.binding.actionContainer.setBackgroundColor(context.getColor(R.color.ds_yellow_eni));
                holder.binding.actionIcon.setImageResource(R.drawable.ic_not_read_notification);
                holder.binding.actionLabel.setText(context.getString(R.string.notification_not_read));
                holder.binding.actionLabel.setTextColor(context.getColor(R.color.eni_black));
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
                holder.binding.actionContainer.setBackgroundColor(context.getColor(R.color.eni_black));
                holder.binding.actionIcon.setImageResource(R.drawable.ic_read_notification);
                holder.binding.actionLabel.setText(context.getString(R.string.notification_read));
                holder.binding.actionLabel.setTextColor(context.getColor(R.color.ds_yellow_eni));
            }
            holder.binding.icon.setImageResource(categoryIcon(notification.getCategory()));
            // The click handlers and the swipe listener are wired only when a listener was given;
            // without one, the rows react to nothing.
            if (listener != null) {
                holder.binding.contentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNotificationClicked(notification);
                    }
                });
                holder.binding.actionContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNotificationMarked(notification);
                    }
                });
                holder.binding.footerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNotificationRemoved(notification);
                    }
                });
                // Stored on the holder so that the swipe listener, added only once, reports
                // whichever notification is bound now rather than the first one.
                holder.notification = notification;
                // The flag limits addSwipeListener to one call per holder. Adding it on every bind
                // would stack listeners and fire the mark callback several times per swipe.
                if (!holder.swipeListenerAdded) {
                holder.swipeListenerAdded = true;
                holder.binding.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // Only a fully opened left edge marks the notification; opening the right
                        // edge does nothing until the remove action is tapped.
                        if (layout.getDragEdge().name().equalsIgnoreCase("left")) {
                            listener.onNotificationMarked(holder.notification);
                        }
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onStartOpen(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }
                });
                }
            }
        }
    }

    /**
     * Replaces the list by reference and redraws every row; a null list shows nothing.
     */
    public void setNotifications(List<Notification> notificationList) {
        notifications = notificationList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (notifications != null) {
            return notifications.size();
        }
        return 0;
    }

    static class NotificationItemViewHolder extends RecyclerView.ViewHolder {

        NotificationItemBinding binding;
        Notification notification;
        boolean swipeListenerAdded;

        public NotificationItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = NotificationItemBinding.inflateFrom(itemView);
        }
    }

    public interface  NotificationActionListener {
        public void onNotificationClicked(Notification notification) ;
        public void onNotificationRemoved(Notification notification) ;
        public void onNotificationMarked(Notification notification);
    }
}
