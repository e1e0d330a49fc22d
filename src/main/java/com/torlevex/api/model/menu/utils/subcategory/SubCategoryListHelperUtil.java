package com.torlevex.api.model.menu.utils.subcategory;

/**
 * The sub-category state a product keeps for the screens. No caller reads it yet, so it holds no
 * fields.
 */
public class SubCategoryListHelperUtil {
}
