package app.common;

/**
 * A back-end answer read from JSON text. No caller reads its content yet, so it holds no fields.
 */
public class ResponseModel {
}
