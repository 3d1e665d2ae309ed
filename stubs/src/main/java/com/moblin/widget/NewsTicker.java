package com.moblin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a scrolling news ticker line, a library not served here: a TextView that holds the
 * headlines it is given, shows the current one scrolling sideways once started, and reports a tap
 * with that headline's position. It holds only what the app's bindings and the home call.
 */
public class NewsTicker extends android.widget.TextView {
  /** Told the position of the headline that was tapped. */
  public interface Listener {
    void onClick(int position);
  }

  private final List<String> headlines = new ArrayList<>();
  private Listener listener;
  private int current;

  public NewsTicker(Context context) {
    super(context);
  }

  public NewsTicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlines(List<String> headlines) {
    this.headlines.clear();
    this.headlines.addAll(headlines);
    current = 0;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
    setOnClickListener(v -> {
      if (this.listener != null && current < headlines.size()) {
        this.listener.onClick(current);
      }
    });
  }

  /** Shows the first headline, scrolling as a marquee. */
  public void startScrolling() {
    if (headlines.isEmpty()) {
      return;
    }
    current = 0;
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setMarqueeRepeatLimit(-1);
    setText(headlines.get(current));
    setSelected(true);
  }
}
