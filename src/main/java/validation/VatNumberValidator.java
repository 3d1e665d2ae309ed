package validation;

/**
 * An Italian VAT number (partita IVA): 11 digits whose last is the check digit of the first ten
 * (odd positions summed, even positions doubled less 9 when above 9).
 */
public class VatNumberValidator extends Validator {

    @Override
    public boolean isValid(String text) {
        String value = text == null ? "" : text.trim();
        if (!value.matches("[0-9]{11}")) return false;
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            int digit = value.charAt(i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return (10 - sum % 10) % 10 == value.charAt(10) - '0';
    }
}
