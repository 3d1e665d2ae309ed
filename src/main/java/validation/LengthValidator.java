package validation;

/**
 * Text of min to max characters. The text is trimmed first unless trim is false (passwords, where
 * spaces count). Without bounds: at least one character.
 */
public class LengthValidator extends Validator {

    private final int min;
    private final int max;
    private final boolean trim;

    public LengthValidator() {
        this(1, Integer.MAX_VALUE);
    }

    public LengthValidator(int min, int max) {
        this(min, max, true);
    }

    public LengthValidator(int min, int max, boolean trim) {
        this.min = min;
        this.max = max;
        this.trim = trim;
    }

    @Override
    public boolean isValid(String text) {
        String value = text == null ? "" : trim ? text.trim() : text;
        return value.length() >= min && value.length() <= max;
    }
}
