package validation;

/**
 * A rule a form field's text must meet; InputValidator checks fields against one.
 */
public abstract class Validator {

    /** Whether the text (null counts as empty) meets the rule. */
    public abstract boolean isValid(String text);
}
