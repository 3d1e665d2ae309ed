/*
 * Shows the first and last four characters around "..."; text under four characters throws.
 */
package app.automotive;

public class StringMasker {

    public static String maskMiddle(String text) {
        int len = text.length();
        String first = text.substring(0, 4);
        String last = text.substring(len-4, len);
        return first + "..." + last;
    }

}
