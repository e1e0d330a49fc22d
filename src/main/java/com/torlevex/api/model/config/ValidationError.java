package com.torlevex.api.model.config;

/**
 * Why a form value was rejected: nothing entered, not in the expected form, or not the expected
 * length (the 4-digit OTP).
 */
public enum ValidationError {
    EMPTY_DATA,
    INVALID_DATA,
    INCORRECT_LENGTH
}
