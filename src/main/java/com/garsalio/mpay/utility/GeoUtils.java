/*
 * Collects static helpers with no fields of their own, so they can be called in any order. They
 * look up resource ids by composed names and map status, card, plug and result codes to drawables
 * and labels. They also convert units and distances, animate views open and closed, and handle
 * bitmaps and Base64 files. Other helpers check the running build, installed packages and cookies.
 * Each method works from its arguments, the given Context, the ResultCodes arrays and system
 * singletons such as Build, CookieManager and Resources.getSystem().
 */
package com.garsalio.mpay.utility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;

import app.geo.GeoPoint;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class GeoUtils {

    /**
     * Tries the string resource TITLE_REFUEL_STATUS_<status>_<subStatus> first, then
     * TITLE_REFUEL_STATUS_<status>, then the generic unknown title. getIdentifier returns 0 when
     * no resource has the name. A null subStatus is joined as the text "null", so status "A" with
     * no sub-status first tries TITLE_REFUEL_STATUS_A_null.
     */
    public static int getRefuelStatusTitleId(Context context, String status, String subStatus) {
        if (status == null) {
            return R.string.unknown_refuel_status;
        }
        String packageName = context.getPackageName();
        String specificStatus = "TITLE_REFUEL_STATUS_" + status + "_" + subStatus;
        String generalStatus = "TITLE_REFUEL_STATUS_" + status;
        int idSubStatus = context.getResources().getIdentifier(specificStatus, "string", packageName);
        if (idSubStatus > 0) {
            return idSubStatus;
        } else {
            int idStatus = context.getResources().getIdentifier(generalStatus, "string", packageName);
            if (idStatus > 0) {
                return idStatus;
            } else {
                return R.string.unknown_refuel_status;
            }
        }
    }

    /**
     * True as soon as any filter is named CARTEENI, in any case, with its value flag set. A null
     * or empty list gives false.
     */
    public static boolean hasCarteEniFilter(List<Filter> filters) {
        if (filters != null && filters.size() > 0) {
            for (Filter f : filters) {
                if (f.getName().equalsIgnoreCase("CARTEENI") && f.isValue() == true) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true on the first Build field that starts with or contains a listed emulator marker.
     * Because the tests are substring checks, a PRODUCT that merely contains "sdk" already counts.
     */
    public static boolean isEmulator() {
        String BRAND = Build.BRAND;
        if (BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true;
        }
        String FINGERPRINT = Build.FINGERPRINT;
        if (FINGERPRINT.startsWith("generic") || FINGERPRINT.startsWith("unknown")) {
            return true;
        }
        String HARDWARE = Build.HARDWARE;
        if (HARDWARE.contains("goldfish") || HARDWARE.contains("ranchu")) {
            return true;
        }
        String MODEL = Build.MODEL;
        if (MODEL.contains("google_sdk") || MODEL.contains("Emulator") || MODEL.contains("Android SDK built for x86")) {
            return true;
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            return true;
        }
        String PRODUCT = Build.PRODUCT;
        if (PRODUCT.contains("sdk_google") || PRODUCT.contains("google_sdk") || PRODUCT.contains("sdk")
                || PRODUCT.contains("sdk_x86") || PRODUCT.contains("sdk_gphone64_arm64") || PRODUCT.contains("vbox86p")
                || PRODUCT.contains("emulator") || PRODUCT.contains("simulator")) {
            return true;
        }
        return false;
    }


    /**
     * Exact, case-sensitive lookup in ResultCodes.retryCodes.
     */
    public static boolean isRetryCode(String result) {
        return Arrays.asList(ResultCodes.retryCodes).contains(result);
    }

    /**
     * A null code is never reported as a failure, other or success code by this method or the two
     * below it.
     */
    public static boolean isFailureCode(String result) {
        if (result == null) {
            return false;
        }
        return Arrays.asList(ResultCodes.failureCodes).contains(result);
    }

    public static boolean isOtherCode(String result) {
        if (result == null) {
            return false;
        }
        return Arrays.asList(ResultCodes.otherCodes).contains(result);
    }

    public static boolean isSuccessCode(String result) {
        if (result == null) {
            return false;
        }
        return Arrays.asList(ResultCodes.successCodes).contains(result);
    }

    /**
     * Compares calendar dates only, by formatting both as yyyyMMdd in the default time zone, so
     * any time of day tomorrow matches. Adding to DAY_OF_YEAR also rolls the month and year, so on
     * 31 December it yields 1 January.
     */
    public static boolean isTomorrow(Calendar cal) {

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String calString = sdf.format(cal.getTime());
        String tomorrowString = sdf.format(tomorrow.getTime());

        return calString.equals(tomorrowString);

    }

    /**
     * A non-empty id such as "42" gives "dynamicDialogId42"; a null or empty id gives an empty
     * string.
     */
    public static String buildDynamicDialogId(String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }
        return "dynamicDialogId" + id;
    }

    /**
     * Keeps the first one or two characters of the part before "@" and the whole part from "@" on.
     * The rest of the local part becomes a fixed run of asterisks, whatever its length, so for a
     * local part "abcd" only "ab" stays visible. Text without "@" is returned unchanged.
     */
    public static String maskEmail(String email) {
        int index = email.indexOf("@");
        if (index == -1) {
            return email;
        }
        String emailUsername = email.substring(0, index);
        if (emailUsername.length() == 1) {
            return email.charAt(0) + "***********" + email.substring(index);
        }
        return email.substring(0, 2) + "***********" + email.substring(index);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Any failure, such as no
     * app handling the URL, is logged and not rethrown.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW);
            browseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browseIntent.setData(Uri.parse(url));
            context.startActivity(browseIntent);
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * True when the value has a fractional part. 2.5 leaves 0.5 and gives true, 3.0 gives false,
     * and -2.5 minus floor -3 leaves 0.5, so it is also true.
     */
    public final static boolean isNotWhole(Double value) {
        return value - Math.floor(value) != 0;
    }


    /**
     * Divides by the density factor and rounds to nearest. 300 px at density 2.0 gives 150 dp, and
     * 301 px gives 151 because 150.5 rounds up.
     */
    public static int pxToDp(int px, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.density));
    }



    /**
     * True only if a file exists at this fixed system library path.
     */
    public static boolean hasFridaAgentFile() {
        File fridaServer = new File("/system/lib/libfrida-agent.so");
        if (fridaServer.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Class.forName loads the class through this class's loader, so the result is true only when a
     * class with this exact name is reachable from the app.
     */
    public static boolean isFridaClassPresent() {
        try {
            Class<?> clazz = Class.forName("com.example.frida.Frida");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any non-null value of this JVM system property counts, even an empty one.
     */
    public static boolean hasFridaProperty() {
        String prop = System.getProperty("frida.version");
        if (prop != null) {
            return true;
        }
        return false;
    }

    /**
     * Reads the activity list of a fixed package and looks for one activity by its full class
     * name. If the package is not installed, NameNotFoundException is caught and the result is
     * false; a null package info or activity list only logs and also gives false.
     */
    public static boolean hasMasterpassActivity(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo queryPPay = pm.getPackageInfo("com.posteitaliane.spim",
                    PackageManager.GET_ACTIVITIES);
            if (queryPPay != null) {
                ActivityInfo[] activities = queryPPay.activities;
                if (activities != null) {
                    for (ActivityInfo activityInfo : activities) {
                        if (activityInfo.name != null &&
                                activityInfo.name.equals("it.posteitaliane.df_masterpass.MasterpassActivity")) {
                            return true;
                        }
                    }
                } else {
                    android.util.Log.e("TAG", "query ppay app error");
                }
            } else {
                android.util.Log.e("TAG", "query ppay app error");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A PIN passes only if StringUtils.isNumeric accepts it, which rejects null and empty text. It
     * must also have no digit repeated four times in a row anywhere, and its first four digits
     * must not step up or down by one. 1111 and 1234 fail, 1357 passes, and 122223 fails on the
     * repeat.
     */
    public static boolean isStrongPin(String pin) {
        if (!StringUtils.isNumeric(pin)) return false;
        char[] digits = pin.toCharArray();
        Pattern repeated = Pattern.compile("([0-9])\\1{3}");
        if (repeated.matcher(pin).find()) return false;
        if (!isNotSequential(digits)) return false;
        return true;
    }

    // rejects ascending and descending runs such as 1234 or 4321
    private static boolean isNotSequential(char[] digits) {
        // Compares char codes, and the digits 0 to 9 have consecutive codes, so adding 1 gives the
        // next digit. No wrap-around is made: 8901 passes, because '9' + 1 is ':' and not '0'.
        // Only the first four positions are examined.
        if (digits[1] == digits[0] + 1 && digits[2] == digits[1] + 1 && digits[3] == digits[2] + 1) return false;
        if (digits[3] == digits[2] - 1 && digits[2] == digits[1] - 1 && digits[1] == digits[0] - 1) return false;
        return true;
    }


    /**
     * Removes all WebView cookies without a completion callback, then asks the manager to write
     * its store to persistent storage.
     */
    public static void clearCookies(Context context) {
        Log.logDebugTagged("CookieManager", "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Removes only the notification posted with this same fixed id and no tag. Any failure,
     * including a null service, is logged instead of thrown.
     */
    public static void cancelNotification(Context ctx) {
        try {
            Log.logDebug("CANECEL NOTIFICATION");
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(12341);

        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Animates the layout height down to 0 over one second, then hides the view and gives it back
     * its WRAP_CONTENT height, so it has its size again when it is shown.
     */
    public static void animateCollapse(final View v) {
        // Starts from the height measured in the last layout pass; a view that was never measured
        // reports 0, so there is nothing to shrink.
        ValueAnimator animator = ValueAnimator.ofInt(v.getMeasuredHeight(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                // Setting the height on the LayoutParams shows only after requestLayout starts a
                // new measure and layout pass.
                v.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                v.setVisibility(View.GONE);
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * The source is recycled before returning, so callers must use only the returned bitmap. With
     * the filter flag the rotated pixels are smoothed, and 90 degrees turns a 400x300 source into
     * 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        src.recycle();
        return bitmap;
    }

    /**
     * Divides in float, so 1999 cents gives 19.99 as the nearest float value.
     */
    public static float centsToUnits(int amount) {
        return amount / 100f;
    }

    /**
     * Decodes the Base64 text and XORs the bytes with the key's default-charset bytes. The result
     * is read back as a string in the platform default charset. Running the XOR again with the
     * same key gives back the original bytes.
     */
    public static String decodeXorBase64(String encoded, String key) {
        // this way key can be any length dude!
        byte[] data2 = Base64.decode(encoded, Base64.NO_WRAP);
        data2 = xorBytes(data2, key.getBytes());
        return new String(data2);
    }

    /**
     * The output has the length of a, and byte i is combined with b[i % b.length], so a 3-byte key
     * is applied as 0,1,2,0,1,2 and so on.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) ((a[i] & 0xFF) ^ (b[i % b.length] & 0xFF));
        }
        return out;
    }

    /**
     * Uses the system display metrics, so no Context is needed. 16 dp at density 2.75 gives 44 px.
     */
    public static int systemDpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.density));
    }

    /**
     * The cast truncates, so 10.5 dp at density 1.5 gives 15.75 and returns 15. If reading the
     * metrics throws, the dp value itself is returned as pixels.
     */
    public static int dipToPx(Context context, float dp) {
        int px = 0;
        try {
            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            Log.logException(e);
            px = (int) dp;
        }
        return px;
    }

    /**
     * Each dp value is converted to pixels and truncated. The margins are set only when the view's
     * layout params support them; otherwise the call changes nothing.
     */
    public static void setMarginsDp(View v, int left, int top, int right, int bottom, Context context) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Resources resources = context.getResources();

            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, resources.getDisplayMetrics());
            top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, resources.getDisplayMetrics());
            right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, resources.getDisplayMetrics());
            bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, resources.getDisplayMetrics());

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * Title and subject are added only when non-empty, while the text is always sent. Wrapping the
     * intent in a chooser shows the system share sheet every time. Unlike openUrl, no NEW_TASK
     * flag is set here.
     */
    public static void shareText(String title, String text, String subject, Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (title != null && !title.isEmpty()) {
            sendIntent.putExtra(Intent.EXTRA_TITLE, title);
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null && !subject.isEmpty()) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        context.startActivity(shareIntent);
    }

    /**
     * Measures the view at its natural height, then sets the height to 1 px before showing it, so
     * it appears without first drawing at full size. The height then grows to the measured value
     * over one second. At the end the height returns to WRAP_CONTENT, so later content changes
     * resize the view.
     */
    public static void expandView(final View v) {
        // Before the first layout the parent has no width yet; the width is then left unbounded.
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(1, v.getMeasuredHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                v.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Counts whole 24-hour spans and truncates toward zero. date1 36 hours after date2 gives 1,
     * and 36 hours before gives -1.
     */
    public static int daysBetween(Calendar date1, Calendar date2) {
        long diff = date1.getTimeInMillis() - date2.getTimeInMillis();
        return (int) (diff / (24 * 60 * 60 * 1000));
    }

    /**
     * A null outcome becomes "", since switching on a null string throws; it then falls to the
     * default branch. UNPAID and the default branch depend on the receipt type: FUEL, in any case,
     * gets the receipt icons and other types get the ticket icons. The listed numeric codes get
     * the same icon whatever the type, so "1004" always shows the warning icon.
     */
    public static int getReceiptIcon(String outcome, String failureCode, String receiptType) {

        if (outcome == null) {
            outcome = "";
        }

        switch (outcome) {
            case "UNPAID":
                if (receiptType != null && receiptType.equalsIgnoreCase("FUEL")) {
                    return R.drawable.ic_warning_receipt;
                } else {
                    return R.drawable.ticket_alert;
                }
            case "1003":
            case "1004":
            case "1005":
            case "1006":
                return R.drawable.ic_warning_receipt;
            case "0003":
            case "0005":
            case "0006":
            case "0012":
            case "0014":
            case "0016":
                return R.drawable.ic_error_receipt;
            default:
                if (receiptType != null && receiptType.equalsIgnoreCase("FUEL")) {
                    return R.drawable.ic_error_receipt;
                } else {
                    return R.drawable.ticket_error;
                }
        }
    }

    /**
     * Below 1000 the distance is shown in whole metres; from 1000 up it is shown in kilometres
     * with two decimals. 850 gives "850m", and 1234 gives "1.23km", or "1,23km" where the default
     * locale uses a decimal comma.
     */
    public static String formatDistance(int distance) {
        if (distance < 1000) {
            return String.valueOf(distance) + "m";
        } else {
            DecimalFormat twoDForm = new DecimalFormat("0.00");
            double distanceKm = 0.001 * (double) distance;
            return twoDForm.format(distanceKm) + "km";
        }
    }

    /**
     * Null details, a null or empty type, or an unlisted type all give the generic connector icon;
     * type names must match exactly, including case.
     */
    public static int getPlugIcon(PlugDetails plugDetails) {
        if (plugDetails == null || plugDetails.getPlugType() == null || plugDetails.getPlugType().isEmpty()) {
            return R.drawable.ic_connector;
        }
        switch (plugDetails.getPlugType()) {
            case "CHADEMO":
                return R.drawable.ic_hpc_plug;
            case "CCS":
                return R.drawable.ic_dc_plug;
            case "TYPE3":
                return R.drawable.ic_type_3_plug_white;
            case "TYPE2":
                return R.drawable.ic_ac_plug;
            case "TYPE1":
                return R.drawable.ic_type1_plug_white;
            default:
                return R.drawable.ic_connector;
        }
    }

    /**
     * Null becomes "" so the switch does not throw and falls to the default icon.
     */
    public static int getPaymentResultIcon(String outcome) {
        if (outcome == null) {
            outcome = "";
        }
        switch (outcome) {
            case "ERROR":
                return R.drawable.img_payment_result_info;
            default:
                return R.drawable.img_payment_result_error;
        }
    }

    /**
     * The code is switched on directly, so it must not be null.
     */
    public static int getLoadingDrawable(String code) {
        switch (code) {
            case "0007":
                return R.drawable.start_refuel_loading_drawable;
            case "0009":
                return R.drawable.refuel_loading_drawable;
            default:
                return R.drawable.generic_loading_drawable;
        }
    }

    /**
     * A null card, a null category and any unlisted category all fall back to the generic
     * multicard label. Categories match exactly, including case.
     */
    public static String getMulticardLabel(Card card, Context context) {
        if (card != null) {
            if (card.getCardCategory() == null) {
                return context.getString(R.string.multicard);
            }
            switch (card.getCardCategory()) {
                case "MULTICARD_CARD_DRIVER":
                    return context.getString(R.string.multicard_personal_info_driver_code);
                case "P":
                    return context.getString(R.string.multicard_enipeople);
                case "E":
                    return context.getString(R.string.multicard_easy);
                case "M":
                    return context.getString(R.string.multicard_fleet);
                case "T":
                    return context.getString(R.string.multicard_truck);
                default:
                    return context.getString(R.string.multicard);
            }
        } else {
            return context.getString(R.string.multicard);
        }
    }

    /**
     * Names are tested in order, ignoring case. EASY and MULTICARD share one icon, and null, empty
     * or unknown types get the generic card icon.
     */
    public static int getCardLogo(String cardType) {
        if (cardType == null || cardType.isEmpty()) {
            return R.drawable.ic_credit_card_black;
        } else if (cardType.equalsIgnoreCase("MasterCard")) {
            return R.drawable.matercard_logo_back;
        } else if (cardType.equalsIgnoreCase("Visa")) {
            return R.drawable.visa_logo;
        } else if (cardType.equalsIgnoreCase("Maestro")) {
            return R.drawable.maestro_logo_back;
        } else if (cardType.equalsIgnoreCase("VPay")) {
            return R.drawable.vpay_logo_back;
        } else if (cardType.equalsIgnoreCase("Amex")) {
            return R.drawable.amex_logo;
        } else if (cardType.equalsIgnoreCase("googlepay")) {
            return R.drawable.ic_google_pay_selection;
        } else if (cardType.equalsIgnoreCase("solrabex")) {
            return R.drawable.ic_solrabex_selection;
        } else if (cardType.equalsIgnoreCase("paypal")) {
            return R.drawable.ic_paypal_monogram_full_color;
        } else if (cardType.equalsIgnoreCase("EASY")) {
            return R.drawable.ic_multicard_small;
        } else if (cardType.equalsIgnoreCase("MULTICARD")) {
            return R.drawable.ic_multicard_small;
        } else if (cardType.equalsIgnoreCase("TRUCKPASS")) {
            return R.drawable.ic_multicard_truck_small;
        } else if (cardType.equalsIgnoreCase("ENIPEOPLE")) {
            return R.drawable.multicard_people;
        } else {
            return R.drawable.ic_credit_card_black;
        }
    }

    /**
     * The failure code itself names the string resource, with hyphens turned into underscores
     * because resource names cannot hold them; "E-101" looks up E_101. A null or unmatched code
     * gives the generic error text.
     */
    public static int getErrorMessageId(Context context, String failureCode) {
        if (failureCode == null) {
            return R.string.unknown_error;
        }
        failureCode = failureCode.replace("-", "_");
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(failureCode, "string", packageName);
        if (resId > 0) {
            return resId;
        } else {
            return R.string.unknown_error;
        }
    }

    /**
     * Writes into the app-specific external files directory. An existing file of the same name is
     * replaced. Returns null on any failure.
     */
    public static String saveBase64File(String filename, String base64, Context context) {
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which the
            // catch below turns into a null result.
            byte[] pdfAsBytes = Base64.decode(base64, 0);
            File myFile = new File(context.getExternalFilesDir(null), filename);
            try (FileOutputStream os = new FileOutputStream(myFile)) {
                os.write(pdfAsBytes);
                os.flush();
                os.close();
            }
            // The canonical path has symbolic links and "." or ".." parts resolved.
            return myFile.getCanonicalPath();
        } catch (Exception e) {
            Log.logException(e);
            return null;
        }
    }

    /**
     * Scales so the longer side becomes exactly 1024 px with the aspect ratio kept, enlarging
     * small images as well as shrinking large ones. 4000x3000 gives 1024x768, 500x250 gives
     * 1024x512, and any square gives 1024x1024. src is not recycled here.
     */
    public static Bitmap resizeBitmap(Bitmap src) {
        int MAX = 1024;
        int width = src.getWidth();
        int height = src.getHeight();
        int outWidth = width;
        int outHeight = height;
        if (width > height) {
            outWidth = MAX;
            outHeight = (int) (height / ((float) width / MAX));
        } else if (height > width) {
            outHeight = MAX;
            outWidth = (int) (width / ((float) height / MAX));
        } else {
            outHeight = MAX;
            outWidth = MAX;
        }
        return Bitmap.createScaledBitmap(src, outWidth, outHeight, true);
    }

    public static Bitmap decodeBase64Bitmap(String imageDataBytes)
            throws IllegalArgumentException {
        String imageDataBytesFinal;
        // Split dataURL
        int indexOfC = imageDataBytes.indexOf(',');
        // Accepts a data URL such as "data:image/png;base64,<data>" or bare Base64. Everything up
        // to the first comma is dropped; with no comma, indexOf gives -1 and substring(0) keeps
        // the whole text. BitmapFactory returns null when the bytes are not a known image.
        imageDataBytesFinal = imageDataBytes.substring(indexOfC + 1);
        byte[] bds = Base64.decode(imageDataBytesFinal, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bds, 0, bds.length);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        // Base64.DEFAULT breaks the output into lines of 76 characters joined by newlines.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Great-circle distance in kilometres by the haversine formula on a sphere of radius 6371 km,
     * or null if either point is null. Here a is the squared half-chord and c the central angle in
     * radians. Two points one degree of latitude apart give about 111.2 km.
     */
    public static Double distanceKm(GeoPoint poi1, GeoPoint poi) {
        if (poi1 == null || poi == null) {
            return null;
        } else {
            final int R = 6371; // Radius of the earth

            Double latDistance = Math.toRadians(poi.latitude - poi1.latitude);
            Double lonDistance = Math.toRadians(poi.longitude - poi1.longitude);
            Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                    + Math.cos(Math.toRadians(poi1.latitude)) * Math.cos(Math.toRadians(poi.latitude))
                    * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
            Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            Double distance = R * c;

            return distance;
        }
    }
}
