/*
 * Serves as the shared base of the app's screens. It owns the network client each screen sends
 * requests through, and it turns request callbacks into progress, error dialogs and session
 * handling. Most screens are started by fully qualified class name through open, built from the
 * ACTIVITY prefix; a few are started by class object. Progress is a single ProgressDialog, shown
 * at once or through a delayed task on a main-thread Handler that onDestroy cancels. Failed
 * responses go through handleStatusResponse, which checks the session error codes first and
 * otherwise builds a message with getErrorMessage. Routing methods read the stored user or a
 * pending-transaction reply, pick a target screen and often finish the caller.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AnimationDialog;
import com.garsalio.mpay.fragment.BaseDialogFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProgressDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.LogoutRequest;
import com.garsalio.mpay.library.network.message.LogoutResponse;
import com.garsalio.mpay.library.network.message.RefreshUserRequest;
import com.garsalio.mpay.library.network.message.RefreshUserResponse;
import com.garsalio.mpay.library.network.message.RetrieveDocumentRequest;
import com.garsalio.mpay.library.network.message.RetrieveDocumentResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrieveReceiptDocumentRequest;
import com.garsalio.mpay.library.network.message.RetrieveReceiptDocumentResponse;
import com.garsalio.mpay.library.network.message.RetrieveJakalaUrlRequest;
import com.garsalio.mpay.library.network.message.RetrieveJakalaUrlResponse;
import com.garsalio.mpay.library.network.message.model.AppLink;
import com.garsalio.mpay.library.network.message.model.PushNotification;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.alt.AltStation;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltStationResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionsRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.GetAltTransactionsResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PutAltTransactionIdNotificationReadRequest;
import com.garsalio.mpay.library.network.message.model.SettingsStaticPage;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.garsalio.mpay.library.network.message.model.EmporiumTransaction;
import com.garsalio.mpay.library.network.message.model.Timeslot;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.UserStatus;
import com.garsalio.mpay.library.network.message.model.ContactData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptPdfRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostCrmPopupReceptionRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.library.network.message.UpdateGeoFlagRequest;
import com.garsalio.mpay.library.network.message.UpdateGeoFlagResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.GetTelepassBookingReservationByIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.telepass.PutTelepassBookingReservationNotificationReadRequest;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.gigya.android.sdk.Gigya;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.gigya.GigyaAccount;
import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

/**
 * Root of the app's activities. Gives each activity its network client (getHelper), the toolbar
 * and the data-bound content, progress and message dialogs, the handling of error responses and
 * of the user-data refresh, analytics, and the navigation helpers that open the app's screens.
 * Targets are started by class name, so this class does not depend on the screens it opens.
 */
public abstract class BaseFlowActivity extends AppCompatActivity {

    /**
     * Package prefixes for the screen class names handed to open. A name built from them must
     * match a real activity's fully qualified name declared in the manifest, or startActivity
     * fails when the screen is opened rather than when this class is compiled. Example: LOYALTY +
     * "HomeLoyaltyActivity" gives the loyalty subpackage followed by that class name.
     */
    private static final String ACTIVITY = "com.garsalio.mpay.activity.";
    private static final String LOYALTY = ACTIVITY + "loyalty.";
    private static final String MULTICARD = ACTIVITY + "multicard.";
    private static final String TELEPASS = ACTIVITY + "telepass.";
    private static final String ALT = ACTIVITY + "alt.";
    /**
     * Package-private so other activities of this package can name the same targets. HOME is the
     * screen that openHomeMainActivity and routeToHome clear the task into.
     */
    static final String HOME = ACTIVITY + "home.HomeMainComposeActivity";
    static final String HOME_MAP = ACTIVITY + "HomeMapActivity";
    static final String SERVICES = ACTIVITY + "services.ServicesActivity";
    static final String LOGIN = ACTIVITY + "SingleCustomerLoginActivity";

    /**
     * The same extra key that BaseEmporiumCartActivity reads in readTransactionData and writes
     * from its cart button, so a collector put here is found there. Changing one string without
     * the other loses the collector between screens.
     */
    private static final String COLLECTOR = "com.garsalio.mpay.transaction_data_collector";
    /**
     * Marks a screen as part of the registration flow. routeByUserStatus, the card and
     * payment-method openers, the Multicard enrollment and the screen-set openers all put it.
     */
    private static final String IS_REGISTRATION = "com.garsalio.mpay.is_registration";

    /**
     * Set by BaseEmporiumActivity from the application before onCreate runs.
     */
    protected FirebaseAnalytics contentManager;

    /**
     * The toolbar of the bound layout (id toolbar, or layout_toolbar included under another id),
     * null when the layout has none.
     */
    protected Toolbar toolbar;

    /**
     * Created in onCreate and shared by every request this screen sends. All three getters below
     * hand out this same instance.
     */
    private NetworkApiClient helper;
    /**
     * Non-null exactly while a dialog shown by showProgress has not been hidden. This is how
     * showProgress avoids stacking a second dialog over the first.
     */
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so the delayed show and hide posted by updateProgress and
     * dismissProgress run on the UI thread, where dialogs must be touched.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance because removeCallbacks matches the runnable by identity. A fresh
     * this::showProgressIndicator on each call would never be removed, and a delayed show could
     * then appear after its request had already finished.
     */
    private final Runnable showProgressTask = this::showProgressIndicator;

    /**
     * Receives the user data once a refresh has completed.
     */
    public interface UserDataListener {
        /**
         * Called from handleRefreshUserResponse with the body's user, only when the refresh
         * succeeded and carried user data. It is not called when the refresh is skipped or fails.
         */
        void onUserData(UserData userData);
    }

    /**
     * A non-null title is recorded as the last screen and logged as a screen view on every
     * onResume. Null skips both, as BaseEmporiumCartActivity does.
     */
    protected abstract String getScreenTitle();

    /**
     * Receives the names passed to the one-argument trackEvent and to trackScreen.
     */
    public abstract void onPageTracked(String pageName);

    /**
     * Receives every event sent by trackEvent, logEvent and recordEvent, plus the screen view from
     * onResume. Coming through trackEvent, params is never null.
     */
    public abstract void logAnalyticsEvent(String name, Bundle params);

    /**
     * Called when the news SDK's notification state has changed.
     */
    public void onAgiNotificationStateChanged() {
    }

    /**
     * All three client getters return the one instance created in onCreate. Before that they
     * return null.
     */
    public NetworkApiClient getHelper() {
        return helper;
    }

    public NetworkApiClient getApiClient() {
        return helper;
    }

    /** The sign-in service's client. */
    public Gigya<GigyaAccount> getGigya() {
        // Reads the client the application set on SessionManager at start-up, not a per-screen
        // instance.
        return SessionManager.getInstance().getGigya();
    }

    public NetworkApiClient getNetworkManager() {
        return helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getHelper returns null until super.onCreate has run and this line has executed.
        helper = new NetworkApiClient(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is asked for on every resume, so a subclass may return a different title as
        // its state changes.
        String screen = getScreenTitle();
        if (screen != null) {
            // Stored before the event is logged, so the session holds the newest screen whatever
            // the subclass's logAnalyticsEvent does with the event.
            SessionManager.getInstance().setLastScreen(screen);
            Bundle bundle = new Bundle();
            // Uses Firebase Analytics' predefined SCREEN_VIEW event and SCREEN_NAME parameter
            // constants rather than custom names.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
            logAnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // A delayed show posted by updateProgress is dropped here, so it cannot try to show a
        // dialog on a destroyed activity.
        progressHandler.removeCallbacks(showProgressTask);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- content and toolbar

    /**
     * Sets the data-bound layout as content and takes its toolbar as the action bar.
     */
    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T inflateWithBase(@LayoutRes int layoutRes) {
        // Data-binding setContentView both sets the layout and returns its binding. The toolbar is
        // looked up only afterwards, because findViewById needs the content in place.
        // BaseEmporiumCartActivity overrides this with its own wrapper layout.
        T binding = DataBindingUtil.setContentView(this, layoutRes);
        initToolbar();
        return binding;
    }

    /**
     * A plain layout set as content also gets its toolbar as the action bar.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Every way of setting content ends in initToolbar, so the toolbar field always reflects
        // the current layout, even when a screen swaps layouts.
        super.setContentView(layoutResID);
        initToolbar();
    }

    /** So does a view set as content (the shop's and food's screens wrap their layout in a base view). */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    /** Keeps the view's content clear of the system bars. */
    public void applyWindowInsetsPadding(View view) {
        // The listener replaces the view's padding with the system bars' sizes each time insets
        // are dispatched, so any padding the layout set on this view is overwritten. Example: a
        // 24-pixel status bar and a 48-pixel navigation bar give top 24 and bottom 48.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returned unconsumed, so child views still receive the same insets.
            return insets;
        });
    }

    /**
     * Alias of inflateWithBase, so a subclass override of inflateWithBase applies to both names.
     */
    public <T extends ViewDataBinding> T inflate(@LayoutRes int layoutRes) {
        return inflateWithBase(layoutRes);
    }

    public void initToolbar() {
        // Reset on each call, so a layout without a toolbar leaves the field null and the methods
        // that need it do nothing.
        toolbar = findViewById(R.id.toolbar);
        View title = findViewById(R.id.layout_toolbar_title);
        // Fallback used only when no view has the id toolbar: the shared title view's parent is
        // taken when that parent is a Toolbar.
        if (toolbar == null && title != null && title.getParent() instanceof Toolbar) {
            // layout_toolbar included under another id (toolbar_include, holder, ...)
            toolbar = (Toolbar) title.getParent();
        }
        if (toolbar != null) {
            // The toolbar becomes the support action bar. Its built-in title is then hidden,
            // because titles normally go into the layout's own title view through setTitleText.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Does nothing when the layout has no toolbar.
     */
    public void setToolbarIcon(int iconRes) {
        if (toolbar != null) {
            // the arrow hands the screen its home item (android.R.id.home) as the action bar does, also when a
            // fragment's toolbar has become the action bar; its listener takes the place of the action bar's, so
            // one tap is handled once; a screen that sets its arrow shows the toolbar that hideToolbar hid
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(iconRes);
            toolbar.setNavigationOnClickListener(v -> onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL,
                    new android.widget.PopupMenu(this, v).getMenu().add(0, android.R.id.home, 0, null)));
        }
    }

    /** Whether the screen is within a payment that has begun (a refuel other than a pre-paid one). */
    protected boolean transactionFlowActive;

    /**
     * Only stored here; nothing in this class reads transactionFlowActive.
     */
    public void setTransactionFlowActive(boolean active) {
        transactionFlowActive = active;
    }

    /** Takes the back arrow off the toolbar, so the screen can only be left by its own actions. */
    public void disableNavigation() {
        // Clearing the icon also removes the navigation button, so the listener set by
        // setToolbarIcon has nothing left to fire from.
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setTitleRes(int titleRes) {
        // setToolbarTitleRes and setToolbarTitle are aliases, and all of these setters end in
        // setTitleText.
        setTitleText(getString(titleRes));
    }

    public void setToolbarTitleRes(int titleRes) {
        setTitleRes(titleRes);
    }

    public void setToolbarTitle(String title) {
        setTitleText(title);
    }

    /**
     * Writes the title into the toolbar's own title text (id toolbar_title) when the layout has
     * one, otherwise into the toolbar.
     */
    public void setTitleText(String title) {
        // Order of preference: the layout's own title view first, then the toolbar's built-in
        // title (turning back on the title display that initToolbar turned off), then the activity
        // title when there is no toolbar at all.
        TextView titleView = findViewById(R.id.layout_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            }
        } else {
            setTitle(title);
        }
    }

    /**
     * A later setToolbarIcon makes the toolbar visible again.
     */
    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * The yellow action button, faded and disabled when it cannot be used yet.
     */
    public void styleButton(Button button, boolean enabled) {
        if (button != null) {
            // Half alpha plus the opacity background mark the disabled state; setEnabled is what
            // actually blocks taps. A null button is ignored.
            button.setAlpha(enabled ? 1.f : 0.5f);
            button.setEnabled(enabled);
            button.setBackgroundResource(enabled ? R.drawable.yellow_button_shape : R.drawable.yellow_opacity_button_shape);
        }
    }

    /**
     * The rounded action button, grey while disabled.
     */
    public void styleActionButton(Button button, boolean enabled) {
        if (button != null) {
            // Same rule as styleButton, with the rounded backgrounds.
            button.setAlpha(enabled ? 1.f : 0.5f);
            button.setEnabled(enabled);
            button.setBackgroundResource(enabled ? R.drawable.yellow_bg_rounded_25 : R.drawable.grey_bg_rounded_25);
        }
    }

    /**
     * A new e-mail to the addresses, in the user's mail app.
     */
    public void sendEmail(String[] addresses) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle e-mail. The
        // addresses go in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        try {
            // With no mail app, startActivity throws ActivityNotFoundException, which is only
            // logged, so the tap does nothing visible.
            startActivity(intent);
        } catch (Exception e) {
            Log.logDebugException("sendEmail", e);
        }
    }

