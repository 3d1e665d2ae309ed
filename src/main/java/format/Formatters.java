package format;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * SimpleDateFormat keeps mutable state, so every method builds its own instance instead of sharing
 * one. Patterns and separators follow the default locale unless set explicitly.
 */
@SuppressLint("SimpleDateFormat")
public class Formatters {

    /**
     *
     * @param input data nel formato mese/anno (es. 01/01 , 03/05 , 10/10)
     * @return data formattata MM/yy
     */
    public static String formatMonthYear(String input) {
        Date date = new Date();
        // Parsing is lenient and the result is re-emitted as MM/yy. For example "1/05" gives
        // "01/05" and "13/05" rolls over to "01/06". Unparsable input yields the current month and
        // year.
        DateFormat simple = new SimpleDateFormat("MM/yy");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simple.format(date);
    }

    /**
     *
     * @param input data string nel formato yyyy-MM-dd'T'HH:mm:ss
     * @return data formattata dd/MM/yyyy
     */
    public static String formatDateFromIso(String input) {
        Date date = new Date();
        // No zone is in the pattern, so the text is read in the device time zone. DateFormat.parse
        // stops at the last matched field, so a trailing offset or fraction is ignored. On failure
        // the current date is formatted instead.
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate(date);
    }

    /**
     *
     * @param input data nel formato yyyy-MM-dd'T'HH:mm:ss
     * @return formato data formattata dd/MM/yyyy - HH:mm
     */
    public static String formatDateTimeFromIso(String input) {
        Date date = new Date();
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDateTimeDash(date);
    }

