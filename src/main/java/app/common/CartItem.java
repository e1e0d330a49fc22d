package app.common;

/**
 * One cart line as the cart validation request sends it. No caller reads its content yet, so it
 * holds no fields.
 */
public class CartItem {
}
