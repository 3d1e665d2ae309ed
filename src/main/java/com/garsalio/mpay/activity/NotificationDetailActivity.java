/*
 * Shows one notification that arrives as a serializable intent extra. onCreate reads the extra and
 * then calls init, which renders the HTML title and body, makes email addresses in the body
 * tappable, loads the optional image and adds one styled button per PopupButton. A button click
 * goes to an in-app section if one is set, otherwise to its link, otherwise it finishes the
 * screen. A link that yields an external URL first shows a confirmation dialog, and only
 * confirming it opens the URL. When the extra is missing, nothing is rendered and no buttons are
 * added.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.Notification;
import com.garsalio.mpay.library.network.message.model.PopupButton;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.TextSpanUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.MultipleFontBinding;

public class NotificationDetailActivity extends BaseEmporiumActivity {


    /**
     * Stays null when the intent has no notification extra, and init checks for that before
     * touching the views.
     */
    private Notification notification;

    private MultipleFontBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init runs, because init writes to its views.
        binding = (MultipleFontBinding) inflateWithBase(R.layout.activity_notification_detail);
        if (getIntent().hasExtra("com.garsalio.enilive.NOTIFICATION")) {
            notification = (Notification) getIntent().getSerializableExtra("com.garsalio.enilive.NOTIFICATION");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.notifications_title);

        // Called after the extra is read, so init sees the notification if there is one.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the screen and then still returns the result of the superclass
            // handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        if (notification != null) {
            binding.text.setText(Html.fromHtml(notification.getLongTitle()));
            Spanned formatted = Html.fromHtml(notification.getLongText(), Html.FROM_HTML_MODE_COMPACT);
            binding.label.setText(TextSpanUtils.linkifyEmails(this, formatted, null));
            // Without LinkMovementMethod, the link spans added by linkifyEmails would show but
            // would not respond to taps.
            binding.label.setMovementMethod(LinkMovementMethod.getInstance());
            if (notification.getImage() != null) {
                // NO_CACHE skips Picasso's memory cache lookup, so the image is fetched again each
                // time the screen opens.
                Picasso.get().load(notification.getImage())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.icon);
            }
            addActionButtons();
        }
    }

    private void addActionButtons() {

        // A null or empty button list leaves the container as it is.
        if (notification.getButtons() != null && !notification.getButtons().isEmpty()) {

            for (PopupButton d : notification.getButtons()) {

                Button button;
                // The same style is used as the wrapper theme and as the default style resource,
                // so the button's theme attributes and default attributes come from one place.
                if (d.isPrimaryColor()) {
                    button = new Button(new ContextThemeWrapper(this,
                            R.style.YellowPrimaryButton), null, R.style.YellowPrimaryButton);
                } else {
                    button = new Button(new ContextThemeWrapper(this,
                            R.style.WhiteBlackStrokeButton), null, R.style.WhiteBlackStrokeButton);
                }

                button.setText(d.getLabel());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each button gets 20 px above it and stacked buttons
                // do not touch.
                params.setMargins(0, 20, 0, 0);
                button.setLayoutParams(params);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Order of priority: an app section wins even when a link is also set, and
                        // a button with neither simply closes the screen.
                        if (d.getAppSection() != null && !d.getAppSection().isEmpty()) {
                            handleDeepLink(d.getAppSection());
                        } else if (d.getLink() != null && !d.getLink().isEmpty()) {

                            // If extractExternalUrl returns a non-empty value, the user must
                            // confirm before leaving the app; otherwise the original link is
                            // opened in web content inside the app.
                            final String url = extractExternalUrl(d.getLink());

                            if (url != null && !url.isEmpty()) {
                                openExternalLink(NotificationDetailActivity.this, url);
                            } else {
                                NotificationDetailActivity.this.launchWebContent(null, d.getLink(), null, false, false, false);
                            }
                        } else {
                            finish();
                        }


                    }
                });

                binding.container.addView(button);
            }
        }
    }


    /**
     * The dialog cannot be dismissed without choosing. The button labelled cancel is the positive
     * one and only returns true, while the one labelled confirm is the negative one and opens the
     * URL through AppUtils.
     */
    private void showExternalLinkDialog(final String url) {
        MessageDialog messageDialog = new MessageDialog();
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onNegativeClick(MessageDialog messageDialog) {
                AppUtils.openUrl(NotificationDetailActivity.this, url);
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }
        };

        messageDialog
                .withOverlayStyle(false)
                .withImageResource(R.drawable.alert_warning)
                .withTitle(getString(R.string.exit_app_warning_title))
                .withMessage(getString(R.string.exit_app_warning_message))
                .withCancelable(false)
                .withPositiveText(getString(R.string.cancel))
                .withNegativeText(getString(R.string.confirm))
                .withSwappedButtonStyle()
                .withButtonCallback(callback);

        showDialogFragment(messageDialog);
    }

    /**
     * Static entry point that just calls the instance's dialog method for the given activity.
     */
    static void openExternalLink(NotificationDetailActivity mInstance, String url) {
        mInstance.showExternalLinkDialog(url);
    }
}
