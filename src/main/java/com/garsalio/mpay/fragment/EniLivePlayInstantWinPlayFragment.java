/*
 * Runs an instant-win play screen. It shows a title countdown to the promo expiration and plays
 * one animation when the user taps the icon or shakes the device hard enough. onCreate reads the
 * promo id and expiration and gets the accelerometer; onResume registers the sensor and restarts
 * the countdown, and onPause unregisters it and cancels the countdown. Tap and shake both go
 * through restartAnimation, and when the animation ends the Callback given to setCallback is
 * notified.
 */
package com.garsalio.mpay.fragment;

import android.animation.Animator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.AnimatedHeaderBinding;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EniLivePlayInstantWinPlayFragment extends BaseFragment implements View.OnClickListener, SensorEventListener {

    public interface Callback {
        void onPlayAnimationEnd();
    }

    private AnimatedHeaderBinding binding;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Counts sensor events above the threshold, not separate shakes, and is only ever incremented.
     */
    private int shakeCount = 0;
    /**
     * Once true, further sensor events change nothing, even after onResume registers the listener
     * again.
     */
    private boolean shakeCompleted = false;

    private CountDownTimer countDownTimer;

    private Callback callback;

    private String promoId;

    /**
     * Epoch milliseconds, compared with the current time; 0 or less means no countdown.
     */
    private long expirationTime;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_eni_live_play_istant_win_play_touch_botton) {
            restartAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            promoId = getArguments().getString("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_ID");
            expirationTime = getArguments().getLong("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_EXPIRATION");
        }

        sensorManager = (SensorManager) getHostActivity().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_eni_live_play_istant_win_play,
                container,
                false
        );
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Stops sensor events and timer ticks while the screen is not in the foreground.
        sensorManager.unregisterListener(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    private void setupViews() {
        binding.iconImage.setOnClickListener(this);
        binding.subtitleText.setText(Html.fromHtml(getString(R.string.play_shake_or_touch)));
        // The countdown starts while the view is built; onResume starts it again, cancelling this
        // one first.
        startCountdown();

        binding.animationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The content is hidden as soon as the animation starts and is not shown again
                // here.
                binding.contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //no implementation needed
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Nothing happens at the end when no callback was set.
                if (callback != null) {
                    callback.onPlayAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // no operation
            }
        });
    }

    public static EniLivePlayInstantWinPlayFragment newInstance(String promoId, long expirationTime) {
        EniLivePlayInstantWinPlayFragment fragment = new EniLivePlayInstantWinPlayFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_ID", promoId);
        args.putLong("com.garsalio.mpay.ENI_LIVE_PLAY_PROMO_EXPIRATION", expirationTime);
        fragment.setArguments(args);
        return fragment;
    }

    private void restartAnimation() {
        // Repeat count 0 plays the animation once, so it ends and onAnimationEnd fires.
        binding.animationView.setRepeatCount(0);
        binding.animationView.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        startCountdown();
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (expirationTime > 0) {
            Calendar cal = Calendar.getInstance();
            long now = cal.getTimeInMillis();
            long milliSecondsUntil = expirationTime - now;
            // Ticks once a minute, so the title shows whole hours and minutes left. For example,
            // 5,400,000 ms gives 1 h and 90 - 60 = 30 min, shown as "01:30".
            countDownTimer = new CountDownTimer(milliSecondsUntil, 60000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String fashionedTimer = String.format(Locale.ITALY, "%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                    );
                    binding.titleText.setText(fashionedTimer);
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // acceleration on the 3 axis in units of g
        float accelerationX = event.values[0];
        float accelerationY = event.values[1];
        float accelerationZ = event.values[2];

        // Readings are in m/s²; dividing by standard gravity gives g, so the vector length is
        // about 1 while the device is at rest.
        accelerationX = accelerationX / SensorManager.GRAVITY_EARTH;
        accelerationY = accelerationY / SensorManager.GRAVITY_EARTH;
        accelerationZ = accelerationZ / SensorManager.GRAVITY_EARTH;

        float degree = (float) Math.sqrt(accelerationX * accelerationX + accelerationY * accelerationY + accelerationZ * accelerationZ);

        // 2.7 g is far above the resting 1 g, so only vigorous movement counts.
        if (degree > 2.7f && !shakeCompleted) {
            shakeCount++;
        }
        // The sixth counted event plays the animation once and stops listening for good.
        if (shakeCount >= 6 && !shakeCompleted) {
            shakeCompleted = true;
            restartAnimation();
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //no implementation needed
    }
}
