package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a swipe-to-reveal row container (daimajia swipe), a library not served here: a LinearLayout that
 * layouts can inflate. It holds only what the app's code reaches, under the names its callers use: the show mode,
 * the view revealed for each drag edge, the swipe listeners and the current drag edge. It does no dragging, so
 * the views a drag would reveal stay stacked with the row, where a tap reaches them.
 */
public class SwipeLayout extends android.widget.LinearLayout {
  public enum ShowMode { LayDown, PullOut }

  public enum DragEdge { Left, Top, Right, Bottom }

  /** Swipe callbacks, named as the app's listeners implement them. */
  public interface SwipeListener {
    void onClose(SwipeLayout layout);

    void onHandRelease(SwipeLayout layout, float xvel, float yvel);

    void onOpen(SwipeLayout layout);

    void onStartClose(SwipeLayout layout);

    void onStartOpen(SwipeLayout layout);

    void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
  }

  private ShowMode showMode = ShowMode.PullOut;
  private DragEdge currentDragEdge = DragEdge.Right;
  private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
  private final List<SwipeListener> swipeListeners = new ArrayList<>();

  public SwipeLayout(Context context) {
    super(context);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setShowMode(ShowMode mode) {
    showMode = mode;
  }

  /** Sets the view revealed when the row is dragged from the given edge; the first edge set is the current one. */
  public void addDrag(DragEdge edge, View child) {
    if (dragEdges.isEmpty()) {
      currentDragEdge = edge;
    }
    dragEdges.put(edge, child);
  }

  /** Adds a swipe listener. */
  public void addSwipeListener(SwipeListener listener) {
    swipeListeners.add(listener);
  }

  public DragEdge getDragEdge() {
    return currentDragEdge;
  }
}
