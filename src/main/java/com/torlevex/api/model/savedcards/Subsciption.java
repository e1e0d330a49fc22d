package com.torlevex.api.model.savedcards;

/**
 * The subscription part of a saved card. No caller reads its content yet, so it holds no fields.
 */
public class Subsciption {
}
