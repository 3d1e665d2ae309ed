package transition;

import android.graphics.drawable.Drawable;

/**
 * Class responsible for handling the transition from the current resource to the newly loaded
 * resource.
 *
 * @param <R> The type of resource that can be displayed.
 */
public interface Transition<R> {
  /**
   * The implementations shown return true only after setting a drawable through the adapter.
   */
  boolean transition(R current, ViewAdapter adapter);

  interface ViewAdapter {
    Drawable getCurrentDrawable();
    void setDrawable(Drawable drawable);
  }
}
