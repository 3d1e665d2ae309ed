/*
 * Handles taps on links in a TextView. On finger lift it turns the touch point into a text offset
 * and finds the clickable span there. For URL spans whose address starts with one of two
 * configured prefixes, it passes the link's key query parameter to a listener instead of opening
 * the link. Other URL spans run their own onClick, and everything else goes to LinkMovementMethod.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private Context context;
    private ClickableLinkMovementMethod.LinkClickListener listener;

    /**
     * Only the four-argument constructor sets these; with the two-argument one they stay null and
     * reach onDeepLinkClicked as null.
     */
    private String primary;
    private String secondary;

    public ClickableLinkMovementMethod(Context context, ClickableLinkMovementMethod.LinkClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only finger lift is inspected here; down, move and cancel events go straight to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and adding the
            // scroll offset, so a tap on scrolled text hits the right line and character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns every clickable span covering that offset; only the first
            // one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // Check if the span is a URLSpan and whether its URL is one of the document links
                if (link[0] instanceof URLSpan) {
                    String url = ((URLSpan) link[0]).getURL();
                    // For a link under this prefix that carries key=42, the listener gets "42";
                    // with no key or no listener the span opens as usual, and either way the tap
                    // counts as handled.
                    if (url.startsWith(AppConfig.openDocumentUrl)) {
                        Uri uri = Uri.parse(url);
                        String key = uri.getQueryParameter("key");

                        if (key != null && listener != null) {
                            listener.onKeyLinkClicked(key);
                        } else {
                            // Default behavior for other links
                            link[0].onClick(widget);
                        }

                        return true; // Handled the click
                    } else if (url.startsWith(AppConfig.openDocumentInfoUrl)) {
                        Uri uri = Uri.parse(url);
                        String key = uri.getQueryParameter("key");

                        // Without a listener this branch does not return, so the tap falls through
                        // to the superclass.
                        if (listener != null) {
                            listener.onDeepLinkClicked(primary, secondary, key);
                            return true; // Handled the click
                        }
                    } else {
                        // Default behavior for other links
                        link[0].onClick(widget);
                        return true; // Handled the click
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public ClickableLinkMovementMethod(String primary, String secondary, Context context, ClickableLinkMovementMethod.LinkClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.primary = primary;
        this.secondary = secondary;
    }

    public interface LinkClickListener {
        void onKeyLinkClicked(String key);

        void onDeepLinkClicked(String primary, String secondary, String key);
    }
}
