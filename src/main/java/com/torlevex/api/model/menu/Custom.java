package com.torlevex.api.model.menu;

/**
 * The "custom" part of a category. No caller reads its content yet, so it holds no fields.
 */
public class Custom {
}
