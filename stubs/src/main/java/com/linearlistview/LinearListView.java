package com.linearlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Stand-in for a vertical list that lays its rows out as a LinearLayout (linearlistview), a library not served here: a plain LinearLayout that
 * layouts can inflate. It holds only what the app's bindings reach: the rows of an adapter, each
 * reporting its clicks.
 */
public class LinearListView extends android.widget.LinearLayout {

  public interface OnItemClickListener {
    void onItemClick(LinearListView parent, View view, int position, long id);
  }

  private ListAdapter adapter;
  private OnItemClickListener onItemClickListener;

  public LinearListView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public LinearListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Lays out one row per adapter item. */
  public void setAdapter(ListAdapter adapter) {
    this.adapter = adapter;
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      final int position = i;
      final View row = adapter.getView(i, null, this);
      row.setOnClickListener(v -> {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(this, row, position, this.adapter.getItemId(position));
        }
      });
      addView(row);
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }
}
