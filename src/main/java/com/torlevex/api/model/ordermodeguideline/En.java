package com.torlevex.api.model.ordermodeguideline;

/**
 * The English guideline of an order mode. No caller reads its content yet, so it holds no
 * fields.
 */
public class En {
}
