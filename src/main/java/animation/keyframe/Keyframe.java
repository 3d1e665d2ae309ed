/*
 * Holds one keyframe segment: a start and end value of type T, the frame range they span, and the
 * interpolators that ease between them. Frame numbers become 0-to-1 progress relative to the
 * composition's start frame and duration. That progress is computed lazily and cached in fields,
 * and containsProgress tests it as a half-open range to pick the segment for a given progress.
 * Keyframes without a composition span the whole 0-to-1 range, and the typed getters unbox the
 * values once and cache them.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

  private final LottieComposition composition;

  /**
   * The float and int caches start at fixed marker values; each typed getter casts and stores the
   * value only while its field still equals the marker, so a real value equal to the marker is
   * recast on every call.
   */
  private float startValueFloat = -3987645.8f;
  private float endValueFloat = -3987645.8f;
  private int startValueInt = 784923401;
  private int endValueInt = 784923401;
  /**
   * Float.MIN_VALUE marks progress not yet computed; the progress getters fill these on first call
   * and never recompute, so later writes to endFrame are not seen once endProgress is set.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  public final T startValue;
  public  T endValue; 

  public final Interpolator startInterpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public final float startFrame;
  public Float endFrame;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /** Convenience constructor for static frames where start and end value will always equal. */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.startInterpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    // With no composition the progress getters return 0 and 1 whatever these frames hold.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Constructor without a composition, used by {@link #withValues(Object, Object)}.
   */
  private Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;

    this.startInterpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

    protected Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator startInterpolator,
      Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * @return True if the given progress is >= this frame's start progress and < this frame's end
   * progress.
   */
  public boolean containsProgress(float progress) {
    // Half-open range: with start 0.25 and end 0.75, progress 0.25 is contained but 0.75 is not,
    // so it falls to the next keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public Keyframe<T> withValues(T startValue, T endValue) {
    // The copy keeps no composition, frames or interpolators, so it spans progress 0 to 1 and
    // isLinear reports true.
    return new Keyframe<>(startValue, endValue);
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      // Example: composition start frame 10, duration 100 frames and startFrame 35 give (35 - 10)
      // / 100 = 0.25.
      startProgress = (startFrame - composition.getStartFrame()) / composition
          .getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }

    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame extends the keyframe to progress 1.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Continuing the start example, endFrame 85 adds (85 - 35) / 100 = 0.5 to 0.25, giving
        // 0.75.
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  public  float getStartValueFloat() {
    if (startValueFloat == -3987645.8f) {
      // Throws ClassCastException if T is not Float, and NullPointerException when unboxing a null
      // startValue.
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public  float getEndValueFloat() {
   if (endValueFloat == -3987645.8f) {
     endValueFloat = (Float) endValue;
   }
    return endValueFloat;
  }

  public  int getStartValueInt() {
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  public  int getEndValueInt() {
    if (endValueInt == 784923401) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  public boolean isLinear() {
    // True only when all three interpolators are null, as with the value-only constructors.
    return startInterpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
        startFrame + ", endFrame=" + endFrame + ", interpolator=" + startInterpolator + '}';
  }
}
