/*
 * Shows a plain list of notifications, with each row's title, date and text copied from the
 * Notification as they are. The list is held by reference and must not be null, since getItemCount
 * reads its size directly.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private ArrayList<Notification> notifications;

    public NotificationAdapter(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Each getter is called on the entry at this position, and the date string is shown
        // without any formatting.
        holder.title.setText(notifications.get(position).getTitle());
        holder.date.setText(notifications.get(position).getDate());
        holder.text.setText(notifications.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView text;

        /**
         * The three text views are looked up once per holder, so binding only sets text.
         */
        NotificationViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.notification_item_title);
            date = itemView.findViewById(R.id.notification_item_date);
            text = itemView.findViewById(R.id.notification_item_text);
        }
    }
}
