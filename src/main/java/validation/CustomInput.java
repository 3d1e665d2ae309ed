package validation;

/**
 * The password rule of the sign-in screens, under the name they use: see PasswordValidator.
 */
public class CustomInput extends PasswordValidator {

    public CustomInput(int min, int max, boolean strict) {
        super(min, max, strict);
    }
}
