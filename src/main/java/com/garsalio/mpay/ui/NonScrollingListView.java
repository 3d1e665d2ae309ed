package com.garsalio.mpay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list view that measures itself to the full height of its rows, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
public class NonScrollingListView extends ListView {

  public NonScrollingListView(Context context) {
    super(context);
  }

  public NonScrollingListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expanded);
  }
}
