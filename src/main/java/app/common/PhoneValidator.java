package app.common;

import com.torlevex.api.model.config.ValidationError;

import java.util.regex.Pattern;

/**
 * Checks what was typed in the sign-in field: a phone number in the country's form, or an e-mail
 * address for the e-mail sign-in. validate gives null for a valid value.
 */
public class PhoneValidator {

    private final String phoneRegex;
    private final String emailRegex;

    public PhoneValidator(String phoneRegex, String emailRegex) {
        this.phoneRegex = phoneRegex;
        this.emailRegex = emailRegex;
    }

    /** EMPTY_DATA when nothing was typed, INVALID_DATA when it is neither form, else null. */
    public ValidationError validate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return ValidationError.EMPTY_DATA;
        }
        String text = value.trim();
        if (Pattern.matches(phoneRegex, text) || (emailRegex != null && text.contains("@") && Pattern.matches(emailRegex, text))) {
            return null;
        }
        return ValidationError.INVALID_DATA;
    }
}
