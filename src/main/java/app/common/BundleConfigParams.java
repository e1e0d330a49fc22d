package app.common;

/**
 * The customisation a bundle product is shown with. No caller reads its content yet, so it holds
 * no fields.
 */
public class BundleConfigParams {
}
