/*
 * A card entry form for PAN, expiry and CVV that acts as the passive view for a CardFormPresenter.
 * The constructor reads the styled attributes, creates the presenter and then calls the subclass
 * hook initView to inflate the field layout. onFinishInflate looks up the three fields and
 * attaches text and focus listeners that forward each change to the presenter. It also owns an
 * optional in-app numeric keyboard attached to the window's root view; its keys act on whichever
 * field last gained focus. The presenter calls back into this view to show errors, limit lengths
 * and show, position or hide the keyboard.
 */
package it.evroza.xpay.nativeForm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.textfield.TextInputEditText;

import it.evroza.xpay.CallBacks.ApiResponseCallback;
import it.evroza.xpay.Models.WebApi.Responses.HostedPayments.ApiCreaNonceResponse;
import it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring.ApiCreaNoncePrimoPagamento3DSResponse;
import it.evroza.xpay.R;
import it.evroza.xpay.Utils.Constants;
import it.evroza.xpay.Utils.EnvironmentUtils;
import it.evroza.xpay.Utils.Exceptions.DeviceRootedException;
import it.evroza.xpay.Utils.Exceptions.card.InvalidCvvException;
import it.evroza.xpay.Utils.Exceptions.card.InvalidExpiryDateException;
import it.evroza.xpay.Utils.Exceptions.card.InvalidPanException;
import it.evroza.xpay.nativeForm.view.CardFormPresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

abstract public class CardFormView extends LinearLayout implements ICardFormContract.View {

    private TextInputEditText panInputEditText;
    private TextInputEditText expiryInputEditText;
    private TextInputEditText cvvInputEditText;
    /**
     * The field that most recently gained focus, set by the three focus listeners and cleared by
     * disableFocus; while null, keyboard keys do nothing, but setText, setCursor and
     * appendTextToOnFocus dereference it without checking.
     */
    private TextInputEditText onFocusEditText;
    /**
     * Pixel width and height given to the brand icon's bounds; subclasses replace it through
     * setIMAGE_SIZE in their constructors.
     */
    private int IMAGE_SIZE = 55;
    /**
     * Stays null until createLinearLayout runs, and every keyboard method dereferences it, so that
     * call must come first.
     */
    private LinearLayout keyboardLayout = null;
    private View keyboardView;
    /**
     * Kept for the view's lifetime so the keyboard getters can read the XML attributes after
     * construction.
     */
    private TypedArray attributes;
    private InputMethodManager imm;

    ICardFormContract.Presenter mPresenter;

    public CardFormView(Context context) {
        this(context, null);
    }

