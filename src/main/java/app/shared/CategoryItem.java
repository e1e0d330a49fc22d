package app.shared;

/**
 * A category row of the cart list. No caller reads its content yet, so it holds no fields.
 */
public class CategoryItem {
}
