package validation;

/**
 * Letters (accented ones too), digits, spaces and the marks of names and places (' . -), min to
 * max characters.
 */
public class AlphanumericValidator extends LengthValidator {

    public AlphanumericValidator(int min, int max) {
        super(min, max);
    }

    @Override
    public boolean isValid(String text) {
        return super.isValid(text) && text.trim().matches("[\\p{L}0-9 '.\\-]*");
    }
}