    public void setLightStatusBars(boolean light) {
        // True gives dark status-bar icons for light backgrounds; false gives light icons.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss does not throw when called after the state has been saved, but a
        // replacement made then can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token the keyboard belongs to. With nothing
        // focused, a new unattached View stands in, so the call still has a view to read a token
        // from.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---------------------------------------------------------------- progress

    /**
     * The progress dialog; a Compose screen shows its loader instead (BaseComposeActivity), which its
     * hideProgress hides.
     */
    public void showProgress() {
        // Any delayed show is cancelled first, because the dialog is about to be shown now and the
        // pending task would only repeat it.
        progressHandler.removeCallbacks(showProgressTask);
        // A dialog is created only when none is up and the activity is not finishing, so repeated
        // calls leave a single dialog on screen.
        if (progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialog();
            progressDialog.showDialog(getSupportFragmentManager(), "progress");
        }
    }

    public void hideProgress() {
        // Also cancels a show still waiting from updateProgress, so a request that ends before its
        // delay shows no dialog at all.
        progressHandler.removeCallbacks(showProgressTask);
        if (progressDialog != null) {
            // dismissAllowingStateLoss lets the dialog go even after onSaveInstanceState, where a
            // plain dismiss would throw. The field is then cleared so the next showProgress
            // creates a new dialog.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Most request listeners in this class call this name, and the delayed task runs it too; it
     * leads straight to showProgress.
     */
    public void showProgressIndicator() {
        showProgress();
    }

    /**
     * A fragment's request has started (BaseFragment.refreshHostActivity).
     */
    public void refresh() {
        showProgressIndicator();
    }

    /**
     * A fragment's request has ended (BaseFragment.notifyHostActivity).
     */
    public void notifyUpdate() {
        hideProgress();
    }

    public void hideProgressIndicator() {
        hideProgress();
    }

    public void hideProgressIndicatorBase() {
        hideProgress();
    }

    /**
     * Shows the progress after delayMs, so quick requests end before it appears.
     */
    public void updateProgress(int delayMs) {
        // Removing first keeps at most one delayed show pending. Example: updateProgress(300)
        // followed by updateProgress(500) leaves only the 500 ms task, counted from the second
        // call.
        progressHandler.removeCallbacks(showProgressTask);
        progressHandler.postDelayed(showProgressTask, delayMs);
    }

    /**
     * Hides the progress after delayMs; a progress still waiting to appear is dropped at once.
     */
    public void dismissProgress(int delayMs) {
        // Only the delayed show is cancelled; the hide itself is posted as a new task on each
        // call.
        progressHandler.removeCallbacks(showProgressTask);
        progressHandler.postDelayed(this::hideProgress, delayMs);
    }

    // ---------------------------------------------------------------- dialogs

    public void showDialogFragment(DialogFragment dialog) {
        // Showing a fragment on a finishing or destroyed activity would fail, so the dialog is
        // dropped without notice.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // BaseDialogFragment has its own showDialog entry point; any other dialog uses the
        // standard show. Either way the tag is the dialog's simple class name, so two dialogs of
        // the same class share a tag.
        if (dialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialog).showDialog(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        } else {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public MessageDialog showMessageDialog(int iconRes, String title, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        MessageDialog dialog = new MessageDialog()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .withNegativeText(negativeText)
                .withButtonCallback(callback);
        // An icon of 0 means no image, and the dialog is left without one.
        if (iconRes != 0) {
            dialog.withImageResource(iconRes);
        }
        showDialogFragment(dialog);
        return dialog;
    }

    /**
     * A message with up to three buttons, each with its own callback.
     */
    public MessageDialog createTripleButtonDialog(int iconRes, String message, String title, String positiveText, String thirdText, String negativeText, MessageDialog.SingleButtonCallback positiveCallback, MessageDialog.SingleButtonCallback thirdCallback) {
        // Unlike showMessageDialog, the icon is set unconditionally, including 0.
        MessageDialog dialog = new MessageDialog()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .withPositiveCallback(positiveCallback)
                .withThirdText(thirdText)
                .withThirdCallback(thirdCallback)
                .withNegativeText(negativeText)
                .withImageResource(iconRes);
        showDialogFragment(dialog);
        return dialog;
    }

    public MessageDialog showMessageDialog(int iconRes, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        // The same dialog without a title.
        return showMessageDialog(iconRes, null, message, positiveText, negativeText, callback);
    }

    public MessageDialog showMessageDialog(int iconRes, String title, String message, View view, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        MessageDialog dialog = showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
        dialog.withCustomView(view);
        return dialog;
    }

    public MessageDialog showMessageDialogWithView(int iconRes, String title, View view, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        // A null message leaves the custom view as the only content.
        return showMessageDialog(iconRes, title, null, view, positiveText, negativeText, callback);
    }

    public MessageDialog showCustomDialog(int iconRes, String title, View view, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialogWithView(iconRes, title, view, positiveText, negativeText, callback);
    }

    /**
     * A formatted message with one button; a typography style, when given, styles its text.
     */
    public MessageDialog showMessageDialog(String title, Spanned message, String positiveText, Integer typographyStyle, MessageDialog.ButtonCallback callback) {
        // withTypographyStyle receives true when a style is given and false for null.
        MessageDialog dialog = new MessageDialog()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .withTypographyStyle(typographyStyle != null)
                .withButtonCallback(callback);
        showDialogFragment(dialog);
        return dialog;
    }

    /**
     * The first label (negativeText) goes on the negative button, whose tap calls onNegativeClick;
     * the second (positiveText) on the positive button, whose tap calls onPositiveClick.
     */
    public MessageDialog showSpannedMessageDialog(int iconRes, String title, Spanned message, String negativeText, String positiveText, MessageDialog.ButtonCallback callback) {
        MessageDialog dialog = new MessageDialog()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .withNegativeText(negativeText)
                .withButtonCallback(callback);
        if (iconRes != 0) {
            dialog.withImageResource(iconRes);
        }
        showDialogFragment(dialog);
        return dialog;
    }

    /**
     * A message without title.
     */
    public MessageDialog showAlertDialog(int iconRes, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, null, message, positiveText, negativeText, callback);
    }

    public MessageDialog showAlertDialog(int iconRes, String title, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
    }

    /**
     * As in showSpannedMessageDialog: the first label (negativeText) goes on the negative button
     * (onNegativeClick), the second (positiveText) on the positive button (onPositiveClick).
     */
    public MessageDialog showStringMessageDialog(int iconRes, String title, String message, String negativeText, String positiveText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
    }

    /**
     * The warning, question, alert and create variants all build the same dialog through
     * showMessageDialog; they differ only in which arguments they take and in their order.
     */
    public MessageDialog showWarningDialog(int iconRes, String title, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
    }

    public MessageDialog showQuestionDialog(int iconRes, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, null, message, positiveText, negativeText, callback);
    }

    public MessageDialog createAlertDialog(int iconRes, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, null, message, positiveText, negativeText, callback);
    }

    /**
     * A message without title; the first label (negativeText) goes on the negative button
     * (onNegativeClick), the second (positiveText) on the positive button (onPositiveClick).
     */
    public MessageDialog createActionDialog(int iconRes, String message, String negativeText, String positiveText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, null, message, positiveText, negativeText, callback);
    }

    /**
     * As in showSpannedMessageDialog: the first label (negativeText) goes on the negative button
     * (onNegativeClick), the second (positiveText) on the positive button (onPositiveClick).
     */
    public MessageDialog createDetailedAlertDialog(int iconRes, String title, String message, String negativeText, String positiveText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
    }

    public MessageDialog createDetailedDialog(int iconRes, String title, String message, String positiveText, String negativeText, MessageDialog.ButtonCallback callback) {
        return showMessageDialog(iconRes, title, message, positiveText, negativeText, callback);
    }

    /**
     * Runs the task on the main thread after the current event (a dialog's click) is done.
     */
    public void runTask(Runnable task) {
        // post queues the task behind the current message on the main thread, so it runs after the
        // click handler that called this has returned.
        getWindow().getDecorView().post(task);
    }

    public void showAnimationDialog(AnimationDialog.Callback callback) {
        // The animation dialog goes through the same finishing and destroyed check as any other
        // dialog.
        showDialogFragment(AnimationDialog.newInstance().setCallback(callback));
    }

    /**
     * Offers to call the customer care number.
     */
    public void showCallCenterDialog() {
        // The positive button opens the dialler and the negative button only closes the dialog;
        // both return true.
        showMessageDialog(R.drawable.alert_call_center, getString(R.string.need_help_call_center), getString(R.string.call_center_call), getString(R.string.close), new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialler, so no call permission is needed. Dots
                // used to group the number are stripped first, so 1.2.3 becomes 123.
                intent.setData(Uri.parse("tel:" + getString(R.string.call_center_number_ph).replace(".", "")));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // A device with no dialler throws ActivityNotFoundException, which is only
                    // logged.
                    Log.logDebugException("callCenter", e);
                }
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        });
    }

    /**
     * The generic system error; closing it also closes the screen when finishOnClose is set.
     */
    public void showSystemErrorWithRetry(boolean finishOnClose) {
        // Uses the generic unknown_error text, with no title and no extra callback.
        showSystemErrorWithRetry(null, getString(R.string.unknown_error), null, finishOnClose);
    }

    public void showSystemErrorWithRetry(String title, String message, MessageDialog.ButtonCallback callback, boolean finishOnClose) {
        // Close is the only button, since the negative label is null.
        showMessageDialog(R.drawable.alert_error, title, message, getString(R.string.close), null, new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // The caller's callback runs before finish, so it still sees a live activity.
                if (callback != null) {
                    callback.onPositiveClick(dialog);
                }
                if (finishOnClose) {
                    finish();
                }
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                // With no callback the negative click answers true; otherwise the callback's own
                // answer is passed on.
                return callback == null || callback.onNegativeClick(dialog);
            }
        });
    }

    /**
     * showSystemErrorAndFinish and showGenericError differ only in whether closing the dialog also
     * finishes the screen.
     */
    public void showSystemErrorAndFinish() {
        showSystemErrorWithRetry(true);
    }

    public void showGenericError() {
        showSystemErrorWithRetry(false);
    }

    // ---------------------------------------------------------------- responses

    /**
     * Handles the session errors that end the login: the user is logged out and sent to the
     * login. Returns true when errorCode was one of them.
     */
    public boolean handleSessionError(String errorCode) {
        // These four codes, and only these, end the session. Any other code returns false and is
        // left to the caller's normal error dialog.
        if ("USER_REQU_401".equals(errorCode) || "USER_AUTH_301".equals(errorCode)
                || "USER_AUTH_309".equals(errorCode) || "USER_REQU_403".equals(errorCode)) {
            // The remote logout runs only for a registered user. A guest goes straight to the
            // local reset and the login.
            if (SessionManager.getInstance().isRegistered()) {
                SessionManager.getInstance().logout(errorCode);
            }
            onAuthFailed();
            return true;
        }
        return false;
    }

    protected void onAuthFailed() {
        // The app session is cleared before the login opens, and the login clears the task, so no
        // screen of the old session is left behind.
        AppSession.getInstance().resetSession();
        openSingleCustomerLogin();
    }

    /**
     * Shows the oldest push that asked for a dialog and arrived while the app was running.
     */
    public void checkPendingNotification() {
        // getPendingNotification decides which push is returned; when it returns null, nothing is
        // shown.
        PushNotification notification = AppSession.getInstance().getPendingNotification();
        if (notification != null) {
            // The dialog has only a close button and no callback.
            showMessageDialog(R.drawable.alert_info, notification.getTitle(), notification.getText(), getString(R.string.close), null, null);
        }
    }

    /**
     * The message for a failed response: the server's text, the localised text of its code, or
     * the generic error with the code.
     */
    protected String getErrorMessage(GenericResponse<?> response, String errorCode) {
        // For the two server-error codes, the localised text always wins over the server's
        // message. For any other status code, the server's own non-empty message is used as it is.
        if (response != null && response.getStatus() != null) {
            String code = response.getStatus().getStatusCode();
            if ("INT_ERR_500".equals(code) || "SER_ERR_500".equals(code)) {
                return getString(AppUtils.getErrorMessageId(this, code));
            }
            if (response.getStatus().getStatusMessage() != null && !response.getStatus().getStatusMessage().isEmpty()) {
                return response.getStatus().getStatusMessage();
            }
        }
        // Reached when the response had no status or no message. A missing or empty code gives the
        // plain unknown-error text.
        if (errorCode == null || errorCode.isEmpty()) {
            return getString(R.string.unknown_error);
        }
        int id = AppUtils.getErrorMessageId(this, errorCode);
        // getErrorMessageId answers unknown_error for codes it has no text for, and the code is
        // then shown in front. Example: an unknown code X99 gives "(X99) " followed by the
        // unknown-error text.
        return id == R.string.unknown_error ? "(" + errorCode + ") " + getString(R.string.unknown_error) : getString(id);
    }

    public void handleErrorResponse(GenericResponse<?> response, String errorCode) {
        // Callers that only report errors go through here: there is no extra callback, and the
        // screen stays open.
        handleStatusResponse(response, errorCode, null, false);
    }

    public void handleResponse(GenericResponse<?> response, String errorCode) {
        handleErrorResponse(response, errorCode);
    }

    /**
     * Shows the error of a failed response, unless it is a session error, which leads to the
     * login. finishOnClose closes the screen with the dialog.
     */
    public void handleStatusResponse(GenericResponse<?> response, String errorCode, MessageDialog.ButtonCallback callback, boolean finishOnClose) {
        // Progress is hidden first, so the error dialog or the login is not left under a spinner.
        hideProgress();
        if (handleSessionError(errorCode)) {
            return;
        }
        // The message comes from the response when it has a usable status; otherwise it comes from
        // errorCode.
        showSystemErrorWithRetry(null, getErrorMessage(response, errorCode), callback, finishOnClose);
    }

    /**
     * Shows the error of a refused PIN with the attempts that are left.
     */
    public void showPinAttemptsError(int attemptsLeft, GenericResponse<?> response) {
        hideProgress();
        // response must be non-null and have a status, since its status code is read directly. The
        // attempts line is appended on a new line under the error text.
        showSystemErrorWithRetry(null, getErrorMessage(response, response.getStatus().getStatusCode()) + "\n" + getString(R.string.pin_attempts_left, attemptsLeft), null, false);
    }

    public void showResponseError(int attemptsLeft, GenericResponse<?> response) {
        showPinAttemptsError(attemptsLeft, response);
    }

    public void showErrorThenFinish(GenericResponse<?> response, String errorCode) {
        handleStatusResponse(response, errorCode, null, true);
    }

    // ---------------------------------------------------------------- user data

    public void refreshUser(int eventCode) {
        // eventCode is handed on to handleErrorCode after a successful refresh.
        refreshUserData(eventCode, false, null, true);
    }

    public void refreshUserData(UserDataListener listener, boolean showCompletePopup) {
        refreshUserData(null, showCompletePopup, listener, true);
    }

    private void refreshUserData(Integer eventCode, boolean showCompletePopup, UserDataListener listener, boolean resetCompleteActions) {
        // With no user data in the session nothing is sent, so neither the listener nor
        // handleErrorCode is called.
        if (SessionManager.getInstance().getUserData() != null) {
            getHelper().refreshUser(new RefreshUserRequest(), new RefreshUserCallback(eventCode, showCompletePopup, listener, resetCompleteActions));
        }
    }

    /**
     * Refreshes the user data only for a registered user. With showProgress (a step the user has
     * just completed) the progress shows while the request runs, and the refreshed account then
     * goes on to its next step or home (routeByUserStatus).
     */
    public void refreshUserDataIfLoggedIn(boolean showProgress) {
        // A guest sends nothing.
        if (SessionManager.getInstance().isRegistered()) {
            // Without progress the screen takes the refreshed data in handleErrorCode (event -1)
            getHelper().refreshUser(new RefreshUserRequest(), new RefreshUserCallback(showProgress ? null : -1, false, null, true) {
                @Override
                protected void onRequestStarted() {
                    // Without showProgress the request runs with no dialog.
                    if (showProgress) {
                        showProgressIndicator();
                    }
                }

                @Override
                protected void onRequestSuccess(RefreshUserResponse response) {
                    // The refreshed user is stored first, so routeByUserStatus reads the new
                    // status.
                    super.onRequestSuccess(response);
                    if (showProgress) {
                        // routeByUserStatus finishes this screen in every branch.
                        routeByUserStatus(null);
                    }
                }
            });
        }
    }

    /**
     * Stores the refreshed user and tickets, then tells the listener and the screen.
     */
    protected void handleRefreshUserResponse(RefreshUserResponse response, boolean closePopup, UserDataListener listener, boolean resetCompleted) {
        RefreshUserResponse.ResonseBody body = response.getBody();
        if (body != null && body.getUserData() != null) {
            SessionManager session = SessionManager.getInstance();
            // A reply without a ticket or loyalty session id keeps the one already stored, so a
            // partial body does not clear the session's tickets.
            session.setUserSession(body.getUserData(),
                    body.getTicketID() != null ? body.getTicketID() : session.getUserTicket(),
                    body.getLoyaltySessionID() != null ? body.getLoyaltySessionID() : session.getLoyaltyTicket());
            if (listener != null) {
                listener.onUserData(body.getUserData());
            }
        }
        // Runs after every successful reply, even when the body carried no user data.
        onDataRefreshed();
    }

    /**
     * Called after every successful user refresh.
     */
    protected void onDataRefreshed() {
    }

    /**
     * Called after a refresh started with refreshUser(eventCode), with the refreshed user and that
     * code, so the screen can go on as the code says.
     */
    public void handleErrorCode(UserData userData, int eventCode) {
    }

    /**
     * The session has no user, or none with a phone to verify: back to the login.
     */
    public void onUserDataMissing(boolean logout) {
        // The logout is given USER_DATA_MISSING as its reason. With logout false, the session is
        // left as it is and only the login opens.
        if (logout) {
            SessionManager.getInstance().logout("USER_DATA_MISSING");
        }
        openSingleCustomerLogin();
    }

    /**
     * The user refresh: progress while it runs, the error dialog while the screen is active, and
     * the stored user on success.
     */
    public class RefreshUserCallback extends ResponseListener<RefreshUserResponse> {
        /**
         * Null means handleErrorCode is not called after a success.
         */
        protected final Integer eventCode;
        protected final boolean closePopup;
        /**
         * Given the refreshed user through handleRefreshUserResponse.
         */
        protected final UserDataListener customBc;
        protected final boolean resetCompleted;

        public RefreshUserCallback(Integer eventCode, boolean closePopup, UserDataListener customBc, boolean resetCompleted) {
            this.eventCode = eventCode;
            this.closePopup = closePopup;
            this.customBc = customBc;
            this.resetCompleted = resetCompleted;
        }

        /**
         * Only the error path checks this, so an error arriving after the screen has gone shows
         * nothing, while a late success still stores the user.
         */
        protected boolean isActive() {
            return !isFinishing() && !isDestroyed();
        }

        /**
         * The protected on-hooks here are what subclasses override; the ResponseListener callbacks
         * at the end only forward to them.
         */
        protected void onRequestStarted() {
            showProgressIndicator();
        }

        protected void onRequestComplete() {
            BaseFlowActivity.this.hideProgress();
        }

        protected void onRequestError(RefreshUserResponse response, String errorCode) {
            if (isActive()) {
                handleErrorResponse(response, errorCode);
            }
        }

        protected void onRequestSuccess(RefreshUserResponse response) {
            // The user is stored before handleErrorCode runs, and handleErrorCode reads it back
            // from SessionManager.
            handleRefreshUserResponse(response, closePopup, customBc, resetCompleted);
            if (eventCode != null) {
                handleErrorCode(SessionManager.getInstance().getUserData(), eventCode);
            }
        }

        @Override
        public void onRequestQueued() {
            onRequestStarted();
        }

        @Override
        public void hideProgress() {
            onRequestComplete();
        }

        @Override
        public void deliverResult(RefreshUserResponse errorPayload, String errorCode) {
            onRequestError(errorPayload, errorCode);
        }

        @Override
        public void onSuccess(RefreshUserResponse response) {
            onRequestSuccess(response);
        }
    }

    // ---------------------------------------------------------------- documents and popups

    public void downloadDocument(String documentId) {
        // A null id sends nothing and shows nothing.
        if (documentId != null) {
            RetrieveDocumentRequest request = new RetrieveDocumentRequest();
            request.getBody().setDocumentId(documentId);
            // DocumentCallback shows progress, reports errors and opens the saved PDF.
            getHelper().retrieveDocument(request, new DocumentCallback());
        }
    }

    /**
     * Looks for the user's refuel in progress (retrievePendingTransaction) and, when there is one,
     * opens its pending screen with the collector built from the reply. No refuel in progress is
     * an error reply, and nothing is shown.
     */
    public void retrievePendingTransaction() {
        // No progress and no error dialog: the check runs in the background, and only a refuel
        // that is found has any effect.
        getHelper().retrievePendingTransaction(new RetrievePendingTransactionRequest(), new ResponseListener<RetrievePendingTransactionResponse>() {
            @Override
            public void onRequestQueued() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void deliverResult(RetrievePendingTransactionResponse errorPayload, String errorCode) {
            }

            @Override
            public void onSuccess(RetrievePendingTransactionResponse response) {
                // A screen that is finishing opens nothing, so a late reply does not push a screen
                // over one being closed.
                if (response.getBody() != null && response.getBody().getTransaction() != null && !isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(COLLECTOR, new TransactionDataCollector(response.getBody()));
                    open(ACTIVITY + "refuel.RefuelPendingActivity", bundle);
                }
            }
        });
    }

    /**
     * Called by the pending screens with each poll: a refuel that ended is taken to its receipt
     * (done) or to the error screen (refused or failed), and the pending screen closes; a refuel
     * still in progress (list C) or waiting for its payment (1002) stays.
     */
    public void routeTransaction(Activity activity, RetrievePendingTransactionResponse response) {
        // A reply without a transaction leaves the pending screen as it is.
        if (response == null || response.getBody() == null || response.getBody().getTransaction() == null) {
            return;
        }
        String status = response.getBody().getTransaction().getStatus();
        if (AppUtils.isInListC(status) || "1002".equals(status)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The source type goes in as SERVICE_TYPE next to the collector.
        bundle.putSerializable(COLLECTOR, new TransactionDataCollector(response.getBody()));
        bundle.putString("SERVICE_TYPE", response.getBody().getSourceType());
        if (AppUtils.isInListA(status)) {
            openTransactionReceiptV2(bundle);
        } else {
            // Every final status that is not in list A, refused or failed alike, goes to the same
            // error screen with the same extras.
            open(ACTIVITY + "common.ErrorTransactionActivity", bundle);
        }
        // The pending screen passed in is finished, which need not be this activity.
        activity.finish();
    }

    /**
     * Asks for a transaction's receipt document (getReceipt, type = the source type or status the
     * caller holds) and opens it like downloadDocument. All callers pass false as the last argument.
     */
    public void requestReceiptDocument(String type, String transactionId, boolean unused) {
        RetrieveReceiptDocumentRequest request = new RetrieveReceiptDocumentRequest();
        request.getBody().setType(type);
        request.getBody().setTransactionId(transactionId);
        getHelper().retrieveReceiptDocument(request, new ResponseListener<RetrieveReceiptDocumentResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(RetrieveReceiptDocumentResponse errorPayload, String errorCode) {
                handleErrorResponse(errorPayload, errorCode);
            }

            @Override
            public void onSuccess(RetrieveReceiptDocumentResponse response) {
                // The receipt reply is copied into a document reply, so DocumentCallback's success
                // path can save and open it. A reply with no body gives an empty document, which
                // DocumentCallback answers with the generic error.
                RetrieveDocumentResponse document = new RetrieveDocumentResponse();
                if (response.getBody() != null) {
                    document.setBody(document.new ResonseBody());
                    document.getBody().setFilename(response.getBody().getFilename());
                    document.getBody().setDocumentBase64(response.getBody().getDocumentBase64());
                }
                // A new DocumentCallback is used only for its onSuccess. This request's own
                // listener already handled progress and errors.
                new DocumentCallback().onSuccess(document);
            }
        });
    }

    /**
     * Saves the received document and opens it with the viewer the device offers.
     */
    public class DocumentCallback extends ResponseListener<RetrieveDocumentResponse> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            BaseFlowActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RetrieveDocumentResponse errorPayload, String errorCode) {
            handleErrorResponse(errorPayload, errorCode);
        }

        @Override
        public void onSuccess(RetrieveDocumentResponse response) {
            // A missing body and missing content both give the generic error before any file is
            // written.
            if (response.getBody() == null || response.getBody().getDocumentBase64() == null) {
                showGenericError();
                return;
            }
            String path = AppUtils.saveBase64File(response.getBody().getFilename(), response.getBody().getDocumentBase64(), BaseFlowActivity.this);
            // A null path from saveBase64File is treated as a failed save.
            if (path == null) {
                showGenericError();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A file:// address is refused once it leaves the app (Android 7 and later): the
            // viewer gets the file through the app's provider.
            intent.setDataAndType(androidx.core.content.FileProvider.getUriForFile(BaseFlowActivity.this, "com.garsalio.enilive.provider", new java.io.File(path)), "application/pdf");
            // The viewer gets temporary read access to this content URI; without the flag the
            // provider would refuse it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // With no PDF viewer installed, the exception is logged and the generic error
                // shown.
                startActivity(intent);
            } catch (Exception e) {
                Log.logDebugException("downloadDocument", e);
                showGenericError();
            }
        }
    }

    /**
     * Tells the backend that the popup with this id has been shown.
     */
    public void postPopupReception(String id) {
        PostCrmPopupReceptionRequest request = new PostCrmPopupReceptionRequest();
        request.setId(id);
        // Fire and forget: there is no progress, and a failure is only logged.
        getHelper().postCrmPopupReception(request, new ResponseListener<GenericResponse>() {
            @Override
            public void deliverResult(GenericResponse errorPayload, String errorCode) {
                Log.logDebug("popup reception not sent: " + errorCode);
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void onRequestQueued() {
            }

            @Override
            public void onSuccess(GenericResponse response) {
            }
        });
    }

    // ---------------------------------------------------------------- analytics

    public void trackEvent(String name, Bundle params) {
        // A null params becomes an empty Bundle, so logAnalyticsEvent never receives null from
        // here.
        logAnalyticsEvent(name, params != null ? params : new Bundle());
    }

    public void trackEvent(String pageName) {
        // The one-argument form tracks a page, not an event: it goes to onPageTracked.
        onPageTracked(pageName);
    }

    public void logEvent(String name, Bundle params) {
        trackEvent(name, params);
    }

    /** A tap on a call to action, by its key. */
    public void recordEvent(String cta) {
        Bundle bundle = new Bundle();
        // The key travels in the cta_key parameter of a tap_cta event. Example: recordEvent("buy")
        // logs tap_cta with cta_key set to buy.
        bundle.putString("cta_key", cta);
        logEvent("tap_cta", bundle);
    }

    /** The name of a payment method as the checkout shows it (brand or kind). */
    public String getPaymentMethodLabel(com.garsalio.mpay.library.network.message.model.PaymentMethod paymentMethod) {
        // The mapper gives a string resource id for the method, and the label is that resource's
        // text in the current locale.
        return getString(app.payment2.PaymentMethodMapper.INSTANCE.getLabelResId(paymentMethod));
    }

    /**
     * Collects the device data of a PayPal payment (Braintree); the callback gets it, or the error.
     */
    public void startBraintreeFlow(com.braintreepayments.api.DataCollectorCallback callback) {
        com.braintreepayments.api.BraintreeClient client = new com.braintreepayments.api.BraintreeClient(this, "BRAINTREE_TOKENIZATION_KEY");
        // Location counts as allowed when either the fine or the coarse permission is granted. The
        // result tells the data collector whether it may use location.
        boolean location = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        new com.braintreepayments.api.DataCollector(client).collectDeviceData(this, new com.braintreepayments.api.DataCollectorRequest(location), callback);
    }

    public void trackScreen(String screenName) {
        onPageTracked(screenName);
    }

    /**
     * Audience data: kept as an analytics user property.
     */
    public void putBlueKaiData(String key, String value) {
        // Without the analytics instance, or when isGmsAvailable answers false, the value is
        // dropped without notice.
        if (contentManager != null && ExternalAppLauncher.isGmsAvailable(this)) {
            contentManager.setUserProperty(key, value);
        }
    }

    public void putBlueKaiAll(Map<String, String> data) {
        // Each entry goes through putBlueKaiData, so the same checks apply to every entry. data
        // itself must be non-null.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            putBlueKaiData(entry.getKey(), entry.getValue());
        }
    }

    // ---------------------------------------------------------------- loyalty card SDK errors

    /**
     * The text for a loyalty SDK status code (string loyalty_sdk_error_CODE), or null.
     */
    public String getSdkErrorString(String errorCode) {
        if (errorCode == null) {
            return null;
        }
        // getIdentifier looks the name up at run time and answers 0 when no such string exists.
        // Example: code 42 looks for loyalty_sdk_error_42.
        int id = getResources().getIdentifier("loyalty_sdk_error_" + errorCode, "string", getPackageName());
        return id != 0 ? getString(id) : null;
    }

    public void onLoyaltySdkError(String errorCode, boolean bSearch, boolean userInfoBtnVisible) {
        // Nothing is shown unless userInfoBtnVisible is set.
        if (userInfoBtnVisible) {
            String message = getSdkErrorString(errorCode);
            if (message == null || message.isEmpty()) {
                // A code with no text of its own falls back to the generic text with the code
                // inserted.
                message = getString(R.string.loyalty_sdk_generic_error, errorCode);
            }
            showMessageDialog(R.drawable.alert_error, null, message, getString(R.string.close), null, null);
        }
    }

    /**
     * This method and showLoyaltyErrorDialog pass straight through to onLoyaltySdkError.
     */
    public void showLoyaltySdkError(String errorCode, boolean bSearch, boolean userInfoBtnVisible) {
        onLoyaltySdkError(errorCode, bSearch, userInfoBtnVisible);
    }

    public void showLoyaltyErrorDialog(String errorCode, boolean bSearch, boolean userInfoBtnVisible) {
        onLoyaltySdkError(errorCode, bSearch, userInfoBtnVisible);
    }

    public void handleLoyaltyError(String errorCode, boolean bSearch, MessageDialog.ButtonCallback callback) {
        // Unlike onLoyaltySdkError, the dialog is always shown, and the caller's callback handles
        // its buttons.
        String message = getSdkErrorString(errorCode);
        if (message == null || message.isEmpty()) {
            message = getString(R.string.loyalty_sdk_generic_error, errorCode);
        }
        showMessageDialog(R.drawable.alert_error, null, message, getString(R.string.close), null, callback);
    }

    // ---------------------------------------------------------------- app start and routing

    /**
     * False, and the block screen opens, when this version is below the minimum version of the
     * application settings.
     */
    public boolean isAppVersionSupported() {
        // Settings not yet loaded count as supported, so this check blocks nothing before the
        // settings arrive.
        if (AppSession.getInstance().getApplicationSettings() == null
                || AppSession.getInstance().getApplicationSettings().getApplication() == null) {
            return true;
        }
        String minVersion = AppSession.getInstance().getApplicationSettings().getApplication().getMinVersionEniLiveAnd();
        // Example: version 3.4.0 against minimum 3.5 compares 3 with 3, then 4 with 5, giving -1,
        // so the block screen opens.
        if (compareVersions(SessionManager.getInstance().getVersionName(), minVersion) >= 0) {
            return true;
        }
        // openBlockAppActivity clears the task and finishes this screen.
        openBlockAppActivity();
        return false;
    }

    /**
     * Compares dotted versions number by number; a missing or unreadable version counts as 0.
     */
    public static int compareVersions(String version, String other) {
        String[] a = version == null ? new String[0] : version.split("\\.");
        String[] b = other == null ? new String[0] : other.split("\\.");
        // The shorter version is padded with zeros, so 2.1 and 2.1.0 compare equal. The first
        // differing part decides, so 2.10 beats 2.9 because 10 is greater than 9 as a number, not
        // as text.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseVersionPart(a[i]) : 0;
            int y = i < b.length ? parseVersionPart(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        try {
            // Everything from the first non-digit on is cut, so 5-beta reads as 5. A part that
            // starts with a non-digit becomes empty, parseInt throws, and the catch turns it into
            // 0.
            return Integer.parseInt(part.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A Multicard payment handed over by the car (MulticardScreen) carries its amount, method,
     * authorization mode and the plug to charge at; the home takes it over.
     */
    public boolean hasAllPaymentExtras(Intent intent) {
        // All four extras are required; with one missing, the intent counts as carrying no
        // payment.
        return intent != null && intent.hasExtra("TAG_AMOUNT") && intent.hasExtra("TAG_PAYMENT_METHOD_SELECTED")
                && intent.hasExtra("TAG_PAYMENT_METHOD") && intent.hasExtra("TAG_START_TRANSACTION_DATA");
    }

    /**
     * Links opened while the app runs come back through onNewIntent; the intent is kept so the
     * screen reads the new data.
     */
    public void registerDeepLinkListener() {
        if (getIntent() != null && getIntent().getData() != null) {
            // Only logs the link; the data stays in the intent for the screen to read.
            Log.logDebug("DEEP LINK: " + getIntent().getDataString());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. Without it, getIntent would keep
        // returning the intent that first started the activity.
        setIntent(intent);
    }

    /**
     * Routes the user to the screen the account state asks for: terms to accept, else home.
     */
    public void routeByState(Bundle extras) {
        // Terms still to accept come before the home, and both targets clear the task.
        if (SessionManager.getInstance().needsTermsAcceptance()) {
            open(ACTIVITY + "UpdatePrivacyActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            openHomeMainActivity(extras);
        }
        // The current screen finishes in both branches.
        finish();
    }

    /**
     * After a login: an incomplete registration continues with the personal data, everything else
     * is routed by state.
     */
    public void routeByUserStatus(Bundle extras) {
        UserData userData = SessionManager.getInstance().getUserData();
        // With no user or no status there is no step, and the user is routed by state.
        String step = userData != null && userData.getUserStatus() != null ? registrationStep(userData) : null;
        if (step != null) {
            // The caller's bundle is reused and gets IS_REGISTRATION added; a null bundle is
            // replaced by a new one.
            Bundle bundle = extras != null ? extras : new Bundle();
            bundle.putBoolean(IS_REGISTRATION, true);
            // The step is a bare class name in the activity package. Example:
            // UserRegistrationCarPlateActivity becomes the ACTIVITY prefix followed by that name.
            open(ACTIVITY + step, bundle);
            finish();
        } else {
            routeByState(extras);
        }
    }

    /**
     * The registration step the account still has to go through, in order: personal data, the
     * phone's SMS code, a new device's code (status 15), the union with the user's other account
     * (migratedUsers), the email, the terms, the car plate and the loyalty programme; null when
     * none is left.
     */
    static String registrationStep(UserData userData) {
        // The status must be non-null here; routeByUserStatus checks it before calling.
        UserStatus status = userData.getUserStatus();
        ContactData contact = userData.getContactData();
        if (!status.isRegistrationCompleted()) {
            // Branches are tried from top to bottom and the first match wins. Example: a user with
            // registration completed, no active phone and a pending phone goes to the SMS step
            // even if the status is 15.
            return "UserRegistrationPersonalDataActivity";
        } else if (contact != null && contact.getActivePhoneNumber() == null && contact.getPendingPhoneNumber() != null) {
            // Needs contact data; a user without contact data never gets this step.
            return "UserRegistrationSmsConfirmActivity";
        } else if (status.getStatus() == 15) {
            return "NewDeviceActivity";
        } else if (userData.getMigratedUsers() != null && !userData.getMigratedUsers().isEmpty()
                && status.getMigratedUserType() != 0) {
            // Needs both a non-empty migrated list and a non-zero migrated user type.
            return "UserRegistrationMigrationMultiActivity";
        } else if (userData.getSecurityData() != null && userData.getSecurityData().getStatus() != 1) {
            // Without security data, the email step is skipped.
            return "UserRegistrationMailConfirmActivity";
        } else if (!status.isTermsOfServiceAccepted() && status.getStatus() != 2) {
            // Skipped when the status is 2, even if the terms have not been accepted.
            return "UserRegistrationTermsAndConditionsActivity";
        } else if (!userData.isPlateNumStepCompleted()) {
            return "UserRegistrationCarPlateActivity";
        } else if (status.isNewLoyaltyAvailable() && !status.isLoyaltyStepCompleted()) {
            return "UserRegistrationLoyaltyActivity";
        }
        return null;
    }

    public void routeToHome() {
        // The home clears the task, and this screen finishes as well.
        openHomeMainActivity(null);
        finish();
    }

    /**
     * Back on a screen that is not stepped back from (tutorial, pending refuel) leads home.
     */
    void handleBackPress() {
        // Back from such a screen rebuilds the task from the home instead of returning to the
        // screen below.
        routeToHome();
    }

    public void openHomeMainActivity(Bundle extras) {
        // CLEAR_TASK with NEW_TASK empties the task before the home starts, so back from the home
        // leaves the app.
        open(HOME, extras, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void launchOnboarding() {
        open(ACTIVITY + "OnboardingActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    public void openBlockAppActivity() {
        open(ACTIVITY + "BlockAppActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    public void openSingleCustomerLogin() {
        openSingleCustomerLogin(null);
    }

    public void openSingleCustomerLogin(Bundle extras) {
        // Every route to the login clears the task, so no signed-in screen stays underneath.
        open(LOGIN, extras, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    /**
     * Opens the screen of an app section key, as sent by popups, notifications and links.
     */
    public void handleDeepLink(String appSection) {
        // A null or empty key opens nothing.
        if (appSection == null || appSection.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The key as received, not the upper-cased copy, goes along as APP_SECTION.
        bundle.putString("APP_SECTION", appSection);
        String section = appSection.toUpperCase();
        // Matching is case-insensitive through the upper-cased copy, so map matches MAP. Loyalty
        // is tested first, so any key that starts with LOY or ends with _LOY opens the loyalty
        // home, whatever else it contains.
        if (section.startsWith("LOY") || section.endsWith("_LOY")) {
            openLoyalty(bundle);
        } else if (section.equals("MAP")) {
            openHomeMap(bundle);
        } else if (section.equals("REFUEL") || section.equals("PARKING") || section.equals("ALT") || section.equals("PAGOPA")) {
            // These four service keys open the services list, with the matching sheet named in
            // BOTTOM_SHEET.
            bundle.putString("BOTTOM_SHEET", section);
            open(SERVICES, bundle);
        } else if (section.equals("RECHARGE")) {
            openSmartchargeActivity(bundle);
        } else if (section.equals("GARAGE")) {
            openGarage(bundle);
        } else if (section.equals("MULTICARD")) {
            UserData user = SessionManager.getInstance().getUserData();
            // A user with Multicard data goes to the section's main screen; anyone else goes to
            // its entry point.
            open(MULTICARD + (user != null && user.getMulticardData() != null ? "MulticardSectionMainActivity" : "MulticardEntryPointActivity"), bundle);
        } else if (section.startsWith("PROFILE") || section.equals("PERSONAL_DATA") || section.equals("PAYMENT_METHODS")
                || section.equals("PLATES")) {
            // Any key starting with PROFILE, plus the three named keys, opens the same profile
            // sub-menu.
            openProfileSubMenu(bundle);
        } else if (section.equals("SUPPORT")) {
            openSupportActivity();
        } else if (section.startsWith("VOUCHER")) {
            launchVoucherList(bundle);
        } else {
            // Any other key opens the home, which receives it as APP_SECTION.
            openHomeMainActivity(bundle);
        }
    }

    public void openAppSection(String appSection) {
        handleDeepLink(appSection);
    }

    // ---------------------------------------------------------------- starting screens

    private void open(String className, Bundle extras) {
        // No flags, so the screen stacks on top of this one.
        open(className, extras, 0);
    }

    private void open(String className, Bundle extras, int flags) {
        // setClassName with this context resolves the name inside the app's own package. The class
        // must be declared in the manifest, or startActivity throws ActivityNotFoundException.
        Intent intent = new Intent().setClassName(this, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // addFlags with 0 changes nothing.
        intent.addFlags(flags);
        startActivity(intent);
    }

    public void launchActivity(Class<? extends Activity> activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void launchActivityPlain(Class<? extends Activity> activity, Bundle extras) {
        launchActivity(activity, extras);
    }

    public void launchActivityClearTask(Class<? extends Activity> activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Clears the task like the home and login openers, but by class object; unlike them, it
        // does not finish this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Web content: title, url, and whether the page gets a close button, opens outside the app,
     * clears the screens above an open web page, and belongs to the identity provider's flow.
     */
    public void openWebPage(String url, String title, boolean showClose, boolean external, boolean clearTop, boolean idpFlow) {
        // A null or empty url opens nothing, so the FAQ and voucher openers open nothing when the
        // settings have no page.
        if (url == null || url.isEmpty()) {
            return;
        }
        if (external) {
            // External pages go to AppUtils.openUrl, and none of the in-app extras apply.
            AppUtils.openUrl(this, url);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("com.garsalio.mpay.WEBCONTENT_URL", url);
        bundle.putString("com.garsalio.mpay.PAGE_TITLE", title);
        bundle.putBoolean("com.garsalio.mpay.SHOW_CLOSE", showClose);
        bundle.putBoolean("IS_IDP_FLOW", idpFlow);
        // CLEAR_TOP is added only when asked, so screens above an already open web page are closed
        // only then.
        open(ACTIVITY + "WebContentActivity", bundle, clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0);
    }

    public void openWebPage(String title, String url) {
        openWebPage(url, title, false, false, false, false);
    }

    public void launchWebContent(String title, String url, String screenName, boolean showClose, boolean external, boolean clearTop) {
        // The screen name is tracked before the page opens, even when the page opens outside the
        // app.
        if (screenName != null) {
            trackScreen(screenName);
        }
        openWebPage(url, title, showClose, external, clearTop, false);
    }

    /**
     * The web address inside an app link ("...?url=https://..."); null for a plain web address,
     * which callers load inside the app, and for app-internal links.
     */
    public String extractExternalUrl(String link) {
        if (link == null) {
            return null;
        }
        Uri uri = Uri.parse(link);
        // A plain http or https address answers null, whatever its query holds.
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        // Only hierarchical URIs have a query to read, so an opaque one such as a mailto: link
        // answers null. A custom-scheme link with url= in its query answers that parameter's
        // decoded value.
        if (uri.isHierarchical() && uri.getQueryParameter("url") != null) {
            return uri.getQueryParameter("url");
        }
        return null;
    }

    /**
     * A web address opens as web content, anything else is an app section.
     */
    public void openAppLink(String title, AppLink appLink) {
        if (appLink != null) {
            // A null location inside the link is ignored by the String overload.
            openAppLink(title, appLink.getLocation());
        }
    }

    /**
     * Asks the backend for the page of a loyalty initiative (its name, e.g. "x2") and opens it.
     */
    public void requestJakalaUrl(String initiativeName) {
        RetrieveJakalaUrlRequest request = new RetrieveJakalaUrlRequest();
        request.getBody().setInitiativeName(initiativeName);
        getHelper().retrieveJakalaUrl(request, new ResponseListener<RetrieveJakalaUrlResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(RetrieveJakalaUrlResponse errorPayload, String errorCode) {
                handleErrorResponse(errorPayload, errorCode);
            }

            @Override
            public void onSuccess(RetrieveJakalaUrlResponse response) {
                if (response.getBody() != null) {
                    // The page opens inside the app with a close button.
                    openWebPage(response.getBody().getUrlRedirect(), null, true, false, false, false);
                }
            }
        });
    }

    /** A marketing push's app link (direct, cloud page or other), opened like any app link. */
    public void handleCrmPush(AppLink appLink, NotificationMessage.Type type) {
        openAppLink(null, appLink);
    }

    public void openAppLink(String title, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            openWebPage(link, title, false, false, false, false);
        } else {
            handleDeepLink(link);
        }
    }

    private SettingsStaticPage staticPage() {
        // Null until the application settings are loaded, and each FAQ opener then does nothing.
        return AppSession.getInstance().getApplicationSettings() != null ? AppSession.getInstance().getApplicationSettings().getStaticPage() : null;
    }

    public void openFaq(boolean showClose) {
        // A page missing from the settings gives a null url, which openWebPage ignores.
        if (staticPage() != null) openWebPage(staticPage().getFaq(), getString(R.string.faq), showClose, false, false, false);
    }

    public void openFaqAlt(boolean showClose) {
        if (staticPage() != null) openWebPage(staticPage().getFaqAlt(), getString(R.string.faq), showClose, false, false, false);
    }

    public void openFaqEmporium(boolean showClose) {
        if (staticPage() != null) openWebPage(staticPage().getFaqEmporium(), getString(R.string.faq), showClose, false, false, false);
    }

    public void openFaqLoyalty(boolean showClose) {
        if (staticPage() != null) openWebPage(staticPage().getFaqLoy(), getString(R.string.faq), showClose, false, false, false);
    }

    public void openTelepassFaq(boolean showClose) {
        if (staticPage() != null) openWebPage(staticPage().getFaqTelepassBooking(), getString(R.string.faq), showClose, false, false, false);
    }

    public void openHomeMap(Bundle extras) {
        // CLEAR_TOP closes the screens above an existing map in the task, instead of adding a
        // second map over them.
        open(HOME_MAP, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openMap(Bundle extras) {
        openHomeMap(extras);
    }

    public void openServicesBottomSheet(String serviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("BOTTOM_SHEET", serviceType);
        // The same screen that handleDeepLink opens for its service keys, here with CLEAR_TOP.
        open(SERVICES, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openServices(Bundle extras) {
        open(SERVICES, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openLoyalty(Bundle extras) {
        // The section homes (loyalty, vouchers, garage, parking, shop) use CLEAR_TOP, while the
        // detail screens reached from them simply stack.
        open(LOYALTY + "HomeLoyaltyActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openLoyaltyTutorial(Bundle extras) {
        open(LOYALTY + "LoyaltyTutorialActivity", extras);
    }

    public void openLoyaltyStorico(Bundle extras) {
        open(LOYALTY + "LoyaltyStoricoActivity", extras);
    }

    public void openLoyaltyRewardPointDetail(Bundle extras) {
        open(LOYALTY + "LoyaltyRewardPointDetailActivity", extras);
    }

    public void openLoyaltyPartnerBenefitDetail(Bundle extras) {
        open(LOYALTY + "LoyaltyPartnerBenefitDetail", extras);
    }

    public void openLoyaltyPartnerBenefits(Bundle extras) {
        open(LOYALTY + "LoyaltyPartnerBenefitsActivity", extras);
    }

    public void openLoyaltyBoosterDetail(Bundle extras) {
        open(LOYALTY + "LoyaltyBoosterDetailActvity", extras);
    }

    public void openLoyaltyBoosterList(Bundle extras) {
        open(LOYALTY + "LoyaltyBoosterListActivity", extras);
    }

    public void openLoyaltyInfo(Bundle extras) {
        open(LOYALTY + "LoyaltyInfoActivity", extras);
    }

    public void openLoyaltyAllTiers(Bundle extras) {
        open(LOYALTY + "LoyaltyAllTiersActivity", extras);
    }

    public void openLoyaltyCashbackServices(Bundle extras) {
        open(LOYALTY + "LoyaltyCashbackServicesActivity", extras);
    }

    public void openLoyaltyInstantWinPrizeDetail(Bundle extras) {
        open(LOYALTY + "LoyaltyInstantWinPrizeDetailActivity", extras);
    }

    public void openEniLivePlayInstantWinList(Bundle extras) {
        open(LOYALTY + "EniLivePlayInstantWinListActivity", extras);
    }

    public void openEniLiveFidelity(Bundle extras) {
        open(ACTIVITY + "EniLiveFidelityActivity", extras);
    }

    public void launchPrizesList(Bundle extras) {
        open(ACTIVITY + "EniLivePlayPrizesListActivity", extras);
    }

    public void launchPrizeDetail(Bundle extras) {
        open(ACTIVITY + "EniLivePlayPrizeDetailActivtiy", extras);
    }

    public void launchVoucherList(Bundle extras) {
        open(ACTIVITY + "voucher.VoucherListActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openVoucherList() {
        launchVoucherList(null);
    }

    public void openTerms(Bundle extras) {
        open(ACTIVITY + "TermsActivity", extras);
    }

    public void openTermsHistory(Bundle extras) {
        open(ACTIVITY + "TermsHistoryActivity", extras);
    }

    public void openProfileSubMenu(Bundle extras) {
        open(ACTIVITY + "ProfileSubMenuActivity", extras);
    }

    public void openProfileContact(Bundle extras) {
        open(ACTIVITY + "ProfileContactActivity", extras);
    }

    public void openSmsNotReceived() {
        open(ACTIVITY + "SmsNotReceivedActivity", null);
    }

    /** The user's plates; a user who is not registered is sent to the login. */
    public void openProfileCarList() {
        // A guest is sent to the login, which clears the task and finishes this screen.
        if (!SessionManager.getInstance().isRegistered()) {
            openSingleCustomerLogin();
            return;
        }
        open(ACTIVITY + "ProfileCarListActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openCarConfiguration() {
        open(ACTIVITY + "ProfileAddCarActivity", null);
    }

    public void openProfileCreditCardList() {
        open(ACTIVITY + "ProfileCreditCardListActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openPaymentMethodSelection() {
        open(ACTIVITY + "PaymentMethodSelectionActivity", null);
    }

    public void openInfoSubMenu() {
        open(ACTIVITY + "InfoSubMenuActivity", null);
    }

    /**
     * A menu screen shows its sub-menu as the whole screen: hiding it leaves the screen.
     */
    public void showSubMenu(boolean show) {
        if (!show) {
            // Hiding goes back as the system back would; showing needs no action, since the
            // sub-menu is the whole screen.
            onBackPressed();
        }
    }

    public void showChangePassword(boolean passwordRecovery) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.garsalio.mpay.password_recovery", passwordRecovery);
        open(ACTIVITY + "ProfileSecurityChangePasswordActivity", bundle);
    }

    /**
     * Ends the backend session, then the local one, and goes back to the login.
     */
    public void performLogout() {
        // A guest has no session to close on the backend (the request would go unanswered): the login opens.
        if (!SessionManager.getInstance().hasSession()) {
            openSingleCustomerLogin();
            return;
        }
        getHelper().logout(new LogoutRequest(), new ResponseListener<LogoutResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(LogoutResponse errorPayload, String errorCode) {
                // A failed logout reply is handled like a success, so the local session ends and
                // the login opens either way.
                onSuccess(errorPayload);
            }

            @Override
            public void onSuccess(LogoutResponse response) {
                SessionManager.getInstance().logout("LOGOUT");
                openSingleCustomerLogin();
            }
        });
    }

    public void openHistoryList(Bundle extras) {
        open(ACTIVITY + "HistoryListActivity", extras);
    }

    public void openGarage(Bundle extras) {
        open(ACTIVITY + "HomeGarageActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openGarageSection(Bundle extras) {
        open(ACTIVITY + "GarageSectionActivity", extras);
    }

    public void launchVehicleDetail(Bundle extras) {
        open(ACTIVITY + "VehicleDetailActivity", extras);
    }

    public void openSmartchargeActivity(Bundle extras) {
        open(ACTIVITY + "HomeSmartchargeActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The charge receipt of the extras; with none (a live refuel or shop receipt closed), the home.
     */
    public void openSmartchargeReceipt(Bundle extras) {
        if (extras == null) {
            openHomeMainActivity(null);
            return;
        }
        open(ACTIVITY + "SmartchargeReceiptActivity", extras);
    }

    /**
     * The car park home, where the car park is chosen again (the detail's "wrong location").
     */
    public void openLocationSelection(Bundle extras) {
        openEniParking(extras);
    }

    public void openChargeTariffDetail(Bundle extras) {
        open(ACTIVITY + "EniChargeTariffDetailActivity", extras);
    }

    /**
     * The plug choice for the charge or reservation the collector holds (from a station's EVSE).
     */
    public void startTransaction(TransactionDataCollector collector, boolean backToHome) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, collector);
        bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", backToHome);
        open(ACTIVITY + "EniChargeSelectPlugActivity", bundle);
    }

    /**
     * Asks for the user's charge in progress and routes to its screen (routeElectricTransaction).
     */
    public void loadPendingElectricTransaction() {
        // Progress shows while the check runs. An error reply is ignored, so having no charge in
        // progress shows nothing.
        getHelper().getPendingElectricTransaction(new RetrievePendingElectricTransactionRequest(),
                new ResponseListener<RetrievePendingElectricTransactionResponse>() {
                    @Override
                    public void onSuccess(RetrievePendingElectricTransactionResponse response) {
                        // routeElectricTransaction reads the body without its own null check, so
                        // only a reply that has a body is passed on.
                        if (response.getBody() != null) {
                            routeElectricTransaction(BaseFlowActivity.this, response);
                        }
                    }

                    @Override
                    public void deliverResult(RetrievePendingElectricTransactionResponse response, String errorCode) {
                    }

                    @Override
                    public void hideProgress() {
                        BaseFlowActivity.this.hideProgress();
                    }

                    @Override
                    public void onRequestQueued() {
                        showProgressIndicator();
                    }
                });
    }

    /**
     * Routes the user's charge by its status: a final one (SUCCESS, PENDING, ERROR, FAILED) to the
     * receipt, one not yet started (CREATED) to the waiting screen, any other (RECHARGE, RESERVED,
     * CLOSING, PARKED …) to the charge screen. The screen that shows already is not opened again;
     * a charge screen left for another closes.
     */
    public void routeElectricTransaction(Activity activity, RetrievePendingElectricTransactionResponse response) {
        // response and its body must be non-null; loadPendingElectricTransaction checks the body
        // before calling.
        String status = response.getBody().getStatus();
        if (status == null || response.getBody().getTransaction() == null) {
            return;
        }
        String target;
        if (status.equals("SUCCESS") || status.equals("PENDING") || status.equals("ERROR") || status.equals("FAILED")) {
            target = "SmartchargeReceiptActivity";
        } else if (status.equals("CREATED") && !activity.getClass().getSimpleName().equals("SmartchargeRefuelActivity")) {
            // A CREATED charge seen from the charge screen itself skips this branch and falls to
            // the charge screen, which the check below recognises as the current one, so nothing
            // changes.
            target = "ElectricTransactionPendingActivity";
        } else {
            target = "SmartchargeRefuelActivity";
        }
        // Compared by simple class name, so the screen already showing is neither reopened nor
        // closed.
        if (activity.getClass().getSimpleName().equals(target)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, new TransactionDataCollector(response.getBody()));
        // CLEAR_TOP removes any screens stacked above an existing target.
        open(ACTIVITY + target, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The smart-charge home is kept underneath; any other caller finishes. Example: the
        // waiting screen seeing SUCCESS opens the receipt and closes itself.
        if (!activity.getClass().getSimpleName().equals("HomeSmartchargeActivity")) {
            activity.finish();
        }
    }

    public void openRefuelCommonSourceList(Bundle extras) {
        open(ACTIVITY + "RefuelCommonSourceListActivity", extras);
    }

    public void openRefuel(Bundle extras) {
        open(ACTIVITY + "refuel.HomeRefuelActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openParkingActivity(Bundle extras) {
        open(ACTIVITY + "HomeParkingActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openParkingTransactionDetail(String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.garsalio.mpay.PARKING_TRANSACTION_ID", transactionId);
        open(ACTIVITY + "TransactionParkingDetailActivity", bundle);
    }

    /** A parking of the history: its detail closes back to the list. */
    public void showTransactionDetail(String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.garsalio.mpay.PARKING_TRANSACTION_ID", transactionId);
        bundle.putBoolean("com.garsalio.mpay.IS_HISTORY", true);
        open(ACTIVITY + "TransactionParkingDetailActivity", bundle);
    }

    /** The street-parking zone chosen by city, over this screen; back returns to it. */
    public void openParkingZoneSelection() {
        // The fragment is added over the whole content view and put on the back stack, so back
        // removes it and shows this screen again.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.garsalio.mpay.fragment.ParkingZoneSelectionFragment())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /** The zone chosen (extra com.garsalio.mpay.PARKING_ZONE) opens on the parking home. */
    public void onParkingZoneSelected(Bundle extras) {
        openParkingActivity(extras);
    }

    public void openEniParking(Bundle extras) {
        open(ACTIVITY + "HomeEniParkingActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openParkingSubscriptionsList() {
        open(ACTIVITY + "EniParkingSubscriptionsListActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void launchParkingSubscriptionDetail(Bundle extras) {
        open(ACTIVITY + "EniParkingSubscriptionDetailActivity", extras);
    }

    public void launchParkingSelection(Bundle extras) {
        open(ACTIVITY + "EniParkingSelectionActivity", extras);
    }

    public void launchParkingSingleLot(Bundle extras) {
        open(ACTIVITY + "EniParkingSingleLotSelectionActivity", extras);
    }

    public void openParkingTariffDetail(Bundle extras) {
        open(ACTIVITY + "EniParkingTariffDetailActivity", extras);
    }

    public void openSubscriptionSelection(Bundle extras) {
        open(ACTIVITY + "SelectEniParkingSubscriptionActivity", extras);
    }

    public void openParkingSubscriptionOrder(Bundle extras) {
        open(ACTIVITY + "EniParkingSubscriptionOrderActivity", extras);
    }

    public void launchParkingConditions(Bundle extras) {
        open(ACTIVITY + "EniParkingSubscriptionConditionsActivity", extras);
    }

    public void openMultiplePendingPayment(Bundle extras) {
        open(ACTIVITY + "MultiplePendingPaymentActivity", extras);
    }

    public void launchOpenParking(TransactionDataCollector collector, boolean exitFlow, boolean localizationFlow) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, collector);
        bundle.putBoolean("com.garsalio.mpay.IS_EXIT_FLOW", exitFlow);
        bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", localizationFlow);
        open(ACTIVITY + "OpenEniParkingActivity", bundle);
    }

    /**
     * Routes the user's parking by its status: a final one (PAID, CANCELLED, ERROR, FAILED) to the
     * receipt, a gated parking waiting at the gate (CREATED) to the gate's code, any other
     * (RESERVED, PARKING, CLOSING_*, a single lot's CREATED) to the reservation screen. The screen
     * that shows already is not opened again; the screen left for another closes, but the home.
     */
    public void routeEniParkingTransaction(Activity activity, RetrievePendingEniParkingTransactionResponse response) {
        // response.getBody() must be non-null; only the detail inside it is checked here.
        if (response.getBody().getParkingTransactionDetail() == null) {
            return;
        }
        String status = response.getBody().getParkingTransactionDetail().getTransactionFinalStatus();
        if (status == null) {
            return;
        }
        TransactionDataCollector collector = new TransactionDataCollector(response.getBody());
        // The collector is tagged with the car park source type before it is handed on.
        collector.setSourceType("ENIPARKING");
        String target;
        Bundle bundle = new Bundle();
        if (status.equals("PAID") || status.equals("CANCELLED") || status.equals("ERROR") || status.equals("FAILED")) {
            target = "EniParkingReceiptActivity";
        } else if (status.equals("CREATED") && !response.getBody().getParkingTransactionDetail().isEniParkingSingleSlot()) {
            target = "OpenEniParkingActivity";
            bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", true);
        } else {
            // A single lot's CREATED also lands here, because single lots never go to the gate
            // code.
            target = "EniParkingReservationActivity";
            // The flag is true only for RESERVED, so a single lot's CREATED opens the reservation
            // screen with it false.
            bundle.putBoolean("com.garsalio.mpay.IS_ENIPARKING_RESERVATION", status.equals("RESERVED"));
        }
        if (activity.getClass().getSimpleName().equals(target)) {
            return;
        }
        bundle.putSerializable(COLLECTOR, collector);
        open(ACTIVITY + target, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The car park home stays underneath; any other caller finishes.
        if (!activity.getClass().getSimpleName().equals("HomeEniParkingActivity")) {
            activity.finish();
        }
    }

    public void openTransactionConfirmPayment(TransactionDataCollector collector, boolean backToHome) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, collector);
        bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", backToHome);
        open(ACTIVITY + "TransactionConfirmPaymentActivity", bundle);
    }

    public void openTransactionConfirm(TransactionDataCollector collector) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, collector);
        open(ACTIVITY + "TransactionConfirmActivity", bundle);
    }

    public void openTransactionSourceList(Bundle extras) {
        open(ACTIVITY + "TransactionSourceListActivity", extras);
    }

    public void openTransactionHelp(Bundle extras) {
        open(ACTIVITY + "TransactionHelpActivity", extras);
    }

    public void openTransactionReceipt(Bundle extras) {
        open(ACTIVITY + "TransactionReceiptActivity", extras);
    }

    /**
     * The answer of a pagoPA pending-transaction check for the flow serviceType started: "PAGOPA"
     * opens the pagoPA home, "GARAGE" the garage; any other value does nothing.
     */
    public void handlePagopaPending(GetPagopaPendingTransactionResponse response, String message, String serviceType) {
        if ("PAGOPA".equals(serviceType)) open(ACTIVITY + "pagopa.HomePagopaActivity", null);
        else if ("GARAGE".equals(serviceType)) openGarage(null);
    }

    /**
     * The pagoPA check answered with an error payload: the first transaction's receipt is fetched;
     * with none, the flow goes on as handlePagopaPending.
     */
    public void handlePagopaReceipt(GetPagopaPendingTransactionResponse response, String serviceType) {
        // When the body is present, its transactions list must be non-null. An empty list falls
        // back to handlePagopaPending.
        if (response != null && response.getBody() != null && !response.getBody().getTransactions().isEmpty()) {
            // Only the first transaction's receipt is fetched.
            fetchReceiptTransactionDetail(response.getBody().getTransactions().get(0).getTransactionId(), serviceType);
        } else {
            handlePagopaPending(response, null, serviceType);
        }
    }

    /** Asks the backend for the transaction of the service and opens its receipt. */
    public void fetchReceiptTransactionDetail(String transactionId, String serviceType) {
        GetReceiptTransactionDetailRequest request = new GetReceiptTransactionDetailRequest();
        request.setId(transactionId);
        request.setType(serviceType);
        getHelper().getReceiptTransactionDetail(request, new ResponseListener<GetReceiptTransactionResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(GetReceiptTransactionResponse errorPayload, String errorCode) {
                handleErrorResponse(errorPayload, errorCode);
            }

            @Override
            public void onSuccess(GetReceiptTransactionResponse response) {
                // The reply body is not read: the receipt screen gets only the id, the service
                // type and the back-to-home flag.
                Bundle bundle = new Bundle();
                bundle.putString("com.garsalio.mpay.TRANSACTION_ID", transactionId);
                bundle.putString("SERVICE_TYPE", serviceType);
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);
                openTransactionReceipt(bundle);
            }
        });
    }

    public void openTransactionReceiptV2(Bundle extras) {
        open(ACTIVITY + "common.TransactionReceiptV2Activity", extras);
    }

    public void openCreditCardDepositRegistration() {
        open(ACTIVITY + "ProfileCreditCardDepositActivity", null);
    }

    public void openCreditCardRegistration(String pin) {
        Bundle bundle = new Bundle();
        bundle.putString("com.garsalio.mpay.PIN", pin);
        bundle.putBoolean(IS_REGISTRATION, true);
        open(ACTIVITY + "UserRegistrationCreditCardActivity", bundle);
    }

    public void openPayPalRegistration(boolean registration) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_REGISTRATION, registration);
        open(ACTIVITY + "PayPalRegistrationActivity", bundle);
    }

    public void openPaymentMethodAdded() {
        open(ACTIVITY + "PaymentMethodAddedSuccessActivity", null);
    }

    public void openMulticardEnrollment(boolean registration, boolean eniPeople, boolean clearTop) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_REGISTRATION, registration);
        bundle.putBoolean("IS_ENI_PEOPLE", eniPeople);
        open(MULTICARD + "MulticardEnrollmentActivity", bundle, clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0);
    }

    public void openMulticardServices() {
        open(MULTICARD + "MulticardServicesActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openMulticardLockSuccess(String cardType) {
        Bundle bundle = new Bundle();
        bundle.putString("MULTICARD_CARD_TYPE", cardType);
        open(MULTICARD + "MulticardLockSuccessActivity", bundle);
    }

    public void openTelepassDetail(Bundle extras) {
        open(TELEPASS + "TelepassDetailActivity", extras);
    }

    public void openTelepassConfirmReservation(Bundle extras) {
        open(TELEPASS + "TelepassConfirmReservationActivity", extras);
    }

    public void openTelepassStatus(Bundle extras) {
        open(TELEPASS + "TelepassStatusActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** Fetches a Telepass reservation and opens its status. */
    public void fetchTelepassReservation(int reservationId) {
        GetTelepassBookingReservationByIdRequest request = new GetTelepassBookingReservationByIdRequest();
        request.setTransactionId(reservationId);
        getHelper().getTelepassBookingReservationById(request, new ResponseListener<GetTelepassBookingReservationByIdResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }
            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }
            @Override
            public void deliverResult(GetTelepassBookingReservationByIdResponse response, String code) {
                handleErrorResponse(response, code);
            }
            @Override
            public void onSuccess(GetTelepassBookingReservationByIdResponse response) {
                // A reply without a reservation opens nothing.
                if (response != null && response.getBody() != null && response.getBody().getReservation() != null) {
                    Bundle bundle = new Bundle();
                    // The same key as COLLECTOR, written out.
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", new TransactionDataCollector(response.getBody().getReservation()));
                    openTelepassStatus(bundle);
                }
            }
        });
    }

    /** Marks the notification of a Telepass reservation read. */
    public void markTelepassNotificationRead(int reservationId, boolean showProgress, int requestCode) {
        PutTelepassBookingReservationNotificationReadRequest request = new PutTelepassBookingReservationNotificationReadRequest();
        request.setId(reservationId);
        getHelper().putTelepassBookingReservationNotificationRead(request, new ResponseListener<GenericResponse>() {
            @Override
            public void onRequestQueued() {
                // Progress only when asked; the replies are ignored either way.
                if (showProgress) {
                    showProgressIndicator();
                }
            }
            @Override
            public void hideProgress() {
                if (showProgress) {
                    BaseFlowActivity.this.hideProgress();
                }
            }
            @Override
            public void deliverResult(GenericResponse response, String code) {
            }
            @Override
            public void onSuccess(GenericResponse response) {
            }
        });
    }

    /** Records that the user has answered the question about location use. */
    public void updateGeoFlag(boolean granted) {
        // All four callbacks are empty: there is no progress, and the reply is not used.
        getHelper().updateGeoFlag(new UpdateGeoFlagRequest(), new ResponseListener<UpdateGeoFlagResponse>() {
            @Override
            public void onRequestQueued() {
            }
            @Override
            public void hideProgress() {
            }
            @Override
            public void deliverResult(UpdateGeoFlagResponse response, String code) {
            }
            @Override
            public void onSuccess(UpdateGeoFlagResponse response) {
            }
        });
    }

    public void openAltCart(Bundle extras) {
        open(ALT + "AltCartActivity", extras);
    }

    public void openEmporium(Bundle extras) {
        open(ACTIVITY + "HomeEmporiumActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openEmporiumCart(Bundle extras) {
        // Reached from BaseEmporiumCartActivity's cart button, with the collector under the
        // COLLECTOR key.
        open(ACTIVITY + "EmporiumCartActivity", extras);
    }

    /** Fetches an ongoing shop order (an activity of the shop's home) and opens its status. */
    public void runPendingAction(int transactionId) {
        GetEmporiumTransactionIdRequest request = new GetEmporiumTransactionIdRequest();
        request.setTransactionId(transactionId);
        getHelper().getEmporiumTransactionId(request, new ResponseListener<PostEmporiumTransactionIdResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }
            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }
            @Override
            public void deliverResult(PostEmporiumTransactionIdResponse response, String code) {
                handleErrorResponse(response, code);
            }
            @Override
            public void onSuccess(PostEmporiumTransactionIdResponse response) {
                if (response != null && response.getBody() != null && response.getBody().getTransaction() != null) {
                    Bundle bundle = new Bundle();
                    // The collector is built from the transaction alone, with no station and no
                    // time slot.
                    bundle.putSerializable(COLLECTOR, new TransactionDataCollector(response.getBody().getTransaction(), null, null));
                    openEmporiumOrderStatus(bundle);
                }
            }
        });
    }

    /** An expired cart can't be ordered any more: the order starts again from the shop's home. */
    public void showCartExpiredDialog(int transactionId) {
        // BaseEmporiumCartActivity shows this when a quantity update answers that the cart has
        // expired. Icon 0 means no image; the button uses the platform's own OK label and leads
        // back to the shop home.
        showMessageDialog(0, getString(R.string.cart_expired_message), getString(android.R.string.ok), null, new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                openEmporium(null);
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        });
    }

    /** Marks the notification of a shop order read. */
    public void markTransactionNotificationRead(int transactionId, boolean showProgress, int requestCode) {
        com.garsalio.mpay.library.network.message.newRestfulMessage.PutTransactionIdNotificationReadRequest request = new com.garsalio.mpay.library.network.message.newRestfulMessage.PutTransactionIdNotificationReadRequest();
        request.setTransactionId(transactionId);
        getHelper().putTransactionIdNotificationRead(request, new ResponseListener<GenericResponse>() {
            @Override
            public void onRequestQueued() {
                if (showProgress) showProgressIndicator();
            }
            @Override
            public void hideProgress() {
                if (showProgress) BaseFlowActivity.this.hideProgress();
            }
            @Override
            public void deliverResult(GenericResponse response, String code) {
            }
            @Override
            public void onSuccess(GenericResponse response) {
            }
        });
    }

    /** A shop order's receipt as a PDF, opened like downloadDocument. */
    public void requestEmporiumReceiptPdf(String transactionId, boolean unused) {
        com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptPdfRequest request = new com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionReceiptPdfRequest();
        // A non-numeric id throws NumberFormatException here, before any request is sent.
        request.setTransactionId(Integer.parseInt(transactionId));
        getHelper().getEmporiumTransactionReceiptPdf(request, new ResponseListener<RetrieveReceiptDocumentResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }
            @Override
            public void hideProgress() {
                BaseFlowActivity.this.hideProgress();
            }
            @Override
            public void deliverResult(RetrieveReceiptDocumentResponse response, String code) {
                handleErrorResponse(response, code);
            }
            @Override
            public void onSuccess(RetrieveReceiptDocumentResponse response) {
                RetrieveDocumentResponse document = new RetrieveDocumentResponse();
                if (response.getBody() != null) {
                    document.setBody(document.new ResonseBody());
                    document.getBody().setFilename(response.getBody().getFilename());
                    document.getBody().setDocumentBase64(response.getBody().getDocumentBase64());
                }
                // The same hand-off to DocumentCallback as in requestReceiptDocument.
                new DocumentCallback().onSuccess(document);
            }
        });
    }

    /**
     * Order again: the user's activities are refreshed, then the order starts again at the pick-up
     * point of the earlier one, where a time slot is chosen.
     */
    public void fetchRefreshUserData(boolean showProgress, boolean showErrors, int transactionId, com.garsalio.mpay.library.network.message.model.EmporiumStation station,
                                     com.garsalio.mpay.library.network.message.model.Timeslot timeslot, List<com.garsalio.mpay.library.network.message.model.EmporiumProduct> products) {
        getHelper().getRefreshUserData(new com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataRequest(),
                new ResponseListener<com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse>() {
            @Override
            public void onRequestQueued() {
                // showProgress and showErrors control the dialog and the error report
                // independently.
                if (showProgress) showProgressIndicator();
            }
            @Override
            public void hideProgress() {
                if (showProgress) BaseFlowActivity.this.hideProgress();
            }
            @Override
            public void deliverResult(com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse response, String code) {
                if (showErrors) handleErrorResponse(response, code);
            }
            @Override
            public void onSuccess(com.garsalio.mpay.library.network.message.newRestfulMessage.GetRefreshUserDataResponse response) {
                Bundle bundle = new Bundle();
                // Only the station goes on to the pick-up point's detail.
                bundle.putSerializable("com.garsalio.mpay.emporium_station", station);
                openEmporiumPvDetail(bundle);
            }
        });
    }

    public void openEmporiumPvDetail(Bundle extras) {
        open(ACTIVITY + "EmporiumPvDetailActivity", extras);
    }

    public void openEmporiumCatalog(Bundle extras) {
        open(ACTIVITY + "EmporiumCatalogActivity", extras);
    }

    public void openEmporiumSubcategory(Bundle extras) {
        open(ACTIVITY + "EmporiumSubcategoryProductListActivity", extras);
    }

    public void openEmporiumProductDetail(Bundle extras) {
        open(ACTIVITY + "EmporiumProductDetailActivity", extras);
    }

    public void openEmporiumProductIngredients(Bundle extras) {
        open(ACTIVITY + "EmporiumProductIngredientsActivity", extras);
    }

    public void openEmporiumProductNutritionalInfo(Bundle extras) {
        open(ACTIVITY + "EmporiumProductNutritionalInfoActivity", extras);
    }

    public void openEmporiumSearch(Bundle extras) {
        open(ACTIVITY + "EmporiumSearchProductListActivity", extras);
    }

    public void openEmporiumProductSearch(Bundle extras) {
        open(ACTIVITY + "EmporiumSearchProductActivity", extras);
    }

    public void openEmporiumOrderStatus(Bundle extras) {
        open(ACTIVITY + "EmporiumOrderStatusActivity", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openEmporiumReceipt(Bundle extras) {
        open(ACTIVITY + "EmporiumReceiptActivity", extras);
    }

    public void openCeSuccessActivity(Bundle extras) {
        open(ACTIVITY + "CESuccessActivity", extras);
    }

    public void openMigrationAddress(Bundle extras) {
        open(ACTIVITY + "UserRegistrationMigrationAddressActivity", extras);
    }

    public void openUserRegistration(Bundle extras) {
        open(ACTIVITY + "UserRegistrationActivity", extras);
    }

    public void openServiceIntermediary(Bundle extras) {
        open(ACTIVITY + "ServiceIntermediaryActivity", extras);
    }

    /** A service of the services list: its landing page. */
    public void openService(Activity from, android.widget.FrameLayout root, String service) {
        Bundle bundle = new Bundle();
        bundle.putString("SERVICE_TYPE", service);
        // Every service key goes to the intermediary screen under SERVICE_TYPE.
        openServiceIntermediary(bundle);
    }

    public void openTutorialTour() {
        open(ACTIVITY + "TutorialTourActivity", null);
    }

    /**
     * The station's services page; localizationFlow when the station was found by position.
     */
    public void openStationFlow(Station station, EniParking parking, Bundle extras, boolean localizationFlow) {
        // The caller's bundle is reused when given, and receives the station, the car park when
        // there is one, and the localization flag.
        Bundle bundle = extras != null ? extras : new Bundle();
        // The station travels as a Parcelable and the car park as a Serializable.
        bundle.putParcelable("com.garsalio.mpay.station", station);
        if (parking != null) {
            bundle.putSerializable("com.garsalio.mpay.eni_parking", parking);
        }
        bundle.putBoolean("com.garsalio.mpay.IS_LOCALIZATION_FLOW", localizationFlow);
        open(ACTIVITY + "common.MultiServiceStationActivity", bundle);
    }

    public void openStationDetail(Bundle extras) {
        open(ACTIVITY + "EniStationDetailActivity", extras);
    }

    public void showStationSelection(Bundle extras) {
        open(ACTIVITY + "StationSelectionActivity", extras);
    }

    public void showStationList(Bundle extras) {
        open(ACTIVITY + "ChooseStationFromListActivity", extras);
    }

    public void openActivity(Class<? extends Activity> activity, Bundle extras) {
        launchActivity(activity, extras);
    }

    public void openActivity(Activity from, Class<? extends Activity> activity) {
        // Started from the given activity, with no extras and no flags.
        from.startActivity(new Intent(from, activity));
    }

    /**
     * The transaction's payment: its confirmation, where the PIN is asked.
     */
    public void openTransactionPin(TransactionDataCollector collector, boolean backToHome) {
        openTransactionConfirmPayment(collector, backToHome);
    }

    public void openTransactionConfirmPaymentBackHome(TransactionDataCollector collector, boolean backToHome, boolean clearTop) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLLECTOR, collector);
        bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", backToHome);
        open(ACTIVITY + "TransactionConfirmPaymentActivity", bundle, clearTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0);
    }

    /**
     * The history of the garage's payments (car stamp).
     */
    public void openGarageHistory() {
        open(ACTIVITY + "history.HistoryListActivityV2", null);
    }

    public void openSupportActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("APP_SECTION", "SUPPORT");
        // Support is the info sub-menu opened with APP_SECTION set to SUPPORT.
        open(ACTIVITY + "InfoSubMenuActivity", bundle);
    }

    /** The colours the news SDK's pages are drawn in (AGI news): its own theme. */
    public com.android.sdk.agiprima.models.SDKColors createSdkColors() {
        return new com.android.sdk.agiprima.models.SDKColors();
    }

    public void openCadhocVoucherPage(String url, boolean external) {
        openWebPage(url, null, true, external, false, false);
    }

    public void openCadhocVoucherWeb(String url, String voucherType, boolean external) {
        if (url != null && voucherType != null) {
            // The voucher type is added as a type query parameter, and any existing query is kept.
            // A null url or type leaves the url as it is, and a null url then opens nothing.
            url = Uri.parse(url).buildUpon().appendQueryParameter("type", voucherType).build().toString();
        }
        openWebPage(url, null, true, external, false, false);
    }

    public void openAltStation(AltStation station) {
        Bundle bundle = new Bundle();
        // A null station sends a null id.
        bundle.putString("ALT_STATION_ID", station != null ? station.getId() : null);
        open(ALT + "AltHomeActivity", bundle);
    }

    public void openAltStationDetail(AltStation station) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION", station);
        open(ALT + "AltStationDetailActivity", bundle);
    }

    /** The ALT station the screen shows, set by requestAltStation. */
    protected AltStation mAltStation;

    /** Called once requestAltStation has set mAltStation. */
    public void onRefreshRequested() {
    }

    /** The user's ALT orders, as requestAltTransactions got them. */
    public void onAltTransactions(List<AltTransaction> transactions) {
    }

    public void requestAltStation(String stationId) {
        GetAltStationRequest request = new GetAltStationRequest();
        request.setStationId(stationId);
        getHelper().postAltStations(request, new AltListener<GetAltStationResponse>() {
            @Override
            public void onSuccess(GetAltStationResponse response) {
                // The station is set before onRefreshRequested runs, so an override can read it.
                mAltStation = response.getBody().getStation();
                onRefreshRequested();
            }
        });
    }

    public void requestAltTransactions() {
        getHelper().getAltTransactions(new GetAltTransactionsRequest(), new AltListener<GetAltTransactionsResponse>() {
            @Override
            public void onSuccess(GetAltTransactionsResponse response) {
                onAltTransactions(response.getBody().getTransaction());
            }
        });
    }

    /** Goes back to the open cart of the order: its station with the products already chosen. */
    public void retryWithCode(int transactionId) {
        GetAltTransactionIdRequest request = new GetAltTransactionIdRequest();
        request.setTransactionId(transactionId);
        getHelper().getAltTransactionId(request, new AltListener<GetAltTransactionIdResponse>() {
            @Override
            public void onSuccess(GetAltTransactionIdResponse response) {
                // The body and its transaction must be non-null here.
                AltTransaction transaction = response.getBody().getTransaction();
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.ALT_STATION", transaction.getStation());
                if (transaction.getCartProducts() != null) {
                    // Copied into an ArrayList because putSerializable needs a Serializable value.
                    // ArrayList is one whatever list type the reply used.
                    bundle.putSerializable("ALT_CART_PRODUCTS", new ArrayList<>(transaction.getCartProducts()));
                }
                open(ALT + "AltStationDetailActivity", bundle);
            }
        });
    }

    public void markAltNotificationRead(int transactionId, boolean showProgress, int eventCode) {
        PutAltTransactionIdNotificationReadRequest request = new PutAltTransactionIdNotificationReadRequest();
        request.setTransactionId(transactionId);
        getHelper().putAltTransactionIdNotificationRead(request, new ResponseListener<GenericResponse>() {
            // Progress only when asked; both results are ignored.
            @Override public void onRequestQueued() { if (showProgress) showProgress(); }
            @Override public void hideProgress() { if (showProgress) BaseFlowActivity.this.hideProgress(); }
            @Override public void onSuccess(GenericResponse response) { }
            @Override public void deliverResult(GenericResponse response, String errorCode) { }
        });
    }

    /** The ALT requests: progress while they run, the error shown when they fail. */
    private abstract class AltListener<R extends GenericResponse<?>> extends ResponseListener<R> {
        /**
         * Shared handling of the ALT requests, so each call supplies only onSuccess. The dialog
         * shows at once when the request is queued, not after a delay.
         */
        @Override public void onRequestQueued() { showProgress(); }
        @Override public void hideProgress() { BaseFlowActivity.this.hideProgress(); }
        @Override public void deliverResult(R response, String errorCode) { handleErrorResponse(response, errorCode); }
    }

    /** Orders again what the order held: its station's detail, with the products to put in the new cart. */
    public void openAltTransactionDetail(AltTransaction transaction) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.garsalio.mpay.ALT_STATION", transaction.getStation());
        if (transaction.getOrderProducts() != null) {
            // Here the order's products are copied, whereas retryWithCode copies the open cart's
            // products.
            bundle.putSerializable("ALT_CART_PRODUCTS", new java.util.ArrayList<>(transaction.getOrderProducts()));
        }
        open(ALT + "AltStationDetailActivity", bundle);
    }

    public void openServiceCatalogMenu(Bundle extras) {
        open(ACTIVITY + "services.ServiceCatalogMenuActivity", extras);
    }

    /** The car parks' home (the services sheet's parking card); street parking opens by openParkingActivity. */
    public void openParking(Bundle extras) {
        openEniParking(extras);
    }

    public void openParkingUnsubscribe(Bundle extras) {
        open(ACTIVITY + "EniParkingUnsubscribeActivity", extras);
    }

    public void openPoiSearch(Bundle extras) {
        open(ACTIVITY + "SearchPoiActivity", extras);
    }

    public void launchNotificationDetail(Bundle extras) {
        open(ACTIVITY + "NotificationDetailActivityV2", extras);
    }

    /**
     * The price chart page of the settings, for the charge point's chart.
     */
    public void openRechargePriceChart(String priceChart) {
        // When settings are loaded, getDynamicPage must be non-null, since it is read without a
        // check.
        if (AppSession.getInstance().getApplicationSettings() != null
                && AppSession.getInstance().getApplicationSettings().getDynamicPage().getRechargePriceChartUrl() != null) {
            String url = AppSession.getInstance().getApplicationSettings().getDynamicPage().getRechargePriceChartUrl().getLocation();
            // The chart name is appended as the chart query parameter, and the page opens inside
            // the app with a close button.
            openWebPage(Uri.parse(url).buildUpon().appendQueryParameter("chart", priceChart).build().toString(), null, true, false, false, false);
        }
    }

    /**
     * A document of the settings, by its key.
     */
    public void openDocument(String documentKey) {
        // The key is sent as the document id to downloadDocument.
        downloadDocument(documentKey);
    }

    public void openSingleCustomerMigration(Bundle extras) {
        open(ACTIVITY + "SingleCustomerMigrationActivity", extras);
    }

    public void openEmailOtpScreenset(String email, boolean registration) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_REGISTRATION, registration);
        // Opens the email code screen of the screen-set, with the email in its context.
        openScreenSet("gigya-email-code-verification-screen", email, bundle);
    }

    public void openMigrationCeScreenset(String email, boolean registration, List<MigrationCeData> accounts, boolean migrationFlow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_REGISTRATION, registration);
        // Copied into an ArrayList, as putParcelableArrayList requires; a null list stores null.
        bundle.putParcelableArrayList("com.garsalio.mpay.CHECK_EMAIL_DATA", accounts != null ? new ArrayList<>(accounts) : null);
        bundle.putBoolean("com.garsalio.mpay.IS_MIGRATION_CE_FLOW", migrationFlow);
        openScreenSet("gigya-leo-create-pwd-otp-screen", email, bundle);
    }

    /**
     * Shows a screen of the sign-in service's screen-set (BaseGigyaScreensetActivity), for the
     * email.
     */
    public void openScreenSet(String screenId, String email, Bundle extras) {
        // The email goes both into the screen-set's context map and, through the overload, into
        // the EMAIL extra.
        HashMap<String, Object> context = new HashMap<>();
        context.put("email", email);
        HashMap<String, Object> params = new HashMap<>();
        params.put("startScreen", screenId);
        params.put("context", context);
        openScreenSet(params, email, extras);
    }

    /** Shows the screen-set's start screen with the parameters given (GigyaScreenParams), for the email. */
    public void openScreenSet(HashMap<String, Object> params, String email, Bundle extras) {
        // The caller's bundle is reused when given.
        Bundle bundle = extras != null ? extras : new Bundle();
        bundle.putString("EMAIL", email);
        // params must hold startScreen as a String or null; any other type throws
        // ClassCastException.
        bundle.putString("com.garsalio.mpay.SCREEN_ID", (String) params.get("startScreen"));
        // A HashMap is Serializable, so the whole map travels, but its values must be Serializable
        // too. The String and the nested HashMap put by the other overload are.
        bundle.putSerializable("com.garsalio.mpay.SCREENSET_PARAMS", params);
        open(ACTIVITY + "BaseGigyaScreensetActivity", bundle);
    }
}
