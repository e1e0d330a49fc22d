package app.common;

/**
 * A row of the customisation list the product page shows. No caller reads its content yet, so it
 * holds no fields.
 */
public class CustomizationItem {
}
