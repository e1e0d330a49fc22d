package com.torlevex.api.model.nativeDisplay;

/**
 * Marks a model that a native-display message can fill (home widget data, native-display message).
 */
public interface ICTNativeModel {
}
