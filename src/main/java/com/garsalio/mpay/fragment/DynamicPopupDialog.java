/*
 * Shows a popup described by a PopupData received through the fragment arguments, in one of four
 * variants: promo, banner, modal, or a default. The variant decides which views of the bound
 * layout are shown and where the generated buttons go. onCreate reads the data, and onCreateView
 * sets up the dimmed transparent window and calls setupViews, which fills the layout. A button tap
 * or a close-icon tap saves the "do not show again" checkbox state into the AppSession map,
 * dismisses the dialog and reports to the DialogCallback. Images load on a background thread, and
 * analytics events go through the host activity for a few promo codes.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.MultiSectionBinding;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PopupButton;
import com.garsalio.mpay.library.network.message.model.PopupData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;


import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Must be created through newInstance, because onCreate reads its data only from the argument
 * bundle under the same key.
 */
public class DynamicPopupDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Only set once onCreateView has inflated the layout, so setupViews and the click handlers
     * need the view to exist.
     */
    private MultiSectionBinding binding;

    /**
     * Stays null when there are no arguments; setupViews then dismisses at once and reports a
     * non-forced close.
     */
    private PopupData popupData;
    /**
     * These fields are copied from popupData in setupViews; title and content are then rewritten
     * there with tags removed.
     */
    private String title;
    private String content;
    private String footerContent;
    private String infoContent;
    private String imageUrl;
    private boolean showCheckbox;

    /**
     * Read only when events happen, so it should be set before the dialog is shown; while it is
     * null, closes and clicks are not reported.
     */
    private DialogCallback callback;

    public static DynamicPopupDialog newInstance(final PopupData popupData) {
        final DynamicPopupDialog fragment = new DynamicPopupDialog();
        final Bundle args = new Bundle();
        // The key must match the one read in onCreate, or popupData stays null and the dialog
        // closes itself.
        args.putSerializable("com.garsalio.enilive.POPUP_DATA", popupData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so the look comes entirely from the MpDialog theme and the inflated layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MpDialog);
        if (getArguments() != null) {
            this.popupData = (PopupData) getArguments().getSerializable("com.garsalio.enilive.POPUP_DATA");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window changes come before inflation because a window feature such as
        // FEATURE_NO_TITLE has to be requested before the dialog's content is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.dimAmount = 0.6f;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dynamic_popup, container, false);

        // Back presses and outside taps do not close the popup, so the only exits are a generated
        // button or one of the close icons handled in onClick.
        setCancelable(false);

        // Must follow inflation, since setupViews writes straight into binding.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Makes one pass over the variant flags: buttons first, then modal or scroll area, then title,
     * content, checkbox, image and info text. Each section either fills its views or hides them.
     * Buttons are added to a container without clearing it first, so calling this again would
     * duplicate them.
     */
    private void setupViews() {
        if (this.popupData != null) {
            this.binding.headerIcon.setOnClickListener(this);
            this.binding.leftIcon.setOnClickListener(this);

            // The footer area belongs only to the promo variant.
            if (this.popupData.isPromoDialog()) {
                this.binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                this.binding.footerLayout.setVisibility(View.GONE);
            }

            this.title = this.popupData.getTitle();
            this.content = this.popupData.getContent();
            this.showCheckbox = this.popupData.isShowCheckboxDNSA();
            this.imageUrl = this.popupData.getImage();
            this.footerContent = this.popupData.getFooterContent();
            this.infoContent = this.popupData.getInfoContent();

            // Creates one Button per PopupButton. Primary buttons get the yellow style and the
            // rest get the stroked white style. Each button has a top margin of 20 pixels, not dp,
            // and full width.
            if (this.popupData.getButtons() != null && !this.popupData.getButtons().isEmpty()) {
                for (final PopupButton button : this.popupData.getButtons()) {
                    Button buttonView;

                    if (button.isPrimaryColor()) {
                        buttonView = new Button(new ContextThemeWrapper(getHostActivity(), R.style.YellowPrimaryButton), null, R.style.YellowPrimaryButton);
                    } else {
                        buttonView = new Button(new ContextThemeWrapper(getHostActivity(), R.style.WhiteBlackStrokeButton), null, R.style.WhiteBlackStrokeButton);
                    }

                    buttonView.setText(button.getLabel());

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);
                    buttonView.setLayoutParams(params);
                    // The lambda captures this loop's PopupButton, so each click handler knows
                    // which links and colour apply to it.
                    buttonView.setOnClickListener(v -> onButtonClicked(button, v));

                    // Modal popups stack their buttons in buttonsLayout; every other variant puts
                    // them in headerLayout.
                    if (this.popupData.isModalDialog()) {
                        this.binding.buttonsLayout.addView(buttonView);
                    } else {
                        this.binding.headerLayout.addView(buttonView);
                    }
                }
            }
        } else {
            // With no data nothing can be shown, so the dialog closes and reports forceClose false
            // with no popup. The return keeps the rest of the method from reading null data.
            dismissAllowingStateLoss();

            if (this.callback != null) {
                this.callback.onDialogClosed(false, null);
            }
            return;
        }

        // The modal variant uses actionLayout instead of the scrolling content area; the two are
        // always toggled opposite to each other.
        if (this.popupData.isModalDialog()) {
            this.binding.actionLayout.setVisibility(View.VISIBLE);
            this.binding.contentScroll.setVisibility(View.GONE);
        } else {
            this.binding.actionLayout.setVisibility(View.GONE);
            this.binding.contentScroll.setVisibility(View.VISIBLE);
        }

        if (this.title != null && !this.title.isEmpty()) {
            if (this.popupData.isPromoDialog()) {
                this.binding.titleText.setVisibility(View.GONE);
                this.binding.actionText.setVisibility(View.VISIBLE);

                // A promo title wrapped entirely in bold tags loses every bold tag and is shown as
                // plain 24sp bold text. For example, "<b>Win</b>" becomes "Win". Any other promo
                // title is rendered as HTML at 18sp.
                if (this.title.startsWith("<b>") && this.title.endsWith("</b>")) {
                    this.title = this.title.replace("<b>", "").replace("</b>", "");

                    this.binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    this.binding.actionText.setTextAppearance(R.style.FontBold);
                    this.binding.actionText.setText(this.title);
                } else {
                    this.binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    this.binding.actionText.setText(Html.fromHtml(this.title), TextView.BufferType.SPANNABLE);
                }
            } else if (this.popupData.isBannerDialog()) {
                this.binding.titleText.setVisibility(View.VISIBLE);
                this.binding.actionText.setVisibility(View.GONE);
                this.binding.titleText.setText(this.title);
            } else if (this.popupData.isModalDialog()) {
                // The modal variant shows its title as bottomCaption and leaves the title and
                // action views as the layout defines them.
                this.binding.bottomCaption.setText(this.title);
            } else {
                this.binding.titleText.setVisibility(View.GONE);
                this.binding.actionText.setVisibility(View.VISIBLE);
                this.binding.actionText.setText(this.title);
                this.binding.actionText.setTextAppearance(R.style.FontBold);
            }
        } else {
            // A null or empty title hides all three places a title could appear.
            this.binding.actionText.setVisibility(View.GONE);
            this.binding.titleText.setVisibility(View.GONE);
            this.binding.bottomCaption.setVisibility(View.GONE);
        }

        if (this.content != null) {
            // Italic tags are removed before HTML rendering, so italics never appear. For example,
            // "<i>a</i> <b>b</b>" renders as "a" followed by a bold "b".
            this.content = this.content.replace("<i>", "").replace("</i>", "");

            if (this.popupData.isModalDialog()) {
                this.binding.bottomTitle.setText(Html.fromHtml(this.content), TextView.BufferType.SPANNABLE);
                // LinkMovementMethod makes anchors inside the rendered HTML tappable.
                this.binding.bottomTitle.setMovementMethod(LinkMovementMethod.getInstance());
                this.binding.bottomTitle.setVisibility(View.VISIBLE);
            } else {
                this.binding.headerTitle.setText(Html.fromHtml(this.content), TextView.BufferType.SPANNABLE);
                this.binding.headerTitle.setMovementMethod(LinkMovementMethod.getInstance());
                this.binding.headerTitle.setVisibility(View.VISIBLE);
            }
        } else {
            this.binding.headerTitle.setVisibility(View.GONE);
            this.binding.bottomTitle.setVisibility(View.GONE);
        }

        if (this.showCheckbox) {
            this.binding.termsCheckBox.setVisibility(View.VISIBLE);
            // The listener only sends analytics; the checked value that gets stored is read again
            // from the checkbox when the popup closes.
            this.binding.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckboxChanged(buttonView, isChecked));
        } else {
            this.binding.termsCheckBox.setVisibility(View.GONE);
        }

        // Each variant shows exactly one icon view for the image and starts its own
        // ImageDownloader, because every downloader shuts down after one load.
        if (this.imageUrl != null) {
            if (this.popupData.isPromoDialog()) {
                this.binding.actionIcon.setVisibility(View.GONE);
                this.binding.contentIcon.setVisibility(View.GONE);
                this.binding.leftIcon.setVisibility(View.GONE);
                this.binding.footerIcon.setVisibility(View.VISIBLE);

                final ImageDownloader imageDownloader = new ImageDownloader();
                imageDownloader.loadImage(this.binding.footerIcon, this.imageUrl);
            } else if (this.popupData.isBannerDialog()) {
                this.binding.actionIcon.setVisibility(View.GONE);
                this.binding.contentIcon.setVisibility(View.VISIBLE);
                this.binding.leftIcon.setVisibility(View.GONE);
                this.binding.footerIcon.setVisibility(View.GONE);

                final ImageDownloader imageDownloader = new ImageDownloader();
                imageDownloader.loadImage(this.binding.contentIcon, this.imageUrl);
            } else if (this.popupData.isModalDialog()) {
                this.binding.actionIcon.setVisibility(View.GONE);
                this.binding.contentIcon.setVisibility(View.GONE);
                this.binding.leftIcon.setVisibility(View.GONE);
                this.binding.footerIcon.setVisibility(View.GONE);
                this.binding.bottomIcon.setVisibility(View.VISIBLE);

                final ImageDownloader imageDownloader = new ImageDownloader();
                imageDownloader.loadImage(this.binding.bottomIcon, this.imageUrl);
            } else {
                this.binding.actionIcon.setVisibility(View.VISIBLE);
                this.binding.contentIcon.setVisibility(View.GONE);
                this.binding.leftIcon.setVisibility(View.GONE);
                this.binding.footerIcon.setVisibility(View.GONE);

                final ImageDownloader imageDownloader = new ImageDownloader();
                imageDownloader.loadImage(this.binding.actionIcon, this.imageUrl);
            }
        } else {
            // With no image URL, these four icons are hidden; bottomIcon keeps whatever visibility
            // the layout gives it.
            this.binding.actionIcon.setVisibility(View.GONE);
            this.binding.footerIcon.setVisibility(View.GONE);
            this.binding.contentIcon.setVisibility(View.GONE);
            this.binding.leftIcon.setVisibility(View.GONE);
        }

        // Only the text is set here; footer visibility was already decided by the promo flag.
        if (this.footerContent != null && !this.footerContent.isEmpty()) {
            this.binding.footerTitle.setText(this.footerContent);
        }

        // The same HTML info text goes into both contentText and bottomText. Which one the user
        // sees depends on which container the variant made visible.
        if (this.infoContent != null && !this.infoContent.isEmpty()) {
            this.binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.contentText.setVisibility(View.VISIBLE);
            this.binding.contentText.setText(Html.fromHtml(this.infoContent, Html.FROM_HTML_MODE_COMPACT));

            this.binding.bottomText.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.bottomText.setVisibility(View.VISIBLE);
            this.binding.bottomText.setText(Html.fromHtml(this.infoContent, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.binding.contentText.setVisibility(View.GONE);
            this.binding.bottomText.setVisibility(View.GONE);
        }
    }

    public String extractExternalUrl(String appDeepLink) {
        final String searchKey = "externalUrl=";
        final int startIndex = appDeepLink.lastIndexOf(searchKey);
        if (appDeepLink.contains(searchKey)) {
            return appDeepLink.substring(startIndex).replace(searchKey, "");
        } else {
            return null;
        }
    }

    /**
     * Runs in a fixed order: analytics, reception notice, API link, navigation, checkbox storage,
     * dismiss, then the close callback. forceClose starts true and becomes false whenever the
     * button leads the user somewhere else.
     */
    private void onButtonClicked(final PopupButton button, final View v) {
        boolean forceClose = true;

        if (button.isPrimaryColor()) {
            this.trackInvitedAction(this.popupData.getPromoCode());
        } else {
            this.trackCloseAction(this.popupData.getPromoCode());
        }

        // The reception notice is sent only when the data asks for it and a callback exists.
        if (this.callback != null && this.popupData.isNotifyReception()) {
            this.callback.onNotifyReception(this.popupData.getId());
        }

        if (button.getApiLink() != null && !button.getApiLink().isEmpty()) {
            if (this.callback != null) {
                this.callback.onApiLinkClicked(button.getApiLink());
            }
        }

        // An app section takes priority over a link. A link with an embedded external URL opens
        // that URL; any other link goes to the host's app-link handling with the whole link.
        if (button.getAppSection() != null && !button.getAppSection().isEmpty()) {
            getHostActivity().openAppSection(button.getAppSection());
            forceClose = false;
        } else if (button.getLink() != null && !button.getLink().isEmpty()) {
            final String externalUrl = this.extractExternalUrl(button.getLink());
            if (externalUrl != null && !externalUrl.isEmpty()) {
                AppUtils.openUrl(getHostActivity(), externalUrl);
            } else {
                getHostActivity().openAppLink(null, button.getLink());
            }
            forceClose = false;
        }

        // Remember the "do not show again" choice for this popup
        final HashMap<String, Boolean> dynamicDialogPopupView = AppSession.getInstance().getDynamicPopupChecks();
        // The stored value is keyed by the id built from the popup id. Both this path and the
        // close icon write it, so the choice is saved whichever way the popup closes.
        dynamicDialogPopupView.put(AppUtils.buildDynamicDialogId(this.popupData.getId()), this.binding.termsCheckBox.isChecked());
        AppSession.getInstance().setDynamicPopupChecks(dynamicDialogPopupView);

        // Dismissal uses the state-loss variant so it does not throw if the host has already saved
        // its state.
        this.dismissAllowingStateLoss();

        if (this.callback != null) {
            // Only a modal popup whose button has no API link passes its PopupData back with the
            // close; every other case passes null.
            if (this.popupData.isModalDialog() && (button.getApiLink() == null || button.getApiLink().isEmpty())) {
                this.callback.onDialogClosed(forceClose, this.popupData);
            } else {
                this.callback.onDialogClosed(forceClose, null);
            }
        }
    }

    private void onCheckboxChanged(final CompoundButton buttonView, final boolean isChecked) {
        this.trackDoNotShow(this.popupData.getPromoCode(), isChecked);
    }

    /**
     * Sends a tap_cta event only for the promo codes CONTRATTO and MONDAYGOAL, with a different
     * cta_key for checked and unchecked. Null, empty or other codes send nothing.
     */
    public void trackDoNotShow(final String promoCode, final boolean isChecked) {
        if (promoCode != null && !promoCode.isEmpty()) {
            final Bundle bundle = new Bundle();

            if (promoCode.equals("CONTRATTO")) {
                if (isChecked) {
                    bundle.putString("cta_key", "LYSF_006_A_DO_NOT_SHOW_ON");
                } else {
                    bundle.putString("cta_key", "LYSF_006_A_DO_NOT_SHOW_OFF");
                }
                this.getHostActivity().trackEvent("tap_cta", bundle);
            } else if (promoCode.equals("MONDAYGOAL")) {
                if (isChecked) {
                    bundle.putString("cta_key", "NVHM_001_A_SHOW_NO_MORE_ON");
                } else {
                    bundle.putString("cta_key", "NVHM_001_A_SHOW_NO_MORE_FF");
                }
                this.getHostActivity().trackEvent("tap_cta", bundle);
            }
        }
    }

    /**
     * Used for primary-coloured buttons. Only CONTRATTO and INVITED produce an event, each with
     * its own cta_key.
     */
    public void trackInvitedAction(final String promoCode) {
        if (promoCode != null && !promoCode.isEmpty()) {
            final Bundle bundle = new Bundle();

            if (promoCode.equals("CONTRATTO")) {
                bundle.putString("cta_key", "LYSF_006_B_GO_TO_CHALLENGES");
                this.getHostActivity().trackEvent("tap_cta", bundle);
            } else if (promoCode.equals("INVITED")) {
                bundle.putString("cta_key", "LYST_002_A_GO_TO_EXAMPLEAPP");
                this.getHostActivity().trackEvent("tap_cta", bundle);
            }
        }
    }

    /**
     * Used for non-primary buttons; only CONTRATTO produces an event.
     */
    public void trackCloseAction(final String promoCode) {
        if (promoCode != null && !promoCode.isEmpty()) {
            final Bundle bundle = new Bundle();

            if (promoCode.equals("CONTRATTO")) {
                bundle.putString("cta_key", "LYSF_006_C_CLOSE");
                this.getHostActivity().trackEvent("tap_cta", bundle);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // Reacts only to the two close images and only when data exists. It saves the checkbox
        // state like a button tap does, but always reports forceClose true with no popup. The
        // reception notice is sent before the close callback.
        if ((view.getId() == R.id.dialog_dynamic_popup_close_image || view.getId() == R.id.dialog_dynamic_popup_banner_close_image) && this.popupData != null) {
            final HashMap<String, Boolean> dynamicDialogPopupView = AppSession.getInstance().getDynamicPopupChecks();
            dynamicDialogPopupView.put(AppUtils.buildDynamicDialogId(this.popupData.getId()), this.binding.termsCheckBox.isChecked());
            AppSession.getInstance().setDynamicPopupChecks(dynamicDialogPopupView);

            this.dismissAllowingStateLoss();

            if (this.callback != null) {
                if (this.popupData.isNotifyReception()) {
                    this.callback.onNotifyReception(this.popupData.getId());
                }
                this.callback.onDialogClosed(true, null);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException exception) {
            Log.logDebugException("Exception showDialog", exception);
        }
    }

    /**
     * Each instance owns a single-thread executor that is shut down right after its first task is
     * queued, so an instance serves exactly one image.
     */
    private static class ImageDownloader {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void loadImage(ImageView imageView, String imageUrl) {
            executor.execute(() -> {
                try {
                    // The stream is opened through the Firebase Performance wrapper, so the
                    // request is recorded as a network trace. The try-with-resources block closes
                    // the stream after decoding.
                    try (InputStream stream = FirebasePerfUrlConnection.openStream(new URL(imageUrl))) {
                        // decodeStream returns null for data it cannot decode, which then clears
                        // the image view.
                        final Bitmap bitmap = BitmapFactory.decodeStream(stream);

                        // imageView modification must be on UI thread
                        imageView.post(() -> imageView.setImageBitmap(bitmap));
                    }
                } catch (Exception e) {
                    // Network or URL failures are only printed, and the image view keeps its
                    // current content.
                    e.printStackTrace();
                }
            });
            // shutdown lets the queued download finish but refuses new tasks, and the thread ends
            // once the task is done.
            executor.shutdown();
        }
    }

    /**
     * forceClose is false when the popup led to navigation or had no data. popupData is non-null
     * only for modal button closes without an API link.
     */
    public interface DialogCallback {
        void onDialogClosed(final boolean forceClose, final PopupData popupData);

        void onNotifyReception(final String popupId);

        void onApiLinkClicked(final String apiLink);
    }
}
