package com.torlevex.api.model.menu;

/**
 * A customisation option of a product (bundle or configurable); the option type tells which.
 */
public interface CustomizationDetailRawInterface {

    int getOptionType();
}
