/*
 * A step indicator made of a progress bar, an "x di y" step label and a skip link, inflated into
 * this layout. The maximum and the current step come from XML attributes or from setters. Each
 * setter pushes its value into the bar and rebuilds the label, so the bar and the label stay in
 * step.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsalio.enilive.R;


public class CustomProgressStepView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView stepText;
    private TextView skipText;


    private int max = 100;
    private int progress = 0;

    public CustomProgressStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Without attributes the defaults of 100 and 0 hold. By styleable index, 0 is max, 1 is
     * progress, 2 is the skip text, 3 is skip visibility and 4 is step-text visibility; both
     * visibilities default to shown.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_step_view, this, true);
        progressBar = findViewById(R.id.layout_progress_step_view_progress_view);
        stepText = findViewById(R.id.layout_progress_step_view_progress_view_progress_text);
        skipText = findViewById(R.id.layout_progress_step_view_progress_view_skip_cta);


        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressStepView);

            try {

                max = typedArray.getInt(0, 100);
                progress = typedArray.getInt(1, 0);
                setStepTextVisibility(typedArray.getBoolean(4, true));
                setSkipVisibility(typedArray.getBoolean(3, true));

                String customSkipText = typedArray.getString(2);
                if (customSkipText != null)
                    setSkipText(customSkipText);

            } finally {
                typedArray.recycle();
            }
        }


        // The max goes to the bar before setProgress, so the bar measures the progress against it
        // rather than against its own default.
        progressBar.setMax(max);
        setProgress(progress);

    }


    private void updateStepText() {
        // Built from the stored fields: progress 2 and max 5 give "2 di 5". The label shows
        // progress as given even when it is above max, unlike the bar.
        String newText = String.format("%d di %d", progress, max);
        stepText.setText(newText);
    }

    public void setOnSkipClickListener(OnClickListener listener) {
        skipText.setOnClickListener(listener);
    }


    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
        updateStepText();
    }


    public void setProgressMax(int max) {
        this.max = max;
        progressBar.setMax(max);
        updateStepText();
    }


    public void setStepTextVisibility(boolean show) {
        stepText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSkipText(String skipText) {
        this.skipText.setText(skipText);
    }

    public void setSkipVisibility(boolean skipVisibility) {
        skipText.setVisibility(skipVisibility ? View.VISIBLE : View.GONE);
    }
}
