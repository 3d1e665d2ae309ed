/*
 * Produces Glide transitions for drawables. Loads served from the memory cache get the shared
 * NoTransition and appear at once, while every other load gets one cross-fade transition that is
 * created on first use and reused afterwards. The Builder supplies the duration, 300 by default,
 * in milliseconds as TransitionDrawable.startTransition takes it.
 */
package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;
    private DrawableCrossFadeTransition transition;

    protected DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private Transition<Drawable> getTransition() {
        if (transition == null) {
            transition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
        }
        return transition;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.getInstance() : getTransition();
    }

    /**
     * A builder class for creating DrawableCrossFadeFactory.
     */
    public static class Builder {
        private final int duration;
        /**
         * Never assigned in Builder, so build always passes false.
         */
        private boolean crossFadeEnabled;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }
    }
}
