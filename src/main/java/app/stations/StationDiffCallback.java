package app.stations;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.garsalio.mpay.library.network.message.model.EmporiumStation;

/**
 * Items are matched by station ID; contents are compared with equals.
 */
public class StationDiffCallback extends DiffUtil.ItemCallback<EmporiumStation> {
    /**
     * Two stations are treated as having the same contents when they are equal.
     *
     * @param oldItem The previous representation of the item.
     * @param newItem The new item that should be compared.
     * @return True if both stations are equal.
     */
    @Override
    public boolean areContentsTheSame(@NonNull EmporiumStation oldItem, @NonNull EmporiumStation newItem) {
        // Contents match only when the stations are equal, so a station that keeps its ID but
        // changes other fields is rebound.
        return oldItem.equals( newItem ); //Compare the stations to check if their contents are the same
    }

    /**
     * Use the DiffUtil to detect when two given
     * items in the list cannot be considered the same, thus should trigger the removing/inserting of a
     * new item at the same position.
     *
     * @param oldItem The previous representation of the item.
     * @param newItem The new item that should be compared.
     * @return True if the two items can be considered the same element despite their potentially
     * different properties. If its the same element and the content has changed, this will only trigger a rebind for the item
     * @see DiffUtil.Callback#areItemsTheSame(int, int)
     */
    @Override
    public boolean areItemsTheSame(@NonNull EmporiumStation oldItem, @NonNull EmporiumStation newItem) {
        // getId() must be non-null on the old item, or equals throws.
        return oldItem.getId().equals( newItem.getId() ); //Compare IDs to check if they are the same
    }
}