    /**
     *
     * @param date data da formattare
     * @return HH:mm
     */
    public static String formatTime(Date date) {
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // A null date makes format throw, so this returns null.
        String time = null;
        try {
            time = timeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     *
     * @param input data string nel formato yyyy-MM-dd'T'HH:mm:ss
     * @return HH:mm
     */
    public static String formatTimeFromIsoString(String input) {
        Date date = new Date();
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatTime(date);
    }

    /**
     *
     * @param input data string nel formato yyyy-MM-dd'T'HH:mm:ss
     * @return HH:mm
     */
    public static String formatTimeFromIsoText(String input) {
        Date date = new Date();
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatTime(date);
    }

    /**
     *
     * @param value numero
     * @return numero con uno zero iniziale se minore di 10
     */
    public static String padTwoDigits(int value) {
        // For example 7 gives "07" and 12 gives "12".
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     *
     * @param amount importo da formattare
     * @param unit unità da aggiungere (opzionale)
     * @return importo con due cifre decimali seguito dall'unità, se presente
     */
    public static String formatDecimalWithUnit(BigDecimal amount, String unit) {
        if (amount != null) {
            // The integer-digit minimum keeps a leading zero, so 0.5 gives "0.50" and not ".50".
            // The pattern has no grouping, so 1234.5 gives "1234.50". The decimal separator
            // follows the default locale, and rounding is half-even.
            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);
            df.setMinimumIntegerDigits(1);
            String formattedAmount = df.format(amount.doubleValue());
            if (unit != null) {
                formattedAmount += " " + unit;
            }
            return formattedAmount;
        } else {
            return "--";
        }
    }

    /**
     * Parse an ISO date into a {@link Date} object
     *
     * @param value The date string to parse into a {@link Date} object
     * @return {@link Date} or the current date in case of errors
     */
    public static Date parseIsoDate(String value) {
        Date date = new Date();
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parsing the Date
            return simple.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public static Spannable highlightTerms(String text, int color, String... lookFor) {
        // Offsets are found in the rendered text after tags are stripped. Only the first,
        // case-sensitive match of each term is styled.
        Spanned content = Html.fromHtml(text);
        Spannable cSpan = new SpannableString(content);
        for (String v : lookFor) {
            String cContent = cSpan.toString();
            int start = cContent.indexOf(v);
            if (start < 0) continue;
            int end = start + v.length();
            cSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cSpan.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return cSpan;
    }

    public static String formatCentsWithUnit(Integer amount, String unit) {

        if (amount != null) {
            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
            df.setMinimumIntegerDigits(1);
            // The input is in cents, so 1999 gives "19.99" in a locale that uses a dot.
            String formattedAmount = df.format(amount.doubleValue() / 100);
            if (unit != null) {
                formattedAmount += " " + unit;
            }
            return formattedAmount;
        } else {
            return "--";
        }
    }

    public static String formatAmountWithUnit(int amount, String unit) {
        // The amount is not divided, so 1500 gives "1,500.00" followed by the unit, with
        // default-locale symbols.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(amount) + " " + unit;
    }

    public static String formatItalianAmount(Double amount, String unit) {
        if (amount != null) {
            // set italian locale
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ITALIAN);

            // set comma for decimals
            symbols.setDecimalSeparator(',');
            // set dot separator for thousands
            symbols.setGroupingSeparator('.');

            // With fixed symbols the output does not depend on the device locale: 1234.5 gives
            // "1.234,50".
            DecimalFormat df = new DecimalFormat("#,##0.00", symbols);
            return df.format(amount) + " " + unit;
        } else {
            return "--";
        }
    }

    public static String formatFloatAmountWithUnit(Float amount, String unit) {
        if (amount != null) {
            DecimalFormat df = new DecimalFormat("#,##0.00");//in case there is more than 2 decimal digits (depends on the currency amount)
            return df.format(amount) + " " + unit;
        } else {
            return "--";
        }
    }

    public static int toCents(Double amount) {
        // A null amount throws on unboxing. Rounding rather than truncating matters because 19.99
        // * 100 can come out just under 1999.
        Double tmp = amount * 100;
        return (int) Math.round(tmp);
    }

    public static String formatFloat(Float originalAmount) {
        if (originalAmount != null) {

            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(originalAmount);
        } else return "-";
    }

    public static String formatCentsWithComma(Integer amount) {

        if (amount != null) {
            Double dAmount = amount.doubleValue() / 100;
            String formattedAmount = null;

            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
            df.setMinimumIntegerDigits(1);
            formattedAmount = df.format(dAmount);
            // The pattern has no grouping, so the only possible dot is the decimal point. 12345
            // gives "123,45". In a comma locale there is nothing to replace.
            if (formattedAmount.contains(".")) {
                formattedAmount = formattedAmount.replace('.', ',');
            }
            return formattedAmount;
        } else {
            return "--";
        }
    }

    public static String formatCentsWithUnitComma(Integer amount, String unit) {

        if (amount != null) {
            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
            df.setMinimumIntegerDigits(1);
            String formattedAmount = df.format(amount.doubleValue() / 100);

            if (formattedAmount.contains(".")) {
                formattedAmount = formattedAmount.replace('.', ',');
            }

            if (unit != null) {
                formattedAmount += " " + unit;
            }
            return formattedAmount;
        } else {
            return "--";
        }
    }

    public static String formatWholeUnits(Integer amount) {

        if (amount != null) {
            DecimalFormat df = new DecimalFormat("##");//in case there is no decimal
            df.setMinimumFractionDigits(0);
            df.setMaximumFractionDigits(0);
            df.setMinimumIntegerDigits(1);
            // There are no fraction digits and rounding is half-even, so 150 gives "2" and 250
            // also gives "2".
            return df.format(amount.doubleValue() / 100d);
        } else {
            return "--";
        }
    }

    /**
     * Converts cents to a comma-decimal string, dropping ",00" for amounts of at least 100 cents
     * (es. 50 ct is 0,50 while 5000 ct is 50)
     */
    public static String formatCentsTrimmed(Integer amount) {

        if (amount != null) {

            Double dAmount = amount.doubleValue() / 100;

            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            // The pattern has no grouping, so only the decimal separator matters here.
            symbols.setDecimalSeparator(',');

            DecimalFormat df = new DecimalFormat("0.00", symbols);
            String formattedAmount = df.format(dAmount);
            // 5000 gives "50", 50 gives "0,50", and 0 gives "0,00". Negative amounts always keep
            // ",00" because of the amount check.
            if (formattedAmount.endsWith(",00") && amount >= 100) {
                return formattedAmount.substring(0, formattedAmount.length() - 3);
            } else {
                return formattedAmount;
            }
        } else {
            return "--";
        }

    }

    public static String groupFourChars(String s) {
        if (s == null) return s;
        // add a space every 4 alphanumeric char
        return s.replaceAll("[A-Za-z\\d*]{4}", "$0 ");
    }

    public static String formatDate(Date date) {

        // A null date gives "" here, while the other Date formatters return null.
        if (date == null) return "";

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String output = null;

        try {
            output = dateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDateInZone(Date date, String zoneId) {

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String output = null;

        try {
            // An unknown zone id makes TimeZone.getTimeZone fall back to GMT; it does not throw.
            dateFormat.setTimeZone(TimeZone.getTimeZone(zoneId));
            output = dateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDateUtc(Date date) {
        return formatDateInZone(date, "UTC");
    }

    public static String formatIsoDateTime(Date date) {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String output = null;

        try {
            output = format.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDateTimeMinutes(Date date) {

        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String output = null;

        try {
            output = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDateTimeDash(Date date) {
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
        String output = null;
        try {
            output = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDayMonth(Date date) {

        DateFormat dateFormat = new SimpleDateFormat("dd/MM");
        String output = null;

        try {
            output = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatDecimalComma(Double theAmount) {

        if (theAmount == null) return "";

        String formattedAmount;
        DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
        df.setMinimumIntegerDigits(1);
        formattedAmount = df.format(theAmount);

        if (formattedAmount.contains(".")) {
            formattedAmount = formattedAmount.replace('.', ',');
        }


        return formattedAmount;
    }


    public static Double centsToUnits(Integer amount) {
        // A null amount throws on unboxing.
        return amount / 100d;
    }


    public static String formatOptionalDecimal(Double optional) {

        if (optional == null) return "";
        else if (optional % 1 == 0) { /* remove decimal if not present */
            return String.valueOf(optional.longValue());
        } else return formatDecimalComma(optional);

    }

    public static String formatIntegerWithUnit(Integer amount, String unit) {
        if (amount != null) {
            return amount + " " + unit;
        } else {
            return "--";
        }
    }

    public static String formatThousands(Integer value) {

        if (value != null) {
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
            dfs.setGroupingSeparator('.');
            // With a dot as the grouping separator, 1234567 gives "1.234.567".
            DecimalFormat df = new DecimalFormat("###,###.##", dfs);
            return df.format(value.longValue());
        } else {
            return "--";
        }

    }

    public static String formatThousandthsComma(Double amount) {

        if (amount != null) {
            String formattedAmount = null;
            // The value is scaled by a thousand, so 1500.0 gives "1,50".
            amount /= 1000;

            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
            df.setMinimumIntegerDigits(1);
            formattedAmount = df.format(amount);

            if (formattedAmount.contains(".")) {
                formattedAmount = formattedAmount.replace('.', ',');
            }

            return formattedAmount;

        } else {
            return "--";
        }
    }

    public static String formatDoubleComma(Double amount) {

        if (amount != null) {
            String formattedAmount = null;

            DecimalFormat df = new DecimalFormat("##.00");//in case there is no decimal
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);//in case there is more than 2 decimal digits (depends on the currency amount)
            df.setMinimumIntegerDigits(1);
            formattedAmount = df.format(amount);

            if (formattedAmount.contains(".")) {
                formattedAmount = formattedAmount.replace('.', ',');
            }

            return formattedAmount;

        } else {
            return "--";
        }
    }

    public static String normalizeDate(String input) {
        Date date = new Date();
        // Parsing is lenient, so a one-digit day or month comes back zero-padded. Unparsable input
        // yields today's date.
        DateFormat simple = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Parsing the Date
            date = simple.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simple.format(date);
    }


}
