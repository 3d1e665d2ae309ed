/*
 * Presenter that sits between the card form view and a CardFormInteractor it creates itself. View
 * events such as focus changes, text changes and custom keypad clicks arrive here, while
 * validation, brand detection and PAN formatting are delegated to the interactor and the results
 * are pushed back through view calls like setText, setCursor and the display*Error methods. It
 * also drives an in-app numeric keyboard: it builds the keyboard once, shows and hides it, and
 * shifts the root layout so the focused field stays visible. Nonce creation calls pass straight
 * through to the interactor. onFinishInflate should run first, since it loads the card formats and
 * records the root position that onDoneClickListener restores, and showKeyboard stores the screen
 * height that onKeyboardDrawn reads.
 */
package it.evroza.xpay.nativeForm.view;

import android.content.Context;
import android.text.Editable;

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
import it.evroza.xpay.Utils.XPayLogger;
import it.evroza.xpay.XPay;
import it.evroza.xpay.nativeForm.ICardFormContract;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class CardFormPresenter implements ICardFormContract.Presenter, ICardFormContract.InteractorOutput {

    /*-------------------MVP section-------------------*/
    private ICardFormContract.View mView;                                                           // CardForm view
    private ICardFormContract.Interactor mInteractor;                                                // CardForm interactor
    /*-------------------------------------------------*/

    /*-------------------Attributes section------------*/
    private int screenHeight;                                                                       // screen height
    /**
     * Captured in onFinishInflate and restored by onDoneClickListener after onKeyboardDrawn may
     * have moved the layout up.
     */
    private float rootViewY;                                                                        // root layout y
    /**
     * Guards displayKeyboard so it runs once per showing; only hideKeyboard resets it to false.
     */
    private boolean keyBoardIsDisplayed = false;                                                    // true if the keyboard is present
    /**
     * Last brand decoded from the PAN. It is null until the PAN first changes, and onPanNotFocused
     * reads it to pick the CVV length.
     */
    private Constants.CardBrand cardBrand;                                                          // card brand
    /*-------------------------------------------------*/

    /*------------Constructor----------------*/

    /**
     * Constructor for class CardForm presenter
     * @param cardFormView CardForm view
     */
    public CardFormPresenter(final ICardFormContract.View cardFormView) {
        mView = cardFormView;
        // The interactor receives this presenter as its output, so it can call back into methods
        // such as setExpiryEditText.
        mInteractor = new CardFormInteractor(this);
    }
    /*-------------------------------------------------*/

    /*--------------------Methods section--------------*/

    /**
     * Called when the focus is removed from a field
     */
    private void onFieldNotFocused() {
        mView.disableFocus();
        hideKeyboard();
    }

    /**
     * Shows the virtual keyboard on the screen
     */
    private void showKeyboard() {

        // The keyboard views are built and styled only the first time; later calls reuse the
        // existing layout.
        if (mView.getKeyboardLayout() == null) {
            mView.inflateLayout(R.layout.keyboard_layout);
            mView.createLinearLayout();
            mView.addKeyboardToLayout();
            mView.slideUpKeyboard();
            mView.setKeyboardBackground();
            mView.setKeyboardButtons(mView.getKeyboardTextColor());
        }
        screenHeight = mView.getScreenHeight();
        // Once the focused field's position is known, its bottom edge goes to
        // observeKeyboardLayout on every call, but displayKeyboard runs only if the keyboard is
        // not already shown.
        mView.getSelectedViewLayout((left, bottom) -> {
            mView.observeKeyboardLayout(bottom);
            if (!keyBoardIsDisplayed) {
                mView.displayKeyboard();
                keyBoardIsDisplayed = true;
            }
        });
    }

    /**
     * Check the validity of the card number
     */
    private void validatePan(String pan) {
        // Shaking is optional and only accompanies the error text, which is shown whenever the
        // interactor rejects the PAN.
        if (!mInteractor.isValidPan(pan)) {
            if (mView.isShakeOnError()) {
                mView.shakePanEditText();
            }
            mView.displayPanError(R.string.invalidCardNumber);
        }
    }

    /*-------------------------------------------------*/

    /*----------------Presenter method section---------*/

    @Override
    public void OnCvvNotFocused(String cvv) {
        // Reuses the text-change check, passing -1 in place of a field length.
        OnCvvTextChanged(cvv, -1);
    }

    @Override
    public void OnCvvTextChanged(String cvv, int length) {
        int res = mInteractor.checkCvvError(cvv, length);
        // A result of -1 from the interactor means no error and nothing is shown; any other value
        // is handed to the view as the error to display.
        if (res != -1) {
            mView.displayCvvError(res);
        }
    }

    @Override
    public void OnExpiryNotFocused(String expiryAndMonth) {
        int res = mInteractor.checkExpiryError(expiryAndMonth);
        // Unlike the CVV checks, every result is forwarded to the view without filtering.
        mView.displayExpiryError(res);
    }

    @Override
    public void OnExpiryTextChanged(CharSequence expiryAndMonth) {
        String expiryString = expiryAndMonth.toString();
        mInteractor.onExpiryChanged(expiryString);
    }

    /**
     * Alternates between calls of OnPanAfterTextChanged while the system keyboard is in use. A
     * call that writes the formatted PAN sets it, and the next call only clears it, so the text is
     * rewritten at most every second call.
     */
    private boolean flag;

    @Override
    public void OnPanAfterTextChanged(Editable s) {
        // Spaces are stripped before the brand is decoded, so formatted input such as "4111 1111"
        // is read as "41111111".
        cardBrand = mInteractor.decodeBrand(s.toString().replace(" ", ""));
        mInteractor.setBrand(cardBrand);
        mView.displayCardBrandImage(cardBrand.getImage());
        mView.setPanLength(cardBrand.getMaxPanLength());
        // With the custom keypad, formatting happens in onDigitClickListener instead; this branch
        // only handles system-keyboard input.
        if (!mView.isKeyboardEnabled()) {
            String formattedPan = mInteractor.getFormattedPan(s.toString());
            if (!flag) {
                flag = true;
                mView.setText(formattedPan);
                mView.setCursor(formattedPan.length());
            } else {
                flag = false;
            }
        }
    }

    @Override
    public void appendTextToOnFocus(CharSequence text) {
        mView.appendTextToOnFocus(text);
    }

    @Override
    public void createNonce(
            Context appContext,
            String apiKey,
            String pan,
            int expYear,
            int expMonth,
            String cvv,
            EnvironmentUtils.Environment environment,
            ApiResponseCallback<ApiCreaNonceResponse> createNonceCallBack
    ) throws DeviceRootedException, InvalidPanException, InvalidExpiryDateException, InvalidCvvException {
        mInteractor.createNonce(appContext, apiKey, pan, expYear, expMonth, cvv, environment, createNonceCallBack);
    }

    @Override
    public void createNoncePP(
            Context appContext,
            String apiKey,
            String pan,
            int expYear,
            int expMonth,
            String cvv,
            EnvironmentUtils.Environment environment,
            ApiResponseCallback<ApiCreaNoncePrimoPagamento3DSResponse> createNonceCallBack
    ) throws DeviceRootedException, InvalidPanException, InvalidExpiryDateException, InvalidCvvException {
        mInteractor.createNoncePP(appContext, apiKey, pan, expYear, expMonth, cvv, environment, createNonceCallBack);
    }

    @Override
    public void hideKeyboard() {
        // Cleared first so the next showKeyboard call displays the keyboard again.
        keyBoardIsDisplayed = false;
        mView.hideKeyboard();
    }

    @Override
    public void onDeleteClickListener(String panEdit) {
        // An empty string is left unchanged; otherwise the last character is dropped, e.g. "4111 "
        // becomes "4111" with the cursor at 4.
        if (panEdit.length() - 1 >= 0)
            panEdit = panEdit.substring(0, panEdit.length() - 1);
        mView.setText(panEdit);
        mView.setCursor(panEdit.length());
    }

    @Override
    public void onDeletePanClickListener(String panEdit, int start, int count) {
        String aux = mInteractor.panCancellationManager(panEdit, start, count);
        int pos = mInteractor.getCursorPosition();
        // The cursor position reported by the interactor is clamped to the new text length, e.g.
        // text "4111 1" (6 chars) with position 8 puts the cursor at 6.
        if (pos > aux.length()) {
            mView.setText(aux);
            mView.setCursor(aux.length());
        } else {
            mView.setText(aux);
            mView.setCursor(pos);
        }
    }

    @Override
    public void onDigitClickListener(Editable panEdit, int start, int before, CharSequence s) {
        // The brand is decoded from the text before the new digits are inserted, so the PAN length
        // limit set on the view comes from the digits already present.
        String panString = panEdit.toString().replace(" ", "");
        cardBrand = mInteractor.decodeBrand(panString);
        mInteractor.setBrand(cardBrand);
        mView.displayCardBrandImage(cardBrand.getImage());
        mView.setPanLength(cardBrand.getMaxPanLength());
        // The interactor builds the new text and updates its own cursor position, which is read
        // only after the text is set.
        String newString = mInteractor.insertionManager(panEdit, start, before, s);
        mView.setText(newString);
        mView.setCursor(mInteractor.getCursorPosition());
    }

    @Override
    public void onDoneClickListener() {
        mView.slideDownKeyboard();
        // Undoes any upward shift applied in onKeyboardDrawn.
        mView.setRootLayoutY(rootViewY);
        onFieldNotFocused();
    }

    @Override
    public void onFieldFocusChange(boolean hasFocus, Callable<Void> f) {
        // When the custom keypad is enabled, the system keyboard is suppressed on every focus
        // change.
        if (mView.isKeyboardEnabled()) {
            mView.disableSoftKeyboard();
        }
        // Losing focus, or any focus change while the custom keypad is off, runs the caller's
        // callback, and any exception from it is only logged. Gaining focus with the keypad on
        // shows the keypad instead.
        if (!hasFocus || !mView.isKeyboardEnabled()) {
            if (mView.isKeyboardEnabled()) { // removing focus while keyboard enabled
                onFieldNotFocused();
            }
            try {
                f.call();
            } catch (Exception e) {
                XPayLogger.logError("Error: " + e.getLocalizedMessage());
            }
        } else {
            showKeyboard();
        }
    }

    @Override
    public void onFinishInflate() {
        // The shared card configuration is replaced with a new empty map before parsing. If
        // reading the XML throws, the trace is printed and the form carries on with that empty
        // map.
        XPay.cardConfig = new HashMap<>();
        try {
            InputStream inputStream = mView.getCardsXml();
            mInteractor.parseXmlCardFormats(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mView.displayCardBrandImage(Constants.CardBrand.NO_BRAND.getImage());
        /* KEYBOARD */
        rootViewY = mView.getRootLayoutY();
    }

    @Override
    public void onKeyboardDrawn(float keyboardHeigth, float pointerY1) {
        // Example: a screen height of 1920 and a keyboard height of 600 put the keyboard's top
        // edge at 1320.
        int screenHeightKeyboard = screenHeight - (int) keyboardHeigth;

        mView.setKeyboardPosition(0, screenHeightKeyboard);

        //cardForm button is out of the screen
        if (pointerY1 > screenHeightKeyboard) {
            // With a pointer Y of 1500 in that example, which lies below 1320, the whole root
            // layout moves up by the full keyboard height (-600), not just by the overlap.
            float delta = keyboardHeigth;
            mView.setRootLayoutY(-delta);
        }
    }

    @Override
    public void onPanNotFocused(String panString) {
        // AMEX gets a 4-digit CVV; every other brand, and a brand not yet decoded, gets 3.
        if (cardBrand != null && cardBrand.equals(Constants.CardBrand.AMEX)) {
            mView.setCvvLength(4);
        } else {
            mView.setCvvLength(3);
        }
        validatePan(panString);
    }

    @Override
    public void setExpiryEditText(String editText, int expiryTextLength) {
        mView.displayExpiryEditText(editText, expiryTextLength);
    }

    /*-------------------------------------------------*/
}
