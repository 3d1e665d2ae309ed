package validation;

/**
 * Only digits, min to max of them (postal codes, phone numbers, SMS codes).
 */
public class DigitsValidator extends LengthValidator {

    public DigitsValidator(int min, int max) {
        super(min, max);
    }

    @Override
    public boolean isValid(String text) {
        return super.isValid(text) && text.trim().matches("[0-9]*");
    }
}
