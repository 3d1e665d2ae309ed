/*
 * Abstract base for filterable items whose equality and hash rest only on getFilterableItemId, so
 * items of any subclasses with the same id count as equal.
 */
package com.garsalio.mpay.library.network.message.model;

public abstract class FilterableItem {
    public abstract int getFilterableItemId();
    public abstract String getFilterableItemName();
    public abstract String getFilterableItemImageUrl();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FilterableItem)) {
            return false;
        }
        return getFilterableItemId() == ((FilterableItem)obj).getFilterableItemId();
    }

    @Override
    public int hashCode() {
        return getFilterableItemId();
    }
}
