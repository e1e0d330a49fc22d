package com.torlevex.api.model;

import com.torlevex.api.model.config.GoGreen;

/**
 * The cart's optional go-green row (view type 10): the go-green settings of the country's config,
 * whose options the user may pick.
 */
public class OptionalGoGreenConfig extends GoGreen {

    @Override
    public int getItemViewType() {
        return 10;
    }
}
