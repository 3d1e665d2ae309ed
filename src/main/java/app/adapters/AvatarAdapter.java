/*
 * Shows a list of avatar images, sizing each image from the screen width and highlighting the
 * selected one with a yellow circle background. Taps go to the AvatarClickListener: the item whose
 * id is 9 triggers onAddAvatarClick, any other unselected item triggers onAvatarSelected, and
 * tapping the already selected item does nothing. The adapter never changes selection itself, so
 * whoever owns the listener must update the models and rebind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.AvatarModel;

import app.databinding.AvatarBinding;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

    /**
     * Only the reference is stored; getItemCount treats a null list as empty.
     */
    private List<AvatarModel> avatars;
    private AvatarClickListener listener;
    private Context context;

    public AvatarAdapter(List<AvatarModel> avatars, Context context, AvatarClickListener listener) {
        this.avatars = avatars;
        this.listener = listener;
        this.context = context;
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        AvatarBinding binding;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AvatarBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        AvatarModel avatar = avatars.get(position);
        if (avatar != null) {
            int widthDp = context.getResources().getConfiguration().screenWidthDp;

            // The width is the screen width in dp minus 145 and goes straight into the image's
            // layout params. For example, a screenWidthDp of 360 gives 360 - 145 = 215.
            int width = widthDp - 145;

            holder.binding.avatarImage.getLayoutParams().width = width;
            holder.binding.avatarImage.setImageResource(avatar.getSource());
            // Both branches set the container background, so a recycled holder never keeps the
            // highlight of the avatar it showed before.
            if (avatar.isSelected()) {
                holder.binding.container.setBackgroundResource(R.drawable.yellow_circle_bg);
            } else {
                holder.binding.container.setBackgroundColor(context.getColor(it.evroza.xpay.R.color.transparent));
            }

            // A fresh listener is set on each bind. It captures this avatar, so a click reports
            // the model now bound to the row.
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avatar.getId() == 9) { // add avatar button
                        if(listener != null) {
                            listener.onAddAvatarClick();
                        }

                    } else {
                        if(!avatar.isSelected() && listener != null) {
                            listener.onAvatarSelected(avatar);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_avatar, parent, false));
    }

    @Override
    public int getItemCount() {
        if (avatars != null) {
            return avatars.size();
        } else {
            return 0;
        }
    }

    /**
     * Implemented by the screen that owns the avatars. Both callbacks are called from a click
     * handler, so they run on the UI thread.
     */
    public interface AvatarClickListener {
        void onAvatarSelected(AvatarModel avatar);

        void onAddAvatarClick();
    }
}
