/*
 * A labelled form field: a title above an edit text, with an error image and error text beneath
 * it, all inflated from one layout. XML attributes set the title, hint, trailing icon, input type
 * and maximum length once, at construction. After that, callers switch between a normal, a
 * disabled and an error look; each look recolours the title and the text and swaps the edit text
 * background. Only setNormalStyle and setNormalStyleWithIcon hide the error text and image again,
 * and listeners and text access go straight to the inner edit text.
 */
package com.garsalio.mpay.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsalio.enilive.R;


public class FormEditTextView extends ConstraintLayout {
    private AppCompatTextView titleView;
    private AppCompatEditText editText;
    private ImageView bottomImage;
    private AppCompatTextView bottomText;

    public FormEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Maps the name in the inputType attribute to InputType flags, so "textCapWords" becomes
     * TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_WORDS. Any name not listed falls back to plain text.
     */
    private int inputTypeFor(String inputType) {
        switch (inputType) {
            case "number": return InputType.TYPE_CLASS_NUMBER;
            case "phone": return InputType.TYPE_CLASS_PHONE;
            case "text": return InputType.TYPE_CLASS_TEXT;
            case "textCapCharacters": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            case "textCapWords": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            case "textNoSuggestions": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            case "textEmailAddress": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "numberPassword": return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            case "textPassword": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default: return InputType.TYPE_CLASS_TEXT;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_form_edit_text, this, true);
        this.titleView = findViewById(R.id.layout_form_edit_text_title);
        this.editText = findViewById(R.id.layout_form_edit_text_edittext);
        this.bottomImage = findViewById(R.id.layout_form_edit_text_bottom_image);
        this.bottomText = findViewById(R.id.layout_form_edit_text_bottom_text);

        // Styleable indices are 4 for the title, 2 for the hint, 1 for the end drawable, 3 for the
        // input type and 0 for the maximum length.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormEditTextView);
            String titleText = typedArray.getString(4);
            // With no title attribute, the title is removed from the layout (GONE) rather than
            // left blank.
            if (titleText != null) {
                this.titleView.setText(titleText);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
            String hintText = typedArray.getString(2);
            if (hintText != null)
                this.editText.setHint(hintText);
            // -1 marks an absent resource; in that case no end drawable is set and the layout's
            // own one stays.
            int endDrawable = typedArray.getResourceId(1, -1);
            if (endDrawable != -1) {
                setEditTextDrawableEnd(androidx.core.content.ContextCompat.getDrawable(context, endDrawable));
            }
            String inputType = typedArray.getString(3);
            if (inputType != null) {
                int type = inputTypeFor(inputType);
                editText.setInputType(type);
            }
            // Only a positive length installs a LengthFilter; 16, for example, limits input to 16
            // characters. setFilters replaces the whole filter array, so any filters the edit text
            // already had are dropped.
            int maxLen = typedArray.getInt(0, -1);
            if (maxLen > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
            }
            typedArray.recycle();
        }
    }
    public void addTextWatcher(TextWatcher watcher){
        if (this.editText!=null)
            editText.addTextChangedListener(watcher);
    }
    /**
     * Clears the error look: hides the bottom text and image and restores the black-stroke
     * background and the default grey colours. The end drawable is left as it is, so an error icon
     * stays until it is replaced.
     */
    public void setNormalStyle() {
        bottomText.setVisibility(GONE);
        bottomImage.setVisibility(GONE);
        editText.setBackgroundResource(R.drawable.edit_text_black_stroke_selector);
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.ds_default_grey));
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.ds_default_grey));
    }

    /**
     * Same as setNormalStyle, then sets the end drawable unless icon is -1.
     */
    public void setNormalStyleWithIcon(int icon) {
        bottomText.setVisibility(GONE);
        bottomImage.setVisibility(GONE);
        editText.setBackgroundResource(R.drawable.edit_text_black_stroke_selector);
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.ds_default_grey));
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.ds_default_grey));
        if (icon != -1) {
            setEditTextDrawableEnd(icon);
        }
    }

    /**
     * Either icon may be null or -1 to keep the current end drawable. Enabling restores the normal
     * colours and background but does not hide error text or an error image shown earlier.
     */
    public void setEnabledState(boolean enabled, Integer enabledIcon, Integer disabledIcon) {
        if (!enabled) {
            editText.setBackgroundResource(R.drawable.grey_dark_grey_stroke_1_r4);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_dark_grey));
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_dark_grey));
            if (disabledIcon != null && disabledIcon != -1) {
                setEditTextDrawableEnd(disabledIcon);
            }
        } else {
            editText.setBackgroundResource(R.drawable.edit_text_black_stroke_selector);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_default_grey));
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_default_grey));
            if (enabledIcon != null && enabledIcon != -1) {
                setEditTextDrawableEnd(enabledIcon);
            }
        }
        editText.setEnabled(enabled);
    }

    public AppCompatEditText getEditText() {
        return editText;
    }


    /**
     * Returns "" instead of null when the edit text has no Editable.
     */
    public String getInputText(){
        if (editText.getText()!=null)
            return editText.getText().toString();
        else return "";
    }

    /**
     * A null errorText hides the bottom text but still applies the red look, and an icon of -1
     * keeps the current end drawable. Unlike setEnabledState, this leaves the enabled state
     * unchanged.
     */
    public void showErrorMessage(String errorText, int icon, boolean showImage) {
        if (errorText != null) {
            bottomText.setText(errorText);
            bottomText.setVisibility(VISIBLE);
        } else
            bottomText.setVisibility(GONE);

        editText.setBackgroundResource(R.drawable.light_red_bg_stroke_r4);

        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red_warning));
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red_warning));
        if (icon != -1) {
            setEditTextDrawableEnd(icon);
        }
        bottomImage.setVisibility(showImage ? VISIBLE : GONE);

    }


    /**
     * Same as showErrorMessage, except that the end drawable is left untouched.
     */
    public void showErrorText(String errorText, boolean showImage) {
        if (errorText != null) {
            bottomText.setText(errorText);
            bottomText.setVisibility(VISIBLE);
        } else
            bottomText.setVisibility(GONE);

        editText.setBackgroundResource(R.drawable.light_red_bg_stroke_r4);

        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red_warning));
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.red_warning));
        bottomImage.setVisibility(showImage ? VISIBLE : GONE);

    }

    public void setBottomImage(int id) {
        bottomImage.setImageResource(id);
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
    }

    /**
     * Gives the same looks as setEnabledState but never changes the end drawable.
     */
    public void setCustomEnabled(boolean enabled) {
        if (!enabled) {
            editText.setBackgroundResource(R.drawable.grey_dark_grey_stroke_1_r4);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_dark_grey));
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_dark_grey));

        } else {
            editText.setBackgroundResource(R.drawable.edit_text_black_stroke_selector);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_default_grey));
            editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.ds_default_grey));

        }
        editText.setEnabled(enabled);
    }

    public void setEditTextDrawableEnd(int res) {
        setEditTextDrawableEnd(androidx.core.content.ContextCompat.getDrawable(getContext(), res));
    }

    /**
     * Relative placement puts the drawable on the end side, which is the right in left-to-right
     * layouts. Passing null for the other three sides removes any start, top or bottom drawable,
     * and intrinsic bounds size the drawable to its own dimensions.
     */
    public void setEditTextDrawableEnd(Drawable drawable) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputText(String text){
        editText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        if (editText != null)
            editText.setOnEditorActionListener(listener);
    }

    /**
     * Overridden so that a focus listener set on the field goes to the inner edit text, which is
     * what takes focus; the container's own listener is never set.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        if (editText != null)
            editText.setOnFocusChangeListener(listener);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
