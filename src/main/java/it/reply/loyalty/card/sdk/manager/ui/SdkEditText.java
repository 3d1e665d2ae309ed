/*
 * A compound input field that inflates a layout holding a label, an EditText and a note row with
 * an icon and text, then styles all of them from one of five visual states. Label, note, icon,
 * error and hint come from XML attributes or setters. Each setState call re-applies the enabled
 * flag, colors, background, note row, label and hint from those fields. Typing and focus changes
 * move the field between ACTIVE and FOCUS on their own. The state and texts are saved in a Bundle
 * and re-applied after the children restore, and a note or error that appears or changes is spoken
 * through AccessibilityUtility.
 */
package it.reply.loyalty.card.sdk.manager.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.manager.utility.AccessibilityUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SdkEditText extends LinearLayout {
    private static final String TAG = SdkEditText.class.getSimpleName();

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState. A value survives
     * recreation only if both methods use the same key.
     */
    private static final String SUPER_STATE = "STATE_TO_SAVE";
    private static final String LABEL = "LABEL";
    private static final String PLACEHOLDER = "PLACEHOLDER";
    private static final String NOTE = "NOTE";
    private static final String ICON = "ICON";
    private static final String ERROR = "ERROR";
    private static final String HINT = "HINT";
    private static final String CURRENT_STATE = "CURRENT_STATE";

    private TextView labelView;
    private EditText editText;
    private LinearLayout noteContainer;
    private TextView noteDescription;
    private ImageView noteIcon;

    private String label;
    private String placeholder;
    private String note;
    private String error;
    private String hint;

    /**
     * Drawable resource id for the note icon. It is 0 when the XML attribute is absent, because
     * getResourceId falls back to 0 and the field defaults to 0.
     */
    private int icon;
    /**
     * Starts as DEFAULT and is applied by init once the child views are bound. Every setState call
     * overwrites it, and it is saved with the instance state.
     */
    private State currentState = State.DEFAULT;

    /**
     * Serializable so the value can go into the Bundle through putSerializable and come back
     * through getSerializable.
     */
    public enum State implements Serializable {
        DEFAULT, ACTIVE, FOCUS, DISABLED, ERROR
    }

    public SdkEditText(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls in init can find them.
        inflater.inflate(R.layout.sdk_edit_text, this, true);
        this.init(context);
    }

    public SdkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sdk_edit_text, this, true);
        // Only the attributes actually set in XML are visited through getIndexCount and getIndex.
        // Any string attribute left unset stays null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SdkEditText);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SdkEditText_edit_text_label) {
                this.label = a.getString(attr);
            } else if (attr == R.styleable.SdkEditText_edit_text_placeholder) {
                this.placeholder = a.getString(attr);
            } else if (attr == R.styleable.SdkEditText_edit_text_note) {
                this.note = a.getString(attr);
            } else if (attr == R.styleable.SdkEditText_edit_text_icon) {
                this.icon = a.getResourceId(attr, 0);
            } else if (attr == R.styleable.SdkEditText_edit_text_error) {
                this.error = a.getString(attr);
            } else if (attr == R.styleable.SdkEditText_edit_text_hint) {
                this.hint = a.getString(attr);
            }
        }
        // The TypedArray has to be recycled after reading. init runs afterwards, so its first
        // setState already sees the attribute values.
        a.recycle();
        this.init(context);
    }

    /**
     * Must run after inflation, because it looks up the children by id before wiring listeners and
     * applying the initial state.
     */
    private void init(Context context) {
        this.labelView = findViewById(R.id.text_label);
        this.editText = findViewById(R.id.edit_text);
        this.noteContainer = findViewById(R.id.note_container);
        this.noteDescription = findViewById(R.id.note_description);
        this.noteIcon = findViewById(R.id.note_icon);
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any text change switches to ACTIVE, including programmatic text and restored
                // text. The same holds while the field is focused, so typing replaces FOCUS
                // styling and also leaves DISABLED or ERROR.
                SdkEditText.this.setState(State.ACTIVE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Losing focus goes to ACTIVE rather than DEFAULT, so these listeners never bring the
        // field back to DEFAULT.
        this.editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                setState(State.FOCUS);
            } else {
                setState(State.ACTIVE);
            }
        });

        this.setState(this.currentState);
    }

    /**
     * Callers' watchers run alongside the internal watcher, which still sets ACTIVE on every
     * change.
     */
    public void addTextChangedListener(TextWatcher textWatcher){
        this.editText.addTextChangedListener(textWatcher);
    }

    public Editable getText() {
        return this.editText.getText();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent's state is nested under SUPER_STATE so that restore can hand exactly that
        // object back to super.
        Parcelable superState = super.onSaveInstanceState();
        Bundle toSave = new Bundle();
        toSave.putParcelable(SUPER_STATE, superState);
        toSave.putString(LABEL, this.label);
        toSave.putString(PLACEHOLDER, this.placeholder);
        toSave.putString(NOTE, this.note);
        toSave.putInt(ICON, this.icon);
        toSave.putString(ERROR, this.error);
        toSave.putString(HINT, this.hint);
        toSave.putSerializable(CURRENT_STATE, this.currentState);
        return toSave;

    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle savedState = (Bundle) state;
            // Bundle.getString returns the given default when the key is missing or mapped to
            // null. An absent label, note or error therefore comes back as an empty string rather
            // than null.
            this.label = savedState.getString(LABEL, "");
            this.hint = savedState.getString(HINT, "");
            this.placeholder = savedState.getString(PLACEHOLDER, "");
            this.note = savedState.getString(NOTE, "");
            this.icon = savedState.getInt(ICON, 0);
            this.error = savedState.getString(ERROR, "");
            // From API 33 the typed getSerializable overload is used, and older versions cast the
            // untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.currentState = savedState.getSerializable(CURRENT_STATE, State.class);
            } else {
                this.currentState = (State) savedState.getSerializable(CURRENT_STATE);
            }
            // Restyles with the restored values. dispatchRestoreInstanceState runs this after the
            // children, so it replaces the ACTIVE state that the restored text triggered.
            this.setState(this.currentState);
            // Unwraps the parent's own state before the call to super. A state that is not a
            // Bundle is passed to super unchanged.
            state = savedState.getParcelable(SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Restores the children before this view: the child's restored text fires the watcher, which
     * moves to ACTIVE, so the saved state is applied after it.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // ViewGroup by default restores the view itself before its children, and this loop
        // reverses that order.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(container);
        }
        dispatchThawSelfOnly(container);
    }

    /**
     * Removes any existing LengthFilter, keeps the other filters in their order and appends a
     * LengthFilter of the given length. Calling it twice, first with 10 and then with 5, leaves a
     * single limit of 5.
     */
    public void setMaxLength(int length) {
        InputFilter[] currentFilters = this.editText.getFilters();
        List<InputFilter> newFilters = new ArrayList<>();
        if (currentFilters != null) {
            for (InputFilter filter : currentFilters) {
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    newFilters.add(filter);
                }
            }
        }
        InputFilter maxLengthFilter = new InputFilter.LengthFilter(length);
        newFilters.add(maxLengthFilter);
        this.editText.setFilters(newFilters.toArray(new InputFilter[0]));
    }

    /**
     * The message becomes the error text for ERROR and the note text for every other state. For
     * example, setState(DEFAULT, "x") replaces the note that non-error states show.
     */
    public void setState(State state, String errorMessage){
        if(state == State.ERROR){
            this.error = errorMessage;
        }else {
            this.note = errorMessage;
        }
        setState(state);
    }

    public void setState(State state) {
        this.currentState = state;
        // Only DISABLED turns off editing. ERROR keeps the field enabled but recolors the text,
        // label and note.
        switch (state) {
            case DEFAULT:
                this.editText.setEnabled(true);
                this.editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_default));
                this.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.noteDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                break;
            case ACTIVE:
                this.editText.setEnabled(true);
                this.editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_active));
                this.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.noteDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                break;
            case FOCUS:
                this.editText.setEnabled(true);
                this.editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_focused));
                this.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                this.noteDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black));
                break;
            case DISABLED:
                this.editText.setEnabled(false);
                this.editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_disable));
                this.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray));
                this.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray));
                this.noteDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray));
                break;
            case ERROR:
                this.editText.setEnabled(true);
                this.editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_error));
                this.editText.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_red_error_text));
                this.labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_red_error_text));
                this.noteDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_red_error_text));
                break;
        }
        // The note row shows the error text only in ERROR, and the note text in every other state.
        String description;
        if(this.currentState == State.ERROR){
            description = this.error;
        }else {
            description = this.note;
        }
        if (TextUtils.isEmpty(description)) {
            this.noteContainer.setVisibility(INVISIBLE);
        } else {
            // Announces only when the row was INVISIBLE or its text differs from what is shown.
            // The per-keystroke ACTIVE calls with unchanged text stay silent. For example, with
            // note "A" visible, setState(ERROR) with error "B" announces "B".
            boolean doAnnounceText = this.noteContainer.getVisibility() == INVISIBLE;
            if (!doAnnounceText) {
                String currentText = this.noteDescription.getText().toString();
                doAnnounceText = !description.equals(currentText);
            }
            if(doAnnounceText) {
                AccessibilityUtility.onMessageToVocalize(description, getContext());
            }
            this.noteDescription.setText(description);
            this.noteContainer.setVisibility(VISIBLE);
            // The same icon is shown for note and error text.
            this.noteIcon.setImageResource(this.icon);
        }
        // Label and hint are set on every call, so values restored from the Bundle take effect
        // here.
        this.labelView.setText(this.label);
        this.editText.setHint(hint);
    }
}
