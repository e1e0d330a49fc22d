package com.torlevex.api.model.config;

/** The cart's go-green row (view type 9): the go-green settings shown without a choice. */
public class GoGreenConfig extends GoGreen {

    @Override
    public int getItemViewType() {
        return 9;
    }
}
