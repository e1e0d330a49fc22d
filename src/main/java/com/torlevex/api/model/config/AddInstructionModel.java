package com.torlevex.api.model.config;

import com.torlevex.api.model.ICartItem;

/**
 * The cart's instructions row (view type 7): the order note, shown first as the prompt to add one
 * (the initial view).
 */
public class AddInstructionModel implements ICartItem {

    private final Instructions instructions;
    private final boolean initialView;

    public AddInstructionModel(Instructions instructions, boolean initialView) {
        this.instructions = instructions;
        this.initialView = initialView;
    }

    public Instructions getInstructions() {
        return instructions;
    }

    public boolean isInitialView() {
        return initialView;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }
}
