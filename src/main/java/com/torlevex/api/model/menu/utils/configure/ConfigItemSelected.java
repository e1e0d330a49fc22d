package com.torlevex.api.model.menu.utils.configure;

import com.torlevex.api.model.menu.Item;

/** The chosen item of a bundle group and its position. */
public class ConfigItemSelected {

    private final int selectedItem;
    private final Item item;

    public ConfigItemSelected(int selectedItem, Item item) {
        this.selectedItem = selectedItem;
        this.item = item;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public Item getItem() {
        return item;
    }
}
