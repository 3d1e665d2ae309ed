package validation;

import java.util.regex.Pattern;

/**
 * An email address: local part, "@", a domain with at least one dot; up to 255 characters.
 */
public class EmailValidator extends Validator {

    private static final Pattern EMAIL =
            Pattern.compile("[A-Za-z0-9._%+'\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}");

    @Override
    public boolean isValid(String text) {
        return text != null && text.trim().length() <= 255 && EMAIL.matcher(text.trim()).matches();
    }
}
