/*
 * Speaks a text through the screen reader. It logs the text and, only if the AccessibilityManager
 * reports enabled, sends a TYPE_ANNOUNCEMENT event carrying that text, tagged with the class name
 * and package of the given context. When accessibility is off, only the log line runs.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityUtility {

    private static final String TAG = AccessibilityUtility.class.getSimpleName();

    public static void onMessageToVocalize(String toVocalizeText, Context context) {
        CustomLogger.i(TAG, "onMessageToVocalize: " + toVocalizeText);
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if(accessibilityManager.isEnabled()){
            AccessibilityEvent e = AccessibilityEvent.obtain();
            e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            e.setClassName(context.getClass().getName());
            e.setPackageName(context.getPackageName());

            List<CharSequence> textList = e.getText();
            textList.add(toVocalizeText);

            accessibilityManager.sendAccessibilityEvent(e);
        }
    }
}
