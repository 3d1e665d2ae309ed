package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Supplies the value to display for an animation, either a constant value or one computed each
 * frame by overriding {@link #getValue(LottieFrameInfo)}.
 */
public class LottieValueCallback<T> {
  private BaseKeyframeAnimation<?, ?> animation;
  /**
   * One FrameInfo is kept and refilled by getInterpolatedValue on every call instead of allocating
   * one per frame.
   */
  private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
  protected T value;

  /**
   * Create a value callback with a constant value.
   */
  public LottieValueCallback(T value) {
    this.value = value;
  }

  /**
   * With no value, the default getValue returns null unless a subclass overrides it.
   */
  public LottieValueCallback() {
    this.value = null;
  }

  /**
   * Override this to return the value to be displayed instead of the constant value.
   *
   * @param frameInfo An object encapsulating the start and end frame values of the {@link Keyframe}
   *                  that should be animated.
   */
  public T getValue(LottieFrameInfo<T> frameInfo) {
    return value;
  }

  /**
   * Fills the frame info with the given frame data and returns the value for it.
   */
  public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    // All seven arguments are handed to getValue through the shared FrameInfo.
    return getValue(frameInfo.set(
        startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
        interpolatedKeyframeProgress, overallProgress));
  }

  public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
