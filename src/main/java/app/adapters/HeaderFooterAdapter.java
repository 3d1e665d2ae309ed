/*
 * Wraps a subclass's data items in a RecyclerView list that can add a header row before them and a
 * footer row after them, and switches between an empty view and the list as the item count
 * changes. Subclasses supply the data count, data view holders and binding; this class maps
 * adapter positions and view types onto them. Header and footer use the two lowest int values as
 * view types, while data types are shifted up by 2 and shifted back before createDataViewHolder
 * sees them. The constructor registers the adapter's own observer, so every notify call
 * re-evaluates the empty state.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter {

  /**
   * Integer.MIN_VALUE and MIN_VALUE + 1 sit far below any shifted data type, which is 2 for the
   * default getBasicItemType of 0.
   */
  private static final int TYPE_HEADER = Integer.MIN_VALUE;
  private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

  protected OnPositionSelectedListener onPositionListener;

  private View headerView;
  private View footerView;
  private View emptyView;
  private View contentView;

  // Shows the empty view instead of the content when there are no items
  private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      if (emptyView != null && contentView != null) {
        if (getItemCount() == 0) {
          emptyView.setVisibility(View.VISIBLE);
          contentView.setVisibility(View.GONE);
        } else {
          emptyView.setVisibility(View.GONE);
          contentView.setVisibility(View.VISIBLE);
        }
      }
    }
  };

  public HeaderFooterAdapter() {
    registerAdapterDataObserver(dataObserver);
    dataObserver.onChanged();
  }

  public abstract int getDataItemCount();

  public abstract void bindDataItem(RecyclerView.ViewHolder holder, final int position);

  public abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

  public int getBasicItemType(int position) {
    return 0;
  }

  @Override
  public int getItemCount() {
    int itemCount = getDataItemCount();
    // Header and footer are counted only when there is at least one data item, so empty data gives
    // a count of 0 and lets the observer show the empty view. Example: 3 data items with header
    // and footer give 5.
    if (hasHeader() && itemCount > 0) {
      itemCount++;
    }
    if (hasFooter() && itemCount > 0) {
      itemCount++;
    }
    return itemCount;
  }

  @Override
  public int getItemViewType(int position) {
    //header
    if (position == 0 && hasHeader()) {
      return TYPE_HEADER;
    }

    //footer
    if (position == getDataItemCount() && hasFooter()) {
      return TYPE_FOOTER;
    }
    // basic item types are shifted by 2 to stay clear of the header and footer types
    int adjustedType;
    if (getBasicItemType(position) >= Integer.MAX_VALUE - 2) {
      new IllegalStateException("HeaderRecyclerViewAdapter offsets your BasicItemType by 2.");
    }
    // Example: a basic type of 0 is returned as 2, and onCreateViewHolder subtracts 2 again so
    // createDataViewHolder receives 0.
    adjustedType = getBasicItemType(position) + 2;
    return adjustedType;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_HEADER) { return createHeaderViewHolder(parent, viewType); }
    if (viewType == TYPE_FOOTER) { return createFooterViewHolder(parent, viewType); }
    return createDataViewHolder(parent, viewType - 2);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (position == 0 && holder.getItemViewType() == TYPE_HEADER) {
      bindHeader(holder, position);
      return;
    }
    if (position == getDataItemCount() && holder.getItemViewType() == TYPE_FOOTER) {
      bindFooter(holder, position);
      return;
    }
    // When a header occupies position 0, data positions shift down by one; for example adapter
    // position 3 binds data item 2.
    int headerOffset = hasHeader() ? 1 : 0;
    bindDataItem(holder, (position - headerOffset));
  }

  public void bindHeader(RecyclerView.ViewHolder holder, final int position) {}

  public void bindFooter(RecyclerView.ViewHolder holder, final int position) {}

  public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
    return new FooterViewHolder(footerView);
  }

  public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
    return new HeaderViewHolder(headerView);
  }

  public boolean hasFooter() {
    return footerView != null;
  }

  public boolean hasHeader() {
    return headerView != null;
  }

  /**
   * Both views must be non-null for the observer to change any visibility; with either missing the
   * views are left as they are.
   */
  public void setStateViews(View emptyView, RecyclerView contentView) {
    this.emptyView = emptyView;
    this.contentView = contentView;
  }

  public void setOnPositionListener(OnPositionSelectedListener onPositionListener) {
    this.onPositionListener = onPositionListener;
  }

  public void setHeaderView(View headerView) {
    this.headerView = headerView;
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnPositionSelectedListener {
    void onItemSelected(int position);
  }
}