    public CardFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CardFormView,
                0, 0);
        // The presenter is created before initView, and subclass constructor bodies run only after
        // this constructor returns, so initView sees the default IMAGE_SIZE.
        mPresenter = new CardFormPresenter(this);
        initView();
    }

    @Override
    public void addKeyboardToLayout() {
        // Needs inflateLayout and createLinearLayout to have run; the keyboard goes on the root
        // view so it can overlay the whole window, and starts hidden.
        keyboardLayout.addView(keyboardView);
        ((ViewGroup) getRootView()).addView(keyboardLayout);
        keyboardLayout.setVisibility(GONE);
    }

    @Override
    public void appendTextToOnFocus(CharSequence text) {
        // Appends at the end of the text, ignoring the cursor position.
        onFocusEditText.getText().append(text);
    }

    @Override
    public void createLinearLayout() {
        keyboardLayout = new LinearLayout(getContext());
        // Set layout keyboard params
        keyboardLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        keyboardLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void createNonce(Context context, String pan, String cvv, int expiryMonth, int expiryYear, String cvv1, EnvironmentUtils.Environment environment, ApiResponseCallback<ApiCreaNonceResponse> callback) throws DeviceRootedException, InvalidPanException, InvalidExpiryDateException, InvalidCvvException {
        mPresenter.createNonce(context, pan, cvv, expiryMonth, expiryYear, cvv1, environment, callback);
    }

    @Override
    public void createNoncePP(Context context, String pan, String cvv, int expiryMonth, int expiryYear, String cvv1, EnvironmentUtils.Environment environment, ApiResponseCallback<ApiCreaNoncePrimoPagamento3DSResponse> callback) throws DeviceRootedException, InvalidPanException, InvalidExpiryDateException, InvalidCvvException {
        mPresenter.createNoncePP(context, pan, cvv, expiryMonth, expiryYear, cvv1, environment, callback);
    }

    @Override
    public void disableFocus() {
        // Only drops the reference; the subclasses also clear focus from their container.
        onFocusEditText = null;
    }

    @Override
    public void disableSoftKeyboard() {
        // Stops the system keyboard from opening when a field gains focus, and hides it if it is
        // already open for the focused field.
        panInputEditText.setShowSoftInputOnFocus(false);
        expiryInputEditText.setShowSoftInputOnFocus(false);
        cvvInputEditText.setShowSoftInputOnFocus(false);
        if (onFocusEditText != null)
            imm.hideSoftInputFromWindow(onFocusEditText.getWindowToken(), 0);
    }

    abstract void initView();

    @Override
    public void displayCardBrandImage(int cardBrandImage) {
        // Display the card brand image
        Drawable img;
        // Zero means no supported brand was found, so a PAN error is shown alongside the no-brand
        // icon; any other value is a drawable resource id.
        if (cardBrandImage == 0) {
            displayPanError(R.string.unsupportedCardNumber);
            // Get no brand image
            img = getResources().getDrawable(Constants.CardBrand.NO_BRAND.getImage());
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would not appear.
            img.setBounds(0, 0, IMAGE_SIZE, IMAGE_SIZE);
            // Display the no brand image
            panInputEditText.setCompoundDrawables(img, null, null, null);
        } else {
            img = getResources().getDrawable(cardBrandImage);
            img.setBounds(0, 0, IMAGE_SIZE, IMAGE_SIZE);
            panInputEditText.setCompoundDrawables(img, null, null, null);
        }
    }

    @Override
    public void displayCvvError(int error) {
        cvvInputEditText.setError(getResources().getString(error));
    }

    @Override
    public void displayExpiryEditText(String formattedText, int maxLength) {
        // setText re-enters the expiry TextWatcher, so the presenter receives this formatted text
        // again; the new length filter is set afterwards and so limits only later input.
        expiryInputEditText.setText(formattedText);
        expiryInputEditText.setSelection(formattedText.length());
        expiryInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void displayExpiryError(int error) {
        // A value of -1 clears the error instead of naming a string resource.
        if (error == -1) {
            expiryInputEditText.setError(null);
        } else {
            expiryInputEditText.setError(getResources().getString(error));
        }
    }

    @Override
    public void displayKeyboard() {
        keyboardLayout.setVisibility(VISIBLE);
    }

    @Override
    public void displayPanError(int error) {
        panInputEditText.setError(getResources().getString(error));
    }

    @Override
    public InputStream getCardsXml() throws IOException {
        // The caller owns the returned stream and must close it.
        return getContext().getAssets().open("cards.xml");
    }

    @Override
    public LinearLayout getKeyboardLayout() {
        return keyboardLayout;
    }

    @Override
    public int getKeyboardTextColor() {
        // Falls back to the keyboard_text_color resource when the attribute is absent from the
        // XML.
        return attributes.getColor(R.styleable.CardFormView_keyboardTextColor, getResources().getColor(R.color.keyboard_text_color));
    }

    @Override
    public float getRootLayoutY() {
        // Reads the Y position of the root view's first child, the same view that setRootLayoutY
        // moves.
        return ((ViewGroup) getRootView()).getChildAt(0).getY();
    }

    @Override
    public int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable, the metrics stay at their defaults and the height
        // returned is 0.
        if (wm != null) wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @Override
    public void getSelectedViewLayout(ICardFormEvents.View view) {
        // Get the selected layout view
        if (onFocusEditText != null) {
            // The callback gets absolute screen coordinates, and it is never called while no field
            // has focus.
            int[] location = new int[2];
            onFocusEditText.getLocationOnScreen(location);
            view.onSelectedLayout(location[0], location[1]);
        }
    }

    @Override
    public void hideKeyboard() {
        keyboardLayout.setVisibility(GONE);
    }

    @SuppressLint("InflateParams")
    @Override
    public void inflateLayout(int layout) {
        // Inflate keyboard layout
        keyboardView = LayoutInflater.from(getContext()).inflate(R.layout.keyboard_layout, null);
    }

    @Override
    public boolean isKeyboardEnabled() {
        // Both this flag and the shake flag default to true when the attribute is missing.
        return attributes.getBoolean(R.styleable.CardFormView_enableInAppKeyboard, true);
    }

    @Override
    public boolean isShakeOnError() {
        return attributes.getBoolean(R.styleable.CardFormView_enableShakeAnimation, true);
    }

    @Override
    public void observeKeyboardLayout(final float y) {
        ViewTreeObserver vto = keyboardView.getViewTreeObserver();
        // Waits for a layout pass because the keyboard's height is 0 until it has been measured.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // We remove the view layout observer (to ensure we run this method one time only)
                    keyboardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Get keyboard height
                    int keyboardHeight = keyboardView.getHeight();
                    mPresenter.onKeyboardDrawn(keyboardHeight, y);
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        panInputEditText = findViewById(R.id.pan);
        expiryInputEditText = findViewById(R.id.expiry);
        cvvInputEditText = findViewById(R.id.cvv);

        // The presenter is told after the fields are found but before any listener is attached, so
        // its own setup triggers none of them.
        mPresenter.onFinishInflate();
        panInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception from PAN processing is printed rather than allowed to crash the
                // text callback.
                try {
                    mPresenter.OnPanAfterTextChanged(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        panInputEditText.setOnFocusChangeListener((view, hasFocus) -> {

            if (hasFocus) {
                onFocusEditText = panInputEditText;
            }

            // The text is captured when focus changes, with spaces removed, so "4111 1111" becomes
            // "41111111"; the callable is handed to the presenter together with hasFocus.
            String pan = panInputEditText.getText().toString().replace(" ", "");

            mPresenter.onFieldFocusChange(hasFocus, () -> {
                mPresenter.onPanNotFocused(pan);
                return null;
            });
        });

        expiryInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.OnExpiryTextChanged(s);
            }
        });

        expiryInputEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                onFocusEditText = expiryInputEditText;
            }

            // Unlike the PAN, the expiry text is passed with its formatting intact.
            String expiry = expiryInputEditText.getText().toString();
            mPresenter.onFieldFocusChange(hasFocus, new Callable<Void>() {
                @Override
                public Void call() {
                    mPresenter.OnExpiryNotFocused(expiry);
                    return null;
                }
            });

        });

        cvvInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The CVV is handled in onTextChanged together with the change's start index,
                // while the other two fields are handled in afterTextChanged.
                mPresenter.OnCvvTextChanged(s.toString(), start);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        cvvInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    onFocusEditText = cvvInputEditText;
                }
                String cvv = cvvInputEditText.getText().toString();
                mPresenter.onFieldFocusChange(hasFocus, new Callable<Void>() {
                    @Override
                    public Void call() {
                        mPresenter.OnCvvNotFocused(cvv);
                        return null;
                    }
                });
            }

        });
    }

    @Override
    public void setCursor(int cursor) {
        try {
            // setSelection throws when the index is beyond the text, for example 6 on a
            // four-character field; the cursor then falls back to 0.
            onFocusEditText.setSelection(cursor);
        } catch (Exception e) {
            onFocusEditText.setSelection(0);
        }
    }

    @Override
    public void setCvvLength(int cvvLength) {
        cvvInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});
    }

    protected void setIMAGE_SIZE(int IMAGE_SIZE) {
        this.IMAGE_SIZE = IMAGE_SIZE;
    }

    @Override
    public void setKeyboardBackground() {
        // Get the keyboard background color define in layout
        int keyboardColor = attributes.getColor(R.styleable.CardFormView_keyboardBackground, getResources().getColor(R.color.nexi));
        // Set the keyboard background color
        keyboardLayout.findViewById(R.id.GridLayout).setBackgroundColor(keyboardColor);
    }

    @Override
    public void setKeyboardButtons(int keyboardTextColor) {
        // Set buttons text color
        TableLayout tableKeyboardKeys = (TableLayout) CardFormView.this.keyboardView;

        for (int i = 0; i < tableKeyboardKeys.getChildCount(); i++) {
            TableRow row = (TableRow) tableKeyboardKeys.getChildAt(i);
            // j starts at 1 so that the key numbers below count from 1.
            for (int j = 1; j <= row.getChildCount(); j++) {
                // k = key position, counted from 1 row by row (10 = ok, 12 = delete)
                int k = ((i * 3) + j);
                View cell = row.getChildAt(j - 1);
                if (k != 10) {
                    if (k == 12) {
                        // bk button
                        cell.setOnClickListener(v -> {
                            if (onFocusEditText == null) {
                                return;
                            }
                            String currentText = onFocusEditText.getText().toString();
                            int startSelection = onFocusEditText.getSelectionStart();
                            int endSelection = onFocusEditText.getSelectionEnd();
                            // Only the PAN gets a selection-aware delete; other fields pass just
                            // their current text.
                            if (onFocusEditText == panInputEditText) {
                                mPresenter.onDeletePanClickListener(currentText, startSelection, endSelection);
                            } else {
                                mPresenter.onDeleteClickListener(currentText);
                            }
                        });

                        // Set keyboard color
                        ((ImageButton) cell).setColorFilter(keyboardTextColor);
                    } else {
                        // 0-9 keys
                        cell.setOnClickListener(v -> {
                            if (onFocusEditText != null) {
                                Editable currentText = onFocusEditText.getText();
                                int startSelection = onFocusEditText.getSelectionStart();
                                int endSelection = onFocusEditText.getSelectionEnd();
                                // PAN digits go to the presenter with the selection range, while
                                // other fields simply get the digit appended.
                                if (onFocusEditText == panInputEditText) {
                                    String clickedDigit = ((Button) cell).getText().toString();
                                    mPresenter.onDigitClickListener(currentText, startSelection, endSelection, clickedDigit);
                                } else {
                                    mPresenter.appendTextToOnFocus(((Button) cell).getText().toString());
                                }
                            }
                        });
                        // Set keyboard color
                        ((Button) cell).setTextColor(keyboardTextColor);
                    }
                } else {
                    // Ok button
                    cell.setOnClickListener(v -> mPresenter.onDoneClickListener());
                    // Set button opacity
                    ((Button) cell).setTextColor(Color.argb(150, Color.red(keyboardTextColor), Color.green(keyboardTextColor), Color.blue(keyboardTextColor)));
                } // end else
            } // end table layout columns
        } // end table layout rows
    }

    @Override
    public void setKeyboardPosition(float x, float y) {
        // These are coordinates within the root view, because keyboardLayout is added there.
        keyboardLayout.setX(x);
        keyboardLayout.setY(y);
    }

    @Override
    public void setPanLength(int panLength) {
        panInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(panLength)});
    }

    @Override
    public void setRootLayoutY(float y) {
        ((ViewGroup) getRootView()).getChildAt(0).setY(y);
    }

    @Override
    public void setText(String text) {
        // Replaces the focused field's whole text, which also fires that field's TextWatcher.
        onFocusEditText.setText(text);
    }

    @Override
    public void shakePanEditText() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        panInputEditText.startAnimation(animation);
    }

    @Override
    public void slideDownKeyboard() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Only animates; visibility is changed separately by displayKeyboard and hideKeyboard.
        keyboardLayout.startAnimation(animation);
    }

    @Override
    public void slideUpKeyboard() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        keyboardLayout.startAnimation(animation);
    }
}
