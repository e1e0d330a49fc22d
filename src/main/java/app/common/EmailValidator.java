package app.common;

import com.torlevex.api.model.config.ValidationError;

import java.util.regex.Pattern;

/**
 * Checks an e-mail address against the app's e-mail pattern. validate gives null for a valid one.
 */
public class EmailValidator {

    private final String emailRegex;

    public EmailValidator(String emailRegex) {
        this.emailRegex = emailRegex;
    }

    /** EMPTY_DATA when nothing was typed, INVALID_DATA when it is not an address, else null. */
    public ValidationError validate(String email) {
        if (email == null || email.isEmpty()) {
            return ValidationError.EMPTY_DATA;
        }
        return Pattern.matches(emailRegex, email) ? null : ValidationError.INVALID_DATA;
    }
}
