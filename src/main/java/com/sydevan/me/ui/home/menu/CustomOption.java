package com.sydevan.me.ui.home.menu;

import com.torlevex.api.model.config.GoGreenOptions;

/** A go-green option the user changed and its place among the options. */
public class CustomOption {

    private final int position;
    private final GoGreenOptions option;

    public CustomOption(int position, GoGreenOptions option) {
        this.position = position;
        this.option = option;
    }

    public int getPosition() {
        return position;
    }

    public GoGreenOptions getOption() {
        return option;
    }
}
