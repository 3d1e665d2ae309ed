/*
 * An image view that starts its drawable whenever it is inflated or given a new image, provided
 * that drawable is an AnimationDrawable. Callers can then ask to be told when it reaches its last
 * frame: scheduleFinishCheck polls every 300 ms through checkFinished until the current frame is
 * the last one.
 */
package com.garsalio.mpay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AnimationProgress extends ImageView {

    public AnimationProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Frames are compared by identity. If the current frame is not the last one, another check is
     * queued, so the listener fires at the first poll that lands on the last frame.
     */
    private void checkFinished(AnimationDrawable animationDrawable, AnimationProgress.FinishListener listener) {
        Drawable currentFrame = animationDrawable.getCurrent();
        Drawable lastFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1);
        if (currentFrame != lastFrame) {
            scheduleFinishCheck(listener);
        } else {
            listener.onFinished();
        }
    }

    /**
     * With no AnimationDrawable set, nothing is queued and the listener is never called. new
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public void scheduleFinishCheck(AnimationProgress.FinishListener listener) {
        if (getDrawable() != null && getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            new Handler().postDelayed(() -> checkFinished(animationDrawable, listener), 300);
        }
    }

    public void startAnimationDrawable() {
        if (getDrawable() != null && getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startAnimationDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        startAnimationDrawable();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        startAnimationDrawable();
    }

    public interface FinishListener {
        void onFinished();
    }
}
