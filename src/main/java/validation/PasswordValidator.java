package validation;

/**
 * A password of min to max characters, spaces counted. When strict, it must also hold a digit, an
 * upper and a lower case letter and a special character (the registration rule; the same kinds
 * CryptoUtil.passwordStrength scores).
 */
public class PasswordValidator extends LengthValidator {

    private static final String SPECIAL = "!\"#$%&'()*+,-./:;<=>?@[]^_`{|}~\\";

    private final boolean strict;

    public PasswordValidator(int min, int max, boolean strict) {
        super(min, max, false);
        this.strict = strict;
    }

    @Override
    public boolean isValid(String text) {
        if (!super.isValid(text)) return false;
        if (!strict) return true;
        boolean digit = false, upper = false, lower = false, special = false;
        for (char c : text.toCharArray()) {
            digit |= Character.isDigit(c);
            upper |= Character.isUpperCase(c);
            lower |= Character.isLowerCase(c);
            special |= SPECIAL.indexOf(c) >= 0;
        }
        return digit && upper && lower && special;
    }
}
