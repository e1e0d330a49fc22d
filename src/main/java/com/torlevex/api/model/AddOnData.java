package com.torlevex.api.model;

/**
 * The add-ons a product keeps per option for the screens. No caller reads it yet, so it holds no
 * fields.
 */
public class AddOnData {
}
