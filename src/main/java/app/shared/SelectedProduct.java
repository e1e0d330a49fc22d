package app.shared;

import com.torlevex.api.db.entity.menu.CustomizationUiDto;

/**
 * A product the user picked on the menu: how it was picked (selectionMode 1: customised) and the
 * product as customised.
 */
public class SelectedProduct {

    private final int selectionMode;
    private final CustomizationUiDto product;

    public SelectedProduct(int selectionMode, CustomizationUiDto product) {
        this.selectionMode = selectionMode;
        this.product = product;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public CustomizationUiDto getProduct() {
        return product;
    }
}
