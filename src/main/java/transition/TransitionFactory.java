package transition;

import com.bumptech.glide.load.DataSource;

/**
 * A factory that provides Transition to transition the loaded resource onto the view.
 */
public interface TransitionFactory<R> {
  /**
   * dataSource lets implementations skip animating, for example on memory-cache hits.
   */
  Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
