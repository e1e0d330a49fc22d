package com.torlevex.api.model.ordermodeguideline;

/**
 * The Arabic guideline of an order mode. No caller reads its content yet, so it holds no fields.
 */
public class Ar {
}
